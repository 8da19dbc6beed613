/*
 * Shows the app's about screen. onCreate sets the layout, the action bar title and the up arrow,
 * then calls initialize(). initViews hides the progress bar, hides the description text unless the
 * default locale's language contains "zh", and shows the installed version name.
 */
package com.calnevo.screenbarrage.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

import java.util.Locale;

public class AboutActivity extends HWBaseActivity {

    private TextView versionView;

    @Override
    public void initViews() {
        super.initViews();
        versionView = (TextView) findViewById(R.id.mVersion);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        // Uses contains, so a language code of "zh" keeps the description; any other language,
        // such as "en", hides it.
        if (!Locale.getDefault().getLanguage().contains("zh")) {
            findViewById(R.id.txt_desc).setVisibility(View.GONE);
        }
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 asks only for basic package info about this app's own package; on
            // NameNotFoundException the version text is left as it was.
            info = manager.getPackageInfo(this.getPackageName(), 0);
            versionView.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        actionBar.setTitle(getResources().getString(R.string.about));
        actionBar.setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
