/*
 * Drives the floating counter and the float ball from one switch. The static screenBall is built
 * on the first enable and reused afterwards, so initViews can show the switch as on while a ball
 * from an earlier visit is still shown. Turning the switch on first checks the overlay permission;
 * only then does it set the counter to today's total and show both.
 */
package com.calnevo.screenbarrage.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.widget.HWScreenBall;

import floatball.libarary.FloatPermissionManager;

/**
 * Float-ball setting: one switch shows or hides the floating counter of today's notifications
 * (widget/HWScreenBall) and the float ball with the top apps (AppHelper.showFloatBall). Without
 * the overlay permission the switch asks for it and stays off.
 */
public class HWFloatBallSettingActivity extends HWBaseActivity {
    /** Outlives the screen, so the counter stays up after the user leaves it. */
    static HWScreenBall screenBall;
    private Switch floatSwitch;
    private FloatPermissionManager permissionManager = new FloatPermissionManager();

    @Override
    public void initViews() {
        super.initViews();
        floatSwitch = (Switch) findViewById(R.id.sw_float);
        // A null ball means none was ever made, which reads as off.
        floatSwitch.setChecked(screenBall != null && screenBall.isShow());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        floatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    if (screenBall != null) screenBall.hide();
                    if (AppHelper.floatBall != null) AppHelper.floatBall.hide();
                } else if (!permissionManager.checkPermission(HWFloatBallSettingActivity.this)) {
                    permissionManager.applyPermission(HWFloatBallSettingActivity.this);
                    buttonView.setChecked(false);
                } else {
                    if (screenBall == null) {
                        // Built with the application context and its window manager, so the ball
                        // is not bound to this activity's lifetime.
                        screenBall = new HWScreenBall(getApplicationContext(), (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
                    }
                    // Refreshed on each enable from today's total in AppHelper.buildTodaySort().
                    screenBall.setCount(AppHelper.buildTodaySort().getCount().intValue());
                    screenBall.show();
                    AppHelper.showFloatBall(HWFloatBallSettingActivity.this);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_float_ball_setting);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.float_ball);
        init();
    }
}
