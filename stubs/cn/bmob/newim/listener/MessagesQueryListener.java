// Stands in for the Bmob IM SDK's MessagesQueryListener: a page of a conversation's messages.
package cn.bmob.newim.listener;

import cn.bmob.newim.db.DBQueryListener;

public abstract class MessagesQueryListener implements DBQueryListener {
}
