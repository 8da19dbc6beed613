/*
 * Shows a ranked list of HWSort rows from Bmob for one type, with the current user's own row
 * placed on top. newInstance stores the type and the zero flag in the arguments, and onCreate
 * restores them. onCreateView inflates once, and initViews connects the adapter and starts
 * loadSorts. On success, loadSorts replaces sorts and then calls loadUserSort. That call finds or
 * builds the user's row, records it in HWApplication as today's or total sort, numbers it and
 * inserts it at index 0. The spinner stops only at the end of that chain, or earlier on an error
 * or an empty result.
 */
package com.calnevo.screenbarrage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.SortAdapter;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.DayBounds;

import java.util.ArrayList;
import java.util.List;

public class SortListFragment extends Fragment {

    private Context context;
    private View rootView;
    private TextView nameText;
    private TextView numText;
    private TextView countText;
    private TextView likeCountText;
    private View noDataLayout;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter in initViews and changed only in place, by clear/addAll in loadSorts
     * and add(0, …) in loadUserSort.
     */
    private List<HWSort> sorts = new ArrayList<>();
    private SwipeRefreshLayout swipeRefresh;
    private SortAdapter adapter;
    String type;
    /**
     * When true, loadSorts keeps rows whose count equals 0, newest update first. When false, it
     * keeps count above 0, highest count first.
     */
    private boolean zeroOnly = false;

    /**
     * Type is stored as given unless StringUtils.isEmpty holds for it, in which case TYPE_TODAY is used. The
     * zero flag selects the zero-count list.
     */
    public static SortListFragment newInstance(String type, boolean zero) {

        SortListFragment fragment = new SortListFragment();
        fragment.type = type;
        if (StringUtils.isEmpty(fragment.type)) {
            fragment.type = "TYPE_TODAY";
        }
        fragment.zeroOnly = zero;
        Bundle args = new Bundle();
        args.putString("type", fragment.type);
        args.putBoolean("zero", zero);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sort, container, false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // Each default is the current field value, so missing keys keep what newInstance set.
            type = args.getString("type", type);
            zeroOnly = args.getBoolean("zero", zeroOnly);
        }
    }

    /**
     * Sets the number to the 1-based index of the first row with the same uuid; a match at index 2
     * gives number 3. With no match the number is left unchanged. It runs before the row is
     * inserted at the top, so it searches only the fetched ranking.
     */
    private void updateSortNumber(HWSort sort) {
        for (int i = 0; i < sorts.size(); i++) {
            if (sort.getUuid().equals(sorts.get(i).getUuid())) {
                sort.setNumber(i + 1);
                return;
            }
        }
    }

    private void initViews() {
        // onCreate has already restored type, so the adapter receives the final value.
        adapter = new SortAdapter(sorts, type);
        noDataLayout = rootView.findViewById(R.id.layout_no_data);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        nameText = (TextView) rootView.findViewById(R.id.txt_name);
        numText = (TextView) rootView.findViewById(R.id.txt_num);
        countText = (TextView) rootView.findViewById(R.id.txt_count);
        likeCountText = (TextView) rootView.findViewById(R.id.txt_like_count);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.data_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSorts();
            }
        });
        // The spinner switched on below is switched off by one of the later callbacks.
        loadSorts();
        swipeRefresh.setRefreshing(true);

    }

    /**
     * Finds the user's own row, keyed by user uuid, or by device uuid when StringUtils.isEmpty holds for the
     * user uuid. For TYPE_TODAY the search also requires rows created since the start of today.
     */
    private void loadUserSort() {
        BmobQuery<HWSort> uuidQuery = new BmobQuery<>();
        UserBmob currentUser = HWApplication.getInstance().getLoginUser();
        // With no login user, or a user with an empty uuid, the device uuid is used.
        String uuid = currentUser == null ? null : currentUser.getUuid();
        uuidQuery.addWhereEqualTo("uuid", StringUtils.isEmpty(uuid) ? AppHelper.getDeviceUuid(context) : uuid);
        BmobQuery<HWSort> timeQuery = new BmobQuery<>();
        timeQuery.addWhereGreaterThanOrEqualTo("createTime", DayBounds.startOfToday());
        BmobQuery<HWSort> typeQuery = new BmobQuery<>();
        typeQuery.addWhereEqualTo("type", type);
        List<BmobQuery<HWSort>> andQuery = new ArrayList<>();
        andQuery.add(uuidQuery);
        andQuery.add(typeQuery);
        // typeQuery has already taken the value of type, so this fallback only decides whether the
        // day filter is added and affects later reads of type.
        if (StringUtils.isEmpty(type)) {
            type = "TYPE_TODAY";
        }
        if (type.equals("TYPE_TODAY")) {
            andQuery.add(timeQuery);
        }
        BmobQuery<HWSort> mainQuery = new BmobQuery<>();
        mainQuery.and(andQuery);
        mainQuery.findObjects(new FindListener<HWSort>() {
            @Override
            public void done(List<HWSort> list, BmobException e) {
                // The branch depends only on list. The first match is used. With no match, a
                // freshly built today or total row takes its place.
                if (StringUtils.isEmpty(type)) {
                    type = "TYPE_TODAY";
                }
                if (list != null && list.size() > 0) {
                    HWSort userSort = list.get(0);
                    if (type.equals("TYPE_TODAY")) {
                        HWApplication.getInstance().setTodaySort(userSort);
                    } else {
                        HWApplication.getInstance().setTotalSort(userSort);
                    }
                    // A fetched row that is also in the ranking gets its position as its number,
                    // and it appears both at the top and at that position.
                    updateSortNumber(userSort);
                    // Index 0 keeps the user's row above the ranking the adapter shows.
                    sorts.add(0, userSort);
                } else if (type.equals("TYPE_TODAY")) {
                    HWSort userSort = AppHelper.buildTodaySort();
                    sorts.add(0, userSort);
                    HWApplication.getInstance().setTodaySort(userSort);
                } else {
                    HWSort userSort = AppHelper.buildTotalSort();
                    sorts.add(0, userSort);
                    HWApplication.getInstance().setTotalSort(userSort);
                }
                adapter.notifyDataSetChanged();
                // After a successful loadSorts, the spinner stops here.
                swipeRefresh.setRefreshing(false);
            }

        });
    }

    public void loadSorts() {
        BmobQuery<HWSort> timeQuery = new BmobQuery<>();
        timeQuery.addWhereGreaterThanOrEqualTo("createTime", DayBounds.startOfToday());
        BmobQuery<HWSort> typeQuery = new BmobQuery<>();
        typeQuery.addWhereEqualTo("type", type);
        BmobQuery<HWSort> bgUrlQuery = new BmobQuery<>();
        bgUrlQuery.addWhereExists("bgUrl");
        BmobQuery<HWSort> countQuery = new BmobQuery<>();
        // The two count filters split rows into those with exactly zero and those above zero.
        if (zeroOnly) {
            countQuery.addWhereEqualTo("count", 0);
        } else {
            countQuery.addWhereGreaterThan("count", 0);
        }
        List<BmobQuery<HWSort>> andQuery = new ArrayList<>();
        andQuery.add(bgUrlQuery);
        andQuery.add(typeQuery);
        andQuery.add(countQuery);
        // As in loadUserSort, this runs after typeQuery has taken type, so it only affects the
        // day-filter choice.
        if (StringUtils.isEmpty(type)) {
            type = "TYPE_TODAY";
        }
        // Only TYPE_TODAY is limited to rows created since the start of today; other types cover
        // all time.
        if (type.equals("TYPE_TODAY")) {
            andQuery.add(timeQuery);
        }
        BmobQuery<HWSort> mainQuery = new BmobQuery<>();
        // At most 200 rows. The zero list is sorted by newest update, because every count in it is
        // 0; the other lists are sorted by count descending.
        mainQuery.setLimit(200);
        mainQuery.and(andQuery);
        mainQuery.order(zeroOnly ? "-updatedAt" : "-count");
        mainQuery.findObjects(new FindListener<HWSort>() {
            @Override
            public void done(List<HWSort> list, BmobException e) {
                // With rows, the list is replaced and the user's row is fetched next, and that
                // callback stops the spinner. With no rows, the spinner stops here and the
                // previous entries stay in the list but are hidden behind the empty layout. A
                // failed query is reported and leaves the current list as it is.
                if (e != null) {
                    swipeRefresh.setRefreshing(false);
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (list != null && list.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    sorts.clear();
                    sorts.addAll(list);
                    loadUserSort();
                } else {
                    swipeRefresh.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
