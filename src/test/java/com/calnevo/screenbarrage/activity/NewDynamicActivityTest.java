/*
 * Opens the composer from the feed's floating button and drives the image picker without its UI,
 * filling the shared SelectionManager and sending results back with receiveResult. It publishes
 * through a menu item, then checks both the saved Dynamic rows and the feed rows. The image grid
 * holds the picked images plus an add tile at the end, and the picker's max-size extra falls as
 * images are added: 9 with none, 7 after two. A PK record travels as the PK_RECORD extra and is
 * read back from the saved post with include.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.fragment.DynamicListFragment;
import com.calnevo.screenbarrage.fragment.FeedFixture;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.UserBmob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import cn.bmob.v3.BmobQuery;
import photoselector.data.SelectionManager;
import photoselector.model.PhotoEntity;
import photoselector.ui.ImageSelectorActivity;

/** A post of text and picked images, or of a PK record, saved and shown at the top of the feed. */
@RunWith(RobolectricTestRunner.class)
public class NewDynamicActivityTest extends FeedFixture {

    /**
     * Wraps the path of a file written by FeedFixture.image as a picker selection.
     */
    private static PhotoEntity picked(String name) {
        PhotoEntity photo = new PhotoEntity();
        photo.setPath(image(name).getAbsolutePath());
        return photo;
    }

    /**
     * The extra is added to the intent the feed already started, so the composer receives it as if
     * the feed had sent it.
     */
    private static NewDynamicActivity openComposer(DynamicListFragment feed, PKRecord pkRecord) {
        feed.getView().findViewById(R.id.float_new).performClick();
        Intent intent = nextStarted();
        assertEquals(NewDynamicActivity.class.getName(), intent.getComponent().getClassName());
        if (pkRecord != null) intent.putExtra("PK_RECORD", pkRecord);
        return Robolectric.buildActivity(NewDynamicActivity.class, intent).setup().get();
    }

    /**
     * The action_settings menu item publishes, and settle waits for the uploads and the save.
     * Finishing shows that the publish went through.
     */
    private static void publish(NewDynamicActivity composer, String text) {
        ((EditText) composer.findViewById(R.id.txt_content)).setText(text);
        shadowOf(composer).clickMenuItem(R.id.action_settings);
        settle();
        assertTrue(composer.isFinishing());
    }

    @Test
    public void textAndImagesPickedInTwoRoundsAreSavedAndShownAtTheTopOfTheFeed() {
        UserBmob me = signUp("me");
        post(me, "older");
        DynamicListFragment feed = openFeed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewDynamicActivity composer = openComposer(feed, null);
        // SelectionManager is a shared singleton, so selections left from earlier code are cleared
        // before picking.
        SelectionManager.getInstance().clear();

        RecyclerView images = composer.findViewById(R.id.images);
        // The last grid child is the add tile.
        images.getChildAt(images.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(composer).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(2, pick.requestCode);
        assertEquals(9, pick.intent.getIntExtra("KEY_MAX_SELECTED_SIZE", 0));
        SelectionManager.getInstance().add(picked("a.jpg"));
        SelectionManager.getInstance().add(picked("b.jpg"));
        // The result data is empty, and the composer takes its picks from SelectionManager.
        shadowOf(composer).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        settle();
        // Two images plus the add tile make 3 items.
        assertEquals(3, images.getAdapter().getItemCount());
        // After two images the add tile sits at index 2.
        images.getChildAt(2).performClick();
        pick = shadowOf(composer).getNextStartedActivityForResult();
        // With two of nine picked, 9 - 2 = 7 remain.
        assertEquals(7, pick.intent.getIntExtra("KEY_MAX_SELECTED_SIZE", 0));
        Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup();
        SelectionManager.getInstance().add(picked("c.jpg"));
        shadowOf(composer).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        settle();
        // Three images plus the add tile make 4 items.
        assertEquals(4, images.getAdapter().getItemCount());

        publish(composer, "three pictures");

        BmobQuery<Dynamic> query = new BmobQuery<>();
        // Newest first, so index 0 is the post just published.
        query.order("-createdAt");
        Dynamic saved = rows(query, Dynamic.class).get(0);
        assertEquals("three pictures", saved.getContent());
        assertEquals(me.getObjectId(), saved.getAuthorId());
        assertEquals(3, saved.getImages().length);
        // The third image, c.jpg, was uploaded to a non-empty file.
        assertTrue(new File(android.net.Uri.parse(saved.getImages()[2].getUrl()).getPath()).length() > 0);
        assertEquals("three pictures", text(row(feed, 0), R.id.txt_content));
        // A three-image post shows its third image slot in the feed row.
        assertEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.image_3_lay).getVisibility());
        // The earlier post moves down to the second row.
        assertEquals("older", text(row(feed, 1), R.id.txt_content));
    }

    @Test
    public void aPostWithAPkRecordCarriesItsPkCard() {
        UserBmob me = signUp("me");
        PKRecord record = new PKRecord();
        record.setType("TYPE_TOTAL");
        record.setPkTime(0L);
        // Saved with no listener before the composer is opened with it.
        record.save(null);
        NewDynamicActivity composer = openComposer(openFeed(), record);
        assertEquals(View.VISIBLE, composer.findViewById(R.id.lay_pk).getVisibility());

        publish(composer, "my pk");

        BmobQuery<Dynamic> query = new BmobQuery<>();
        // include loads the pointed PK record itself, not only its id.
        query.include("pKRecord");
        Dynamic saved = rows(query, Dynamic.class).get(0);
        assertEquals(record.getObjectId(), saved.getpKRecord().getObjectId());
        // A freshly opened feed shows the new post in its first row.
        View row = row(openFeed(), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lay_pk).getVisibility());
        assertEquals("PK类型:总量", text(row, R.id.txt_type));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
