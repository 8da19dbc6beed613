/*
 * Binds a list of FollowerUser records to rows of the item_xia layout for a RecyclerView. Each row
 * shows the wrapped UserBmob's nickname, avatar and a follower caption, and tapping the row opens
 * HWUserHomeActivity for that user. The adapter's own ViewHolder binds the inflated view once, and
 * onBindViewHolder reads that binding back through getDataBinding and casts it, so each holder it
 * binds has to come from this adapter's onCreateViewHolder.
 */
package com.calnevo.screenbarrage.adapter;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.databinding.ItemXiaBinding;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.UserBmob;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists followed users. type picks the pronoun in the follower caption: "female" and values
 * passing StringUtils.isEmpty share the "她" wording, and any other value uses "他".
 */
public class HWXiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, held by reference, so
     * getItemCount and onBindViewHolder always read the caller's current contents.
     */
    private List<FollowerUser> mHWSorts = new ArrayList<>();
    String type;

    public HWXiaAdapter(List<FollowerUser> HWMainIndexV5s, String type) {
        this.mHWSorts = HWMainIndexV5s;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the layout's own size
        // attributes while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xia, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        ItemXiaBinding dataBinding = (ItemXiaBinding) holder1.getDataBinding();
        FollowerUser user = mHWSorts.get(position);
        UserBmob userBmob = user.getUser();
        // content is set visible on each bind, so a recycled row shows it whatever its earlier
        // state was.
        dataBinding.content.setVisibility(View.VISIBLE);
        dataBinding.txtName.setText(userBmob.getNickName());
        if (StringUtils.isEmpty(type) || type.equals("female")) {
            // A null or zero follower count gives the no-followers caption and hides count and
            // unit, though count still gets its placeholder text. Both branches set every
            // visibility, which a recycled row needs to drop its previous state. Example:
            // getFollowers() of 12 shows the caption, count "12" and the unit.
            if (user.getFollowers() == null || user.getFollowers() == 0) {
                dataBinding.txtFollower.setText("她还没有粉丝");
                dataBinding.txtUnit.setVisibility(View.GONE);
                dataBinding.txtCount.setVisibility(View.GONE);
                dataBinding.txtCount.setText("无");
            } else {
                dataBinding.txtUnit.setVisibility(View.VISIBLE);
                dataBinding.txtCount.setVisibility(View.VISIBLE);
                dataBinding.txtFollower.setText("她的粉丝");
                dataBinding.txtCount.setText(String.valueOf(user.getFollowers()));
            }
        }
        else{
            // Same rule as the female branch, with the other pronoun and the same visibility
            // changes.
            if (user.getFollowers() == null || user.getFollowers() == 0) {
                dataBinding.txtFollower.setText("他还没有粉丝");
                dataBinding.txtCount.setText("无");
                dataBinding.txtCount.setVisibility(View.GONE);
                dataBinding.txtUnit.setVisibility(View.GONE);
            } else {
                dataBinding.txtUnit.setVisibility(View.VISIBLE);
                dataBinding.txtCount.setVisibility(View.VISIBLE);
                dataBinding.txtFollower.setText("他的粉丝");
                dataBinding.txtCount.setText(String.valueOf(user.getFollowers()));
            }
        }

        dataBinding.imgHeader.setUserAvatar(userBmob.getHeaderAvatar(), userBmob.getUuid());
        // A new listener is set on each bind, replacing the one from the row's previous item. It
        // captures userBmob, so a tap opens HWUserHomeActivity with that user's UUID, AVATAR, NICK
        // and AVATAR_BG extras.
        holder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent(view.getContext(), HWUserHomeActivity.class);
                intent.putExtra("UUID", userBmob.getUuid());
                intent.putExtra("AVATAR", userBmob.getHeaderAvatar());
                intent.putExtra("NICK", userBmob.getNickName());
                intent.putExtra("AVATAR_BG", userBmob.getBackgroundImage());
                view.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Runs pending binding work immediately rather than waiting for the next frame.
        dataBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mHWSorts.size();
    }

    /**
     * Keeps the item view and its data binding, made once for each inflated view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        ViewDataBinding mDataBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            // If binding throws, the exception is printed and mDataBinding stays null, which
            // getDataBinding then returns.
            try {
                mDataBinding = DataBindingUtil.bind(mView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ViewDataBinding getDataBinding() {
            return mDataBinding;
        }

        /**
         * Sets the listener on the whole item view; a later call replaces the earlier one.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            mView.setOnClickListener(onClickListener);
        }
    }
}
