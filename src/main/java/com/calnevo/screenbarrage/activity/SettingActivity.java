/*
 * Lets the user grant the overlay permission and notification-listener access the barrage depends
 * on, and pick the display time and scroll direction, which are saved through GlobalProvider under
 * ANIMATION_TIME and ANIMATION_STYLE. initViews binds the widgets, initObjects builds the
 * SysTipWindow and the permission manager, initListeners wires the rows, the confirm button and
 * both radio groups, and initData restores the saved choices into the radio buttons; the other
 * init methods rely on initViews having bound the views first. Each onResume re-reads the real
 * permission state after a delay and enables confirm only when both grants are present, and
 * confirm then routes to the next screen and finishes.
 */
package com.calnevo.screenbarrage.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.GlobalProvider;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.SharedPrefs;
import com.calnevo.screenbarrage.util.StringUtils;
import com.calnevo.screenbarrage.widget.SysTipWindow;
import com.calnevo.screenbarrage.widget.ToastWindow;

import floatball.libarary.FloatPermissionManager;

import java.util.Locale;

public class SettingActivity extends HWBaseActivity implements View.OnClickListener {

    private View lay1;
    private View lay2;
    private View lay3;
    private Switch sw;
    private Switch accessSw;
    private TextView sureBtn;
    private FloatPermissionManager floatBallController;

    private RadioGroup styleRadioGroup;
    private RadioButton rb1;
    private RadioButton rb2;

    private RadioGroup radioGroup;
    private RadioButton rb5;
    private RadioButton rb10;
    private RadioButton rb15;
    boolean isFromSplashActivity=false;
    private View topLayout;
    SysTipWindow barrageMenu;
    WindowManager windowManager;
    Handler handler = new Handler();

    /**
     * The switches mirror the system's permission state, not the user's taps, so they are set here
     * from checkPermission and isNotificationListenerEnabled; the sw null check returns early if
     * views are not yet bound.
     */
    private void updateSwitchStates() {
        if (sw == null) return;
        if (!floatBallController.checkPermission(this))
            sw.setChecked(false);
        else sw.setChecked(true);

        if (AppHelper.isNotificationListenerEnabled()) {
            accessSw.setChecked(true);
        } else {
            accessSw.setChecked(false);
        }

        // Confirm is usable only when both grants are present, so it cannot route onward with
        // either one missing.
        if (accessSw.isChecked() && sw.isChecked()) {
            sureBtn.setEnabled(true);
            sureBtn.setClickable(true);
        } else {
            sureBtn.setEnabled(false);
            sureBtn.setClickable(false);
        }
    }

    /**
     * Does nothing below API 23 or when overlays are already allowed; on confirm it launches the
     * permission request and records showOverlay at launch time, not when the grant actually
     * succeeds.
     */
    private void showOverlayPermissionDialog() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.sys_alter_tips_2);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        floatBallController.applyPermission(SettingActivity.this);
                        SharedPrefs.putBoolean("showOverlay", true);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        actionBar.setTitle(R.string.init_setting);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The from extra hides the confirm button, so this screen then works only as a settings
        // page left via back or up.
        if (isFromSplashActivity) {
            sureBtn.setVisibility(View.GONE);
        }

        // The overlay row is hidden below API 23 because Settings.canDrawOverlays and runtime
        // overlay grants only exist from API 23.
        if (Build.VERSION.SDK_INT < 23) {
            lay1.setVisibility(View.GONE);
        }

        String animationTime = GlobalProvider.getString(this,"ANIMATION_TIME",null);
        // A missing or empty value means 10 seconds; a stored number other than 5, 10 or 15, for
        // example "7", falls to the default branch and also checks rb10.
        int time = StringUtils.isEmpty(animationTime) ?10 :Integer.parseInt(animationTime);
        RadioButton rbTime;
        switch (time){
            case 5:
                rbTime = rb5;
                break;
            case 10:
                rbTime = rb10;
                break;
            case 15:
                rbTime = rb15;
                break;
            default:
                rbTime = rb10;
                break;
        }
        rbTime.setChecked(true);

        // The barrage menu row is shown only when the default language code contains "zh".
        if (!Locale.getDefault().getLanguage().contains("zh")){
            lay3.setVisibility(View.GONE);
        }

        // An absent or unrecognised style falls back to right-to-left, matching the default passed
        // to getString.
        String style = GlobalProvider.getString(this, "ANIMATION_STYLE", "ANIMATION_RIGHT_TO_LEFT");
        RadioButton rb;
        switch (style) {
            case "ANIMATION_RIGHT_TO_LEFT":
                rb = rb1;
                break;
            case "ANIMATION_LEFT_TO_RIGHT":
                rb = rb2;
                break;
            default:
                rb = rb1;
                break;
        }
        rb.setChecked(true);
    }


    @Override
    public void initObjects() {
        super.initObjects();
        // barrageMenu uses the activity's window manager, while the preview toast uses the
        // windowManager field fetched from the system service.
        barrageMenu = new SysTipWindow(this, getWindowManager());
        floatBallController = new FloatPermissionManager();
    }

    @Override
    public void initViews() {
        super.initViews();
        topLayout = findViewById(R.id.top_lay);
        lay1 = findViewById(R.id.lay_1);
        lay2 = findViewById(R.id.lay_2);
        lay3 = findViewById(R.id.lay_3);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group_time);
        rb5 = (RadioButton) findViewById(R.id.rb_5);
        rb10 = (RadioButton) findViewById(R.id.rb_10);
        rb15 = (RadioButton) findViewById(R.id.rb_15);
        styleRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        rb1 = (RadioButton) findViewById(R.id.rb_RightToLeft);
        rb2 = (RadioButton) findViewById(R.id.rb_LeftToRight);
        sw = (Switch) findViewById(R.id.sw_open);
        accessSw = (Switch) findViewById(R.id.accss_open);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        sureBtn = (TextView) findViewById(R.id.btn_sure);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        lay1.setOnClickListener(this);
        lay2.setOnClickListener(this);
        lay3.setOnClickListener(this);
        sureBtn.setOnClickListener(this);


        styleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Builds a sample notification and app entry only to preview the chosen style;
                // setUsageCount is given a colour resource value.
                Notification notification = new Notification();
                AppInfo appInfo = new AppInfo();
                appInfo.setUsageCount(getResources().getColor(R.color.blue_500));
                appInfo.setAppName("微信");
                appInfo.setPackageName(getPackageName());

                // Any id other than rb_RightToLeft saves left-to-right, so the group is treated as
                // two-way.
                switch (checkedId){
                    case R.id.rb_RightToLeft:
                        GlobalProvider.putString(SettingActivity.this, "ANIMATION_STYLE", "ANIMATION_RIGHT_TO_LEFT");
                        notification.tickerText = getResources().getText(R.string.right_to_left);
                        break;
                    default:
                        GlobalProvider.putString(SettingActivity.this, "ANIMATION_STYLE", "ANIMATION_LEFT_TO_RIGHT");
                        notification.tickerText = getResources().getText(R.string.left_to_right);
                        break;
                }
                // The style is saved before this check, so a choice still persists when the
                // preview cannot be shown for lack of overlay permission.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(SettingActivity.this)) {
                        Toast.makeText(SettingActivity.this, R.string.get_sys_alter_req, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                ToastWindow.create(SettingActivity.this, appInfo, notification, true, windowManager).show();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int time;
                // rb_10 and any unknown id both yield 10; the value is stored as a string because
                // initData parses it back with Integer.parseInt.
                switch (checkedId) {
                    case R.id.rb_5:
                        time = 5;
                        break;
                    case R.id.rb_15:
                        time = 15;
                        break;
                    case R.id.rb_10:
                    default:
                        time = 10;
                        break;
                }

                GlobalProvider.putString(SettingActivity.this, "ANIMATION_TIME", String.valueOf(time));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open barrage menu and leaves the activity only when no menu is
        // showing.
        if(barrageMenu != null && barrageMenu.isShowing()){
            barrageMenu.dismiss();
        }else {
            super.onBackPressed();  //返回键。
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_1:
                //请求显示浮动图标权限
                floatBallController.applyPermission(this);
                // The flag is set when the request is launched, regardless of whether the user
                // then grants it.
                SharedPrefs.putBoolean("showOverlay", true);
                break;
            case R.id.lay_2:
                AppHelper.openNotificationAccessSettings(this);
                break;
            case R.id.lay_3:
                // Without overlay permission on API 23 and above, the row asks for it instead of
                // opening the menu, which needs overlays to draw.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(this)) {
                        showOverlayPermissionDialog();
                        return;
                    }
                }
                barrageMenu.show();
                break;
            case R.id.btn_sure:
                // SHOW_SPLASH true with no user goes to HWUserInfoSettingActivity, true with a
                // user goes to MainActivity, and false or unset goes to HWIntroduceActivity;
                // finish keeps this screen out of the back stack.
                boolean isFirst = SharedPrefs.getBooleanOrFalse("SHOW_SPLASH");
                Intent intent;
                if (isFirst){
                    if (user == null){
                        intent = new Intent(this, HWUserInfoSettingActivity.class);
                    }else {
                        intent = new Intent(this, MainActivity.class);
                    }
                }else{
                    intent = new Intent(this, HWIntroduceActivity.class);
                }
                startActivity(intent);
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Intent intent = getIntent();
        // Defaults to false when the extra is absent.
        isFromSplashActivity = intent.getBooleanExtra("from",false);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen the same way finish does anywhere else.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs one second after each resume; posted callbacks are never removed, so
        // every resume queues its own check.
        handler.postDelayed(new Runnable() {
            public void run() {
                updateSwitchStates();
            }
        }, 1000L);
    }
}
