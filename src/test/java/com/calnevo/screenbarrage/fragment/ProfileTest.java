/*
 * Tests the main screen's fourth tab: the user's nickname, the screens its rows open, and the
 * update check against VersionUpdate rows on the local backend. setUp signs a user up before each
 * test. openTab must run after any storeVersion call, since the tab's version label already
 * reflects the stored release when it opens. Dialog counts are taken just before the click, so
 * dialogs shown earlier do not count.
 */
package com.calnevo.screenbarrage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.AboutActivity;
import com.calnevo.screenbarrage.activity.HWFloatBallSettingActivity;
import com.calnevo.screenbarrage.activity.HWUserInfoSettingActivity;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.activity.SettingActivity;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.model.VersionUpdate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadFileListener;

/** The profile tab, its rows, and the update check it runs. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set by openTab; tab stays null if no ProfileFragment is attached.
     */
    private MainActivity host;
    private View tab;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Holds the user handed to the signUp callback.
        final UserBmob[] out = new UserBmob[1];
        UserBmob user = new UserBmob();
        user.setUsername("uuid-me");
        user.setPassword("uuid-me");
        user.setUuid("uuid-me");
        user.setNickName("Tom");
        user.signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                out[0] = u;
            }
        });
        idle();
        // The signed-up user becomes the app's user, so the tab shows the nickname Tom.
        HWApplication.getInstance().setUser(out[0]);
    }

    /** The main screen's fourth tab, as a tap on it shows it. */
    private void openTab() {
        // Opens the main screen and moves its pager to index 3; the drain loop then discards
        // activities started while opening.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(3);
        idle();
        while (shadowOf(host).getNextStartedActivity() != null) ;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) tab = f.getView();
        }
    }

    private String opened(int row) {
        tab.findViewById(row).performClick();
        // Returns the class name of the activity the click started; if none started, this fails
        // with a NullPointerException.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    /** A release stored on the backend, as the app's publisher keeps it. */
    private static void storeVersion(int suggest, int must) throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app.apk");
        try (FileWriter w = new FileWriter(apk)) {
            w.write("apk");
        }
        final BmobFile file = new BmobFile(apk);
        // The VersionUpdate row is saved only from the upload callback, so it refers to the
        // uploaded file; the single idle() afterwards is relied on to run both the upload and the
        // save.
        file.upload(new UploadFileListener() {
            public void done(BmobException e) {
                VersionUpdate update = new VersionUpdate();
                update.setPackageName(RuntimeEnvironment.getApplication().getPackageName());
                // The tests below expect a suggested version above the installed one to offer an
                // update, and a must version above it to force the update.
                update.setSuggestUpdateVersion(suggest);
                update.setMustUpdateVersion(must);
                update.setDescription("new");
                update.setAppFile(file);
                update.save(new SaveListener<String>() {
                    public void done(String id, BmobException e) {
                    }
                });
            }
        });
        idle();
    }

    @Test
    public void theTabShowsTheUserAndItsRowsOpenTheirScreens() {
        openTab();
        assertEquals("Tom", ((TextView) tab.findViewById(R.id.txt_nick)).getText().toString());
        assertEquals(HWUserInfoSettingActivity.class.getName(), opened(R.id.txt_nick));
        assertEquals(SettingActivity.class.getName(), opened(R.id.lay_setting));
        assertEquals(AboutActivity.class.getName(), opened(R.id.lay_about));
        assertEquals(HWFloatBallSettingActivity.class.getName(), opened(R.id.lay_float));
    }

    @Test
    public void withNoNewerVersionTheCheckSaysLatest() {
        openTab();
        // Counts dialogs shown so far, so the assertion below sees only a new one.
        int shown = ShadowDialog.getShownDialogs().size();
        tab.findViewById(R.id.lay_check_update).performClick();
        idle();
        // With no stored release, the check answers with this toast and shows no dialog.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aNewerVersionShowsOneDialog() throws Exception {
        // Suggested version 9999 is relied on to exceed the installed version code; must 0 keeps
        // the update optional.
        storeVersion(9999, 0);
        openTab();
        // The label changes when the tab opens, before any click.
        assertEquals("发现新版本", ((TextView) tab.findViewById(R.id.txt_version)).getText().toString());
        int shown = ShadowDialog.getShownDialogs().size();
        tab.findViewById(R.id.lay_check_update).performClick();
        idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An optional update's dialog can be cancelled.
        assertTrue(shadowOf(dialog).isCancelable());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        // Both versions at 9999 make the update forced.
        storeVersion(9999, 9999);
        openTab();
        tab.findViewById(R.id.lay_check_update).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // Back does not close the forced dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
