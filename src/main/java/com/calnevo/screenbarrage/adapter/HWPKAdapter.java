/*
 * Shows a list of PK records as RecyclerView rows through data binding. Each row shows both sides'
 * names, avatars and counts, a type label, a win marker and, for single-day PKs, whether the
 * contest is still running. onCreateViewHolder inflates the item layout and the ViewHolder binds
 * it. onBindViewHolder reads the record at the given position and resets every view state, so a
 * recycled row keeps nothing from its last record. Tapping a row opens PKCommentDetailActivity
 * with the record.
 */
package com.calnevo.screenbarrage.adapter;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.PKCommentDetailActivity;
import com.calnevo.screenbarrage.databinding.ItemPkBinding;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.util.DateUtil;
import com.calnevo.screenbarrage.util.GlideUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class HWPKAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The constructor replaces this empty list with the caller's own list reference, so the
     * adapter reads whatever that list holds at bind time.
     */
    private List<PKRecord> pkRecords = new ArrayList<>();

    public HWPKAdapter(List<PKRecord> pkRecords ) {
        this.pkRecords = pkRecords;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder vh = ((ViewHolder) holder);
        // The cast relies on the binding made in ViewHolder for the item_pk layout; if binding
        // failed there, mDataBinding is null.
        ItemPkBinding mDataBinding = (ItemPkBinding) vh.getDataBinding();

        final PKRecord record = pkRecords.get(position);

        mDataBinding.txtDate.setText(record.getCreatedAt());

        mDataBinding.txtCount1.setText(String.valueOf(record.getCount_1()));
        mDataBinding.txtCount2.setText(String.valueOf(record.getCount_2()));

        // This is the threshold for coloring the counts: 50 for single-day PKs and 500 for any
        // other type.
        long num = 500l;

        // Only the exact string "TYPE_TODAY" counts as single-day; any other type is shown as a
        // total PK.
        if(record.getType().equals("TYPE_TODAY")){
            mDataBinding.txtType.setText("PK类型:单日");
            mDataBinding.txtStatus.setVisibility(View.VISIBLE);

            num = 50l;

            // A single-day PK is in progress only when its pkTime equals
            // DateUtil.getCurrentDayTimes() exactly. Any other day shows the ended state and hides
            // the cheer button.
            if(record.getPkTime().longValue()==DateUtil.getCurrentDayTimes()){
                mDataBinding.txtStatus.setText("进行中");
                mDataBinding.btnComeOn.setVisibility(View.VISIBLE);
                mDataBinding.txtStatus.setTextColor(mDataBinding.txtStatus.getContext().getResources().getColor(R.color.community_color));
            }else{
                mDataBinding.txtStatus.setText("已结束");
                mDataBinding.btnComeOn.setVisibility(View.GONE);
                mDataBinding.txtStatus.setTextColor(mDataBinding.txtStatus.getContext().getResources().getColor(R.color.light_gray));
            }
        }else{
            num = 500l;

            mDataBinding.txtType.setText("PK类型:总量");

            // Total PKs always keep the cheer button and hide the status text.
            mDataBinding.btnComeOn.setVisibility(View.VISIBLE);

            mDataBinding.txtStatus.setVisibility(View.GONE);
        }

        // The comparison is strict: in a single-day PK a count of 51 gets color_F7941D, while 50
        // stays green_a400.
        if(record.getCount_2()>num)
            mDataBinding.txtCount2.setTextColor(mDataBinding.txtCount2.getContext().getResources().getColor(R.color.color_F7941D));
        else
            mDataBinding.txtCount2.setTextColor(mDataBinding.txtCount2.getContext().getResources().getColor(R.color.green_a400));

        if(record.getCount_1()>num)
            mDataBinding.txtCount1.setTextColor(mDataBinding.txtCount1.getContext().getResources().getColor(R.color.color_F7941D));
        else
            mDataBinding.txtCount1.setTextColor(mDataBinding.txtCount1.getContext().getResources().getColor(R.color.green_a400));

        GlideUtil.loadImage( record.getAvatar_1(), R.mipmap.ic_avatar_default_200,  mDataBinding.avatar1);
        GlideUtil.loadImage( record.getAvatar_2(),  R.mipmap.ic_avatar_default_200,  mDataBinding.avatar2);

        // The marker goes to the higher count; on a tie both markers are hidden, so neither side
        // is marked a winner.
        if(record.getCount_1()>record.getCount_2()){
            mDataBinding.imgWin1.setVisibility(View.VISIBLE);
            mDataBinding.imgWin2.setVisibility(View.GONE);
        }else if(record.getCount_1()<record.getCount_2()){
            mDataBinding.imgWin1.setVisibility(View.GONE);
            mDataBinding.imgWin2.setVisibility(View.VISIBLE);
        } else{

            mDataBinding.imgWin1.setVisibility(View.GONE);
            mDataBinding.imgWin2.setVisibility(View.GONE);
        }

        mDataBinding.txtName1.setText(record.getNickName_1());
        mDataBinding.txtName2.setText(record.getNickName_2());

        // The listener is replaced on every bind so that it captures this position's record rather
        // than a recycled row's record.
        vh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the click handling for the instrumentation
                // library.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(v.getContext(), PKCommentDetailActivity.class);
                // This putExtra overload compiles only because PKRecord is Serializable or
                // Parcelable; the detail screen reads it under the key "PK_RECORD".
                intent.putExtra("PK_RECORD", record);
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return pkRecords.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View mView;
        ViewDataBinding mDataBinding;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // If bind throws, the stack trace is printed and mDataBinding stays null.
            try {
                // View Data Binding
                mDataBinding = DataBindingUtil.bind(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ViewDataBinding getDataBinding() {
            return mDataBinding;
        }

        /**
         * The listener is set on the whole row's root view.
         */
        public void setOnClickListener(View.OnClickListener listener){
            mView.setOnClickListener(listener);
        }
    }
}
