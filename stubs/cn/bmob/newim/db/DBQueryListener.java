// Stands in for the Bmob IM SDK's callback of BmobIMDBManager's message loads.
package cn.bmob.newim.db;

import java.util.List;

import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.v3.exception.BmobException;

public interface DBQueryListener {
    void done(List<BmobIMMessage> list, BmobException e);
}
