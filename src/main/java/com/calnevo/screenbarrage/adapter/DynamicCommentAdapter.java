/*
 * Binds Comment objects into item_comment rows with the commenter's name and avatar, an optional
 * reply target, a floor number, a relative time, the text and a delete button. The delete button
 * is shown only to a logged-in user who wrote the comment or who authored the post given through
 * setDynamic, so setDynamic must be called before binding or the button stays hidden. A confirmed
 * delete calls Bmob delete; on success the comment is removed from the shared list and every row
 * is redrawn, and on failure a toast is shown. Row taps are forwarded to the
 * DynamicListClickListener by position.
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

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.databinding.ItemCommentBinding;
import com.calnevo.screenbarrage.listener.DynamicListClickListener;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.DateTimeUtil;
import com.calnevo.screenbarrage.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DynamicCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Comment> comments;
    private Context mContext;
    private DynamicListClickListener mDynamicListClickListener;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Calendar calendar;
    /**
     * Post that owns these comments; it stays null until setDynamic is called and is used only for
     * the delete-permission check.
     */
    private Dynamic mDynamic;
    private UserBmob loginUser;

    /**
     * A null user hides every delete button.
     */
    public DynamicCommentAdapter(UserBmob user, List<Comment> comments, DynamicListClickListener dynamicListClickListener) {
        this.comments = comments;
        this.mDynamicListClickListener = dynamicListClickListener;
        calendar = Calendar.getInstance();
        loginUser = user;
    }

    public void setDynamic(Dynamic dynamic) {
        mDynamic = dynamic;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, null);
        return new MainViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MainViewHolder mainViewHolder = (MainViewHolder) holder;
        final ItemCommentBinding viewDataBinding = (ItemCommentBinding) mainViewHolder.getViewDataBinding();

        final Comment comment = comments.get(position);
        // Defaults to now, so an unparsable createdAt shows as just posted.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(comment.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final UserBmob user = comment.getCommentUser();
        UserBmob atUser = comment.getAtUser();
        // A comment with an at-user shows the reply tag and that user's nickname; both are hidden
        // otherwise because rows are recycled.
        if (atUser != null) {
            viewDataBinding.commentTag.setText("回复");
            viewDataBinding.commentTag.setVisibility(View.VISIBLE);
            viewDataBinding.replyName.setVisibility(View.VISIBLE);
            viewDataBinding.replyName.setText(atUser.getNickName());
        } else {
            viewDataBinding.commentTag.setVisibility(View.GONE);
            viewDataBinding.replyName.setVisibility(View.GONE);
        }
        // Delete is visible when there is a logged-in user and a known post, and the login user's
        // id equals either the commenter's id or the post's author id.
        if (loginUser != null && user.getObjectId() != null && mDynamic != null && (user.getObjectId().equals(loginUser.getObjectId()) || mDynamic.getAuthorId().equals(loginUser.getObjectId()))) {
            viewDataBinding.delete.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.delete.setVisibility(View.GONE);
        }
        viewDataBinding.userName.setText(user.getNickName());
        // Floor numbers come from list order, so position 0 shows "1楼" and the floors shift after
        // a deletion redraws the list.
        viewDataBinding.txtFlow.setText(String.format("%d楼", position + 1));
        viewDataBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteThis(comment);
            }
        });
        // The avatar opens the commenter's home page only when a header avatar is set; otherwise
        // the listener is cleared so a recycled row does not keep an older one.
        if (user.getHeaderAvatar() != null) {
            viewDataBinding.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("USER_OBJECT_ID", user.getObjectId());
                    Intent intent = new Intent(mContext, HWUserHomeActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } else {
            viewDataBinding.userHead.setOnClickListener(null);
        }
        viewDataBinding.userHead.setUserAvatar(user.getHeaderAvatar(), user.getUuid());
        viewDataBinding.commentTime.setText(DateTimeUtil.getLongTimeToDay(date.getTime(), false));
        viewDataBinding.comment.setText(comment.getContent());
        mainViewHolder.mViewDataBinding.executePendingBindings();
        mainViewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDynamicListClickListener != null) {
                    mDynamicListClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Asks for confirmation first; cancel just dismisses the dialog, and confirm starts the
     * deletion and dismisses it without waiting for the result.
     */
    private void deleteThis(final Comment comment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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
                deleteComment(comment);
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Deletes by objectId through the Bmob callback API; only when the callback reports no
     * exception is the comment removed from the shared list.
     */
    private void deleteComment(final Comment comment) {
        comment.delete(comment.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    comments.remove(comment);
                    // Qualified with the adapter class because a bare this here would be the
                    // UpdateListener; a full refresh renumbers the floors of later comments.
                    DynamicCommentAdapter.this.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(mContext, "删除失败，请稍候重试");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed at construction, which deleteComment shrinks in place.
        return comments.size();
    }
}
