/*
 * Checks the follower ranking on the gender tab's side pages. Users with FollowerUser records and
 * follower counts are stored on the local backend, the main screen is opened on its third tab, and
 * the female page's list is checked for its order, its row text and the screen a tap opens. A
 * second test recreates the activity and checks the female list still holds its user.
 */
package com.calnevo.screenbarrage.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.FollowerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/** The gender tab's side pages list that gender's users, most followers first. */
@RunWith(RobolectricTestRunner.class)
public class FollowerListTest {

    private static void idle() {
        // Runs only the main-looper tasks already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user with his FollowerUser record (as MainActivity keeps it) followed the given number of times. */
    private static void user(String uuid, String nick, String gender, int followers) {
        // One-element array so the anonymous callback can hand back the signed-up user.
        final UserBmob[] out = new UserBmob[1];
        UserBmob user = new UserBmob();
        user.setUsername(uuid);
        user.setPassword(uuid);
        user.setUuid(uuid);
        user.setNickName(nick);
        user.setGender(gender);
        user.signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                out[0] = u;
            }
        });
        // Lets the signUp callback run so out[0] is set before it is passed on.
        idle();
        FollowerService.saveFollowerUser(out[0], new SaveListener<String>() {
            public void done(String id, BmobException e) {
                // Once the record is saved, its id is used to raise the count followers times;
                // with 0 no increase is made.
                for (int i = 0; i < followers; i++) FollowerService.increaseFollowers(id);
            }
        });
        idle();
    }

    @Test
    public void femalePageListsFemaleUsersByFollowers() {
        user("u1", "Ann", "female", 1);
        user("u2", "Bob", "male", 5);
        user("u3", "Cat", "female", 3);
        user("u4", "Dee", "female", 0);
        // The device's own uuid gets a male user, so the female page's expected three rows are
        // only Ann, Cat and Dee.
        user(AppHelper.getDeviceUuid(), "Me", "male", 0);
        // the main screen's third tab, swiped to its right-hand page
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        Fragment genderTab = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof GenderTabFragment) genderTab = f;
        }
        ((ViewPager) genderTab.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        while (shadowOf(host).getNextStartedActivity() != null) ;
        RecyclerView list = null;
        for (Fragment f : genderTab.getChildFragmentManager().getFragments()) {
            // If no female FollowerListFragment is found, list stays null and the measure below
            // fails.
            if (f instanceof FollowerListFragment && "female".equals(((FollowerListFragment) f).gender)) list = f.getView().findViewById(R.id.data_list);
        }
        // Measuring and laying out at 1080×10000 px gives every row a view holder; without a
        // layout the lookups below return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        assertEquals(3, list.getAdapter().getItemCount());
        String[] nicks = {"Cat", "Ann", "Dee"};
        // Expected order by followers is Cat 3, Ann 1, Dee 0, with Bob left out as male; a zero
        // count shows this placeholder text rather than 0.
        String[] counts = {"3", "1", "无"};
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertEquals(nicks[i], ((TextView) holder.itemView.findViewById(R.id.txt_name)).getText().toString());
            assertEquals(counts[i], ((TextView) holder.itemView.findViewById(R.id.txt_count)).getText().toString());
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the top row starts a screen carrying Cat's uuid, u3, in the UUID extra.
        assertEquals("u3", shadowOf(host).getNextStartedActivity().getStringExtra("UUID"));
    }

    @Test
    public void femalePageStillListsFemaleUsersAfterRestore() {
        user("u1", "Ann", "female", 1);
        user(AppHelper.getDeviceUuid(), "Me", "male", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ((ViewPager) controller.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        // Recreating the activity rebuilds its fragments from saved state; the female page must
        // still list Ann.
        controller.recreate();
        idle();
        // Starts at 0, so finding no female page fails the check as a count of 0.
        int female = 0;
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof GenderTabFragment)) continue;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof FollowerListFragment && "female".equals(((FollowerListFragment) f).gender)) {
                    female = ((RecyclerView) f.getView().findViewById(R.id.data_list)).getAdapter().getItemCount();
                }
            }
        }
        assertEquals(1, female);
    }
}
