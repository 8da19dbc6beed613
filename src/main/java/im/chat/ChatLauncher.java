package im.chat;

import android.app.Activity;
import android.os.Bundle;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.listener.ConversationListener;
import cn.bmob.v3.exception.BmobException;

import com.calnevo.screenbarrage.util.IntentUtil;
import com.calnevo.screenbarrage.util.Marco;
import com.calnevo.screenbarrage.util.ToastUtil;

import im.ui.ChatActivity;

/**
 * Opens the private chat with a user: the IM conversation with him (created when new) goes to
 * ChatActivity under the extra "c".
 */
public class ChatLauncher {

    public static void startChat(final Activity activity, BmobIMUserInfo info) {
        BmobIM.getInstance().startPrivateConversation(info, new ConversationListener() {
            @Override
            public void done(BmobIMConversation conversation, BmobException e) {
                if (e == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Marco.CONVERSATION, conversation);
                    IntentUtil.start_activity(activity, ChatActivity.class, bundle);
                } else {
                    ToastUtil.showShort(activity, e.getMessage());
                }
            }
        });
    }
}
