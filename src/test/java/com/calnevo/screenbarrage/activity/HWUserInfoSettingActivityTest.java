/*
 * Drives the profile setup screen under Robolectric by clicking its views and setting its two
 * image path fields directly, then reads toasts, started intents and the stored login user. In the
 * first test one activity gets a register click after each field is filled, so the expected toasts
 * follow the order in which the screen checks its fields. The sign-up tests wait through
 * StartRouting.nextScreen before reading HWApplication's login user, because the backend replies
 * arrive as callbacks on the main looper. registerNickFemaleWithImages is shared by two tests, and
 * image writes real JPEG files so the stored image URIs can be checked as files on disk.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import photoselector.ui.ImageSelectorActivity;

/** Each missing field has its toast; with all filled the user is signed up and MainActivity opens; the pickers open only with the storage grant (HWBaseActivity.hasPermissions). */
@RunWith(RobolectricTestRunner.class)
public class HWUserInfoSettingActivityTest {
    /**
     * The application's shadow records granted and denied permissions and the activities started
     * through the application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachMissingFieldHasItsToast() {
        // setup() runs create, start and resume, so the views and their click listeners exist
        // before the first click.
        HWUserInfoSettingActivity activity = Robolectric.buildActivity(HWUserInfoSettingActivity.class).setup().get();
        activity.findViewById(R.id.register_button).performClick();
        assertEquals("请设置背景图", ShadowToast.getTextOfLatestToast());
        // The path is set on the field instead of going through the picker, which would need a
        // storage grant and an activity result.
        activity.backgroundImagePath = "/bg.jpg";
        activity.findViewById(R.id.register_button).performClick();
        assertEquals("请设置头像", ShadowToast.getTextOfLatestToast());
        activity.headerImagePath = "/head.jpg";
        activity.findViewById(R.id.register_button).performClick();
        assertEquals("请设置昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.txt_sign)).setText("nick");
        activity.findViewById(R.id.register_button).performClick();
        assertEquals("请设置性别", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarPickerOpensOnlyWithTheStorageGrant() {
        // With read storage denied, an avatar click must start nothing.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HWUserInfoSettingActivity activity = Robolectric.buildActivity(HWUserInfoSettingActivity.class).setup().get();
        activity.findViewById(R.id.img_header).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Both storage permissions are granted. The picker is then started for a result from the
        // activity, so it is read from the activity's shadow and not from the application's.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.img_header).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // Falls back to 0 if the extra is missing, so 1 proves the avatar picker asks for exactly
        // one image.
        assertEquals(1, picker.getIntExtra("KEY_MAX_SELECTED_SIZE", 0));
    }

    @Test
    public void withAllFieldsTheImagesAreUploadedAndTheUserSignedUp() throws IOException {
        HWUserInfoSettingActivity activity = registerNickFemaleWithImages();

        // nextScreen idles the looper until the sign-up callback routes to MainActivity, and only
        // then is the login user read.
        assertEquals(MainActivity.class.getName(), StartRouting.nextScreen());
        UserBmob user = HWApplication.getInstance().getLoginUser();
        assertEquals("nick", user.getNickName());
        // A non-null objectId shows that the backend save completed.
        assertNotNull(user.getObjectId());
        // The stored avatar and background are URIs whose paths must name real files.
        assertTrue(new File(android.net.Uri.parse(user.getHeaderAvatar()).getPath()).isFile());
        assertTrue(new File(android.net.Uri.parse(user.getBackgroundImage()).getPath()).isFile());

        // an edit keeps the login user's objectId
        activity = Robolectric.buildActivity(HWUserInfoSettingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txt_sign)).setText("nick2");
        // On this fresh screen only the nickname is set. Reaching MainActivity shows that the form
        // passes while a login user is present.
        activity.findViewById(R.id.register_button).performClick();
        assertEquals(MainActivity.class.getName(), StartRouting.nextScreen());
        // The same objectId means the existing account was updated and no second user was signed
        // up.
        assertEquals(user.getObjectId(), HWApplication.getInstance().getLoginUser().getObjectId());
    }

    @Test
    public void anAccountFoundWithoutSessionIsLoggedInAndGetsTheNewProfile() throws IOException {
        // The device uuid and device password are the same credentials the setup screen itself
        // uses for this device.
        String uuid = AppHelper.getDeviceUuid();
        UserBmob old = new UserBmob();
        old.setUsername(uuid);
        old.setPassword(AppHelper.getDevicePassword());
        old.setUuid(uuid);
        old.setNickName("old");
        // The listener is empty, and the idle that follows runs the sign-up callback.
        old.signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob saved, BmobException e) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // a new install on this device: the account is on the backend, no one is logged in here
        app.getSharedPreferences("bmob", Context.MODE_PRIVATE).edit().remove("currentUser").commit();
        // Clearing the in-memory user as well as the stored session leaves no local trace of the
        // account.
        HWApplication.getInstance().setUser(null);

        registerNickFemaleWithImages();

        assertEquals(MainActivity.class.getName(), StartRouting.nextScreen());
        // getCurrentUser reads the session stored after login. An objectId equal to the old one
        // shows a login into the existing account, not a new sign-up.
        UserBmob stored = UserBmob.getCurrentUser(UserBmob.class);
        assertEquals(old.getObjectId(), stored.getObjectId());
        // Joining the two values lets one assertion check both the nickname and the gender.
        assertEquals("nick|female", stored.getNickName() + "|" + stored.getGender());
    }

    /**
     * Writes a 40x30 JPEG at quality 90 into the cache directory and returns its path.
     * Try-with-resources closes the stream before the path is used, and the same name overwrites
     * the earlier file.
     */
    private String image(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Fills the whole form (both images, nickname "nick", female) as a user does and taps Register. */
    private HWUserInfoSettingActivity registerNickFemaleWithImages() throws IOException {
        HWUserInfoSettingActivity activity = Robolectric.buildActivity(HWUserInfoSettingActivity.class).setup().get();
        activity.backgroundImagePath = image("bg.jpg");
        activity.headerImagePath = image("head.jpg");
        ((EditText) activity.findViewById(R.id.txt_sign)).setText("nick");
        // The female option sets the gender, the last field the first test checks.
        activity.findViewById(R.id.female).performClick();
        // No idle happens here, so callers must wait through StartRouting.nextScreen.
        activity.findViewById(R.id.register_button).performClick();
        return activity;
    }
}
