/*
 * Shows the app version and then picks the next screen. When isLoggedInCheck passes in onCreate,
 * or when a result arrives for MY_PERMISSIONS_REQUEST_READ_PHONE, startInitialization sets up the
 * ad SDK and either copies the installed launchable apps once in a background task or waits two
 * seconds via message 100. Both paths end in loadUserAndRoute, which may query Bmob by device UUID
 * and then calls navigateNext. navigateNext sends the user to SettingActivity while overlay
 * permission is missing and otherwise chooses a screen from SHOW_SPLASH and the user field.
 */
package com.calnevo.screenbarrage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ads.sdk.core.AdManager;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.FollowerService;
import com.calnevo.screenbarrage.util.SharedPrefs;
import com.calnevo.screenbarrage.model.UserBmob;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.util.List;
import java.util.Locale;

public class SplashActivity extends HWBaseActivity {

    private TextView versionText;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only message 100, posted with a two-second delay by startInitialization, triggers
            // routing.
            if (msg.what == 100){
                loadUserAndRoute();
            }
        }
    };

    private void loadUserAndRoute() {
        // When isLoggedInCheck fails, routing skips the remote lookup entirely.
        if (!isLoggedInCheck()) {
            navigateNext();
            return;
        }
        String deviceUuid = AppHelper.getDeviceUuid();
        FollowerService.queryUserByUuid(deviceUuid, new FindListener<UserBmob>() {
            @Override
            public void done(List<UserBmob> list, BmobException e) {
                // At least one record for this UUID leads to an anonymous registration whose
                // result is stored in the user field and the application before navigating; a null
                // or empty list navigates with user unchanged, and the exception is not inspected.
                if (list != null && list.size() > 0) {
                    FollowerService.registerAnonymousUser(new SaveListener<UserBmob>() {
                        @Override
                        public void done(UserBmob userBmob, BmobException e) {
                            user = userBmob;
                            HWApplication.getInstance().setUserBmob(userBmob);
                            navigateNext();
                        }
                    });
                } else {
                    navigateNext();
                }
            }
        });
    }

    private void navigateNext() {
        // Missing overlay permission on API 23 and above overrides every other route, always
        // landing on SettingActivity.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            startActivity(new Intent(this, SettingActivity.class));
            SplashActivity.this.finish();
            return;
        }
        boolean isFirst = SharedPrefs.getBooleanOrFalse("SHOW_SPLASH");
        Intent intent;
        if (isFirst) {
            if (user == null) {
                intent = new Intent(this, HWUserInfoSettingActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        } else {
            intent = new Intent(this, HWIntroduceActivity.class);
        }
        startActivity(intent);
        SplashActivity.this.finish();
    }

    private void startInitialization() {
        AdManager.getInstance(this).init("YOUR_AD_APP_ID", "YOUR_AD_APP_SECRET", false);
        boolean copyDataNew = SharedPrefs.getBooleanOrFalse("COPY_DATA_NEW");
        // The first run copies the app list; because the background task sets COPY_DATA_NEW, later
        // launches take the two-second delay path instead.
        if (!copyDataNew) {
            new CopyDataTask().execute(null, null);
        } else {
            handler.sendEmptyMessageDelayed(100, 2000);
        }
    }

    @SuppressLint("StaticFieldLeak")
    class CopyDataTask extends AsyncTask<Boolean, Boolean, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            return copyDataInBackground(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onCopyFinished(result);
        }

        protected Boolean copyDataInBackground(Boolean... params) {
            AppHelper.saveInstalledLaunchableApps(getApplicationContext());
            // The flag is written only after the apps are saved, so a copy that throws first is
            // retried on the next launch.
            SharedPrefs.putBoolean("COPY_DATA_NEW", true);
            return true;
        }

        protected void onCopyFinished(Boolean result) {
            super.onPostExecute(result);
            // Runs on the main thread after the copy, so routing starts without the two-second
            // delay.
            loadUserAndRoute();
        }
    }

    @Override
    public void initData() {
        super.initData();
        versionText = (TextView) findViewById(R.id.mVersion);
        // The description text is shown only when the default language code contains "zh".
        if (!Locale.getDefault().getLanguage().contains("zh")) {
            findViewById(R.id.txt_desc).setVisibility(View.GONE);
        }
        PackageManager manager = this.getPackageManager();

        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);

            versionText.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        actionBar.hide();
        init();
        // When the check fails here, initialization and routing start only from
        // onRequestPermissionsResult.
        if (isLoggedInCheck())
            startInitialization();
        try {
            // A failed stats start is only logged and does not block the splash flow.
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.4.2");
            Log.d("MTA", "MTA初始化成功");
        } catch (MtaSDkException e) {
            Log.d("MTA", "MTA初始化失败" + e);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result for this request code starts initialization, whether or not the permission
        // was granted.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PHONE) {
            startInitialization();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
