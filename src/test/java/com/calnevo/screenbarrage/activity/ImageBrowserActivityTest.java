/*
 * Uses FeedFixture helpers to sign up, post and upload two images, opens the post's detail screen,
 * taps the second thumbnail, and builds the browser from the intent that tap started. The
 * browser's index and total labels are checked before and after paging. With storage granted, the
 * download button saves the current page's image under xia_image on external storage, and its
 * bytes are compared with the source file. A browser built without extras finishes at once.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.fragment.FeedFixture;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.UserBmob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A post's images opened from its detail screen, paged, and one saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowserActivityTest extends FeedFixture {

    @Test
    public void pagesThroughAPostsImagesAndSavesOneToTheGallery() throws Exception {
        UserBmob me = signUp("me");
        Dynamic dynamic = post(me, "pictures");
        // The uploaded images are set on the post and saved with update, and settle waits for the
        // save.
        dynamic.setImages(upload("a.jpg", "b.jpg"));
        dynamic.update(dynamic.getObjectId(), null);
        settle();
        DynamicDetailActivity detail = DynamicDetailActivityTest.openFromFeed();

        LinearLayout images = detail.findViewById(R.id.lay_img);
        assertEquals(2, images.getChildCount());
        // Tapping the thumbnail at index 1 opens the browser on that image, and the 1-based label
        // reads "2".
        images.getChildAt(1).findViewById(R.id.image).performClick();
        Intent intent = nextStarted();
        assertEquals(ImageBrowserActivity.class.getName(), intent.getComponent().getClassName());
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        settle();
        TextView index = browser.findViewById(R.id.txt_cur_index);
        assertEquals("2", index.getText().toString());
        assertEquals("2", ((TextView) browser.findViewById(R.id.txt_total)).getText().toString());

        ((ViewPager) browser.findViewById(R.id.pagerview)).setCurrentItem(0);
        // The label is checked right after setCurrentItem, without settle, so the page change
        // updates it at once.
        assertEquals("1", index.getText().toString());
        // Storage is granted before the download button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        browser.findViewById(R.id.btn_download).performClick();
        settle();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "xia_image").listFiles();
        // Exactly one file shows that only the current page was saved.
        assertEquals(1, saved.length);
        File first = new File(Uri.parse(dynamic.getImages()[0].getUrl()).getPath());
        // The saved bytes equal the first image, the page now shown, not the one originally
        // tapped.
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals("图片已保存至xia_image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutImagesItCloses() {
        // Built with no intent extras, so there are no images to show.
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class).setup().get();
        assertTrue(browser.isFinishing());
    }
}
