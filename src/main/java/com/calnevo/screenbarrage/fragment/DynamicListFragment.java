/*
 * Shows a pull-to-refresh list of Dynamic items and keeps it in step with items created or deleted
 * elsewhere, while paging is left to DynamicListPresenter. One ArrayList instance is shared by the
 * presenter, the DynamicAdapter and the message handler, so every change edits that list and then
 * notifies the header wrapper adapter. A Messenger around the handler is given to the presenter
 * and to NewDynamicActivity so they can post messages back here. onCreate must run before
 * onCreateView, because onCreateView uses the messenger and context that onCreate sets.
 */
package com.calnevo.screenbarrage.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.NewDynamicActivity;
import com.calnevo.screenbarrage.adapter.DynamicAdapter;
import com.calnevo.screenbarrage.binding.BaseRefreshBinding;
import com.calnevo.screenbarrage.presenter.DynamicListPresenter;
import com.calnevo.screenbarrage.util.ConfirmDialog;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicListFragment extends Fragment {

    private View rootView;
    private DynamicAdapter adapter;
    private HeaderViewAdapter wrapperAdapter;

    private Context context;
    private DynamicListPresenter presenter;
    /**
     * Wraps the handler below; created in onCreate and handed out so other components can deliver
     * what 0 (add) and what 1 (remove) messages to this fragment.
     */
    Messenger messenger;
    /**
     * The same instance is passed to the presenter and to the adapter, so it must be edited in
     * place; assigning a new list would disconnect them.
     */
    List<Dynamic> dynamicList = new ArrayList<>();
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what 0 inserts msg.obj at the top of the list, what 1 removes the entry with the
            // same objectId, and other codes are ignored; returning false lets the Handler's own
            // handleMessage run as well.
            switch (msg.what) {
                case 0:
                    Dynamic created = (Dynamic) msg.obj;
                    if (created != null) {
                        dynamicList.add(0, created);
                    }
                    // The wrapper is notified rather than the inner adapter because the wrapper is
                    // what the recycler view holds; this also runs when msg.obj was null and
                    // nothing was added.
                    wrapperAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    Dynamic dynamic = (Dynamic) msg.obj;
                    // A null payload returns before any notify and leaves the list unchanged.
                    if (dynamic == null) return false;
                    for (Dynamic comment : dynamicList) {
                        if (dynamic.getObjectId().equals(comment.getObjectId())) {
                            dynamicList.remove(comment);
                            // Stops at the first match, so only one item with that objectId is
                            // removed, and leaving the for-each right after remove avoids the
                            // ConcurrentModificationException the next iteration would raise.
                            break;
                        }
                    }
                    wrapperAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    private com.calnevo.screenbarrage.binding.BaseRefreshBinding binding;

    /**
     * The arguments bundle is empty and no arguments are read back.
     */
    public static DynamicListFragment newInstance() {
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger = new Messenger(handler);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view destruction, so the presenter, adapter and listeners are built
        // only on the first call, and later calls return the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_list, container, false);
            presenter = new DynamicListPresenter(getActivity(), binding);
            // The presenter gets the shared list and the messenger before initView builds the
            // adapter around that list.
            presenter.setDynamics(dynamicList);
            presenter.setMessenger(messenger);
            initView();
        }
        rootView = binding.getRoot();
        return rootView;
    }


    private void initView() {
        // Content width is the screen width less dip2px(15) twice, dip2px(50) once and dip2px(10)
        // three times; for example, if dip2px doubled its input on a 720-pixel screen, the result
        // would be 720 - 60 - 100 - 60 = 500.
        int contentWidth = ScreenUtil.getScreenWidth(context) - floatball.libarary.utils.DensityUtil.dip2px(context, 15f) * 2
                - floatball.libarary.utils.DensityUtil.dip2px(context, 50f) - floatball.libarary.utils.DensityUtil.dip2px(context, 10f) * 3;
        adapter = new DynamicAdapter(dynamicList, contentWidth, presenter);
        wrapperAdapter = new HeaderViewAdapter(adapter);
        // The presenter receives the wrapper, so its own updates notify the same adapter that the
        // recycler view uses.
        presenter.setAdapter3(wrapperAdapter);
        binding.pullToRefresh.setAdapter(wrapperAdapter);
        binding.pullToRefresh.setLinearLayout();
        binding.pullToRefresh.setEmptyViewContent(R.mipmap.search_empty, R.string.txt_如果没有数据请耐心等待);
        binding.pullToRefresh.setLoadMoreEnable(true);
        binding.pullToRefresh.setAutoLoadMoreEnable(true);
        // Refresh calls loadDynamics(true) and load-more calls loadDynamics(false); the presenter
        // decides what the flag changes.
        binding.pullToRefresh.setOnPullListener(new PullLoadMoreRecyclerView.PullListener() {
            @Override
            public void onRefresh() {
                presenter.loadDynamics(true);
            }

            @Override
            public void onLoadMore() {
                presenter.loadDynamics(false);
            }
        });
        // Called only after the pull listener is set, so any callback from autoRefresh() reaches the
        // presenter.
        binding.pullToRefresh.autoRefresh();
        binding.floatNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user, only a dialog appears, and its button just cancels it.
                if (HWApplication.getInstance().getLoginUser() == null) {
                    ConfirmDialog.show2(getContext(), "创建朋友圈动态需要登录你的账号", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                } else {
                    Intent intent = new Intent(getActivity(), NewDynamicActivity.class);
                    // The messenger travels in the intent so NewDynamicActivity can post messages
                    // to this fragment's handler.
                    intent.putExtra("DYNAMIC_LIST_MESSENGER", messenger);
                    startActivity(intent);
                }
            }
        });
    }
}
