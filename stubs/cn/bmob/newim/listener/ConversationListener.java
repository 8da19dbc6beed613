// Stands in for the Bmob IM SDK's ConversationListener: the result of BmobIM.startPrivateConversation.
package cn.bmob.newim.listener;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.v3.exception.BmobException;

public abstract class ConversationListener {
    public abstract void done(BmobIMConversation conversation, BmobException e);
}
