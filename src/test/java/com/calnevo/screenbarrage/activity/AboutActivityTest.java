/*
 * Builds the About screen through its full lifecycle and expects its version field to read 2.2.2.
 */
package com.calnevo.screenbarrage.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.calnevo.screenbarrage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About shows the version. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersion() {
        // setup() runs create, start, resume and visible, so the layout is inflated before the
        // view lookup.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("2.2.2", ((TextView) about.findViewById(R.id.mVersion)).getText().toString());
    }
}
