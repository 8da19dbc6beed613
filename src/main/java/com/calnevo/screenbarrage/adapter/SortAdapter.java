/*
 * Shows a ranking list of HWSort entries in a RecyclerView, where position 0 is laid out as a
 * header block and every later position is a ranked row numbered by its position. Each row shows a
 * count coloured by a threshold chosen from sortType, a like count, a nickname and an avatar.
 * Tapping the avatar opens that user's home, tapping the row opens its detail screen, and the PK
 * button opens a comparison against the app's own today or total sort. The like area opens a
 * dialog of six preset texts; picking one runs submitLike, which saves a comment, raises the like
 * count at once and lowers it again if the server update fails.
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
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWSortDetailActivity;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.binding.ContentSortBaseBinding;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.SortComment;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.ImageLoader;
import com.calnevo.screenbarrage.util.PushUtil;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor; getItemCount, bindSort and onBindViewHolder read it
     * directly.
     */
    private List<HWSort> sorts = new ArrayList<>();
    String sortType;
    int threshold;
    public SortAdapter(List<HWSort> sorts, String sortType){
        this.sorts = sorts;
        this.sortType = sortType;
        // A null or empty sortType is treated like TYPE_TODAY. Example: with TYPE_TODAY a count of
        // 50 is not above the threshold and is coloured green_a400, while 51 gets color_F7941D;
        // any other type needs more than 500.
        if (StringUtils.isEmpty(sortType) || sortType.equals("TYPE_TODAY")) {
            threshold = 50;
        } else {
            threshold = 500;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 第一步：从xml设计布局文件转化真实view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort, parent, false);
        // Every position gets the same holder type; the header and list split happens in bindSort.
        return new SortViewHolder(view);
    }

    /**
     * The six option views, txt_1 to txt_6, run the same handler body: the tapped view is cast to
     * TextView and its shown text becomes the comment content, so those ids must be TextViews in
     * dialog_like and their texts decide what is saved. Each handler captures this sort, so the
     * like goes to the row that opened the dialog.
     */
    private void showLikeDialog(View view, HWSort sort) {
        final com.d.a.b_2 dialog = com.d.a.b_2.b(view.getContext())
                .a(view.getContext(), R.layout.dialog_like)
                .a(true)
                .b();
        dialog.a(R.id.txt_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.h();
                TextView textView = (TextView)v;
                submitLike(sort, textView.getText().toString());
            }
        });
        dialog.a(R.id.txt_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.h();
                TextView textView = (TextView)v;
                submitLike(sort, textView.getText().toString());
            }
        });
        dialog.a(R.id.txt_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.h();
                TextView textView = (TextView)v;
                submitLike(sort, textView.getText().toString());
            }
        });
        dialog.a(R.id.txt_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.h();
                TextView textView = (TextView)v;
                submitLike(sort, textView.getText().toString());
            }
        });
        dialog.a(R.id.txt_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.h();
                TextView textView = (TextView)v;
                submitLike(sort, textView.getText().toString());
            }
        });
        dialog.a(R.id.txt_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.h();
                TextView textView = (TextView)v;
                submitLike(sort, textView.getText().toString());
            }
        });
        dialog.a(view, 100, 0);
    }

    private void submitLike(HWSort sort, String content) {
        SortComment comment = new SortComment();
        // A logged-in user supplies the commenter's avatar, uuid, nickname and background;
        // otherwise the device uuid is used as the commenter id and the nickname is a fixed prefix
        // plus its first four characters, so the device uuid must be at least four characters
        // long.
        if (HWApplication.getInstance().getLoginUser() != null) {
            comment.setCommentUserAvatar(HWApplication.getInstance().getLoginUser().getHeaderAvatar());
            comment.setCommentUserUuId(HWApplication.getInstance().getLoginUser().getUuid());
            comment.setCommentUserNick(HWApplication.getInstance().getLoginUser().getNickName());
            comment.setBg(HWApplication.getInstance().getLoginUser().getBackgroundImage());
        } else {
            comment.setCommentUserUuId(AppHelper.getDeviceUuid(HWApplication.getInstance()));
            comment.setCommentUserNick("弹幕侠-" +
                    AppHelper.getDeviceUuid(HWApplication.getInstance()).substring(0, 4));
        }
        comment.setContent(content);
        comment.setSortId(sort.getObjectId());
        // save is called with no listener, and its outcome is not checked before the like count is
        // raised.
        comment.save();
        // A null count is taken as 0, so the first like gives 1. The local value changes at once
        // so the refresh at the end shows it before the server replies, while increment asks for
        // the stored likeCount to be raised by one in the update.
        sort.setLikeCount(sort.getLikeCount() == null ? 1 : sort.getLikeCount() + 1);
        sort.increment("likeCount", 1);
        sort.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // On an error the local count is taken back and no push is sent.
                if (e != null) {
                    sort.setLikeCount(sort.getLikeCount() - 1);
                    notifyDataSetChanged();
                    return;
                }
                // The push is sent only after a successful update; the second argument is the
                // device uuid even when a user is logged in.
                PushUtil.likeNotify(sort.getUuid(), AppHelper.getDeviceUuid(HWApplication.getInstance()), sort, sortType);
            }
        });
        // Refreshes every row, not only the liked one, right after the update is started.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sorts.size();
    }

    /**
     * Both branches set the header and content visibilities, because a holder bound at position 0
     * may be reused for a later position and the reverse.
     */
    public void bindSort(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortViewHolder sortViewHolder = (SortViewHolder)holder;
        final ContentSortBaseBinding binding = (ContentSortBaseBinding)sortViewHolder.getBinding();
        final HWSort sort = sorts.get(position);
        if (position == 0) {
            binding.headerSort.e().setVisibility(View.VISIBLE);
            binding.content.setVisibility(View.GONE);
            // The header shows its rank through the my_sort string filled with the sort's stored
            // number, not with the position.
            binding.headerSort.txtCount.setText(String.valueOf(sort.getCount()));
            binding.headerSort.txtNum.setText(
                    HWApplication.getInstance().getResources()
                            .getString(R.string.my_sort, sort.getNumber())
            );
            binding.headerSort.txtName.setText(sort.getNickName());
            if (sort.getLikeCount() == null) {
                binding.headerSort.txtLikeCount.setText("0");
            } else {
                binding.headerSort.txtLikeCount.setText(String.valueOf(sort.getLikeCount()));
            }
            if (sort.getCount() > threshold) {
                binding.headerSort.txtCount.setTextColor(
                        binding.e().getContext().getResources().getColor(R.color.color_F7941D)
                );
            } else {
                binding.headerSort.txtCount.setTextColor(
                        binding.e().getContext().getResources().getColor(R.color.green_a400)
                );
            }
            // As in the list rows, a missing avatar clears any pending Glide load before the
            // default image is set; the header loads URLs through ImageLoader, the list rows
            // through Glide directly.
            if (StringUtils.isEmpty(sort.getAvatar())) {
                Glide.with(HWApplication.getInstance()).clear(binding.headerSort.imgHeader);
                binding.headerSort.imgHeader.setImageResource(R.mipmap.ic_avatar_default_200);
            } else {
                ImageLoader.loadUrlWithPlaceholder(sort.getAvatar(), R.mipmap.ic_avatar_default_200, binding.headerSort.imgHeader);
            }
            binding.headerSort.imgHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), HWUserHomeActivity.class);
                    intent.putExtra("UUID", sort.getUuid());
                    intent.putExtra("AVATAR", sort.getAvatar());
                    intent.putExtra("NICK", sort.getNickName());
                    intent.putExtra("AVATAR_BG", sort.getBgUrl());
                    v.getContext().startActivity(intent);
                }
            });
            binding.headerSort.layLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Anchors on the tapped headerSort.layLike.
                    showLikeDialog(v, sort);
                }
            });
        } else {
            binding.headerSort.e().setVisibility(View.GONE);
            binding.content.setVisibility(View.VISIBLE);
            binding.txtCount.setText(String.valueOf(sort.getCount()));
            // Rows after the header show their list position as the rank, so the entry at index 3
            // shows 3.
            binding.txtNum.setText(String.valueOf(position));
            binding.txtName.setText(sort.getNickName());
            if (sort.getLikeCount() == null) {
                binding.txtLikeCount.setText("0");
            } else {
                binding.txtLikeCount.setText(String.valueOf(sort.getLikeCount()));
            }
            if (sort.getCount() > threshold) {
                binding.txtCount.setTextColor(
                        binding.e().getContext().getResources().getColor(R.color.color_F7941D)
                );
            } else {
                binding.txtCount.setTextColor(
                        binding.e().getContext().getResources().getColor(R.color.green_a400)
                );
            }
            if (StringUtils.isEmpty(sort.getAvatar())) {
                Glide.with(HWApplication.getInstance()).clear(binding.imgHeader);
                binding.imgHeader.setImageResource(R.mipmap.ic_avatar_default_200);
            } else {
                Glide.with(HWApplication.getInstance())
                        .load(sort.getAvatar())
                        .placeholder(R.mipmap.ic_avatar_default_200)
                        .into(binding.imgHeader);
            }
            binding.imgHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), HWUserHomeActivity.class);
                    intent.putExtra("UUID", sort.getUuid());
                    intent.putExtra("AVATAR", sort.getAvatar());
                    intent.putExtra("NICK", sort.getNickName());
                    intent.putExtra("AVATAR_BG", sort.getBgUrl());
                    v.getContext().startActivity(intent);
                }
            });
            binding.layLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLikeDialog(binding.layLike, sort);
                }
            });
            binding.btnPk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PKDetailActivity.class);
                    // sortType must be non-null when this runs. Any type other than TYPE_TODAY
                    // compares against the app's total sort, with the tapped row's sort as SORT_2.
                    if (sortType.equals("TYPE_TODAY")) {
                        intent.putExtra("SORT_1", HWApplication.getInstance().getTodaySort());
                    } else {
                        intent.putExtra("SORT_1", HWApplication.getInstance().getTotalSort());
                    }
                    intent.putExtra("SORT_2", sort);
                    intent.putExtra("SORT_TYPE", sortType);
                    intent.putExtra("pk_from", true);
                    v.getContext().startActivity(intent);
                }
            });
        }
        binding.a();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // sort and position are captured when the row is bound and are what the click handler
        // below uses.
        final HWSort sort = sorts.get(position);
        bindSort(holder, position);
        ((SortViewHolder)holder).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), HWSortDetailActivity.class);
                // Opening details overwrites the stored rank with the adapter position. The
                // header row keeps its own rank from getNumber.
                if (position != 0) {
                    sort.setNumber(position);
                }
                intent.putExtra("SORT", sort);
                intent.putExtra("SORT_TYPE", sortType);
                view.getContext().startActivity(intent);
            }
        });
    }

    class SortViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        ViewDataBinding binding;

        /**
         * If bind throws, the exception is only printed and binding stays null, which bindSort
         * then casts and uses.
         */
        public SortViewHolder(View view) {
            super(view);
            itemView = view;
            try {
                binding = android.databinding.DataBindingUtil.bind(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ViewDataBinding getBinding(){
            return binding;
        }

        public void setClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }

    }
}
