/*
 * Shows the ranking screen by inflating activity_hwsort in onCreate and then calling the inherited
 * loadData. The layout is set first, so loadData runs against an inflated view tree. tabTitles
 * lists three tab title strings: total, today and zero.
 */
package com.calnevo.screenbarrage.activity;

import android.os.Bundle;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.fragment.SortListFragment;

import java.util.ArrayList;
import java.util.List;

public class HWSortActivity extends HWBaseActivity {
    private List<SortListFragment> sortList = new ArrayList<>();
    private int[] tabTitles = new int[]{R.string.tab_total, R.string.tab_today, R.string.tab_zero};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hwsort);

        loadData();
    }
}
