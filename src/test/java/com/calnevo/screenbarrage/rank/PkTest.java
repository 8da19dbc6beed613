/*
 * Checks the PK detail screen, fed two HWSort rows and app logs stored through Cloud. The screen
 * compares the two users per app and per two-hour slot, and shows a win dialog whose positive
 * button opens ChatActivity. It also saves one PKRecord and pushes PK_YOU to the opponent. The pk
 * helper opens the screen and waits on Cloud.idle, and row flattens one table row into
 * space-joined text for the checks. A second opening with the same pair on the same day must add
 * neither a record nor a push.
 */
package com.calnevo.screenbarrage.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.db.BmobAppLog;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.PushMessage;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.DayBounds;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.v3.exception.BmobException;
import im.ui.ChatActivity;

/** A PK compares two users per app and per two hours, keeps one record a day, pushes to the opponent, offers "post" and a chat to a male winner. */
@RunWith(RobolectricTestRunner.class)
public class PkTest {
    /**
     * Milliseconds in one hour, used to place logs inside two-hour slots.
     */
    private static final long HOUR = 60 * 60 * 1000;
    /**
     * One second past the start of today, so every log time below falls on today. start + HOUR
     * lands in the 0-2 slot and start + 5 * HOUR in the 4-6 slot.
     */
    private final long start = DayBounds.startOfToday() + 1000;

    /**
     * Stores one usage log for a user at the given time. The package name comes from the label, so
     * Chat gives pkg.Chat.
     */
    private void log(String uuid, String label, int count, long at) {
        BmobAppLog log = new BmobAppLog();
        log.setUuid(uuid);
        log.setPackageName("pkg." + label);
        log.setLabel(label);
        log.setCount(count);
        log.setCreateDate(at);
        Cloud.save(log);
    }

    /**
     * Opens the PK screen with both sorts, the today type and pk_from set. It waits before
     * returning, so the comparison, the record save and the push have run.
     */
    private PKDetailActivity pk(HWSort mine, HWSort theirs) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PKDetailActivity.class)
                .putExtra("SORT_1", mine).putExtra("SORT_2", theirs)
                .putExtra("SORT_TYPE", "TYPE_TODAY").putExtra("pk_from", true);
        PKDetailActivity activity = Robolectric.buildActivity(PKDetailActivity.class, intent).setup().get();
        Cloud.idle();
        return activity;
    }

    /**
     * Joins the text of every child of the row at the given index with single spaces and trims the
     * end. Each child is cast to TextView, so a row holding another view type throws
     * ClassCastException.
     */
    private static String row(ViewGroup list, int index) {
        ViewGroup row = (ViewGroup) list.getChildAt(index);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) text.append(((TextView) row.getChildAt(i)).getText()).append(' ');
        return text.toString().trim();
    }

    @Test
    public void pkComparesSavesOncePushesAndOffersPostAndChat() {
        String me = AppHelper.getDeviceUuid();
        Cloud.signUp("u-b", "b", "female");
        UserBmob meUser = Cloud.signUp(me, "me", "male");
        // connected to IM, as MainActivity connects the signed-in user
        BmobIM.connect(meUser.getObjectId(), new ConnectListener() {
            // The callback is empty, so the result of connecting is not checked.
            @Override
            public void done(String uid, BmobException e) {
            }
        });
        HWSort mine = Cloud.sort(me, "me", "TYPE_TODAY", 30, start);
        HWSort theirs = Cloud.sort("u-b", "b", "TYPE_TODAY", 8, start);
        log(me, "Chat", 20, start + HOUR);
        log(me, "Mail", 10, start + 5 * HOUR);
        log("u-b", "Chat", 8, start + HOUR);

        PKDetailActivity activity = pk(mine, theirs);
        ViewGroup apps = activity.findViewById(R.id.txt_app_count_1);
        // App rows sit at even indices from 2. Index 2 pairs my Chat 20 with the opponent's Chat
        // 8. Index 4 shows my Mail 10, with dashes where the opponent has no Mail log.
        assertEquals("Chat 20 Chat 8", row(apps, 2));
        assertEquals("Mail 10 - -", row(apps, 4));
        ViewGroup hours = activity.findViewById(R.id.lay_duration);
        // 25 children in all, including the 12 two-hour slots of a day. Slot rows sit at even
        // indices from 2, so index 2 is 0-2, index 4 is 2-4 and index 6 is 4-6; the last, 22-24,
        // is at index 24.
        assertEquals(2 + 12 + 11, hours.getChildCount());
        // The Chat logs at start + HOUR fill the 0-2 slot, 20 for me and 8 for the opponent. At
        // 4-6 only my Mail 10 counts, and the opponent shows 0.
        assertEquals("20 0-2点 8", row(hours, 2));
        assertEquals("10 4-6点 0", row(hours, 6));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_new).getVisibility());
        AlertDialog win = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("PK胜利", shadowOf(win).getTitle().toString());
        // The latest dialog's positive button leads to the chat screen, which is read back as the
        // next started activity of the application.
        win.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Cloud.idle();
        assertEquals(ChatActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        List<PKRecord> records = Cloud.all(PKRecord.class, "uuid_1", me);
        assertEquals(1, records.size());
        List<PushMessage> pushed = Cloud.all(PushMessage.class, "target_id", "u-b");
        assertEquals(1, pushed.size());
        assertEquals("PK_YOU", pushed.get(0).getType());
        // The push body is the record as JSON. Parsing it back must give the saved record's
        // objectId.
        assertEquals(records.get(0).getObjectId(), new Gson().fromJson(pushed.get(0).getBody(), PKRecord.class).getObjectId());

        // Same pair on the same day: the record count stays at one and no second PK_YOU goes to
        // u-b.
        pk(mine, theirs);
        assertEquals(1, Cloud.all(PKRecord.class, "uuid_1", me).size());
        assertEquals(1, Cloud.all(PushMessage.class, "target_id", "u-b").size());
    }
}
