/*
 * Lets the user pick which launchable apps are selected and saves that choice. Three AsyncTasks
 * share the appAdapter item list and loadingBar: LoadAppsTask fills the adapter, SelectAllTask
 * sets every item's flags, and SaveSelectionTask stores the chosen items and closes the screen.
 * Each task shows loadingBar in onPreExecute and hides it in its post-execute step on the UI
 * thread. An item counts as selected when either its enabled or its system flag is true. A grid
 * tap goes through appAdapter.setItemChecked, while the select-all box sets both flags directly.
 */
package com.calnevo.screenbarrage.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.AppAdapter;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.AppItemRepository;
import com.calnevo.screenbarrage.util.AppHelper;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class HWSelectAppActivity extends HWBaseActivity {
    GridView appGrid = null;
    ProgressDialog progressDialog = null;
    PackageManager packageManager;
    /**
     * Created empty in initData and later filled by LoadAppsTask. Every task reads or replaces its
     * item list, so it must exist before any task starts.
     */
    AppAdapter appAdapter;
    private ProgressBar loadingBar;
    private CheckBox selectAllBox;

    /**
     * Save the selected apps from the current activity.
     */
    private void saveSelectedApps() {
        // Keeps each item whose system or enabled flag is set. For items with (enabled, system) of
        // (true, false), (false, true) and (false, false), the first two are saved and the third
        // is dropped.
        List<AppInfo> selectedApps = new ArrayList<>();
        for (int i = 0; i < appAdapter.getItems().size(); i++) {
            AppInfo appInfo = appAdapter.getItems().get(i);
            if (appInfo.isSystem() || appInfo.isEnabled()) {
                selectedApps.add(appInfo);
            }
        }
        // The list is the first vararg and is read as selections[0]; the trailing null is ignored.
        // The write runs off the UI thread, and the activity closes once it finishes.
        new SaveSelectionTask().execute(selectedApps, null);
    }


    @Override
    public void setupViews() {
        super.setupViews();

        // Requires bindViews and initData to have run first; otherwise appGrid or appAdapter is
        // still null here.
        appGrid.setAdapter(appAdapter);
    }


    @Override
    public void initData() {
        super.initData();

        packageManager = getPackageManager();

        // Starts with an empty list so the grid can be attached before LoadAppsTask delivers the
        // real apps.
        appAdapter = new AppAdapter(HWSelectAppActivity.this, new ArrayList<AppInfo>());
    }


    @Override
    public void bindViews() {
        super.bindViews();

        selectAllBox = (CheckBox) findViewById(R.id.check_all);
        appGrid = (GridView) findViewById(R.id.mAppList);
        loadingBar = (ProgressBar) findViewById(R.id.loading);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                AppInfo appInfo = (AppInfo) adapter.getItem(position);
                if (appInfo != null) {
                    // Passes true when neither flag is set and false when either is set. The tap
                    // therefore asks for the opposite of the item's current selected state.
                    appAdapter.setItemChecked(position, !appInfo.isEnabled() && !appInfo.isSystem());
                }
            }
        });

        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The background loop only changes each item's flags. The grid is redrawn
                // later in onSelectAllDone on the UI thread. The trailing null is never read.
                new SelectAllTask().execute(isChecked, null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_app);

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.select_app);

        // Deferred through handler. LoadAppsTask's onPreExecute uses loadingBar and showApps uses
        // appAdapter, so both must be assigned by loadData before execute. The null arguments are
        // never read by loadApps.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadData();
                new LoadAppsTask().execute(null, null);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.selectapp_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Up navigation leaves without saving the selection.
            case android.R.id.home:
                finish();
                return true;
            // The action_settings item acts as save here: it collects the selected items, and
            // SaveSelectionTask finishes the activity after the write.
            case R.id.action_settings:
                saveSelectedApps();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    class LoadAppsTask extends AsyncTask<String, Void, List<AppInfo>> {

        @Override
        protected List<AppInfo> doInBackground(String... params) {
            return loadApps(params);
        }

        /**
         * Runs on the background thread and delegates to AppHelper.getLaunchableApps; params are
         * ignored.
         */
        protected List<AppInfo> loadApps(String... params) {
            return AppHelper.getLaunchableApps(HWSelectAppActivity.this);
        }

        /**
         * after executing task, the result
         * will be passed.
         */
        @Override
        protected void onPostExecute(List<AppInfo> items) {
            showApps(items);
        }

        protected void showApps(List<AppInfo> items) {
            // Reached from onPostExecute on the UI thread, so touching loadingBar and the adapter
            // is allowed here.
            super.onPostExecute(items);

            loadingBar.setVisibility(View.GONE);
            // Replaces the empty starting list with the loaded apps.
            appAdapter.setItems(items);

            Properties properties = new Properties();
            // Reports the number of loaded apps to StatService as a key-value pair under the
            // "AppCout" event key.
            properties.setProperty("Count", "" + appAdapter.getCount());
            StatService.setCommonKeyValueForKVEvent("AppCout", properties);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets every item's enabled and checked (system) flags to selected[0] on a background thread, then
     * refreshes the grid. The result is always true.
     */
    class SelectAllTask extends AsyncTask<Boolean, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Boolean... selected) {
            return setAllSelected(selected);
        }

        protected Boolean setAllSelected(Boolean... selected) {

            // Both flags get the same value. After select-all, saveSelectedApps keeps every item
            // when the box was checked and none when it was cleared.
            for (int i = 0; i < appAdapter.getItems().size(); i++) {
                appAdapter.getItems().get(i).setEnabled(selected[0]);
                appAdapter.getItems().get(i).setSystem(selected[0]);
            }

            return true;
        }

        /**
         * after executing task, the result
         * will be passed.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            onSelectAllDone(result);
        }

        protected void onSelectAllDone(Boolean result) {
            super.onPostExecute(result);
            loadingBar.setVisibility(View.GONE);
            // Needed because the background loop changed item fields without telling the adapter.
            appAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes selections[0] through AppItemRepository, then hides the progress bar and closes the
     * activity. The result is always true.
     */
    class SaveSelectionTask extends AsyncTask<List, Void, Boolean> {

        @Override
        protected Boolean doInBackground(List... selections) {
            return saveSelection(selections);
        }

        protected Boolean saveSelection(List... selections) {
            // Runs on the background thread; selections[0] is the list built by saveSelectedApps.
            AppItemRepository.updateSelection(HWApplication.getInstance(), selections[0]);
            return true;
        }

        /**
         * after executing task, the result
         * will be passed.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            onSaveDone(result);
        }

        protected void onSaveDone(Boolean result) {

            super.onPostExecute(result);
            loadingBar.setVisibility(View.GONE);
            // Closes the screen only after the write has completed; the result value is not
            // checked.
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }
    }
}
