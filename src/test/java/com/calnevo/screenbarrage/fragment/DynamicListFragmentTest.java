/*
 * Drives the feed fragment through FeedFixture's helpers, which sign users up, post, open the feed
 * and wait for its queries. The tests page through twelve posts and pull to refresh, and toggle a
 * like on and off. They also delete one's own post, report someone else's with and without a
 * reason, and count another user's like beside one's own. One test taps the new-post button with
 * nobody signed in. Each check reads the fragment's list and rows and, where data changes, the
 * stored Dynamic, Like and Report rows.
 */
package com.calnevo.screenbarrage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Like;
import com.calnevo.screenbarrage.model.Report;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bmob.v3.BmobQuery;

/** The feed on the gender tab's middle page, likes from the feed, delete and report. */
@RunWith(RobolectricTestRunner.class)
public class DynamicListFragmentTest extends FeedFixture {

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.txt_content)).getText().toString();
    }

    @Test
    public void feedShowsNewestFirstTenAPageWithLikeStateAndLoadsMore() {
        UserBmob me = signUp("me");
        Dynamic newest = null;
        // Posts 0 to 11 are made in order, so newest ends as post 11.
        for (int i = 0; i < 12; i++) newest = post(me, "post " + i);
        Like like = new Like();
        like.setLikeObjectId(newest.getObjectId());
        like.setWhoLikeUserId(me.getObjectId());
        // The like is stored before the feed opens, so the first row shows a count of 1.
        like.save(null);

        DynamicListFragment feed = openFeed();
        RecyclerView list = list(feed);
        // The first page holds ten posts, newest first: post 11 at row 0 down to post 2 at row 9.
        assertEquals(10, feed.dynamicList.size());
        assertEquals("post 11", content(row(feed, 0)));
        assertEquals("1", ((TextView) row(feed, 0).findViewById(R.id.txt_like)).getText().toString());
        assertEquals("post 2", content(row(feed, 9)));

        // Scrolling far past the end loads the next page, which adds the two remaining posts, post
        // 1 and post 0.
        list.scrollBy(0, 100000);
        settle();
        assertEquals(12, feed.dynamicList.size());
        assertEquals("post 0", feed.dynamicList.get(11).getContent());

        // A post added after loading shows only once the feed refreshes.
        post(me, "post 12");
        list.scrollBy(0, -100000);
        View frame = ((PullLoadMoreRecyclerView) feed.getView().findViewById(R.id.pull_to_refresh)).getFrameLayout();
        long t = SystemClock.uptimeMillis();
        // First the list is scrolled back to the top. A downward drag of 390 pixels from near the
        // top of the frame, ended by ACTION_UP, then triggers the refresh checked below.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
        settle();
        // Refresh reloads only the first page, so the list is back to ten with post 12 on top.
        assertEquals(10, feed.dynamicList.size());
        assertEquals("post 12", content(row(feed, 0)));
    }

    @Test
    public void likeAndUnlikeFromTheFeedChangeTheStoredCount() {
        UserBmob me = signUp("me");
        Dynamic dynamic = post(me, "hello");
        DynamicListFragment feed = openFeed();

        // The first tap adds a Like row and raises the post's stored likeCount to 1.
        row(feed, 0).findViewById(R.id.img_like).performClick();
        settle();
        assertEquals(1, (int) stored(dynamic.getObjectId()).getLikeCount());
        assertEquals(1, rows(new BmobQuery<Like>(), Like.class).size());
        assertEquals("1", ((TextView) row(feed, 0).findViewById(R.id.txt_like)).getText().toString());

        // A second tap by the same user removes the Like row and lowers the count to 0.
        row(feed, 0).findViewById(R.id.img_like).performClick();
        settle();
        assertEquals(0, (int) stored(dynamic.getObjectId()).getLikeCount());
        assertEquals(0, rows(new BmobQuery<Like>(), Like.class).size());
    }

    @Test
    public void authorDeletesAPostAndItLeavesTheFeed() {
        UserBmob me = signUp("me");
        post(me, "old");
        Dynamic mine = post(me, "mine");
        DynamicListFragment feed = openFeed();

        // On the author's own post, the menu offers delete but hides report.
        row(feed, 0).findViewById(R.id.img_expand).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, menu.findViewById(R.id.txt_report).getVisibility());
        menu.findViewById(R.id.txt_delete).performClick();
        // The delete takes effect only after the confirm dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // Deletion sets the isDelete string to true rather than removing the row. The feed drops
        // the post both in place and on a fresh load.
        assertEquals("true", stored(mine.getObjectId()).isDelete());
        assertEquals(1, feed.dynamicList.size());
        assertEquals("old", feed.dynamicList.get(0).getContent());
        assertEquals(1, openFeed().dynamicList.size());
    }

    @Test
    public void anotherUserReportsAPostAndAReportIsSaved() {
        UserBmob author = signUp("author");
        Dynamic theirs = post(author, "theirs");
        UserBmob me = signUp("me");
        DynamicListFragment feed = openFeed();

        row(feed, 0).findViewById(R.id.img_expand).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // On another user's post, the menu shows report and hides delete.
        assertEquals(View.GONE, menu.findViewById(R.id.txt_delete).getVisibility());
        menu.findViewById(R.id.txt_report).performClick();
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        RadioButton reason = report.findViewById(R.id.rb_throw_2);
        reason.setChecked(true);
        // Confirming with a reason checked saves one Report. It names the post, the Dynamic type,
        // the reporter and the checked button's text.
        report.findViewById(R.id.btn_confirm).performClick();
        settle();

        List<Report> reports = rows(new BmobQuery<Report>(), Report.class);
        assertEquals(1, reports.size());
        assertEquals(theirs.getObjectId(), reports.get(0).getReportObjectId());
        assertEquals("Dynamic", reports.get(0).getReportType());
        assertEquals(me.getObjectId(), reports.get(0).getReportUserId());
        assertEquals(reason.getText().toString(), reports.get(0).getReportReason());
        assertNotNull(stored(theirs.getObjectId()));
        // Reporting leaves the post stored and not marked deleted.
        assertTrue(stored(theirs.getObjectId()).isDelete() == null);
    }

    @Test
    public void withoutAUserTheNewPostButtonOnlyAsks() {
        // No user is signed up in this test.
        DynamicListFragment feed = openGenderTab();
        feed.getView().findViewById(R.id.float_new).performClick();
        assertNull(nextStarted());
        // Nothing starts; a dialog is shown instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherUsersLikeIsCountedAndATapAddsMineBesideIt() {
        UserBmob author = signUp("author");
        Dynamic dynamic = post(author, "hello");
        Like theirs = new Like();
        theirs.setLikeObjectId(dynamic.getObjectId());
        theirs.setWhoLikeUserId(author.getObjectId());
        // The author's own like is stored before the second user signs up, so the feed opens at 1.
        theirs.save(null);
        signUp("me");
        DynamicListFragment feed = openFeed();
        assertEquals("1", ((TextView) row(feed, 0).findViewById(R.id.txt_like)).getText().toString());

        // The existing like is not the current user's, so the tap adds a second Like instead of
        // removing it, and the count shows 2.
        row(feed, 0).findViewById(R.id.img_like).performClick();
        settle();
        assertEquals(2, rows(new BmobQuery<Like>(), Like.class).size());
        assertEquals("2", ((TextView) row(feed, 0).findViewById(R.id.txt_like)).getText().toString());
    }

    @Test
    public void aReportWithoutAReasonIsNotSaved() {
        post(signUp("author"), "theirs");
        signUp("me");
        row(openFeed(), 0).findViewById(R.id.img_expand).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_report).performClick();
        // Confirm is pressed with no reason checked.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals(0, rows(new BmobQuery<Report>(), Report.class).size());
        // No Report is saved, and a toast with that text is shown instead.
        assertEquals("请选择丢弃原因", ShadowToast.getTextOfLatestToast());
    }
}
