/*
 * Drives the post-detail screen the way a user does. A post and its comments are stored through
 * the inherited feed helpers, and the post is opened by tapping its feed row. Replies, likes and
 * deletes then go through the screen's own views. Each check reads both the stored rows and the
 * list's views, with settle called after clicks so background callbacks finish first. Comment rows
 * sit one below the post's header row in the list.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.fragment.FeedFixture;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Like;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bmob.v3.BmobQuery;

/** A post opened from the feed; read count, comments, replies, likes; a comment's author deletes it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest extends FeedFixture {
    private DynamicDetailActivity detail;

    /**
     * Stored straight away rather than sent through the screen, which is why the later count of
     * sent comments leaves it out.
     */
    static Comment comment(Dynamic dynamic, UserBmob user, String content) {
        Comment comment = new Comment();
        comment.setDynamicId(dynamic.getObjectId());
        comment.setCommentUser(user);
        comment.setCommentUserId(user.getObjectId());
        comment.setContent(content);
        comment.save(null);
        return comment;
    }

    /** Opens the newest post of the feed by tapping its row, as a user does. */
    static DynamicDetailActivity openFromFeed() {
        row(openFeed(), 0).performClick();
        // The tap must have started the detail screen; its intent is reused so the screen opens
        // with the same extras.
        Intent intent = nextStarted();
        assertEquals(DynamicDetailActivity.class.getName(), intent.getComponent().getClassName());
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    /**
     * Adapter position 0 is the header, so comment index i is position i + 1. The list is scrolled
     * there first because RecyclerView only holds view holders for bound, on-screen rows.
     */
    private View commentRow(int index) {
        list().scrollToPosition(index + 1);
        settle();
        return list().findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private RecyclerView list() {
        return ((PullLoadMoreRecyclerView) detail.findViewById(R.id.pull_to_refresh)).getRecyclerView();
    }

    /** The post itself, shown above its comments. */
    private View header() {
        list().scrollToPosition(0);
        settle();
        return list().findViewHolderForAdapterPosition(0).itemView;
    }

    private String text(int id) {
        return ((TextView) header().findViewById(id)).getText().toString();
    }

    /**
     * Types the text and taps send, then waits for the save to finish.
     */
    private void send(String content) {
        ((EditText) detail.findViewById(R.id.edit_reply)).setText(content);
        detail.findViewById(R.id.txt_send).performClick();
        settle();
    }

    @Test
    public void openingRaisesReadCountShowsCommentsSavesCommentAndReplyAndLikes() {
        UserBmob author = signUp("author");
        Dynamic dynamic = post(author, "hello");
        comment(dynamic, author, "first");
        UserBmob me = signUp("me");
        detail = openFromFeed();

        // Opening the post counts one read, both in the stored row and on the header.
        assertEquals(1, (int) stored(dynamic.getObjectId()).getReadCount());
        assertEquals("阅读  1", text(R.id.txt_read));
        assertEquals("first", ((TextView) commentRow(0).findViewById(R.id.comment)).getText().toString());

        // Another reader's increment lands on the server while this screen is open, taking the
        // stored count to 2.
        Dynamic otherReader = new Dynamic();
        otherReader.increment("readCount");
        otherReader.update(dynamic.getObjectId(), null);
        send("nice");
        // Still 2 after sending: the send neither writes back the 1 this screen loaded nor counts
        // a further read.
        assertEquals(2, (int) stored(dynamic.getObjectId()).getReadCount());
        assertTrue(detail.findViewById(R.id.edit_reply).isShown() && detail.findViewById(R.id.txt_send).isShown());
        // Tapping a comment row turns the next send into a reply to that comment's author, shown
        // in the input hint.
        commentRow(0).performClick();
        assertEquals("回复author", ((EditText) detail.findViewById(R.id.edit_reply)).getHint().toString());
        send("thanks");

        BmobQuery<Comment> query = new BmobQuery<>();
        query.addWhereEqualTo("dynamicId", dynamic.getObjectId());
        // Ordered by creation, so index 0 is first, 1 is nice and 2 is the reply thanks.
        query.order("createdAt");
        List<Comment> saved = rows(query, Comment.class);
        assertEquals(3, saved.size());
        assertEquals("nice", saved.get(1).getContent());
        assertEquals(me.getObjectId(), saved.get(1).getCommentUserId());
        assertNull(saved.get(1).getAtUser());
        assertEquals("thanks", saved.get(2).getContent());
        assertEquals(author.getObjectId(), saved.get(2).getAtUser().getObjectId());
        // Two, not three: only the comments sent through the screen count, and the helper-stored
        // first one does not.
        assertEquals(2, (int) stored(dynamic.getObjectId()).getCommentCount());
        assertEquals("评论  2", text(R.id.txt_comment));
        assertEquals("author", ((TextView) commentRow(2).findViewById(R.id.reply_name)).getText().toString());

        View header = header();
        // The count on the same header view changes at once, before settle lets the stored like
        // finish.
        header.findViewById(R.id.img_like).performClick();
        assertEquals("1", ((TextView) header.findViewById(R.id.txt_like)).getText().toString());
        settle();
        assertEquals(1, (int) stored(dynamic.getObjectId()).getLikeCount());
        assertEquals("1", text(R.id.txt_like));
        assertEquals(1, rows(new BmobQuery<Like>(), Like.class).size());
        // The header is fetched again since the list may have rebound it; a second tap removes the
        // like and its row.
        header().findViewById(R.id.img_like).performClick();
        settle();
        assertEquals(0, (int) stored(dynamic.getObjectId()).getLikeCount());
        assertEquals(0, rows(new BmobQuery<Like>(), Like.class).size());
    }

    @Test
    public void aCommentsAuthorDeletesItAndOnlyTheirsOffersDelete() {
        UserBmob author = signUp("author");
        Dynamic dynamic = post(author, "hello");
        comment(dynamic, author, "theirs");
        UserBmob me = signUp("me");
        comment(dynamic, me, "mine");
        detail = openFromFeed();

        // Row 0 is the author's comment, so its delete control is hidden for me; row 1 is mine.
        assertEquals(View.GONE, commentRow(0).findViewById(R.id.delete).getVisibility());
        int rows = list().getAdapter().getItemCount();
        View mine = commentRow(1);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.delete).getVisibility());
        mine.findViewById(R.id.delete).performClick();
        // Deletion happens only after the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        BmobQuery<Comment> query = new BmobQuery<>();
        List<Comment> left = rows(query, Comment.class);
        assertEquals(1, left.size());
        assertEquals("theirs", left.get(0).getContent());
        // The adapter loses exactly the deleted row.
        assertEquals(rows - 1, list().getAdapter().getItemCount());
    }

    @Test
    public void thePostsAuthorMayDeleteAnyCommentOnIt() {
        UserBmob author = signUp("author");
        Dynamic dynamic = post(author, "hello");
        comment(dynamic, signUp("other"), "theirs");
        // Makes the post's author the current user before opening, so delete shows on another
        // user's comment.
        logIn(author);
        detail = openFromFeed();
        assertEquals(View.VISIBLE, commentRow(0).findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        post(signUp("me"), "hello");
        detail = openFromFeed();
        // An empty send stores nothing and shows a toast instead.
        send("");
        assertEquals(0, rows(new BmobQuery<Comment>(), Comment.class).size());
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
    }
}
