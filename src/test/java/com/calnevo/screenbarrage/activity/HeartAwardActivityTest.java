/*
 * Signs a user up with ChatActivityTest.signUp, grants a login award and three task awards from
 * one award screen, then builds a second award screen and reads its counters. The second screen is
 * needed because the first was created before any record existed.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.config.HeartAwardType;
import com.calnevo.screenbarrage.util.AwardUtil;

import im.ui.ChatActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The awards given through AwardUtil show on the award screen against their caps. */
@RunWith(RobolectricTestRunner.class)
public class HeartAwardActivityTest {

    @Test
    public void awardScreenShowsTodaysRecords() {
        ChatActivityTest.signUp("uuid-h", "Hal");
        HeartAwardActivity activity = Robolectric.buildActivity(HeartAwardActivity.class).setup().get();
        // The day's login award is given first, with no listener.
        AwardUtil.showLoginAwardDialog(activity, null);
        AwardUtil.addAward(activity, HeartAwardType.TYPE_PK, null);
        AwardUtil.addAward(activity, HeartAwardType.TYPE_PK, null);
        AwardUtil.addAward(activity, HeartAwardType.TYPE_COMMENT, null);
        // Idling lets the award saves finish before the new screen reads them.
        shadowOf(Looper.getMainLooper()).idle();
        activity = Robolectric.buildActivity(HeartAwardActivity.class).setup().get();

        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_count_pk)).getText().toString());
        // The PK progress bar holds the raw PK count, 2, not a percentage.
        assertEquals(2, ((ProgressBar) activity.findViewById(R.id.progress_pk)).getProgress());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_count_comment)).getText().toString());
        // No publish award was given, so this counter stays at zero.
        assertEquals("0", ((TextView) activity.findViewById(R.id.txt_count_publish)).getText().toString());
        // the first day's login award (10), two PKs at 10 hearts and one comment at 5
        assertEquals("35", ((TextView) activity.findViewById(R.id.txt_today_count)).getText().toString());
    }
}
