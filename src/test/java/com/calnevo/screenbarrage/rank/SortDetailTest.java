/*
 * Opens the ranking detail for u-b's today row, which has one earlier comment, then likes it by
 * tapping a phrase in the popup that the like button shows. The checks cover the saved comments,
 * the list and like count on screen, and the like count stored on the HWSort. They also cover the
 * SORT_LIKE push to the row's owner, which carries the ranking type as its extra.
 */
package com.calnevo.screenbarrage.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWSortDetailActivity;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PushMessage;
import com.calnevo.screenbarrage.model.SortComment;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.DayBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A ranking row's detail lists its comments; a like with a phrase saves it, counts it and pushes to the owner. */
@RunWith(RobolectricTestRunner.class)
public class SortDetailTest {
    @Test
    public void likeWithPhraseIsSavedCountedAndPushed() {
        Cloud.signUp(AppHelper.getDeviceUuid(), "me", "male");
        HWSort other = Cloud.sort("u-b", "b", "TYPE_TODAY", 8, DayBounds.startOfToday() + 1000);
        SortComment earlier = new SortComment();
        earlier.setSortId(other.getObjectId());
        earlier.setContent("hi");
        // The earlier comment is filed under the sort's objectId, so the detail lists it as soon
        // as it opens.
        Cloud.save(earlier);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HWSortDetailActivity.class)
                .putExtra("SORT", other).putExtra("SORT_TYPE", "TYPE_TODAY");
        HWSortDetailActivity detail = Robolectric.buildActivity(HWSortDetailActivity.class, intent).setup().get();
        Cloud.idle();
        RecyclerView comments = detail.findViewById(R.id.like_list);
        assertEquals(1, comments.getAdapter().getItemCount());

        detail.findViewById(R.id.lay_like).performClick();
        // The phrase popup is the latest popup window shown, and its txt_3 view is one phrase to
        // tap.
        PopupWindow phrases = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView phrase = phrases.getContentView().findViewById(R.id.txt_3);
        phrase.performClick();
        Cloud.idle();

        List<SortComment> saved = Cloud.all(SortComment.class, "sortId", other.getObjectId());
        assertEquals(2, saved.size());
        // Joining both contents checks order and text in one step: hi comes first, then the text
        // of the tapped phrase.
        assertEquals("hi" + phrase.getText(), saved.get(0).getContent() + saved.get(1).getContent());
        assertEquals(2, comments.getAdapter().getItemCount());
        // The stored like count goes to 1, and the label on screen shows the same 1.
        assertEquals(Integer.valueOf(1), Cloud.all(HWSort.class, "objectId", other.getObjectId()).get(0).getLikeCount());
        assertEquals("1", ((TextView) detail.findViewById(R.id.txt_like_count)).getText().toString());
        List<PushMessage> pushed = Cloud.all(PushMessage.class, "target_id", "u-b");
        assertEquals(1, pushed.size());
        assertEquals("SORT_LIKE", pushed.get(0).getType());
        // The push to u-b is typed SORT_LIKE and carries TYPE_TODAY, the type the detail was
        // opened with, as its extra.
        assertEquals("TYPE_TODAY", pushed.get(0).getExtra());
    }
}
