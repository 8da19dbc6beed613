/*
 * Draws a bar chart of app counts from two lists passed in the intent extras. AppInfo entries come
 * under TOTAL and are scored by their sort order; AppDetail entries come under DATE and are scored
 * by their count. initAdapter reads the extras and sets the scale, and initData posts
 * addUsageRows, which adds one row per entry to the bound content layout. Tapping a row opens
 * HWAppDetailActivity for that package with request code 100.
 */
package com.calnevo.screenbarrage.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.binding.AppListBaseBinding;
import com.calnevo.screenbarrage.db.AppDetail;
import com.calnevo.screenbarrage.db.AppInfo;

import floatball.libarary.utils.DensityUtil;

import java.util.ArrayList;

public class HWOtherAppsActivity extends HWBaseActivity {

    ArrayList<AppInfo> appList;
    private ArrayList<AppDetail> dateUsages;
    Handler handler = new Handler();
    int barMaxWidth = 0;
    /**
     * The value that fills a whole bar; it stays 0 when both lists are empty.
     */
    long maxCount;
    private AppListBaseBinding databinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_hw_other_app);
        init();
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.other);
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show, so the screen closes.
        if (extras == null) {
            finish();
            return;
        }
        // Bars may use the screen width less 70 dp; for example, if 70 dp is 210 px, a 1080 px
        // screen leaves 870 px.
        barMaxWidth = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(this, 70.0F);

        appList = (ArrayList<AppInfo>) extras.getSerializable("TOTAL");
        dateUsages = (ArrayList<AppDetail>) extras.getSerializable("DATE");
        // The first entry sets the scale, so each list is read as sorted with its largest value
        // first. When both lists are present, the first DATE count wins.
        if (appList != null && appList.size() > 0) {
            maxCount = appList.get(0).getSortOrder();
        }
        if (dateUsages != null && dateUsages.size() > 0) {
            maxCount = dateUsages.get(0).getCount();
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Posting adds the rows on a later pass of the main loop, after init has finished.
        handler.post(new Runnable() {
            @Override
            public void run() {
                addUsageRows();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
    }

    private void addUsageRows() {
        if (appList != null) {
            for (final AppInfo app : appList) {
                final View row = getLayoutInflater().inflate(R.layout.item_app_count, null);
                TextView txtName = (TextView) row.findViewById(R.id.txt_name);
                TextView txtLen = (TextView) row.findViewById(R.id.txt_length);
                TextView txtCount = (TextView) row.findViewById(R.id.txt_count);
                // The cast requires txt_length to sit inside a LinearLayout in item_app_count.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtLen.getLayoutParams();
                // Bar width is proportional to the scale: with barMaxWidth 870, maxCount 200 and a
                // value of 50, rate is 0.25 and the bar is 217 px, truncated from 217.5.
                float rate = app.getSortOrder() / (float) maxCount;
                params.width = (int) (barMaxWidth * rate);
                txtLen.setLayoutParams(params);
                txtName.setText(app.getAppName());
                txtCount.setText(String.format("%d", app.getSortOrder()));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HWOtherAppsActivity.this, HWAppDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("PackageName", app.getPackageName());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                    }
                });
                databinding.content.addView(row);
            }
        }

        if (dateUsages != null) {
            for (final AppDetail detail : dateUsages) {
                final View row = getLayoutInflater().inflate(R.layout.item_app_count, null);
                TextView txtName = (TextView) row.findViewById(R.id.txt_name);
                TextView txtLen = (TextView) row.findViewById(R.id.txt_length);
                TextView txtCount = (TextView) row.findViewById(R.id.txt_count);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtLen.getLayoutParams();
                // Both lists use the same maxCount and barMaxWidth, so their bars compare
                // directly.
                float rate = (float) detail.getCount() / maxCount;
                params.width = (int) (barMaxWidth * rate);
                txtLen.setLayoutParams(params);
                txtName.setText(detail.getApp().getAppName());
                txtCount.setText(String.format("%d", detail.getCount()));

                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HWOtherAppsActivity.this, HWAppDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("PackageName", detail.getPackageName());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                    }
                });
                databinding.content.addView(row);

            }
        }
    }
}
