/*
 * Shows a RecyclerView list of SortComment entries, each with the comment text, the commenter's
 * nickname and avatar. onCreateViewHolder and onBindViewHolder only forward to createCommentHolder
 * and bindComment, which inflate item_like_comment and fill it through its data binding. Tapping
 * an avatar opens the commenter's home screen, with their uuid, avatar, nickname and background
 * passed as intent extras.
 */
package com.calnevo.screenbarrage.adapter;

import android.graphics.drawable.Drawable;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.binding.ItemHeaderBaseBinding;
import com.calnevo.screenbarrage.model.SortComment;

import java.util.ArrayList;
import java.util.List;

public class LikeCommentAdapter extends RecyclerView.Adapter {

    private List<SortComment> comments = new ArrayList<>();
    public LikeCommentAdapter(List<SortComment> comments){
        this.comments = comments;
    }

    @NonNull
    public LikeCommentHolder createCommentHolder(@NonNull ViewGroup group, int position) {
        // 第一步：从xml设计布局文件转化真实view
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_like_comment, null);
        // The position parameter actually receives the view type from onCreateViewHolder and is
        // not used; every row uses the same layout.
        return new LikeCommentHolder(view);
    }

    public void bindComment(@NonNull LikeCommentHolder holder, int position) {
        // The holder's binding is cast to ItemHeaderBaseBinding, where txtNum holds the comment
        // text rather than a number.
        ItemHeaderBaseBinding binding = (ItemHeaderBaseBinding) holder.getBinding();
        final SortComment comment = comments.get(position);
        binding.txtNum.setText(comment.getContent());
        binding.txtName.setText(comment.getCommentUserNick());
        // With no avatar URL, any Glide request still pending on this recycled ImageView is
        // cleared first, so a late load cannot replace the default image.
        if (StringUtils.isEmpty(comment.getCommentUserAvatar())) {
            Glide.with(HWApplication.getInstance()).clear(binding.imgHeader);
            binding.imgHeader.setImageResource(R.mipmap.ic_avatar_default_200);
        } else {
            final ItemHeaderBaseBinding finalBinding = binding;
            Glide.with(HWApplication.getInstance())
                    .load(comment.getCommentUserAvatar())
                    .placeholder(R.mipmap.ic_avatar_default_200)
                    .into(finalBinding.imgHeader);
        }

        // comment is final, so the listener opens the commenter bound now; rebinding a recycled
        // holder replaces this listener.
        binding.imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HWUserHomeActivity.class);
                intent.putExtra("UUID", comment.getCommentUserUuId());
                intent.putExtra("AVATAR", comment.getCommentUserAvatar());
                intent.putExtra("NICK", comment.getCommentUserNick());
                intent.putExtra("AVATAR_BG", comment.getBg());
                v.getContext().startActivity(intent);
            }
        });
        binding.a();
    }

    class LikeCommentHolder extends RecyclerView.ViewHolder{
        View itemView;
        ViewDataBinding binding;

        public LikeCommentHolder(View view) {
            super(view);
            itemView = view;
            // If bind throws, the exception is only printed and binding stays null.
            try {
                binding = android.databinding.DataBindingUtil.bind(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ViewDataBinding getBinding(){
            return binding;
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindComment((LikeCommentHolder)holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }
}
