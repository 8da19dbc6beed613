/*
 * Lists comments in a RecyclerView through data binding. Each row shows the comment content, the
 * commenter's nickname and avatar. Tapping the avatar opens HWUserHomeActivity for that commenter.
 * Each view holder creates its binding once; onBindViewHolder casts it to ItemLikeCommentBinding,
 * fills it and flushes it at once.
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
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.databinding.ItemLikeCommentBinding;
import com.calnevo.screenbarrage.model.SortComment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class HWLikeCommentAdapter extends RecyclerView.Adapter<HWLikeCommentAdapter.ViewHolder> {

    private List<SortComment> mComments = new ArrayList<>();

    int base;

    public HWLikeCommentAdapter(List<SortComment> mHatUserGiftBeen) {
        // Keeps the caller's list itself, so changes the caller makes to it show after the adapter
        // is notified.
        this.mComments = mHatUserGiftBeen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // RecyclerView.
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like_comment, null);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemLikeCommentBinding mItemLikeCommentBinding = (ItemLikeCommentBinding) holder.getDataBinding();
        final SortComment hwSort = mComments.get(position);
        mItemLikeCommentBinding.txtNum.setText(hwSort.getContent());
        mItemLikeCommentBinding.txtName.setText(hwSort.getCommentUserNick());
        // The avatar view receives both the avatar and the commenter's uuid.
        mItemLikeCommentBinding.imgHeader.setUserAvatar(hwSort.getCommentUserAvatar(), hwSort.getCommentUserUuId());

        mItemLikeCommentBinding.imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The extras UUID, AVATAR, NICK and AVATAR_BG carry the commenter's identity and
                // background to the profile screen.
                Intent intent = new Intent(view.getContext(), HWUserHomeActivity.class);
                intent.putExtra("UUID", hwSort.getCommentUserUuId());
                intent.putExtra("AVATAR", hwSort.getCommentUserAvatar());
                intent.putExtra("NICK", hwSort.getCommentUserNick());
                intent.putExtra("AVATAR_BG", hwSort.getBg());
                view.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show the previous comment.
        mItemLikeCommentBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mComments.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding mDataBinding;
        View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            try {
                // A failure to bind is caught and printed, leaving mDataBinding null.
                mDataBinding = DataBindingUtil.bind(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ViewDataBinding getDataBinding() {
            return mDataBinding;
        }

        /**
         * 设置监听器
         */
        public void setOnClickListener(View.OnClickListener listener) {
            mView.setOnClickListener(listener);
        }
    }
}
