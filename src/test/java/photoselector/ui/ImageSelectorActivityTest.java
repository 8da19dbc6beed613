/*
 * Exercises the photo picker and its crop screen under Robolectric, reading what was picked from
 * the SelectionManager singleton. Each picker test grants storage permission and starts
 * ImageSelectorActivity with the same two extras, SELECT_TYPE 1 and a limit of one photo. Tests
 * needing a decodable image first write a 40×30 PNG into the cache dir, and outcomes that come
 * later are awaited by polling: sleep 10 ms, idle the main looper, and repeat up to a fixed count.
 * The camera test also registers an image-capture activity and recreates the picker before
 * delivering its result.
 */
package photoselector.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import com.calnevo.screenbarrage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import photoselector.data.SelectionManager;
import photoselector.model.PhotoEntity;
import photoselector.view.PhotoItemView;

/**
 * The picker profile setup opens (one photo): the photo picked comes back through the shared
 * selection with RESULT_OK once Done is pressed, a pick beyond the limit is refused, and a crop
 * that cannot be saved is not handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorActivityTest {

    @Test
    public void pickedPhotoIsReturnedThroughTheSelection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so its lifecycle calls already find the permission
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, ImageSelectorActivity.class)
                .putExtra("SELECT_TYPE", 1).putExtra("KEY_MAX_SELECTED_SIZE", 1);
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();

        PhotoEntity photo = new PhotoEntity();
        photo.setPath(file.getPath());
        photo.setSelected(true);
        // Calls the selection callback directly, as a checked cell would, with the photo already
        // marked selected and null as the second argument.
        activity.onSelectChanged(photo, null);
        activity.findViewById(R.id.btn_complete).performClick();
        // Waits at most 200 rounds of 10 ms, about 2 s, idling the main looper each round and
        // stopping as soon as Done's work has finished the activity.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, SelectionManager.getInstance().getSelectedPhotos().size());
        assertEquals(file.getPath(), SelectionManager.getInstance().getSelectedPhotos().get(0).getPath());
    }

    @Test
    public void aCropThatCannotBeSavedIsNotReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the crops' folder cannot be made: a file stands where it goes
        new FileOutputStream(new File(app.getExternalCacheDir(), "image")).close();
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoEntity photo = new PhotoEntity();
        photo.setPath(file.getPath());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class,
                new Intent(app, CropImageActivity.class).putExtra("PHOTO_ENTITY", photo)).setup().get();
        crop.findViewById(R.id.btn_ok).performClick();
        // At most 50 rounds of 10 ms, about 0.5 s, ending once any toast has been shown.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // RESULT_CANCELED is also Activity's default, so this holds whether the screen set it or
        // set no result at all.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    @Test
    public void aPickBeyondTheLimitIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, ImageSelectorActivity.class)
                .putExtra("SELECT_TYPE", 1).putExtra("KEY_MAX_SELECTED_SIZE", 1);
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();
        PhotoItemView[] cells = new PhotoItemView[2];
        for (int i = 0; i < 2; i++) {
            PhotoEntity photo = new PhotoEntity();
            photo.setPath("/photos/" + i + ".jpg");
            cells[i] = new PhotoItemView(activity);
            cells[i].bind(photo, i, activity, 1);
            cells[i].findViewById(R.id.chk_photo).performClick();
        }

        // The first click fills the one allowed slot and the second is refused, so only
        // /photos/0.jpg stays selected and the toast shows the limit, 1, formatted into
        // beyond_max_size.
        assertEquals(1, SelectionManager.getInstance().getSelectedPhotos().size());
        assertEquals("/photos/0.jpg", SelectionManager.getInstance().getSelectedPhotos().get(0).getPath());
        assertEquals(String.format(activity.getString(R.string.beyond_max_size), 1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraPhotoIsReturnedAfterThePickerIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        android.content.IntentFilter capture = new android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers a camera activity with an ACTION_IMAGE_CAPTURE filter in the default category,
        // so an image-capture intent resolves to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        Intent intent = new Intent(app, ImageSelectorActivity.class)
                .putExtra("SELECT_TYPE", 1).putExtra("KEY_MAX_SELECTED_SIZE", 1);
        ActivityController<ImageSelectorActivity> controller = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup();
        controller.get().onCameraClick();
        // The Uri the picker told the camera to write to, read from the started intent's
        // EXTRA_OUTPUT.
        android.net.Uri output = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // Destroys the picker and builds a new one from its saved state, so the result below
        // reaches an instance that never called onCameraClick.
        controller.recreate();
        // The camera's answer is delivered by hand with a null data Intent, so the photo can come
        // only from the output location.
        controller.get().onActivityResult(6, Activity.RESULT_OK, null);

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        // Names are compared because the Uri's last path segment is only the file name of the
        // output.
        assertEquals(output.getLastPathSegment(), new File(SelectionManager.getInstance().getSelectedPhotos().get(0).getPath()).getName());
    }
}
