/*
 * Runs a first-launch introduction unless a stored flag says it was already completed. The
 * introduction lists launchable apps for the user to pick, asks for the overlay permission and
 * plays a demo of sample ticker windows. Loading runs LoadAppsTask and then ToggleAllTask, which
 * marks every app selected and hides the spinner. The demo runs from requestOverlayPermission or
 * onResume to startTipsAnimation, then through handler messages to showTickerNotification until
 * the confirm button and picker fade in. Confirming saves the selection through SaveAppsTask, sets
 * the flag and moves to the main screen.
 */
package com.calnevo.screenbarrage.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.AppAdapter;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.AppItemRepository;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.calnevo.screenbarrage.util.SharedPrefs;
import com.calnevo.screenbarrage.widget.ToastWindow;

import floatball.libarary.FloatPermissionManager;

import java.util.ArrayList;
import java.util.List;

public class HWIntroduceActivity extends HWBaseActivity {

    public HWIntroduceActivity() {
    }

    private TextView tipsTitle;
    private TextView tipsSubtitle;
    private TextView btnSure;
    AppAdapter adapter;
    private View layApp;
    private GridView appList;
    private ProgressBar loading;
    private CheckBox checkAll;
    /**
     * Set when the title animation starts; onResume checks it so that coming back from the
     * permission screen does not restart a demo that has already begun.
     */
    boolean animating = false;


    /**
     * Each message shows one ticker, and showTickerNotification itself sends the next message 0 to
     * keep the chain going.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(final Message msg) {
            showTickerNotification();
            return false;
        }
    });
    /**
     * Counts the tickers shown so far; it picks each text and ends the chain at 10.
     */
    int tickCount = 0;


    FloatPermissionManager floatBallHelper;

    /**
     * On Android 6.0 and later without the overlay permission, a dialog leads to the system
     * permission screen and the demo waits for onResume; in every other case the demo is posted
     * right away.
     */
    private void requestOverlayPermission() {
//        判断是否有权限，兼容6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.system_req_tips);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        floatBallHelper.applyPermission(HWIntroduceActivity.this);
                        // Records that the user was sent to the permission screen.
                        SharedPrefs.putBoolean("showOverlay", true);
                    }
                });
                builder.create().show();
            } else {
                // Posting to a view runs the animation after layout, so tipsTitle already has a
                // measured width.
                tipsSubtitle.post(new Runnable() {
                    @Override
                    public void run() {
                        startTipsAnimation();
                    }
                });
            }
        } else {
            tipsSubtitle.post(new Runnable() {
                @Override
                public void run() {
                    startTipsAnimation();
                }
            });
        }
    }

    /**
     * Slides the title right by half the space left beside it, which centers a title laid out at
     * the left edge; for example, a 1080 px screen and a 400 px title give dis 680 and dx 340.
     */
    private void startTipsAnimation() {
        animating = true;
        int orignWidth = tipsTitle.getWidth();
        float dis = ScreenUtil.getScreenWidth(this) - orignWidth;
        float dx = dis / 2;
        TranslateAnimation move_in = new TranslateAnimation(0f, dx, 0, 0);
        move_in.setDuration(1000);
        // Keeps the title at its end position after the animation instead of letting it snap back.
        move_in.setFillAfter(true);
        tipsTitle.startAnimation(move_in);
        // The first ticker appears after 800 ms, before the 1000 ms slide has finished.
        handler.sendEmptyMessageDelayed(0, 800);
    }

    // Shows a series of sample tickers, then reveals the app picker
    private void showTickerNotification() {
        WindowManager windowManager = (WindowManager) HWIntroduceActivity.this.getSystemService(Context.WINDOW_SERVICE);
        try {
            Notification notification = new Notification();
            String text = "";
            // Cycles through five texts: count 0 gives tickes_1, count 1 gives tickes_2 and so on
            // up to count 4 with tickes_5, and count 5 starts again at tickes_1.
            switch (tickCount % 5) {
                case 1:
                    text = getString(R.string.tickes_2);
                    break;
                case 2:
                    text = getString(R.string.tickes_3);
                    break;
                case 3:
                    text = getString(R.string.tickes_4);
                    break;
                case 4:
                    text = getString(R.string.tickes_5);
                    break;
                default:
                    text = getString(R.string.tickes_1);
                    break;
            }
            notification.tickerText = text;
            // A fixed sample app entry stands in as the source of each demo ticker.
            AppInfo appInfo = new AppInfo();
            appInfo.setUsageCount(getResources().getColor(R.color.blue_500));
            appInfo.setAppName("微信");
            appInfo.setPackageName("com.tencent.mm");
            ToastWindow.create(HWIntroduceActivity.this, appInfo, notification, true, windowManager).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
        tickCount++;
        // Drops any pending message 0 so that only one chain of tickers is scheduled at a time.
        handler.removeMessages(0);
        // Counts 1 to 9 schedule the next ticker after 300 ms, so ten tickers show in all and each
        // text appears twice.
        if (tickCount < 10) {
            handler.sendEmptyMessageDelayed(0, 300);
        } else {
            // The visibility check stops a later call from restarting the fade once the button is
            // showing.
            if (btnSure.getVisibility() == View.INVISIBLE) {
                AlphaAnimation show = new AlphaAnimation(0, 1f);
                show.setDuration(3000);
                btnSure.setVisibility(View.VISIBLE);
                layApp.setVisibility(View.VISIBLE);
                btnSure.startAnimation(show);
                layApp.startAnimation(show);
            }
        }
    }

    /**
     * An app counts as selected if either its enabled flag or its system flag is set, the same
     * rule the grid click uses.
     */
    private void saveSelectedApps() {
        List<AppInfo> selectedApps = new ArrayList<AppInfo>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            AppInfo app = adapter.getItems().get(i);
            if (app.isSystem() || app.isEnabled()) {
                selectedApps.add(adapter.getItems().get(i));
            }
        }
        new SaveAppsTask().execute(selectedApps, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwintroduce);
        actionBar.hide();

        // Once the intro has been completed it is skipped: without a current user the app goes to
        // HWUserInfoSettingActivity, otherwise to MainActivity.
        if (SharedPrefs.getBooleanOrFalse("SHOW_SPLASH")) {
            Intent intent;
            if (currentUser==null) {
                intent = new Intent(this, HWUserInfoSettingActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            startActivity(intent);
            finish();
            // Returning here skips init, so no views or tasks are set up for an activity that is
            // finishing.
            return;
        }
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker chain so that no window is shown after the activity is gone.
        handler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the demo when the user comes back with the overlay permission granted. This
        // happens only on Android 6.0 and later, and only if the demo has not started yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this) && !animating) {

            tipsSubtitle.post(new Runnable() {
                @Override
                public void run() {
                    startTipsAnimation();
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter starts empty and gets its items when LoadAppsTask finishes; appList must
        // already have been found by initViews.
        adapter = new AppAdapter(this, new ArrayList<AppInfo>());
        new LoadAppsTask().execute(null, null);
        appList.setAdapter(adapter);
        // The permission request runs while the apps load in the background.
        requestOverlayPermission();
    }

    @Override
    public void initViews() {
        super.initViews();
        floatBallHelper = new FloatPermissionManager();

        tipsTitle = (TextView) findViewById(R.id.tips_1);
        tipsSubtitle = (TextView) findViewById(R.id.tips_2);
        btnSure = (TextView) findViewById(R.id.btn_sure);

        layApp = findViewById(R.id.lay_app);
        appList = (GridView) findViewById(R.id.app_list);
        loading = (ProgressBar) findViewById(R.id.loading);
        checkAll = (CheckBox) findViewById(R.id.check_all);

    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppInfo app = (AppInfo) parent.getAdapter().getItem(position);
                if (app != null) {
                    // An item counts as checked when either flag is set, and a click stores the
                    // opposite state.
                    boolean checkMode = app.isEnabled() || app.isSystem();
                    adapter.setItemChecked(position, !checkMode);
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSelectedApps();
            }
        });
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no items loaded there is nothing to toggle, so no task or spinner is
                // started.
                if (adapter.getCount() > 0) {
                    new ToggleAllTask().execute(isChecked, null);
                }
            }
        });
    }

    /**
     * Sets enabled and the checked (system) flag on every item off the main thread, then refreshes
     * the grid and hides the spinner on the main thread.
     */
    class ToggleAllTask extends AsyncTask<Boolean, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.setVisibility(View.VISIBLE);

        }

        /**
         * Runs off the main thread and changes the AppInfo objects the adapter holds in place; the
         * grid only redraws after notifyDataSetChanged in handleResult.
         */
        protected Boolean toggle(Boolean... params) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                AppInfo app = adapter.getItems().get(i);
                app.setEnabled(params[0]);
                app.setSystem(params[0]);
            }
            return true;
        }

        protected void handleResult(Boolean result) {
            super.onPostExecute(result);
            // This also hides the spinner that LoadAppsTask showed, because loading ends by
            // running this task.
            loading.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            return toggle(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            handleResult(result);
        }
    }


    /**
     * Fetches the launchable apps in the background and then hands them to the adapter.
     */
    class LoadAppsTask extends AsyncTask<String, Void, List<AppInfo>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.setVisibility(View.VISIBLE);
        }


        protected List<AppInfo> loadApps(String... params) {
            return AppHelper.getLaunchableApps(HWApplication.getInstance());
        }

        protected void handleResult(List<AppInfo> result) {
            super.onPostExecute(result);
            adapter.setItems(result);
            // Marks every loaded app selected, so the picker starts fully checked; the spinner
            // stays up until this task ends.
            new ToggleAllTask().execute(true, null);
        }

        @Override
        protected List<AppInfo> doInBackground(String... params) {
            return loadApps(params);
        }

        @Override
        protected void onPostExecute(List<AppInfo> result) {
            handleResult(result);
        }
    }

    /**
     * Writes the selection in the background and then completes the intro.
     */
    class SaveAppsTask extends AsyncTask<List<AppInfo>, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.setVisibility(View.VISIBLE);
        }

        protected Boolean saveApps(List<AppInfo>... params) {
            // params[0] is the list built by saveSelectedApps.
            AppItemRepository.updateSelection(HWApplication.getInstance(), params[0]);
            return true;
        }

        protected void handleResult(Boolean result) {
            super.onPostExecute(result);
            loading.setVisibility(View.GONE);
            // Makes onCreate skip the intro on later launches.
            SharedPrefs.putBoolean("SHOW_SPLASH", true);
            Intent intent = new Intent(HWIntroduceActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        @Override
        protected Boolean doInBackground(List<AppInfo>... params) {
            return saveApps(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            handleResult(result);
        }
    }

}
