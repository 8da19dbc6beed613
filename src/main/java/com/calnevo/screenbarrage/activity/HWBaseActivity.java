/*
 * Gives every screen a shared base. onCreate prepares a progress dialog, the action bar and the
 * current Bmob user, and init runs a long fixed chain of hooks, all empty here, that subclasses
 * override as needed. It also logs a page view on resume, unregisters from EventBus on stop,
 * handles the home button, and offers permission checks, toasts and soft-keyboard helpers.
 * onCreate does not call init, so subclasses must call it themselves.
 */
package com.calnevo.screenbarrage.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.FireBaseUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * HWBaseActivity
 */

@NBSInstrumented
public class HWBaseActivity extends AppCompatActivity {
    protected ActionBar actionBar = null;
    protected ProgressDialog progressDialog = null;
    /**
     * Request code sent with the READ_PHONE_STATE request in checkPer; the grant result comes back
     * under this code.
     */
    protected static final int MY_PERMISSIONS_REQUEST_READ_PHONE = 1000;
    /**
     * handler and mainHandler are one object, bound to the looper of the thread that constructs
     * the activity.
     */
    protected Handler handler = new Handler(), mainHandler = handler;
    /**
     * Both fields refer to the same object and are assigned together by refreshUser.
     */
    protected UserBmob currentUser, user;
    protected FirebaseAnalytics firebaseAnalytics;

    /**
     * progressDialog and actionBar exist before a subclass's own onCreate body runs. currentUser and
     * user are read here and again by refreshUser().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        setStatusBarStyle();
        actionBar = getSupportActionBar();
        refreshUser();

        // Created after refreshUser, so a subclass that overrides refreshUser cannot use
        // firebaseAnalytics inside it during onCreate.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Re-reads the user from the Bmob SDK; call it after login or logout so currentUser and user
     * are not stale.
     */
    public void refreshUser() {
        user = currentUser = BmobUser.getCurrentUser(UserBmob.class);
    }

    /**
     * Fixed order: intent and parameters, then action bar, views, adapters, data, the views that
     * need the data, then listeners, then widget state. Listeners are attached only after the
     * widgets are created.
     */
    public void init() {
        onPreInit();
        prepare();
        readIntent();
        readIntentExtras();
        initParams();
        initParamter();
        initObjects();
        initActionBar();
        initToolbar();
        bindViews();
        initWidget();
        initViews();
        initAdapter();
        initData();
        bindData();
        initView();
        setupViews();
        initListener();
        initListeners();
        bindListeners();
        setupListeners();
        initWidgetStatus();
    }

    /**
     * Both are aliases for init, so each call runs every hook in the chain again.
     */
    public void initialize() { init(); }
    public void loadData() { init(); }
    /**
     * Each hook is empty here; overriding one changes only its own step in init.
     */
    public void onPreInit() {}
    public void prepare() {}
    public void readIntent() {}
    public void readIntentExtras() {}
    public void initParams() {}
    public void initObjects() {}
    public void initActionBar() {}
    public void initToolbar() {}
    public void bindViews() {}
    public void initViews() {}
    public void initAdapter() {}
    public void initData() {}
    public void bindData() {}
    public void initView() {}
    public void setupViews() {}
    public void initListeners() {}
    public void bindListeners() {}
    public void setupListeners() {}

    public void initParamter() {
        //初始化参数
    }


    public void initWidget() {
        //初始化界面控件
    }

    public void initListener() {
        //初始化各个控件的监听器
    }

    public void initWidgetStatus() {
        //初始化控件状态
    }


    public void setStatusBarStyle() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // The home button closes the screen and consumes the event, while other items go to the
        // superclass. Both paths close the instrumentation before returning.
        if (item.getItemId() == android.R.id.home) {
            finish();
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            return true;
        }

        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return onOptionsItemSelected;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the page under the runtime subclass's simple name, so each screen is reported as
        // itself.
        FireBaseUtil.getInstance().openPageEvent(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // Unregisters at every stop, so a subclass that registers only in onCreate receives no
        // events after its first stop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    protected boolean isLoggedInCheck() { return checkPer(); }

    /**
     * On Android 6.0 and above, returns true only if READ_PHONE_STATE is already granted.
     * Otherwise it starts the system request and returns false at once, and the answer arrives
     * later in onRequestPermissionsResult. Older versions return true.
     */
    protected boolean checkPer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_READ_PHONE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public boolean hasPermission() { return haveExtenalPermission(); }
    public boolean hasPermissions() { return haveExtenalPermission(); }

    public boolean haveExtenalPermission() {
        ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // From API 16 the answer is whether READ_EXTERNAL_STORAGE is granted; below that it is
        // always true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int permission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            return permission == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    public boolean haveReadPhoneStatusPermission() {
        // Checks but never requests, unlike checkPer.
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        return (permission == PackageManager.PERMISSION_GRANTED);
    }

    public boolean haveLocatipnPermission() {
        int permission1 = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permission2 = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED);
        }
        return false;
    }

    public void showToast(String text) { toast(text); }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses no flags, so it also closes a keyboard opened by showKeyBoard.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Acts only when the window's soft-input mode is not STATE_HIDDEN and a view has focus.
     * HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED open, so it does not undo
     * showKeyBoard.
     */
    public void hideSoftInputView() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void showKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Turns a RefreshEvent into refreshConversation, which does nothing unless a subclass
     * overrides it.
     */
    public void onEventMainThread(im.event.RefreshEvent event) {
        refreshConversation();
    }

    public void refreshConversation() {
    }
}
