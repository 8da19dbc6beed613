/*
 * Hosts the app's main screen, a four-page ViewPager kept in step with a MartianTabWidget, and
 * runs the start-up work from onCreate. The fragments list built in initData feeds
 * TabPagerAdapter, and tabIcons and tabTitles build the tab views in the same index order, so page
 * i and tab i are the same screen. onCreate then checks currentUser, connects to BmobIM, loads
 * today's and total HWSort records into HWApplication, registers a receiver that forwards count
 * changes to homeFragment, and starts MyNotificationService. onDestroy unregisters that receiver
 * and clears the IM state, and onKeyDown needs two back presses to leave.
 */
package com.calnevo.screenbarrage.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.core.ConnectionStatus;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.newim.listener.ConnectStatusChangeListener;
import cn.bmob.newim.notification.BmobNotificationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.fragment.GenderTabFragment;
import com.calnevo.screenbarrage.fragment.HomeFragment;
import com.calnevo.screenbarrage.fragment.ProfileFragment;
import com.calnevo.screenbarrage.fragment.SortMainFragment;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.service.MyNotificationService;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.FollowerService;
import com.calnevo.screenbarrage.util.NotificationScheduler;
import com.calnevo.screenbarrage.util.SharedPrefs;
import com.calnevo.screenbarrage.util.SortSingleton;
import com.calnevo.screenbarrage.widget.MartianTabWidget;

import im.event.RefreshEvent;
import im.util.ImInitializer;

import xvv.sde.yfd.nm.b.a_2;
import xvv.sde.yfd.nm.b.b_2;
import xvv.sde.yfd.nm.b.c_2;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends HWBaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private MartianTabWidget tabWidget;

    HomeFragment homeFragment;
    SortMainFragment followFragment;
    ProfileFragment myFragment;
    GenderTabFragment middleFragment;

    private FragmentManager fragmentManager;
    /**
     * Page order is fixed by initData: 0 home, 1 SortMainFragment, 2 GenderTabFragment, 3
     * ProfileFragment; showFollowTab relies on index 1.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * createTabView reads this together with tabTitles, so both arrays need the same length and
     * the same order as fragments.
     */
    private int[] tabIcons = {
            R.drawable.tab_home_selector,
            R.drawable.tab_follow_selector,
            R.drawable.tab_xia_selector,
            R.drawable.tab_my_selector
    };
    private int[] tabTitles = {
            R.string.title_home,
            R.string.title_dashboard,
            R.string.title_minddle,
            R.string.title_my
    };

    public int currentTab = 0;

    /**
     * Builds one tab from layout_tab_item; position picks both the icon selector and the title, so
     * it must be a valid index into tabIcons and tabTitles.
     */
    private View createTabView(final int position) {
        View view = getLayoutInflater().inflate(R.layout.layout_tab_item, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.image_view);
        TextView tabText = (TextView) view.findViewById(R.id.text_view);
        tabIcon.setImageResource(tabIcons[position]);
        tabText.setVisibility(View.VISIBLE);
        tabText.setText(tabTitles[position]);
        return view;
    }

    Intent serviceIntent;
    /**
     * Sets the MyNotificationService component to disabled and then to enabled, each with
     * DONT_KILL_APP so neither change kills the app; because enabled comes second, the component
     * is left enabled.
     */
    private void toggleNotificationService() {
        PackageManager pm = this.getPackageManager();
        ComponentName componentName = new ComponentName(this, MyNotificationService.class);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Without a user it opens HWUserInfoSettingActivity, finishes this activity and returns before
     * anything reads currentUser. With a user it may show the market prompt and one profile
     * prompt, then sets up the IM connection and the follower record.
     */
    private void checkUserProfile() {
        if (currentUser == null) {
            Intent intent = new Intent(this, HWUserInfoSettingActivity.class);
            startActivity(intent);
            finish();
            return;
        } else {
            boolean goMarkShowed = SharedPrefs.getBooleanOrFalse("GO_MARKET");
            // USER_COUNT counts calls of this method; it is incremented and saved before the test
            // below, so the test sees the new value.
            int count = SharedPrefs.getInt2("USER_COUNT");
            count = count + 1;
            SharedPrefs.putInt("USER_COUNT", count);
            // The market prompt shows when the count is a multiple of 5 above 1 and GO_MARKET is
            // still false: counts 5, 10 and 15 show it, 6 does not. Only the confirm button sets
            // GO_MARKET, so a cancel lets it come back five calls later.
            if (goMarkShowed == false && count%5 == 0 && count > 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(R.string.go_market_title);
                builder.setMessage(R.string.go_market_tips);
                builder.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppHelper.openMarket();
                                SharedPrefs.putBoolean("GO_MARKET", true);
                            }
                        });
                builder.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            // The background image is checked first, and the gender prompt is an else-if, so at
            // most one of the two dialogs shows per call. Both send the user to
            // HWUserInfoSettingActivity with back set to true.
            if (com.blankj.utilcode.util.StringUtils.isEmpty(currentUser.backgroundImage)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("快来配置个人主页背景吧，主人!!!");
                builder.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainActivity.this, HWUserInfoSettingActivity.class);
                                intent.putExtra("back", true);
                                startActivity(intent);
                            }
                        });
                builder.create().show();
            } else if (com.blankj.utilcode.util.StringUtils.isEmpty(currentUser.getGender())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("少侠还是女侠，这是个问题，快来设置你的江湖身份吧!!!");
                builder.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainActivity.this, HWUserInfoSettingActivity.class);
                                intent.putExtra("back", true);
                                startActivity(intent);
                            }
                        });
                builder.create().show();
            }
        }

        //建立连接
        if (!TextUtils.isEmpty(currentUser.getObjectId()) &&
                BmobIM.getInstance().getCurrentStatus().getCode() != ConnectionStatus.CONNECTED.getCode()) {
            // Connecting is skipped when there is no objectId or the status code already equals
            // CONNECTED, so a repeated call does not reconnect. On success the IM user info is
            // refreshed from currentUser and a RefreshEvent is posted on the default EventBus; on
            // failure the error message is toasted.
            BmobIM.connect(currentUser.getObjectId(), new ConnectListener() {
                @Override
                public void done(String uid, BmobException e) {
                    if (e == null) {
                        //服务器连接成功就更新用户信息并发送一个更新事件
                        BmobIM.getInstance().
                                updateUserInfo(new BmobIMUserInfo(currentUser.getObjectId(), currentUser.getNickName(), currentUser.getHeaderAvatar()));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
                    } else {
                        showToast(e.getMessage());
                    }
                }
            });

            //监听连接状态，也可通过BmobIM.getInstance().getCurrentStatus()来获取当前的长连接状态
            BmobIM.getInstance().setOnConnectStatusChangeListener(new ConnectStatusChangeListener() {
                @Override
                public void onChange(ConnectionStatus status) {
                    // This listener is set only in the same branch as connect, so it is not
                    // registered when a connection already existed; each status change is toasted.
                    showToast(status.getMsg());
                    com.d.a.b_2.b(BmobIM.getInstance().getCurrentStatus().getMsg());
                }
            });
        }

        // Runs whether or not the connection branch above was taken.
        ImInitializer.init(getApplication());

        // Looks up follower records by currentUser's objectId; the callback then chooses between
        // update and save.
        FollowerService.queryFollowersByUserId(currentUser.getObjectId(), new FindListener<FollowerUser>() {
            @Override
            public void done(List<FollowerUser> list, BmobException e) {
                // A failed query changes nothing. An existing follower record (the first, if
                // several) is updated; only when none exists is a new record saved. Write errors
                // are logged.
                if (e != null) {
                    Log.w("MainActivity", "queryFollowersByUserId: " + e.getMessage());
                    return;
                }
                if (list != null && list.size() > 0) {
                    FollowerService.updateFollowerUser(list.get(0), currentUser, new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if (e != null) {
                                Log.w("MainActivity", "updateFollowerUser: " + e.getMessage());
                            }
                        }
                    });
                } else {
                    FollowerService.saveFollowerUser(currentUser, new SaveListener<String>() {
                        @Override
                        public void done(String objectId, BmobException e) {
                            if (e != null) {
                                Log.w("MainActivity", "saveFollowerUser: " + e.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Time of the last back press that showed the exit toast, in System.currentTimeMillis units;
     * starting at 0 makes the first press show the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Adds one tab view per tabIcons entry to android.R.id.tabs and links selection both ways:
     * tapping a tab moves viewPager, and the page listener from initListener moves the tab on a
     * swipe. viewPager must already be set by initView before a tab is tapped.
     */
    private void initTabs() {
        tabWidget = (MartianTabWidget) findViewById(android.R.id.tabs);
        for (int i = 0 ; i < tabIcons.length; ++i) {
            tabWidget.addView(createTabView(i));
        }
        tabWidget.setTabSelectionListener(new MartianTabWidget.TabSelectionListener() {
            @Override
            public void onTabSelected(int index, boolean selected) {
                viewPager.setCurrentItem(index, true);
                tabWidget.setCurrentTab(index);
            }
        });
        tabWidget.setCurrentTab(0);
    }

    /**
     * Both subqueries are ANDed, so a row must match this device's uuid and have type TYPE_TOTAL.
     * The first match, or a new one from AppHelper.buildTotalSort() when none exists, is stored as
     * HWApplication's total sort; on a query error setTotalSort is not called.
     */
    private void loadTotalSort() {
        List<BmobQuery<HWSort>> eqs = new ArrayList<BmobQuery<HWSort>>();
        BmobQuery<HWSort> query = new BmobQuery<>();
        query.addWhereEqualTo("uuid", AppHelper.getDeviceUuid());
        BmobQuery<HWSort> query1 = new BmobQuery<HWSort>();
        query1.addWhereEqualTo("type", "TYPE_TOTAL");
        eqs.add(query);
        eqs.add(query1);

        BmobQuery<HWSort> mainQuery = new BmobQuery<HWSort>();
        mainQuery.and(eqs);

        mainQuery.findObjects(new FindListener<HWSort>() {
            @Override
            public void done(List<HWSort> list, BmobException e) {
                if (e != null) {
                    return;
                }
                HWSort sort;
                if (list != null && list.size() > 0) {
                    sort = list.get(0);
                } else {
                    sort = AppHelper.buildTotalSort();
                }
                HWApplication.getInstance().setTotalSort(sort);
            }
        });
    }

    /**
     * Same pattern for the daily sort, with a third condition createTime >=
     * DayBounds.startOfToday(), so a TYPE_TODAY row created yesterday no longer matches and
     * buildTodaySort() supplies a new one.
     */
    private void loadTodaySort() {
        List<BmobQuery<HWSort>> eqs = new ArrayList<BmobQuery<HWSort>>();
        BmobQuery<HWSort> query = new BmobQuery<HWSort>();
        query.addWhereEqualTo("uuid", AppHelper.getDeviceUuid(this));
        BmobQuery<HWSort> query1 = new BmobQuery<HWSort>();
        query1.addWhereGreaterThanOrEqualTo("createTime", DayBounds.startOfToday());
        BmobQuery<HWSort> query2 = new BmobQuery<HWSort>();
        query2.addWhereEqualTo("type", "TYPE_TODAY");
        eqs.add(query);
        eqs.add(query1);
        eqs.add(query2);

        BmobQuery<HWSort> mainQuery = new BmobQuery<HWSort>();
        mainQuery.and(eqs);

        mainQuery.findObjects(new FindListener<HWSort>() {
            @Override
            public void done(List<HWSort> list, BmobException e) {
                if (e != null) {
                    return;
                }
                HWSort sort;
                if (list != null && list.size() > 0) {
                    sort = list.get(0);
                } else {
                    sort = AppHelper.buildTodaySort();
                }
                HWApplication.getInstance().setTodaySort(sort);
            }
        });
    }

    private void initAds() {
        b_2.a(this).a(adRequestListener);
        b_2.a(this).a(2);
    }

    private void showSpotAd() {
        b_2.a(this).a(MainActivity.this, adSpotListener);
    }

    @Override
    public void initParams() {
        super.initParams();
    }

    @Override
    public void initData() {
        super.initData();
        // initView builds TabPagerAdapter from fragmentManager and fragments, so both must be
        // filled here first.
        fragmentManager = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        followFragment = new SortMainFragment();
        myFragment = new ProfileFragment();
        middleFragment = new GenderTabFragment();
        fragments.add(homeFragment);
        fragments.add(followFragment);
        fragments.add(middleFragment);
        fragments.add(myFragment);
    }

    @Override
    public void initView() {
        super.initView();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, which keeps tab and page indexes equal
                // together with the listener set in initTabs.
                tabWidget.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves pages straight from fragments, so page count and order follow initData.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


    /**
     * Sets both the pager and the tab, since the pager change alone is not relied on to update the
     * widget.
     */
    public void showFollowTab() {
        viewPager.setCurrentItem(1, true);
        tabWidget.setCurrentTab(1);
    }

    public void onSortClicked() {
        showFollowTab();
    }

    @Override
    public void onBackPressed() {
        if (b_2.a(this).a()) {
            b_2.a(this).b();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTabs, which looks up android.R.id.tabs in it.
        setContentView(R.layout.activity_main);
        actionBar.hide();

        init();
        initTabs();
        initAds();
        AppHelper.uploadInstallation(AppHelper.getDeviceUuid(this));
        // Registered here and unregistered in onDestroy; the action must equal the one
        // NotifyCountReceiver compares against.
        countReceiver = new NotifyCountReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MainActivityNOTIFY_COUNT_CHANGE");
        registerReceiver(countReceiver, filter);
        // checkUserProfile may finish the activity when currentUser is null, but the calls after
        // it still run; the sort sync below has its own null check.
        checkUserProfile();
        loadTodaySort();
        loadTotalSort();
        if (currentUser != null) {
            SortSingleton.getInstance().initSort();
            SortSingleton.getInstance().syncSort();
        }
        NotificationScheduler.schedule(this);
        AppHelper.checkAndShowUpdate(this);
        // The service is started first, and then its component is disabled and re-enabled.
        serviceIntent = new Intent(this, MyNotificationService.class);
        startService(serviceIntent);
        toggleNotificationService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(countReceiver);
        BmobIM.getInstance().clear();
        b_2.a(this).e();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A press at t=0 shows the toast and stores t; a second press at t=1500 ms is within 2000
        // ms and finishes the activity; one at t=2500 ms shows the toast again and restarts the
        // window. Returning true consumes the back key either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.one_again_exit), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                b_2.a(this).f();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.a(this).c();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUser();
        // Each resume refreshes the user and then calls cancelNotification on
        // BmobNotificationManager.
        BmobNotificationManager.getInstance(this).cancelNotification();
    }

    @Override
    public void onStop() {
        super.onStop();
        b_2.a(this).d();
    }

    /**
     * Passed to b_2 in initAds. a() logs and calls showSpotAd, which passes adSpotListener; a(int)
     * turns reason codes 0 to 6 into log text.
     */
    c_2 adRequestListener = new c_2() {
        @Override
        public void a() {
            Log.d("HWApplication", "onRequestSuccess");
            showSpotAd();
        }

        @Override
        public void a(int reason) {
            String reason_str = "";
            switch (reason) {
                case 0:
                    reason_str = "onRequestFailed:NON_NETWORK";
                    break;
                case 1:
                    reason_str = "onRequestFailed:NON_AD";
                    break;
                case 2:
                    reason_str = "onRequestFailed:RESOURCE_NOT_READY";
                    break;
                case 3:
                    reason_str = "onRequestFailed:SHOW_INTERVAL_LIMITED";
                    break;
                case 4:
                    reason_str = "onRequestFailed:WIDGET_NOT_IN_VISIBILITY_STATE";
                    break;
                case 5:
                    reason_str = "onRequestFailed:DEVICE_NOT_SUPPORTED";
                    break;
                case 6:
                    reason_str = "onRequestFailed:PLAY_TIME_LIMITED";
                    break;
                // Any other reason code returns here without logging.
                default:
                    return;
            }
            Log.d("HWApplication", reason_str);
        }
    };

    /**
     * 视窗广告监听
     */
    a_2 adSpotListener = new a_2() {

        @Override
        public void a() {
            Log.d("HWApplication", "onShowSuccess");
        }

        @Override
        public void a(int reason) {
            Log.d("HWApplication", "onShowFailed:"+ reason);
        }

        @Override
        public void a(boolean isClickAd) {
            Log.d("HWApplication", "onSpotClicked:"+isClickAd);
        }

        @Override
        public void b() {
            Log.d("HWApplication", "onSpotClosed");
        }
    };

    private NotifyCountReceiver countReceiver;

    /**
     * Forwards each broadcast with action MainActivityNOTIFY_COUNT_CHANGE to
     * homeFragment.onCountIncreased(); it is ignored while homeFragment is null.
     */
    class NotifyCountReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("MainActivityNOTIFY_COUNT_CHANGE")
                    && homeFragment != null) {
                homeFragment.onCountIncreased();
            }
        }
    }
}
