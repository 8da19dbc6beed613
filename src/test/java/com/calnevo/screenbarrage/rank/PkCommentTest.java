/*
 * Drives the PK comment screen from start to finish through Cloud. A record created by u-b and one
 * earlier comment by u-c are saved first. The screen then opens on that record, and this device
 * posts one plain comment and then one reply, chosen by tapping u-c's row. The assertions read
 * back the saved comments, the list's item count and the push inbox rows, looked up by target
 * uuid. Cloud.idle runs after each step that sends, so the reply tap finds the earlier comment
 * already listed.
 */
package com.calnevo.screenbarrage.rank;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.PKCommentDetailActivity;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.PushMessage;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.DayBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** PK comments and replies saved, listed and pushed to the record's creator or to the replied user. */
@RunWith(RobolectricTestRunner.class)
public class PkCommentTest {
    /**
     * Searches depth-first for a TextView whose text equals the given string exactly, and returns
     * null when no view matches. Callers click the result directly, so a missing row throws a
     * NullPointerException.
     */
    private static View rowShowing(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return child;
            if (child instanceof ViewGroup) {
                View found = rowShowing((ViewGroup) child, text);
                // A match found deeper is passed up unchanged through ordinary groups. At the
                // RecyclerView level it is swapped for the list's direct child. For example, list
                // > row > text returns the row, so clicking it clicks the whole item, and its
                // parent is the list.
                if (found != null) return group instanceof RecyclerView ? child : found;
            }
        }
        return null;
    }

    @Test
    public void commentsAndRepliesAreSavedListedAndPushed() {
        // The device user signs up, so the comments sent below come from this device's uuid, not
        // from u-b, the record's creator, or from u-c.
        Cloud.signUp(AppHelper.getDeviceUuid(), "me", "male");
        PKRecord record = new PKRecord();
        record.setCreateUserUuid("u-b");
        record.setUuid_1("u-b");
        record.setUuid_2("u-c");
        record.setType("TYPE_TODAY");
        record.setPkTime(DayBounds.startOfToday());
        record.setCount_1(5L);
        record.setCount_2(3L);
        Cloud.save(record);
        Comment earlier = new Comment();
        earlier.setPkRecordId(record.getObjectId());
        earlier.setCommentUserUuid("u-c");
        earlier.setCommentUserNick("c");
        earlier.setContent("go c");
        Cloud.save(earlier);

        // The record goes in as the PK_RECORD extra. Comments are filed under its objectId, which
        // Cloud.save set above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PKCommentDetailActivity.class).putExtra("PK_RECORD", record);
        PKCommentDetailActivity activity = Robolectric.buildActivity(PKCommentDetailActivity.class, intent).setup().get();
        Cloud.idle();
        EditText input = activity.findViewById(R.id.edit_reply);
        input.setText("go b");
        activity.findViewById(R.id.txt_send).performClick();
        Cloud.idle();

        // Tapping u-c's row puts the input into reply mode for that comment, so the next send is a
        // reply addressed to u-c.
        rowShowing((ViewGroup) activity.findViewById(R.id.pull_refresh), "go c").performClick();
        input.setText("thanks c");
        activity.findViewById(R.id.txt_send).performClick();
        Cloud.idle();

        List<Comment> saved = Cloud.all(Comment.class, "pkRecordId", record.getObjectId());
        // Three comments: the earlier one, the plain comment and the reply. The reply, saved last,
        // is expected at index 2 with u-c as its at-user.
        assertEquals(3, saved.size());
        assertEquals("u-c", saved.get(2).getAtUserUuid());
        RecyclerView list = (RecyclerView) rowShowing((ViewGroup) activity.findViewById(R.id.pull_refresh), "go c").getParent();
        // The adapter holds one item more than the three comments, 1 + 3 = 4. The list is found as
        // the parent of the row that shows "go c".
        assertEquals(1 + 3, list.getAdapter().getItemCount());
        List<PushMessage> toCreator = Cloud.all(PushMessage.class, "target_id", "u-b");
        // Exactly one push goes to the creator: the plain comment pushes PK_COMMENT to u-b, and
        // the reply does not push to u-b again.
        assertEquals(1, toCreator.size());
        assertEquals("PK_COMMENT", toCreator.get(0).getType());
        List<PushMessage> toReplied = Cloud.all(PushMessage.class, "target_id", "u-c");
        // Exactly one push goes to u-c, the reply's PK_COMMENT_RE. The plain comment sent earlier
        // did not notify the earlier commenter.
        assertEquals(1, toReplied.size());
        assertEquals("PK_COMMENT_RE", toReplied.get(0).getType());
    }
}
