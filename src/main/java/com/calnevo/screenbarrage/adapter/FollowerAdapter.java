/*
 * Lists followed users as cards in a RecyclerView, each bound through the nested
 * FollowerViewHolder to item_xia. A card shows the user's nickname, avatar and background picture,
 * plus a follower count. The wording around the count depends on the gender string given to the
 * constructor. The background height is worked out once from the screen width and reused by every
 * row. Tapping a card opens HWUserHomeActivity with that user's uuid, nickname, avatar and
 * background.
 */
package com.calnevo.screenbarrage.adapter;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.binding.FollowerItemBinding;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty default list is replaced by the caller's list in the constructor.
     */
    private List<FollowerUser> followers = new ArrayList<>();
    /**
     * Compared with "female" when binding; any other value, including a different letter case,
     * gets the male wording.
     */
    String gender;
    ConstraintLayout.LayoutParams itemLayoutParams;

    public FollowerAdapter(List<FollowerUser> followers, String gender) {
        this.followers = followers;
        this.gender = gender;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is overwritten just below.
        itemLayoutParams = new ConstraintLayout.LayoutParams(-1, -2);
        // Height is three quarters of ScreenUtils.getScreenWidth(), truncated; 1080 gives 810. This one params object
        // is shared by every row's background, so changing it changes all of them.
        int height = (int) (0.75f * ScreenUtils.getScreenWidth());
        itemLayoutParams.height = height;
    }

    @Override
    public int getItemCount() {
        return followers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FollowerViewHolder vh = (FollowerViewHolder) holder;
        FollowerItemBinding binding = (FollowerItemBinding) vh.getBinding();
        FollowerUser followerUser = followers.get(position);
        final UserBmob user = followerUser.getUser();
        // Set visible on every bind, so a recycled row never keeps a hidden content layout.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.nickName.setText(user.getNickName());
        // A null count and a zero count are handled alike: the title says there are none, the
        // count shows 无, and the badge is hidden with INVISIBLE, so it keeps its space and the row
        // layout does not shift.
        if (gender.equals("female")) {
            if (followerUser.getFollowers() == null || followerUser.getFollowers() == 0) {
                binding.followerTitle.setText("她还没有守护星");
                binding.followerBadge.setVisibility(View.INVISIBLE);
                binding.followerCount.setText("无");
            } else {
                binding.followerBadge.setVisibility(View.VISIBLE);
                binding.followerTitle.setText("她的守护星");
                binding.followerCount.setText(String.valueOf(followerUser.getFollowers()));
            }
        } else {
            if (followerUser.getFollowers() == null || followerUser.getFollowers() == 0) {
                binding.followerTitle.setText("他还没有幸运星");
                binding.followerCount.setText("无");
                binding.followerBadge.setVisibility(View.INVISIBLE);
            } else {
                binding.followerBadge.setVisibility(View.VISIBLE);
                binding.followerTitle.setText("他的幸运星");
                binding.followerCount.setText(String.valueOf(followerUser.getFollowers()));
            }
        }
        // When StringUtils.isEmpty is true for the avatar URL, the default image is set directly and no load is
        // started; a load still running from the row's earlier user is cancelled first.
        if (StringUtils.isEmpty(user.getHeaderAvatar())) {
            Glide.with(HWApplication.getInstance()).clear(binding.avatar);
            binding.avatar.setImageResource(R.mipmap.ic_avatar_default_200);
        } else {
            ImageLoader.loadUrlWithPlaceholder(user.getHeaderAvatar(),
                    R.mipmap.ic_avatar_default_200, binding.avatar);
        }
        // Applies the shared params, giving every background the same fixed height whatever size
        // its picture is.
        binding.avatarBackground.setLayoutParams(itemLayoutParams);
        // Unlike the avatar, the background is loaded without first checking for an empty URL.
        ImageLoader.loadUrl(user.getBackgroundImage(), binding.avatarBackground);
        // A new listener is set on each bind, so a recycled card opens the user it now shows.
        vh.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HWUserHomeActivity.class);
                intent.putExtra("UUID", user.getUuid());
                intent.putExtra("AVATAR", user.getHeaderAvatar());
                intent.putExtra("NICK", user.getNickName());
                intent.putExtra("AVATAR_BG", user.getBackgroundImage());
                v.getContext().startActivity(intent);
            }
        });
        binding.a();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's XML layout parameters
        // apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_xia, parent, false);
        return new FollowerViewHolder(itemView);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    class FollowerViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        ViewDataBinding binding;

        public FollowerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // If DataBindingUtil.bind throws, the trace is printed and binding stays null.
            try {
                binding = DataBindingUtil.bind(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }
}
