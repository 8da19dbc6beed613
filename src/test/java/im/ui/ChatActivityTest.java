/*
 * Drives ChatActivity end to end against the BmobIM stub, where each user's chat data sits in a
 * local store of its own and only one user is connected at a time. Each test signs up two users,
 * connects Al, stores Al's info, opens the chat through the intent ChatLauncher starts and sends a
 * text with the Send button. The first test then reads Bea's store directly, while the second
 * connects Bea so the waiting message is delivered and checks the notification it posts. tearDown
 * resets the shared BmobIM singleton after each test.
 */
package im.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.db.BmobIMDBManager;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import android.app.NotificationManager;
import android.content.Context;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.model.UserBmob;

import im.chat.ChatLauncher;
import im.util.ImInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chat opened with a user sends a text that the other user's conversation holds, and a received text posts a notification that opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** Signs up a user (username = password = uuid), who becomes the current user. */
    public static UserBmob signUp(String uuid, String nick) {
        UserBmob user = new UserBmob();
        user.setUsername(uuid);
        user.setPassword(uuid);
        user.setUuid(uuid);
        user.setNickName(nick);
        user.signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
            }
        });
        // Idles the main looper so work that signUp queued there has run before the caller reads
        // the user's object id.
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /**
     * clear disconnects and drops the status listener, and the handler is unregistered, so no
     * connected user or handler leaks into the next test through the static instance.
     */
    @After
    public void tearDown() {
        BmobIM.getInstance().clear();
        BmobIM.registerDefaultMessageHandler(null);
    }

    @Test
    public void textSentInChatLandsInTheOtherUsersConversation() {
        UserBmob bea = signUp("uuid-b", "Bea");
        UserBmob al = signUp("uuid-a", "Al");
        BmobIM.connect(al.getObjectId(), null);
        BmobIM.getInstance().updateUserInfo(new BmobIMUserInfo(al.getObjectId(), "Al", null));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        ChatLauncher.startChat(home, new BmobIMUserInfo(bea.getObjectId(), "Bea", null));
        // The intent ChatLauncher started, replayed so ChatActivity opens as it would from a real
        // launch.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.edit_msg)).setText("hi Bea");
        chat.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((ListView) chat.findViewById(R.id.list_messages)).getAdapter().getCount());
        BmobIMDBManager beas = BmobIMDBManager.getInstance(bea.getObjectId());
        assertEquals("hi Bea", beas.getLastMessage(al.getObjectId()).getContent());
        assertEquals("Al", beas.getConversation(al.getObjectId()).getConversationTitle());
    }

    @Test
    public void receivedTextPostsANotificationThatOpensTheChat() {
        UserBmob bea = signUp("uuid-b2", "Bea");
        UserBmob al = signUp("uuid-a2", "Al");
        BmobIM.connect(al.getObjectId(), null);
        BmobIM.getInstance().updateUserInfo(new BmobIMUserInfo(al.getObjectId(), "Al", null));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ChatLauncher.startChat(home, new BmobIMUserInfo(bea.getObjectId(), "Bea", null));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.edit_msg)).setText("hi Bea");
        // Nothing is idled here: the idle below runs any work this click queued before the
        // delivery that connect posts, since the main looper runs posts in queue order.
        chat.findViewById(R.id.btn_send).performClick();

        // connect posts the delivery of Bea's messages newer than Bea's stored version, so a
        // handler registered before the idle below still hears Al's text.
        BmobIM.connect(bea.getObjectId(), null); // Bea's side hears it
        ImInitializer.init(RuntimeEnvironment.getApplication()); // after connect, as MainActivity does
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // The Intent wrapped by the notification's PendingIntent, which a tap on the notification
        // would launch.
        Intent opens = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), opens.getComponent().getClassName());
        ChatActivity atBea = Robolectric.buildActivity(ChatActivity.class, opens).setup().get();
        assertEquals(1, ((ListView) atBea.findViewById(R.id.list_messages)).getAdapter().getCount());
    }
}
