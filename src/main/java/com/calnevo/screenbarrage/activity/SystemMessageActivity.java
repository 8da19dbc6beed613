package com.calnevo.screenbarrage.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.PushMessageAdapter;
import com.calnevo.screenbarrage.databinding.FragmentMessageBinding;
import com.calnevo.screenbarrage.model.PushMessage;
import com.calnevo.screenbarrage.util.Marco;
import com.calnevo.screenbarrage.util.PreferencesUtil;
import com.calnevo.screenbarrage.viewmodel.SystemMessageViewModel;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The push-message inbox: the login user's PushMessage rows, newest first, 20 a page. A tap opens
 * the screen the row's sub type names (SystemMessageViewModel.onItemClick).
 */
public class SystemMessageActivity extends HWBaseActivity {
    private FragmentMessageBinding binding;
    private SystemMessageViewModel viewModel;
    private List<PushMessage> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_message);
        init();
    }

    @Override
    public void initViews() {
        super.initViews();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.system_message);
        viewModel = new SystemMessageViewModel(this, binding);
        // The view model fills this list and reads clicks from it; the adapter shows it.
        viewModel.setMessageList(messages);
        HeaderViewAdapter adapter = new HeaderViewAdapter(new PushMessageAdapter(messages, viewModel));
        viewModel.setAdapterWithHF(adapter);
        binding.pullToRefresh.setAdapter(adapter);
        binding.pullToRefresh.setLinearLayout();
        binding.pullToRefresh.setAutoLoadMoreEnable(true);
        binding.pullToRefresh.setOnPullListener(new PullLoadMoreRecyclerView.PullListener() {
            @Override
            public void onRefresh() {
                viewModel.getMessage(true);
            }

            @Override
            public void onLoadMore() {
                viewModel.getMessage(false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Opening the inbox reads the unread messages the push receiver flagged.
        PreferencesUtil.saveDataToPreferences(Marco.PRE_SYSTEM_UNREAD, false);
        viewModel.getMessage(true);
    }
}
