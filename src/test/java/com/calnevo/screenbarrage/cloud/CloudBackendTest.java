package com.calnevo.screenbarrage.cloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.Installation;
import com.calnevo.screenbarrage.util.PushUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import rx.functions.Action1;

/** A push reaches this device only through the installation row that carries the target's uuid (PushUtil). */
@RunWith(RobolectricTestRunner.class)
public class CloudBackendTest {
    @Before
    public void setUp() {
        Bmob.initialize(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> List<T> find(BmobQuery<T> query, Class<T> c) {
        final List<List<T>> out = new ArrayList<>();
        query.findObjectsObservable(c).subscribe(new Action1<List<T>>() {
            public void call(List<T> list) {
                out.add(list);
            }
        });
        idle();
        return out.get(0);
    }

    @Test
    public void pushReachesThisDeviceOnlyWhenItsInstallationMatches() {
        Context context = RuntimeEnvironment.getApplication();
        // AppHelper.uploadInstallation: this device's installation row gets the user's uuid
        BmobQuery<Installation> query = new BmobQuery<>();
        query.addWhereEqualTo("installationId", BmobInstallationManager.getInstallationId());
        Installation installation = find(query, Installation.class).get(0);
        installation.setUuid("me");
        installation.updateObservable().subscribe();
        idle();
        HWSort sort = new HWSort();
        sort.setUuid("me");
        // HWSortDetailActivity's like: to someone else's installation, then to this device's
        PushUtil.likeNotify("someone-else", "other-device", sort, "TYPE_TOTAL");
        idle();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        PushUtil.likeNotify("me", "other-device", sort, "TYPE_TOTAL");
        idle();
        // MyPushMessageReceiver -> NotifyManager (rank/PushTest follows the notification to its screen)
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }
}
