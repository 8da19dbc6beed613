/*
 * Shows the apps currently enabled for monitoring in a grid, each with its count. onCreate hands
 * setup and LoadMonitorAppsTask to the main handler. The task either fills the adapter or shows an
 * empty message, and then reports the count to the statistics service. A tap opens
 * HWAppDetailActivity for the app's package, and a long press asks whether to stop monitoring that
 * app.
 */
package com.calnevo.screenbarrage.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.AppAdapter2;
import com.calnevo.screenbarrage.db.AppInfo;
import com.calnevo.screenbarrage.db.AppItemRepository;
import com.calnevo.screenbarrage.util.AppHelper;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class HWMonitorActivity extends HWBaseActivity {

    public HWMonitorActivity() {
    }

    GridView appList;
    AppAdapter2 adapter = null;

    private TextView noDataView = null;


    /**
     * A null app is ignored. The item leaves the grid only when deselectApp reports success, so
     * the grid keeps matching the stored selection.
     */
    private void showRemoveDialog(final AppInfo app) {
        if (app == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(HWMonitorActivity.this);
        builder.setMessage(R.string.remove_app);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (AppItemRepository.deselectApp(HWMonitorActivity.this, app)) {
                    adapter.removeItem(app);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwmonitor);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.title_activity_hwmonitor);
        // Posting runs init and the load on a later pass of the main loop, after onCreate has
        // returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                init();
                new LoadMonitorAppsTask().execute(null, null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow in the action bar closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        super.initData();
        // Needs the adapter from initAdapter and the grid from initViews to exist already.
        appList.setAdapter(adapter);
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        adapter = new AppAdapter2(this, new ArrayList<AppInfo>());
        // Makes each cell show its app's count.
        adapter.setShowCount(true);
        progressDialog.setTitle("");
        progressDialog.setMessage("Loading...");
    }

    @Override
    public void initViews() {
        super.initViews();
        this.appList = (GridView) findViewById(R.id.mAppList);
        noDataView = (TextView) findViewById(R.id.mNoData);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        this.appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HWMonitorActivity.this, HWAppDetailActivity.class);
                Bundle bundle = new Bundle();
                AppInfo app = (AppInfo) appList.getItemAtPosition(position);
                // The detail screen looks the app up by its package name, passed under the key
                // PackageName.
                bundle.putString("PackageName", app.getPackageName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        this.appList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final AppInfo app = (AppInfo) parent.getAdapter().getItem(position);
                showRemoveDialog(app);
                // Returning true consumes the long press so that no click follows it.
                return true;
            }
        });
    }

    class LoadMonitorAppsTask extends AsyncTask<String, Void, List<AppInfo>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        protected List<AppInfo> loadApps(String... params) {
            return AppHelper.loadEnabledApps();
        }

        /**
         * On a null or empty result only the empty message is shown; otherwise the list is also
         * kept in the shared HWApplication.appList.
         */
        protected void handleResult(List<AppInfo> result) {
            super.onPostExecute(result);
            if (result == null || result.size() == 0) {
                noDataView.setText(R.string.no_app);
                noDataView.setVisibility(View.VISIBLE);
            } else {
                HWApplication.appList = result;
                adapter.setItems(result);
            }

            // The dialog closes in both cases, and the reported Count is the adapter's item count,
            // which stays 0 if nothing was loaded.
            progressDialog.cancel();
            Properties properties = new Properties();
            properties.setProperty("Count", adapter.getCount()+"");
            StatService.setCommonKeyValueForKVEvent("MonitorCount", properties);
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
}
