/*
 * Lists the two grants and opens the system screen for the tapped row. onResume refreshes both
 * state labels, so coming back from either settings screen shows the new state.
 */
package com.calnevo.screenbarrage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.AppHelper;

import floatball.libarary.FloatPermissionManager;

/**
 * Help screen: how the barrage works and the two grants it needs, each with a row that opens its
 * system setting and shows whether it is on.
 */
public class HWHelperActivity extends HWBaseActivity implements View.OnClickListener {
    private TextView accessState, overlayState;
    private FloatPermissionManager permissionManager = new FloatPermissionManager();

    @Override
    public void initViews() {
        super.initViews();
        accessState = (TextView) findViewById(R.id.txt_access_state);
        overlayState = (TextView) findViewById(R.id.txt_overlay_state);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        findViewById(R.id.lay_access).setOnClickListener(this);
        findViewById(R.id.lay_overlay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row goes to its own grant: notification access through AppHelper, the overlay
        // through the permission manager.
        if (v.getId() == R.id.lay_access) {
            AppHelper.openNotificationAccessSettings(this);
        } else if (v.getId() == R.id.lay_overlay) {
            permissionManager.applyPermission(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_helper);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.helper_title);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume rather than onCreate because the user may change either grant in the
        // system screens and then return.
        accessState.setText(AppHelper.isNotificationListenerEnabled() ? R.string.helper_access_state_on : R.string.helper_access_state_off);
        overlayState.setText(permissionManager.checkPermission(this) ? R.string.overlay_on : R.string.overlay_off);
    }
}
