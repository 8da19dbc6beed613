/*
 * Shows one PK record as a header above a pull-to-refresh comment list, and lets the user reply or
 * open the full PK comparison. onCreate sets the content binding and then calls init. readIntent
 * reads the PKRecord extra and builds the PkCommentPresenter that initViews needs. initViews
 * creates itemBinding, which bindData fills and setupListeners wires. One comments list is shared
 * by the presenter and CommentAdapter2, and the presenter gets the HeaderViewAdapter wrapper, so
 * every load goes through the presenter.
 */
package com.calnevo.screenbarrage.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.CommentAdapter2;
import com.calnevo.screenbarrage.binding.ItemPkBinding;
import com.calnevo.screenbarrage.binding.PullRefreshBinding;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.presenter.PkCommentPresenter;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.ImageLoader;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class PKCommentDetailActivity extends HWBaseActivity implements View.OnClickListener {
    private PullRefreshBinding binding;
    private PkCommentPresenter presenter;
    private ItemPkBinding itemBinding;
    private CommentAdapter2 adapter;
    /**
     * Wraps adapter so the item_pk header sits above the comments; this wrapper, not adapter
     * itself, is what both the recycler view and the presenter receive.
     */
    private HeaderViewAdapter refreshAdapter;
    private PKRecord pkRecord;
    /**
     * A single list instance handed to both the presenter and CommentAdapter2; this class never
     * copies comments between them, so whatever the presenter puts in this list is what the
     * adapter shows.
     */
    private List<Comment> comments = new ArrayList<>();

    @Override
    public void bindData() {
        super.bindData();
        // Made visible so the header can open PKDetailActivity through the btn_detail case in
        // onClick.
        itemBinding.btnDetail.setVisibility(View.VISIBLE);
        itemBinding.txtDate.setText(pkRecord.getCreatedAt());
        itemBinding.txtCount1.setText(String.valueOf(pkRecord.getCount_1()));
        itemBinding.txtCount2.setText(String.valueOf(pkRecord.getCount_2()));
        // The record counts as ongoing only when its PK time equals the start of today; any other
        // value, earlier or later, shows it as ended (已结束) in light_gray.
        if (pkRecord.getPkTime() == DayBounds.startOfToday()) {
            itemBinding.txtStatus.setText("进行中");
            itemBinding.txtStatus.setTextColor(itemBinding.txtStatus.getContext().getResources().getColor(R.color.community_color));
        } else {
            itemBinding.txtStatus.setText("已结束");
            itemBinding.txtStatus.setTextColor(itemBinding.txtStatus.getContext().getResources().getColor(R.color.light_gray));
        }

        // counts above this limit are highlighted
        int limit;
        // getType() must not be null. Example: a TYPE_TODAY record with count_1 = 51 and count_2 =
        // 50 colours count 1 with color_F7941D and count 2 with green_a400; under any other type
        // both stay green, because the limit becomes 500. Only TYPE_TODAY shows the status text.
        if (pkRecord.getType().equals("TYPE_TODAY")) {
            limit = 50;
            itemBinding.txtType.setText("PK类型:单日");
            itemBinding.txtStatus.setVisibility(View.VISIBLE);
        } else {
            limit = 500;
            itemBinding.txtType.setText("PK类型:总量");
            itemBinding.txtStatus.setVisibility(View.GONE);
        }
        if (pkRecord.getCount_2() > limit) {
            itemBinding.txtCount2.setTextColor(itemBinding.txtCount2.getContext().getResources().getColor(R.color.color_F7941D));
        } else {
            itemBinding.txtCount2.setTextColor(itemBinding.txtCount2.getContext().getResources().getColor(R.color.green_a400));
        }
        if (pkRecord.getCount_1() > limit) {
            itemBinding.txtCount1.setTextColor(itemBinding.txtCount1.getContext().getResources().getColor(R.color.color_F7941D));
        } else {
            itemBinding.txtCount1.setTextColor(itemBinding.txtCount1.getContext().getResources().getColor(R.color.green_a400));
        }
        ImageLoader.loadUrlWithPlaceholder(pkRecord.getAvatar_1(), R.mipmap.ic_avatar_default_200, itemBinding.imgAvatar1);
        ImageLoader.loadUrlWithPlaceholder(pkRecord.getAvatar_2(), R.mipmap.ic_avatar_default_200, itemBinding.imgAvatar2);
        // Each avatar opens HWUserHomeActivity for its own side's user, passing that side's UUID,
        // AVATAR, NICK and AVATAR_BG from the record.
        itemBinding.imgAvatar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(v.getContext(), HWUserHomeActivity.class);
                in.putExtra("UUID", pkRecord.getUuid_1());
                in.putExtra("AVATAR", pkRecord.getAvatar_1());
                in.putExtra("NICK", pkRecord.getNickName_1());
                in.putExtra("AVATAR_BG", pkRecord.getBgUrl_1());
                v.getContext().startActivity(in);
            }
        });
        itemBinding.imgAvatar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(v.getContext(), HWUserHomeActivity.class);
                in.putExtra("UUID", pkRecord.getUuid_2());
                in.putExtra("AVATAR", pkRecord.getAvatar_2());
                in.putExtra("NICK", pkRecord.getNickName_2());
                in.putExtra("AVATAR_BG", pkRecord.getBgUrl_2());
                v.getContext().startActivity(in);
            }
        });
        // The win marker goes to the higher count; on a tie, e.g. 30 to 30, both markers are
        // hidden.
        if (pkRecord.getCount_1() > pkRecord.getCount_2()) {
            itemBinding.imgWin1.setVisibility(View.VISIBLE);
            itemBinding.imgWin2.setVisibility(View.GONE);
        } else if (pkRecord.getCount_1() < pkRecord.getCount_2()) {
            itemBinding.imgWin1.setVisibility(View.GONE);
            itemBinding.imgWin2.setVisibility(View.VISIBLE);
        } else {
            itemBinding.imgWin1.setVisibility(View.GONE);
            itemBinding.imgWin2.setVisibility(View.GONE);
        }
        itemBinding.txtName1.setText(pkRecord.getNickName_1());
        itemBinding.txtName2.setText(pkRecord.getNickName_2());
    }

    @Override
    public void readIntent() {
        super.readIntent();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        // PK_RECORD is required, because bindData and the btn_detail click dereference pkRecord
        // without a null check.
        pkRecord = (PKRecord) getIntent().getSerializableExtra("PK_RECORD");
        presenter = new PkCommentPresenter(this, pkRecord);
        //评论列表
        presenter.setComments(comments);
        // binding must already be set, which onCreate does before calling init.
        presenter.setBinding(binding);
    }

    @Override
    public void initViews() {
        super.initViews();
        // presenter is used here, so readIntent has to have run before this method.
        adapter = new CommentAdapter2(comments, presenter);
        refreshAdapter = new HeaderViewAdapter(adapter);
        presenter.setAdapter(refreshAdapter);
        // Inflated with no parent and added as a list header, so it scrolls together with the
        // comments; itemBinding is only usable from this point on.
        View view = getLayoutInflater().inflate(R.layout.item_pk, null);
        itemBinding = DataBindingUtil.bind(view);
        refreshAdapter.addHeaderView(view);
        binding.pullRefresh.setAdapter(refreshAdapter);
        binding.pullRefresh.setLinearLayout();
        binding.pullRefresh.setEmptyViewContent(R.mipmap.search_empty, R.string.txt_如果没有数据请耐心等待);
        binding.pullRefresh.setAutoLoadMoreEnable(true);
        binding.pullRefresh.setRefreshEnable(true);
        // A pull-down calls loadComments(true) and reaching the end calls loadComments(false), so
        // the presenter alone decides how each load changes the shared list.
        binding.pullRefresh.setOnPullListener(new PullLoadMoreRecyclerView.PullListener() {
            @Override
            public void onRefresh() {
                presenter.loadComments(true);
            }

            @Override
            public void onLoadMore() {
                presenter.loadComments(false);
            }
        });
        // Starts the first load as soon as the list is configured, without waiting for a user
        // pull.
        binding.pullRefresh.autoRefresh();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        binding.txtSend.setOnClickListener(this);
        binding.imgCancel.setOnClickListener(this);
        // itemBinding is created in initViews, so this has to run after it.
        itemBinding.btnDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_send:
                presenter.submitComment();
                break;
            case R.id.img_cancel:
                // Cancel drops the reply target and closes the keyboard opened for editReply.
                presenter.clearReplyTarget();
                hideKeyboard(binding.editReply);
                break;
            case R.id.btn_detail: {
                // PKDetailActivity takes the type from the record whenever PK_RECORD is present,
                // so SORT_TYPE only matters there if the record is missing.
                Intent in = new Intent(v.getContext(), PKDetailActivity.class);
                in.putExtra("PK_RECORD", pkRecord);
                in.putExtra("SORT_TYPE", pkRecord.getType());
                v.getContext().startActivity(in);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pk_comment_detail);
        init();
    }
}
