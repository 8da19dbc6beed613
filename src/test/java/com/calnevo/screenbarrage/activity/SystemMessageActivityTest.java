/*
 * Signs up two users and sends one PK push and two like pushes through PushUtil. It then logs in
 * as Bea and sets her as the application's user before opening the inbox. The RecyclerView is
 * measured and laid out so its rows exist. Only the two pushes naming uuid-b first reach her list,
 * with the newer like above the older PK, and tapping the PK row starts PKDetailActivity with the
 * record.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.PushUtil;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

import im.ui.ChatActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/** The inbox lists the pushes sent to the user, newest first, and opens each one's screen. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @Test
    public void inboxListsTheUsersPushesNewestFirstAndOpensThePk() {
        ChatActivityTest.signUp("uuid-b", "Bea");
        ChatActivityTest.signUp("uuid-a", "Al");
        PKRecord record = new PKRecord();
        record.setType("TYPE_TODAY");
        // Sent before the likes, so it is the oldest of Bea's pushes and ends up last.
        PushUtil.pkYou("uuid-b", "uuid-a", record, "TYPE_TODAY");
        // Addressed to uuid-c, so it is not in Bea's inbox and the count below is 2.
        PushUtil.likeNotify("uuid-c", "uuid-a", new HWSort(), "TYPE_TODAY");
        PushUtil.likeNotify("uuid-b", "uuid-a", new HWSort(), "TYPE_TODAY");
        UserBmob bea = new UserBmob();
        bea.setUsername("uuid-b");
        bea.setPassword("uuid-b");
        bea.login(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                // as SplashActivity does after logging in
                HWApplication.getInstance().setUserBmob(u);
            }
        });
        // Runs the login callback so the user is set before the activity is created.
        shadowOf(Looper.getMainLooper()).idle();

        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pull_to_refresh)).getRecyclerView();
        // A RecyclerView only creates child views after measure and layout; without these,
        // getChildAt finds no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("对你的弹幕排名点赞了", ((TextView) list.getChildAt(0).findViewById(R.id.txt_tips)).getText().toString());
        assertEquals("对你发起了PK", ((TextView) list.getChildAt(1).findViewById(R.id.txt_tips)).getText().toString());
        assertEquals("Al", ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());

        // Row 1 is the PK, so the started intent carries a record of the same type as the one
        // pushed.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PKDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TYPE_TODAY", ((PKRecord) next.getSerializableExtra("PK_RECORD")).getType());
    }
}
