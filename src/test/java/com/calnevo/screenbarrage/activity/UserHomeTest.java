/*
 * Signs up the viewed user and then the device's own user, who becomes the current user. It stores
 * her sort figures and opens HWUserHomeActivity by UUID or by objectId. The follow test checks the
 * screen and the stored FollowerUser row through a follow, a fresh visit and an unfollow. The
 * other tests check three things: two users of one gender get no follow or message buttons, a male
 * viewer gets a dialog instead of a chat, and a female viewer with an IM connection starts
 * ChatActivity. Each Bmob call completes only after idle advances the main looper.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.newim.BmobIM;
import cn.bmob.newim.listener.ConnectListener;
import im.ui.ChatActivity;

/** A user's home from an avatar tap, follow and unfollow, and the message button's chat rule. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

    private static void idle() {
        // Advances the main looper's clock by a second, so callbacks posted with a short delay run
        // as well as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Signs up a user; the last one signed up is the current user, as after the profile setup. */
    private static UserBmob signUp(String uuid, String nick, String gender) {
        final UserBmob[] out = new UserBmob[1];
        UserBmob user = new UserBmob();
        user.setUsername(uuid);
        user.setPassword(uuid);
        user.setUuid(uuid);
        user.setNickName(nick);
        user.setGender(gender);
        user.signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                // The one-element array carries the result out of the anonymous listener, which
                // cannot assign to a local variable of the enclosing method.
                out[0] = u;
            }
        });
        idle();
        // Called after idle so the user set is the signed-up one with an objectId; the order of
        // signUp calls decides who is current.
        HWApplication.getInstance().setUser(out[0]);
        return out[0];
    }

    private static HWUserHomeActivity openHome(String uuid) {
        Intent intent = new Intent().putExtra("UUID", uuid);
        HWUserHomeActivity home = Robolectric.buildActivity(HWUserHomeActivity.class, intent).setup().get();
        // The screen loads its user and figures through asynchronous queries, so the test waits
        // before reading views.
        idle();
        return home;
    }

    private static Integer followersOf(UserBmob user) {
        final List<FollowerUser> out = new ArrayList<>();
        BmobQuery<FollowerUser> query = new BmobQuery<>();
        query.addWhereEqualTo("userObjectId", user.getObjectId());
        query.findObjects(new FindListener<FollowerUser>() {
            public void done(List<FollowerUser> list, BmobException e) {
                out.addAll(list);
            }
        });
        idle();
        // Exactly one follower row per user is required; a duplicate or missing row fails here
        // before the count is read.
        assertEquals(1, out.size());
        return out.get(0).getFollowers();
    }

    private static String text(HWUserHomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void followAndUnfollowChangeTheFollowerCount() {
        UserBmob her = signUp("uuid-her", "Lily", "female");
        // The device's uuid makes Tom the viewer. His gender differs from hers, so the follow
        // button is shown.
        signUp(AppHelper.getDeviceUuid(), "Tom", "male");
        HWSort total = new HWSort();
        total.setUuid("uuid-her");
        total.setType("TYPE_TOTAL");
        // The total row feeds the 共 42 条 label, and the today row, stamped now, gives the count at
        // list position 1.
        total.setCount(42L);
        total.save();
        HWSort today = new HWSort();
        today.setUuid("uuid-her");
        today.setType("TYPE_TODAY");
        today.setCount(7L);
        today.setCreateTime(System.currentTimeMillis());
        today.save();
        HWUserHomeActivity home = openHome("uuid-her");

        assertEquals("Lily", text(home, R.id.txt_nick));
        assertEquals("女侠", text(home, R.id.txt_gender));
        assertEquals("共 42 条", text(home, R.id.txt_total));
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        assertEquals("7", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_count)).getText().toString());
        // With no followers yet, the follower layout stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.lay_follower).getVisibility());
        assertEquals("成为她的守护者", text(home, R.id.btn_follower));

        // Following adds one to her stored record, shows the layout with the new count and
        // switches the button text.
        home.findViewById(R.id.btn_follower).performClick();
        idle();
        assertEquals("追随者：1", text(home, R.id.txt_follower));
        assertEquals("抛弃她", text(home, R.id.btn_follower));
        assertEquals(Integer.valueOf(1), followersOf(her));

        // a new visit finds the follow record and unfollows it
        home = openHome("uuid-her");
        assertEquals("追随者：1", text(home, R.id.txt_follower));
        // The click now unfollows because the screen found Tom's follow; her count drops back to 0
        // and the layout hides again.
        home.findViewById(R.id.btn_follower).performClick();
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.lay_follower).getVisibility());
        assertEquals("成为她的守护者", text(home, R.id.btn_follower));
        assertEquals(Integer.valueOf(0), followersOf(her));

        // a feed avatar sends only the objectId
        home = Robolectric.buildActivity(HWUserHomeActivity.class, new Intent().putExtra("USER_OBJECT_ID", her.getObjectId())).setup().get();
        idle();
        // The figures match the UUID visit, so the objectId is resolved to the same user's sorts.
        assertEquals("共 42 条", text(home, R.id.txt_total));
        rows = home.findViewById(R.id.recycler_view);
        assertEquals("7", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_count)).getText().toString());
    }

    @Test
    public void noFollowOrMessageButtonBetweenUsersOfOneGender() {
        signUp("uuid-him", "Bob", "male");
        signUp(AppHelper.getDeviceUuid(), "Tom", "male");
        HWUserHomeActivity home = openHome("uuid-him");
        assertEquals("Bob", text(home, R.id.txt_nick));
        // Between two male users, both the bottom bar and the follow button are GONE.
        assertEquals(View.GONE, home.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_follower).getVisibility());
    }

    @Test
    public void aMaleUserIsToldTheChatRule() {
        signUp("uuid-her", "Lily", "female");
        signUp(AppHelper.getDeviceUuid(), "Tom", "male");
        HWUserHomeActivity home = openHome("uuid-her");

        home.findViewById(R.id.btn_message).performClick();
        idle();
        // No activity is started; the shown dialog takes the place of the chat for a male viewer.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFemaleUserChats() {
        signUp("uuid-him", "Tom", "male");
        UserBmob me = signUp(AppHelper.getDeviceUuid(), "Lily", "female");
        // MainActivity connects the current user to IM at the app's start
        BmobIM.connect(me.getObjectId(), new ConnectListener() {
            public void done(String uid, BmobException e) {
            }
        });
        HWUserHomeActivity home = openHome("uuid-him");

        home.findViewById(R.id.btn_message).performClick();
        idle();
        // A female viewer connected to IM goes straight to ChatActivity.
        assertEquals(ChatActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
