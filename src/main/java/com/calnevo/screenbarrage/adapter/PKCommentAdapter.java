/*
 * Shows a thread of Comment records as numbered floors in the item_comment layout. Each row shows
 * the commenter's nick, an optional reply target, a time label derived from createdAt, and the
 * content. The avatar opens HWUserHomeActivity, and a row tap goes to CommentListClickListener
 * with its position. Rows whose commenter uuid matches HWUtil.getDeviceId show a delete button. It
 * runs deleteThis for a confirm dialog, then deleteComment for the Bmob delete, and on success
 * removes the comment from the caller's list and redraws.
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
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.databinding.ItemCommentBinding;
import com.calnevo.screenbarrage.listener.CommentListClickListener;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.util.DateTimeUtil;
import com.calnevo.screenbarrage.util.HWUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PKCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Comment> comments;
    private CommentListClickListener mDynamicListClickListener;
    /**
     * Parses createdAt strings with this pattern in the default time zone and locale.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Taken from the parent in onCreateViewHolder and used for the delete dialog and the failure
     * toast, so it is set before any row can be tapped.
     */
    private Context mContext;
    private Calendar calendar;


    public PKCommentAdapter(List<Comment> comments, CommentListClickListener commentListClickListener) {
        this.comments = comments;
        mDynamicListClickListener = commentListClickListener;
        calendar = Calendar.getInstance();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // A null parent means the root's XML layout attributes are not applied as layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, null);
        return new MainViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MainViewHolder holder1 = (MainViewHolder) holder;
        final ItemCommentBinding viewDataBinding = (ItemCommentBinding) holder1.getViewDataBinding();
        final Comment comment = comments.get(position);
        // Starts as the current time, so a createdAt that fails to parse is shown as now.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(comment.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String reply = comment.getCommentUserNick();
        String beReply = comment.getAtUserNick();
        // The reply tag and target nick show only when the at-user nick does not pass StringUtils.isEmpty.
        // Otherwise both are hidden, so recycled rows drop old reply text.
        if (!StringUtils.isEmpty(beReply)) {
            viewDataBinding.commentTag.setText("回复");
            viewDataBinding.commentTag.setVisibility(View.VISIBLE);
            viewDataBinding.replyName.setVisibility(View.VISIBLE);
            viewDataBinding.replyName.setText(beReply);

        } else {
            viewDataBinding.commentTag.setVisibility(View.GONE);
            viewDataBinding.replyName.setVisibility(View.GONE);
        }
        // Delete shows only when the commenter uuid passes the non-empty check and equals this
        // device's id. Otherwise it is hidden, which also resets recycled rows.
        if (!StringUtils.isEmpty(comment.getCommentUserUuid()) && comment.getCommentUserUuid().equals(HWUtil.getDeviceId())) {
            viewDataBinding.delete.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.delete.setVisibility(View.GONE);
        }
        viewDataBinding.userName.setText(reply);
        // The floor number is the 1-based position: position 0 shows 1楼 and position 4 shows 5楼.
        // Because a delete calls notifyDataSetChanged and rebinds every row, later floors then
        // shift down by one.
        viewDataBinding.txtFlow.setText(String.format("%d楼", (position+1)));
        // Set on each bind, even when delete is hidden, and captures this row's comment.
        viewDataBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                deleteThis(comment);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        final String commentAvatar = comment.getCommentUserAvatar();
        final String commentUUid = comment.getCommentUserUuid();
        final String commentNick = comment.getCommentUserNick();
        final String commentBg = comment.getCommentUserBg();
        // The avatar opens the commenter's home only when the avatar passes the non-empty check.
        // Otherwise the listener is cleared, so a recycled row does not open the previous user.
        if (!StringUtils.isEmpty(commentAvatar)) {
            viewDataBinding.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    Intent intent = new Intent(view.getContext(), HWUserHomeActivity.class);
                    intent.putExtra("UUID", commentUUid);
                    intent.putExtra("AVATAR", commentAvatar);
                    intent.putExtra("NICK", commentNick);
                    intent.putExtra("AVATAR_BG", commentBg);
                    view.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            viewDataBinding.userHead.setOnClickListener(null);
        }
        viewDataBinding.userHead.setUserAvatar(commentAvatar, commentUUid);
        // The parsed time in milliseconds goes to DateTimeUtil.getLongTimeToDay for the displayed
        // label.
        viewDataBinding.commentTime.setText(DateTimeUtil.getLongTimeToDay(date.getTime(), false));
        viewDataBinding.comment.setText(comment.getContent());
        // Applies pending binding work now rather than on the next frame.
        holder1.mViewDataBinding.executePendingBindings();
        // A row tap reports the position captured at bind time, and only when a listener was
        // given.
        holder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (mDynamicListClickListener != null) {
                    mDynamicListClickListener.onItemClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Asks for confirmation. Cancel only closes the dialog, and confirm runs deleteComment and
     * then closes it. The dialog uses mContext, which is the parent context from the most recent
     * onCreateViewHolder.
     */
    private void deleteThis(Comment comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("删除评论");
        builder.setMessage("确定删除此条评论");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
            }
        });

        // 设置一个PositiveButton
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteComment(comment);
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Deletes the record by objectId through Bmob, and done runs when the request finishes. On
     * success, the same Comment object is removed from the list shared with the caller and all
     * rows are redrawn. On error, a toast asks the user to retry later and the list is left
     * unchanged.
     */
    private void deleteComment(final Comment comment) {
        comment.delete(comment.getObjectId(), new UpdateListener() {

            @Override
            public void done(BmobException e) {
                if (e == null) {
                    comments.remove(comment);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "删除失败，请稍候重试", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
