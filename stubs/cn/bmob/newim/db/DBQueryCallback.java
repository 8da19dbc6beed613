// Stands in for the Bmob IM SDK's callback of BmobIMDBManager.getOrCreateConversation.
package cn.bmob.newim.db;

import cn.bmob.newim.bean.BmobIMConversation;

public interface DBQueryCallback {
    void done(BmobIMConversation conversation);
}
