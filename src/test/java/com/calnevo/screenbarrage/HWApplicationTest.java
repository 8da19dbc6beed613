/*
 * Checks that the application Robolectric creates is the one the static accessor returns. It also
 * checks that running onCreate again loads a stored VIP row into the map keyed by user uuid.
 */
package com.calnevo.screenbarrage;

import com.calnevo.screenbarrage.db.HWVipUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class HWApplicationTest {

    @Test
    public void startsFromTheManifestAndLoadsTheStoredVipUsers() {
        HWApplication app = (HWApplication) RuntimeEnvironment.getApplication();
        assertSame(app, HWApplication.getInstance());
        HWVipUser vip = new HWVipUser();
        vip.userUuId = "uuid-1";
        vip.setLevel("3");
        // The row must be saved before onCreate runs again, since that run is what reads it into
        // the map.
        vip.save();

        app.onCreate(); // the start's steps again, now with a stored row

        assertEquals(1, app.getVipUserHashMap().size());
        assertEquals("3", app.getVipUserHashMap().get("uuid-1").getLevel());
    }
}
