/*
 * Shows a list of FollowerUser records for one gender value, loaded from the Bmob backend.
 * newInstance saves the gender in the arguments and onCreate reads it back. onCreateView inflates
 * the layout once, and initViews then connects the adapter and swipe-refresh and starts the first
 * load. loadFollowers fills the followers list in place. The adapter shows that same list, so it
 * only needs a notify after each successful query.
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
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.FollowerAdapter;
import com.calnevo.screenbarrage.model.FollowerUser;

import java.util.ArrayList;
import java.util.List;

public class FollowerListFragment extends Fragment {

    private Context context;
    private View rootView;
    private View noDataLayout;
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter in initViews, and loadFollowers clears and
     * refills it instead of replacing it.
     */
    private List<FollowerUser> followers = new ArrayList<>();
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Package-private so newInstance can set it directly; onCreate then overwrites it from the
     * arguments.
     */
    String gender;
    private FollowerAdapter adapter;

    /**
     * Gender is stored as given unless StringUtils.isEmpty holds for it, in which case TYPE_TODAY is stored.
     */
    public static FollowerListFragment newInstance(String gender) {

        FollowerListFragment fragment = new FollowerListFragment();
        fragment.gender = gender;
        if (StringUtils.isEmpty(fragment.gender)) {
            fragment.gender = "TYPE_TODAY";
        }
        // Keeping the value in the arguments lets onCreate restore it when the system recreates
        // the fragment through the no-argument constructor.
        Bundle args = new Bundle();
        args.putString("gender", fragment.gender);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once per instance, so a later onCreateView returns the same view
        // with its adapter and data and does not query again.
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
        if (getArguments() != null) {
            // Using the field as the default means a missing key keeps the value newInstance set.
            gender = getArguments().getString("gender", gender);
        }
    }

    private void initViews() {
        // onCreate has run by now, so the adapter gets the gender restored from the arguments.
        adapter = new FollowerAdapter(followers, gender);
        noDataLayout = rootView.findViewById(R.id.layout_no_data);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.data_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFollowers();
            }
        });
        // The query answers through a callback, so the spinner switched on below is later switched
        // off in that callback.
        loadFollowers();
        swipeRefresh.setRefreshing(true);

    }


    public void loadFollowers() {
        BmobQuery<FollowerUser> mainQuery = new BmobQuery<>();
        // Matches gender exactly and returns at most 100 rows. include("user") also fetches the
        // pointed-to user object with each row. "-followers,-updatedAt" sorts by followers
        // descending, and breaks ties by most recent update.
        mainQuery.addWhereEqualTo("gender", gender);
        mainQuery.setLimit(100);
        mainQuery.include("user");
        mainQuery.order("-followers,-updatedAt");
        mainQuery.findObjects(new FindListener<FollowerUser>() {
            @Override
            public void done(List<FollowerUser> list, BmobException e) {
                // A failed query is reported and leaves the current list as it is.
                if (e != null) {
                    swipeRefresh.setRefreshing(false);
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null or empty result hides the list and shows the empty layout. The earlier
                // entries stay in followers, hidden behind it.
                if (list != null && list.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    followers.clear();
                    followers.addAll(list);
                    adapter.notifyDataSetChanged();
                    swipeRefresh.setRefreshing(false);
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
