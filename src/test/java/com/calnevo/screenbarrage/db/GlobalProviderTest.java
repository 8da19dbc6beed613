package com.calnevo.screenbarrage.db;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GlobalProviderTest {
    @Test
    public void settingsAreStoredAndReadThroughTheContentUri() {
        Context context = RuntimeEnvironment.getApplication();
        // through the provider the manifest declares: SettingActivity stores, HWBarrageToast reads back
        GlobalProvider.putString(context, "ANIMATION_STYLE", "ANIMATION_LEFT_TO_RIGHT");
        assertEquals("ANIMATION_LEFT_TO_RIGHT", GlobalProvider.getString(context, "ANIMATION_STYLE", "ANIMATION_RIGHT_TO_LEFT"));
        assertEquals("10", GlobalProvider.getString(context, "ANIMATION_TIME", "10"));
    }
}
