/*
 * Lists one user's HWSort records in a RecyclerView, one row per record with its creation date,
 * count, like count, a like area and a PK button; there is no header row. The holder looks up its
 * views by id once, and bindSort fills them and sets the listeners each time a row is bound. Likes
 * go through a six-option dialog and submitLike. A tap on a row opens the detail screen with the
 * row's position stored as the sort's number.
 */
package com.calnevo.screenbarrage.adapter;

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
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.SortComment;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.PushUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HWSort> sorts = new ArrayList<>();
    String sortType;
    int threshold;
    /**
     * sortType must be non-null, since equals is called on it. Only TYPE_TODAY gets the threshold
     * 50, so an empty type gets 500 here.
     */
    public UserSortAdapter(List<HWSort> sorts, String sortType){
        this.sorts = sorts;
        this.sortType = sortType;
        if (sortType.equals("TYPE_TODAY")) {
            threshold = 50;
        } else {
            threshold = 500;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 第一步：从xml设计布局文件转化真实view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_user, parent, false);
        return new UserSortViewHolder(view);
    }

    /**
     * Each of the six options sends its own shown text as the like content for the sort of the row
     * that opened the dialog.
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

    /**
     * Same flow as SortAdapter.submitLike: save the comment, raise the count locally and with
     * increment, then push when update returns without error; on an error the count is taken back.
     */
    private void submitLike(HWSort sort, String content) {
        SortComment comment = new SortComment();
        if (HWApplication.getInstance().getLoginUser() != null) {
            comment.setCommentUserAvatar(HWApplication.getInstance().getLoginUser().getHeaderAvatar());
            comment.setCommentUserUuId(HWApplication.getInstance().getLoginUser().getUuid());
            comment.setCommentUserNick(HWApplication.getInstance().getLoginUser().getNickName());
            comment.setBg(HWApplication.getInstance().getLoginUser().getBackgroundImage());
        } else {
            comment.setCommentUserUuId(AppHelper.getDeviceUuid(HWApplication.getInstance()));
            // The device uuid must have at least four characters for the nickname suffix.
            comment.setCommentUserNick("弹幕侠-" + AppHelper.getDeviceUuid(HWApplication.getInstance()).substring(0, 4));
        }
        comment.setContent(content);
        comment.setSortId(sort.getObjectId());
        comment.save();
        sort.setLikeCount(sort.getLikeCount() == null ? 1 : sort.getLikeCount() + 1);
        sort.increment("likeCount", 1);
        sort.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e != null) {
                    sort.setLikeCount(sort.getLikeCount() - 1);
                    notifyDataSetChanged();
                    return;
                }
                PushUtil.likeNotify(sort.getUuid(), AppHelper.getDeviceUuid(HWApplication.getInstance()), sort, sortType);
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sorts.size();
    }

    public void bindSort(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserSortViewHolder sortViewHolder = (UserSortViewHolder) holder;
        final HWSort sort = this.sorts.get(position);
        // getCreateTime is read by Date as epoch milliseconds. getYear counts years since 1900 and
        // getMonth is zero-based, which is why the offsets are added; fields are not zero-padded,
        // so month index 0 shows as 1 and a single-digit day stays one digit.
        Date date = new Date(sort.getCreateTime());
        sortViewHolder.dateText.setText(String.format("%d-%d-%d", date.getYear() + 1900, date.getMonth() + 1, date.getDate()));
        sortViewHolder.countText.setText(String.valueOf(sort.getCount()));
        sortViewHolder.likeCountText.setText(String.valueOf(sort.getCount()));
        // The like count text ends up as the like count, or 0 when the sort has none.
        if (sort.getLikeCount() == null) {
            sortViewHolder.likeCountText.setText("0");
        } else {
            sortViewHolder.likeCountText.setText(String.valueOf(sort.getLikeCount()));
        }
        // Strictly above the threshold picks color_F7941D; a count equal to the threshold stays
        // green_a400.
        if (sort.getCount() > threshold) {
            sortViewHolder.countText.setTextColor(
                sortViewHolder.countText.getContext().getResources().getColor(R.color.color_F7941D)
            );
        } else {
            sortViewHolder.countText.setTextColor(
                    sortViewHolder.countText.getContext().getResources().getColor(R.color.green_a400)
            );
        }
        // Set on every bind, so a recycled holder opens the dialog for the sort it now shows.
        sortViewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLikeDialog(v, sort);
            }
        });

        // PK always compares against the app's today sort and sends TYPE_TODAY, whatever sortType
        // this adapter holds.
        sortViewHolder.pkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PKDetailActivity.class);
                intent.putExtra("SORT_1", HWApplication.getInstance().getTodaySort());
                intent.putExtra("SORT_2", sort);
                intent.putExtra("SORT_TYPE", "TYPE_TODAY");
                intent.putExtra("pk_from", true);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        bindSort(holder, position);
        final HWSort sort = sorts.get(position);
        ((UserSortViewHolder)holder).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), HWSortDetailActivity.class);
                // Every row, including the first, overwrites the sort's number with its position,
                // so the first record gets 0.
                sort.setNumber(position);
                intent.putExtra("SORT", sort);
                intent.putExtra("SORT_TYPE", sortType);
                view.getContext().startActivity(intent);
            }
        });
    }

    class UserSortViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        ViewDataBinding binding;
        TextView dateText;
        TextView countText;
        View pkButton;
        View likeLayout;
        TextView likeCountText;
        /**
         * Views are found once per holder and reused on each bind. The binding is also bound; if
         * bind throws, the exception is only printed.
         */
        public UserSortViewHolder(View view) {
            super(view);
            itemView = view;
            dateText = (TextView)itemView.findViewById(R.id.txt_date);
            countText = (TextView)itemView.findViewById(R.id.txt_count);
            pkButton = itemView.findViewById(R.id.btn_pk);
            likeLayout = itemView.findViewById(R.id.lay_like);
            likeCountText = (TextView)itemView.findViewById(R.id.txt_like_count);
            try {
                binding = android.databinding.DataBindingUtil.bind(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Replaces the item view's click listener; onBindViewHolder calls it on every bind.
         */
        public void setClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }

    }
}
