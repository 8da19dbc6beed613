/*
 * Sends pushes through PushUtil and checks two effects. The first is the PushMessage inbox row
 * stored for the target uuid. The second is the notification posted on this device, whose content
 * intent names the screen to open. setUp registers this device's installation under u-target, so
 * only pushes aimed at u-target post here. A push sent from this device's own uuid still stores
 * its row but posts nothing.
 */
package com.calnevo.screenbarrage.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calnevo.screenbarrage.activity.HWSortDetailActivity;
import com.calnevo.screenbarrage.activity.PKCommentDetailActivity;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.PushMessage;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.PushUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push through PushUtil stores its inbox row, reaches MyPushMessageReceiver and posts a notification opening the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The system notification manager, whose shadow lists what the pushes posted.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() {
        Cloud.signUp(AppHelper.getDeviceUuid(), "me", "male");
        // this device is the one registered under "u-target", as MainActivity registers it under the user's uuid
        AppHelper.uploadInstallation("u-target");
        Cloud.idle();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns the intent that the last posted notification's PendingIntent was built with. With
     * nothing posted, get(-1) throws IndexOutOfBoundsException.
     */
    private Intent opened() {
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        return shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
    }

    @Test
    public void rankingLikeIsStoredAndOpensTheRankingOfItsType() {
        // A today sort owned by u-target is passed with the like, so the screen the notification
        // opens gets the same sort back.
        HWSort sort = Cloud.sort("u-target", "t", "TYPE_TODAY", 8, DayBounds.startOfToday() + 1000);
        // a push to another user's installation does not reach this device
        PushUtil.likeNotify("u-someone-else", "u-other", sort, "TYPE_TODAY");
        Cloud.idle();
        assertEquals(0, shadowOf(notifications).size());
        PushUtil.likeNotify("u-target", "u-other", sort, "TYPE_TODAY");
        Cloud.idle();

        List<PushMessage> inbox = Cloud.all(PushMessage.class, "target_id", "u-target");
        // One inbox row for u-target; the earlier like was stored under u-someone-else.
        assertEquals(1, inbox.size());
        assertEquals("SORT_LIKE", inbox.get(0).getSub_type());
        // The notification opens the ranking detail with the like's type, and the same sort,
        // compared by objectId.
        Intent intent = opened();
        assertEquals(HWSortDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("TYPE_TODAY", intent.getStringExtra("SORT_TYPE"));
        assertEquals(sort.getObjectId(), ((HWSort) intent.getSerializableExtra("SORT")).getObjectId());
    }

    @Test
    public void pkPushesOpenTheirScreensAndOwnPushesPostNothing() {
        // An empty record is saved so it has an objectId to carry in the pushes.
        PKRecord record = Cloud.save(new PKRecord());
        PushUtil.pkYou("u-target", "u-other", record, "o");
        Cloud.idle();
        // PK_YOU opens the PK detail with the record as its PK_RECORD extra. Both comment pushes
        // that follow open the comment screen instead.
        assertEquals(PKDetailActivity.class.getName(), opened().getComponent().getClassName());
        assertNotNull(opened().getSerializableExtra("PK_RECORD"));
        PushUtil.commentPK("u-target", "u-other", record, "o");
        Cloud.idle();
        assertEquals(PKCommentDetailActivity.class.getName(), opened().getComponent().getClassName());
        PushUtil.reComment("u-target", "u-other", record, "o");
        Cloud.idle();
        assertEquals(PKCommentDetailActivity.class.getName(), opened().getComponent().getClassName());
        // Three notifications, one for each push sent from u-other to u-target.
        assertEquals(3, shadowOf(notifications).size());

        // The sender here is this device's own uuid. Its inbox row is stored, making four, but no
        // fourth notification is posted.
        PushUtil.pkYou("u-target", AppHelper.getDeviceUuid(), record, "me");
        Cloud.idle();
        assertEquals(3, shadowOf(notifications).size());
        assertEquals(4, Cloud.all(PushMessage.class, "target_id", "u-target").size());
    }
}
