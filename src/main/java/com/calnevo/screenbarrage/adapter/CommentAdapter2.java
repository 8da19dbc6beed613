/*
 * Shows comments in a RecyclerView, each row bound through BindingViewHolder to item_comment. A
 * row shows a floor number, the author, an optional reply target, a formatted time and the
 * content. Tapping the avatar opens that user's home screen, and tapping the row reports its
 * position to the IndexCallback. The author's own comments show a delete button that asks for
 * confirmation, deletes on the server and, on success, removes the item from the shared list.
 * onCreateViewHolder stores the context that the dialog and toast need, so rows must be created
 * before any delete.
 */
package com.calnevo.screenbarrage.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.binding.CommentBinding;
import com.calnevo.screenbarrage.listener.IndexCallback;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.ImageLoader;
import com.calnevo.screenbarrage.util.TimeFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder; null until the first row is created.
     */
    private Context context;
    /**
     * The caller's list itself, so a deletion here also changes the caller's list.
     */
    private List<Comment> comments;
    private IndexCallback listener;
    private Calendar calendar;
    /**
     * Parses createdAt text in the default locale and time zone; text in any other layout fails to
     * parse.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public CommentAdapter2(List<Comment> comments, IndexCallback listener) {
        this.comments = comments;
        this.listener = listener;
        this.calendar = Calendar.getInstance();
    }

    /**
     * Cancel only closes the dialog. Confirm starts the delete and closes the dialog at once
     * without waiting for the server's answer.
     */
    private void showDeleteDialog(final Comment msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("删除评论");
        builder.setMessage("确定删除此条评论");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteComment(msg);
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Deletes by object id on the server. The callback runs later; only a null exception removes
     * the comment and redraws every row, which also renumbers the floors. A failure leaves the
     * list unchanged and shows a toast.
     */
    private void deleteComment(final Comment msg) {
        msg.delete(msg.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    comments.remove(msg);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "删除失败，请稍候重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        CommentBinding commentBinding = (CommentBinding) viewHolder.getBinding();

        final Comment commentCopy = comments.get(position);
        // Defaults to the current time, so createdAt text that fails to parse shows as "now".
        Date createTime = new Date();
        try {
            createTime = dateFormat.parse(commentCopy.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String commentUserNick = commentCopy.getCommentUserNick();
        String atUserNick = commentCopy.getAtUserNick();
        // The reply label and target nick show only when StringUtils.isEmpty is false for the at-user nick;
        // otherwise both are hidden.
        if (!StringUtils.isEmpty(atUserNick)) {
            commentBinding.replyLabel.setText("回复");
            commentBinding.replyLabel.setVisibility(View.VISIBLE);
            commentBinding.atUserNick.setVisibility(View.VISIBLE);
            commentBinding.atUserNick.setText(atUserNick);
        } else {
            commentBinding.replyLabel.setVisibility(View.GONE);
            commentBinding.atUserNick.setVisibility(View.GONE);
        }

        // Only the author of a comment may delete it
        if (StringUtils.isEmpty(commentCopy.getCommentUserUuid()) ||
                !commentCopy.getCommentUserUuid().equals(AppHelper.getDeviceUuid())) {
            commentBinding.deleteButton.setVisibility(View.GONE);
        } else {
            commentBinding.deleteButton.setVisibility(View.VISIBLE);
        }

        commentBinding.commentUserNick.setText(commentUserNick);
        // The floor is the 1-based position: index 0 shows 1楼, and after a deletion the later rows
        // move up one floor.
        commentBinding.floor.setText(String.format("%d楼", position + 1));
        commentBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(commentCopy);
            }
        });
        // Copied into final locals so the avatar click opens the user this row was bound to.
        final String avatarUrl = commentCopy.getCommentUserAvatar();
        final String uuid = commentCopy.getCommentUserUuid();
        final String nick = commentCopy.getCommentUserNick();
        final String avatarBg = commentCopy.getCommentUserBg();

        if (!StringUtils.isEmpty(avatarUrl)) {
            ImageLoader.loadUrl(avatarUrl, commentBinding.avatar);
            commentBinding.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), HWUserHomeActivity.class);
                    intent.putExtra("UUID", uuid);
                    intent.putExtra("AVATAR", avatarUrl);
                    intent.putExtra("NICK", nick);
                    intent.putExtra("AVATAR_BG", avatarBg);
                    v.getContext().startActivity(intent);
                }
            });
        } else {
            // A recycled row may still hold the previous user's image, a pending load or a click
            // handler, so all three are reset here.
            Glide.with(HWApplication.getInstance()).clear(commentBinding.avatar);
            commentBinding.avatar.setImageResource(R.mipmap.ic_avatar_default_200);
            commentBinding.avatar.setOnClickListener(null);
        }

        commentBinding.time.setText(TimeFormatter.format2(createTime.getTime(), false));
        commentBinding.content.setText(commentCopy.getContent());
        viewHolder.binding.a();

        // The position is captured at bind time. After a deletion, notifyDataSetChanged rebinds
        // every row, so the captured index matches the list again.
        viewHolder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onIndex(position);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with a null parent, so the layout parameters of the XML root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, null);
        return new BindingViewHolder(view);
    }
}
