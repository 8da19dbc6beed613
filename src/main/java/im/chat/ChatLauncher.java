/*
 * Starts or reopens a private conversation with the given user through the IM client. When the
 * asynchronous callback reports success, it opens ChatActivity with that conversation in the
 * intent. A failure only shows the error message as a short toast.
 */
package im.chat;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.calnevo.screenbarrage.util.Marco;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.listener.ConversationListener;
import cn.bmob.v3.exception.BmobException;
import im.ui.ChatActivity;

/**
 * Opens the chat with a user: the current user's conversation with that user, in ChatActivity.
 */
public class ChatLauncher {

    public static void startChat(final Activity activity, BmobIMUserInfo info) {
        BmobIM.getInstance().startPrivateConversation(info, new ConversationListener() {
            @Override
            public void done(BmobIMConversation conversation, BmobException e) {
                if (e != null) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(activity, ChatActivity.class);
                // ChatActivity reads the conversation back under this same key with
                // getSerializableExtra.
                intent.putExtra(Marco.CONVERSATION, conversation);
                activity.startActivity(intent);
            }
        });
    }
}
