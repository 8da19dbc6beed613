/*
 * Shows a side-by-side PK comparison of two users: avatars, names and counts, a per-app table and,
 * for single-day PKs, counts by two-hour slot. readIntent builds the two HWSort sides, either from
 * the PK_RECORD extra or from the SORT_1 and SORT_2 extras. It hands them to PkDetailPresenter and
 * starts loadData, and initViews and setupListeners then read the same sides. showAppList and
 * showDurationList take the two users' logs and append a header row, data rows and divider views
 * to the bound containers.
 */
package com.calnevo.screenbarrage.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.binding.ProfileBinding;
import com.calnevo.screenbarrage.db.BmobAppLog;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.presenter.PkDetailPresenter;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.ImageLoader;

import java.util.List;

public class PKDetailActivity extends HWBaseActivity {
    private ProfileBinding binding;
    private PkDetailPresenter presenter;
    private HWSort sortOne, sortTwo;
    private String sortType;
    private PKRecord pkRecord;
    /**
     * Comes from the pk_from extra and is false when that extra is absent; it is only forwarded to
     * the presenter as its notify-winner flag.
     */
    private boolean fromPk = false;
    /**
     * Hours covered by each duration row, used to build the row labels; with 2, row 3 reads 6-8点.
     */
    int timeStep = 2;

    @Override
    public void bindData() {
        super.bindData();
    }

    /**
     * Row count follows listOne alone, so listTwo must have at least as many entries; row i pairs
     * the i-th entry of each list. A header row and a divider come first. Example: 12 entries give
     * the labels 0-2点 through 22-24点. Views are appended after whatever layDuration already holds.
     */
    public void showDurationList(List<BmobAppLog> listOne, List<BmobAppLog> listTwo) {
        int size = listOne.size();
        View view = getLayoutInflater().inflate(R.layout.item_pk_duration, null);
        TextView txtDuration = (TextView) view.findViewById(R.id.txt_duration);
        TextView txtAppName1 = (TextView) view.findViewById(R.id.txt_count_1);
        TextView txtAppName2 = (TextView) view.findViewById(R.id.txt_count_2);
        txtDuration.setText("时段");
        txtAppName1.setText("数量");
        txtAppName2.setText("数量");
        binding.layDuration.addView(view);

        View line = new View(this);
        line.setBackgroundColor(getResources().getColor(R.color.divider));
        LinearLayout.LayoutParams lineParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.line_height_dp_half));
        lineParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10);
        lineParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10);
        binding.layDuration.addView(line, lineParams);

        for (int i = 0; i < size; i++) {
            addDurationRow(listOne.get(i), listTwo.get(i), (i * timeStep) + "-" + (i * timeStep + timeStep) + "点");
            //添加分割线
            if (i < size - 1) {
                line = new View(this);
                line.setBackgroundColor(getResources().getColor(R.color.divider));
                lineParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.line_height_dp_half));
                lineParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10);
                lineParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10);
                binding.layDuration.addView(line, lineParams);
            }
        }
    }

    @Override
    public void readIntent() {
        super.readIntent();
        actionBar.setDisplayHomeAsUpEnabled(true);
        sortType = getIntent().getStringExtra("SORT_TYPE");
        pkRecord = (PKRecord) getIntent().getSerializableExtra("PK_RECORD");
        fromPk = getIntent().getBooleanExtra("pk_from",false);
        sortOne = (HWSort) getIntent().getSerializableExtra("SORT_1");
        sortTwo = (HWSort) getIntent().getSerializableExtra("SORT_2");
        // A record takes priority: it replaces any SORT_TYPE, SORT_1 and SORT_2 extras, building
        // each side from the record's _1 or _2 fields and giving both sides the record's type.
        if (pkRecord != null) {
            sortType = pkRecord.getType();
            sortOne = new HWSort();
            sortOne.setBgUrl(pkRecord.getBgUrl_1());
            sortOne.setNickName(pkRecord.getNickName_1());
            sortOne.setAvatar(pkRecord.getAvatar_1());
            sortOne.setCount(pkRecord.getCount_1());
            sortOne.setCreateTime(pkRecord.getCreateTime_1());
            sortOne.setUuid(pkRecord.getUuid_1());
            sortOne.setObjectId(pkRecord.getSortId_1());
            sortOne.setType(pkRecord.getType());

            sortTwo = new HWSort();
            sortTwo.setBgUrl(pkRecord.getBgUrl_2());
            sortTwo.setNickName(pkRecord.getNickName_2());
            sortTwo.setAvatar(pkRecord.getAvatar_2());
            sortTwo.setCount(pkRecord.getCount_2());
            sortTwo.setCreateTime(pkRecord.getCreateTime_2());
            sortTwo.setUuid(pkRecord.getUuid_2());
            sortTwo.setObjectId(pkRecord.getSortId_2());
            sortTwo.setType(pkRecord.getType());
        }
        // binding is passed in here, so onCreate must set it before init. initViews and
        // setupListeners dereference sortOne, sortTwo and sortType, so either the record or the
        // SORT extras must be supplied.
        presenter = new PkDetailPresenter(this, binding, sortOne, sortTwo);
        presenter.setPkType(sortType);
        presenter.setNotifyWinner(fromPk);
        presenter.setPkRecord(pkRecord);
        presenter.loadData();
    }


    /**
     * Row count is the longer list's size, and the shorter side is padded with null, which
     * addAppRow shows as '-'. Example: 3 apps against 5 gives rows 3 and 4 (0-based) a '-' on side
     * one, while the totals read 3 and 5. The header, rows and dividers all go into the container
     * bound as txtAppCount1.
     */
    public void showAppList(List<BmobAppLog> listOne, List<BmobAppLog> listTwo) {
        int size;
        if (listOne.size() > listTwo.size()) {
            size = listOne.size();
        } else {
            size = listTwo.size();
        }
        binding.txtAppTotal1.setText(String.valueOf(listOne.size()));
        binding.txtAppTotal2.setText(String.valueOf(listTwo.size()));

        View view = getLayoutInflater().inflate(R.layout.item_pk_app, null);
        TextView txtAppName1 = (TextView) view.findViewById(R.id.txt_app_1);
        TextView txtAppName2 = (TextView) view.findViewById(R.id.txt_app_2);
        TextView txtAppCount1 = (TextView) view.findViewById(R.id.txt_count_1);
        TextView txtAppCount2 = (TextView) view.findViewById(R.id.txt_count_2);
        txtAppName1.setText("名称");
        txtAppCount1.setText("数量");
        txtAppName2.setText("名称");
        txtAppCount2.setText("数量");
        binding.txtAppCount1.addView(view);

        View line = new View(this);
        line.setBackgroundColor(getResources().getColor(R.color.divider));
        LinearLayout.LayoutParams lineParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.line_height_dp_half));
        lineParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10);
        lineParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10);
        binding.txtAppCount1.addView(line, lineParams);
        for (int i = 0; i < size; i++) {
            addAppRow(i < listOne.size() ? listOne.get(i) : null, i < listTwo.size() ? listTwo.get(i) : null);
            //添加分割线
            if (i < size - 1) {
                line = new View(this);
                line.setBackgroundColor(getResources().getColor(R.color.divider));
                lineParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.line_height_dp_half));
                lineParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10);
                lineParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10);
                binding.txtAppCount1.addView(line, lineParams);
            }
        }
    }

    private void addAppRow(BmobAppLog app1, BmobAppLog app2) {
        View view = getLayoutInflater().inflate(R.layout.item_pk_app, null);
        TextView txtAppName1 = (TextView) view.findViewById(R.id.txt_app_1);
        TextView txtAppName2 = (TextView) view.findViewById(R.id.txt_app_2);
        TextView txtAppCount1 = (TextView) view.findViewById(R.id.txt_count_1);
        TextView txtAppCount2 = (TextView) view.findViewById(R.id.txt_count_2);
        // A null side comes from the padding in showAppList; both of its cells are centred and
        // show '-' so the other side's row still lines up.
        if (app1 != null) {
            txtAppName1.setText(app1.getLabel());
            txtAppCount1.setText(String.valueOf(app1.getSumCount()));
        } else {
            txtAppName1.setGravity(Gravity.CENTER);
            txtAppCount1.setGravity(Gravity.CENTER);
            txtAppName1.setText("-");
            txtAppCount1.setText("-");

        }
        if (app2 != null) {
            txtAppName2.setText(app2.getLabel());
            txtAppCount2.setText(String.valueOf(app2.getSumCount()));
        } else {
            txtAppName2.setGravity(Gravity.CENTER);
            txtAppName2.setText("-");
            txtAppCount2.setGravity(Gravity.CENTER);
            txtAppCount2.setText("-");
        }
        binding.txtAppCount1.addView(view);
    }

    /**
     * Fills one time-slot row; txt is the label built in showDurationList, and the row goes after
     * whatever layDuration already holds.
     */
    private void addDurationRow(BmobAppLog log1, BmobAppLog log2, String txt) {
        View view = getLayoutInflater().inflate(R.layout.item_pk_duration, null);
        TextView txtDuration = (TextView) view.findViewById(R.id.txt_duration);
        TextView txtCount1 = (TextView) view.findViewById(R.id.txt_count_1);
        TextView txtCount2 = (TextView) view.findViewById(R.id.txt_count_2);
        txtDuration.setText(txt);
        // log1 and log2 are dereferenced directly, so neither may be null.
        txtCount1.setText(String.valueOf(log1.getSumCount()));
        txtCount2.setText(String.valueOf(log2.getSumCount()));
        binding.layDuration.addView(view);
    }


    @Override
    public void initViews() {
        super.initViews();
        // sortOne and sortTwo are built in readIntent, which therefore has to run before this
        // method.
        ImageLoader.loadUrlWithPlaceholder(sortOne.getAvatar(), R.mipmap.ic_avatar_default_200, binding.avatar1);
        ImageLoader.loadUrlWithPlaceholder(sortTwo.getAvatar(), R.mipmap.ic_avatar_default_200, binding.avatar2);
        binding.txtName1.setText(sortOne.getNickName());
        binding.txtName2.setText(sortTwo.getNickName());
        binding.txtCount1.setText(String.valueOf(sortOne.getCount()));
        binding.txtCount2.setText(String.valueOf(sortTwo.getCount()));

        // counts above this limit are highlighted
        int limit;
        // sortType must not be null. Only TYPE_TODAY keeps the duration section; any other type
        // hides layDuration. Example: under TYPE_TODAY a count of 60 gets color_F7941D, while
        // under any other type it stays green_a400 until it passes 500.
        if (sortType.equals("TYPE_TODAY")) {
            limit = 50;
        } else {
            limit = 500;
            binding.layDuration.setVisibility(View.GONE);
        }
        if (sortOne.getCount() > limit) {
            binding.txtCount1.setTextColor(getResources().getColor(R.color.color_F7941D));
        } else {
            binding.txtCount1.setTextColor(getResources().getColor(R.color.green_a400));
        }
        if (sortTwo.getCount() > limit) {
            binding.txtCount2.setTextColor(getResources().getColor(R.color.color_F7941D));
        } else {
            binding.txtCount2.setTextColor(getResources().getColor(R.color.green_a400));
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Side one gets a click handler only when its uuid differs from this device's uuid, so the
        // device's own user is never opened from here; side two is always clickable. sortOne's
        // uuid must not be null.
        if (!sortOne.getUuid().equals(AppHelper.getDeviceUuid())) {
            binding.avatar1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(v.getContext(), HWUserHomeActivity.class);
                    in.putExtra("UUID", sortOne.getUuid());
                    in.putExtra("AVATAR", sortOne.getAvatar());
                    in.putExtra("NICK", sortOne.getNickName());
                    in.putExtra("AVATAR_BG", sortOne.getBgUrl());
                    v.getContext().startActivity(in);
                }
            });
        }
        binding.avatar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(v.getContext(), HWUserHomeActivity.class);
                in.putExtra("UUID", sortTwo.getUuid());
                in.putExtra("AVATAR", sortTwo.getAvatar());
                in.putExtra("NICK", sortTwo.getNickName());
                in.putExtra("AVATAR_BG", sortTwo.getBgUrl());
                v.getContext().startActivity(in);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pk_detail);
        init();
    }
}
