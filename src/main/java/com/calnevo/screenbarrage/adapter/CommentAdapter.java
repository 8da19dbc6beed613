/*
 * Binds the comments on a dynamic into RecyclerView rows through a data-binding layout, showing
 * the commenter, an optional reply target, a floor number, a formatted time and the text. The
 * Context is taken from the parent in onCreateViewHolder and is later used by the delete dialog,
 * the failure toast and the avatar click, so those rely on a holder having been created. Deleting
 * runs from the dialog to the Bmob delete call, and the comment leaves the shared list only on
 * success. setDynamic must be called before the delete link can appear.
 */
package com.calnevo.screenbarrage.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.binding.CommentBinding;
import com.calnevo.screenbarrage.listener.LikeCallback;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.ImageLoader;
import com.calnevo.screenbarrage.util.TimeFormatter;
import com.calnevo.screenbarrage.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Comment> comments;
    private LikeCallback clickListener;
    private Context context;
    /**
     * Only onBindViewHolder reads this, to turn each comment's createdAt string into a Date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //16:54的格式为24小时的
    private UserBmob currentUser;
    private Dynamic dynamic;
    private Calendar calendar;

    /**
     * The context stays null here and is filled in by onCreateViewHolder.
     */
    public CommentAdapter(UserBmob user, List<Comment> comments, LikeCallback clickListener) {
        this.comments = comments;
        this.clickListener = clickListener;
        calendar = Calendar.getInstance();
        currentUser = user;
    }

    private void showDeleteDialog(final Comment comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("删除评论");
        builder.setMessage("确定删除此条评论");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteComment(comment);
                        dialog.cancel();
                    }
                }
        );
        builder.show();
    }

    /**
     * The comment is removed from the list only after the server reports success; on failure the
     * list stays as it was and a toast is shown. The whole list is refreshed, so the floor numbers
     * of later rows each drop by one.
     */
    private void deleteComment(final Comment comment) {
        comment.delete(comment.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    comments.remove(comment);
                    notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(context, "删除失败，请稍候重试");
                }
            }
        });
    }

    public void setDynamic(Dynamic dynamic) {
        this.dynamic = dynamic;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        CommentBinding binding = (CommentBinding) viewHolder.getBinding();
        final Comment comment = comments.get(position);
        // If createdAt fails to parse, the current time is kept, so the row shows the time of
        // binding instead of failing.
        Date date = new Date();
        try {
            date = dateFormat.parse(comment.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final UserBmob commentUser = comment.getCommentUser();
        final UserBmob atUser = comment.getAtUser();
        // Both reply views are hidden again when there is no target, because a recycled row may
        // still show an earlier reply.
        if (atUser != null) {
            binding.tvReply.setText("回复");
            binding.tvReply.setVisibility(View.VISIBLE);
            binding.tvAtUser.setVisibility(View.VISIBLE);
            binding.tvAtUser.setText(atUser.getNickName());
        } else {
            binding.tvReply.setVisibility(View.GONE);
            binding.tvAtUser.setVisibility(View.GONE);
        }
        // The delete link shows only to the comment's own author or to the dynamic's author, and
        // only when both a current user and a dynamic are set. If the commenter is not the current
        // user, the dynamic's author id must be non-null here.
        if (currentUser != null && commentUser.getObjectId() != null && dynamic != null && (commentUser.getObjectId().equals(currentUser.getObjectId()) || dynamic.getAuthorId().equals(currentUser.getObjectId()))) {
            binding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            binding.tvDelete.setVisibility(View.GONE);
        }
        binding.tvNickName.setText(commentUser.getNickName());
        // The floor is the one-based position, e.g. position 0 shows 1楼 and position 4 shows 5楼.
        binding.tvFloor.setText(String.format("%d楼", position + 1));
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(comment);
            }
        });

        if (commentUser.getHeaderAvatar() != null) {
            ImageLoader.loadUrl(commentUser.getHeaderAvatar(), binding.ivAvatar);
            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("USER_OBJECT_ID", commentUser.getObjectId());
                    Intent intent = new Intent(context, HWUserHomeActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            // With no avatar URL, any Glide load still pending for this recycled view is cleared
            // and the click is removed. This keeps the row from showing, or opening, the previous
            // commenter's avatar.
            Glide.with(HWApplication.getInstance()).clear(binding.ivAvatar);
            binding.ivAvatar.setImageResource(R.mipmap.ic_launcher);
            binding.ivAvatar.setOnClickListener(null);
        }
        binding.tvTime.setText(TimeFormatter.format2(date.getTime(), false));
        binding.tvContent.setText(comment.getContent());

        viewHolder.binding.a();
        // The tap passes the position captured at this bind to the LikeCallback; with a null
        // callback, taps do nothing.
        viewHolder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This context is kept for later dialogs, toasts and activity starts from any row.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, null);
        return new BindingViewHolder(view);
    }
}
