/*
 * Manages the comments on a PK record. loadComments pages them into the comments list, onIndex
 * picks a comment to reply to, and submitComment saves a new comment and then sends a push notice.
 * Each comment stores copies of its author's nickname, avatar, background and device uuid. A reply
 * also copies those fields from the target comment's author and pushes to that author, while a
 * top-level comment pushes to the record's creator. setBinding and an adapter setter must come
 * first, and context must be a PKCommentDetailActivity for replies and successful submits.
 */
package com.calnevo.screenbarrage.presenter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.activity.PKCommentDetailActivity;
import com.calnevo.screenbarrage.binding.PullRefreshBinding;
import com.calnevo.screenbarrage.listener.IndexCallback;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.PushUtil;

import java.util.ArrayList;
import java.util.List;

public class PkCommentPresenter extends BasePresenter implements IndexCallback {


    private PullRefreshBinding binding;
    private List<Comment> comments = new ArrayList<>();



    /**
     * Next page to fetch, at twenty per page, so page 2 skips 40 rows.
     */
    int page = 0;
    int pageSize = 20;

    PKRecord pkRecord;
    /**
     * The comment being replied to. It is null for a top-level comment.
     */
    Comment replyTo;

    public PkCommentPresenter(Context context, PKRecord pkRecord) {
        super(context);
        this.pkRecord = pkRecord;
    }

    /**
     * Redraws the list and stops both refresh spinners. hasMore controls load-more.
     */
    private void finishLoad(boolean hasMore) {
        adapter.notifyDataSetChanged();
        binding.pullRefresh.setRefreshCompleted();
        binding.pullRefresh.setLoadMoreCompleted(hasMore);
    }

    public void clearReplyTarget() {
        replyTo = null;
        binding.editReply.setHint("评论");
        binding.layReply.setVisibility(View.GONE);
    }

    /**
     * Makes the tapped comment the reply target, puts its author's nickname in the label and the
     * hint, and focuses the input with the keyboard shown.
     */
    @Override
    public void onIndex(int index) {
        replyTo = comments.get(index);

        binding.layReply.setVisibility(View.VISIBLE);

        binding.txtReplyName.setText(replyTo.getCommentUserNick());

        binding.editReply.setHint("回复" + replyTo.getCommentUserNick());
        binding.editReply.requestFocus();

        ((PKCommentDetailActivity) context).showKeyBoard(binding.editReply);
    }


    public void setBinding(PullRefreshBinding binding) {
        this.binding = binding;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    /**
     * Loads one page of comments whose pkRecordId matches the record. refresh restarts from page
     * 0.
     */
    public void loadComments(final boolean refresh) {
        if (refresh) {
            page = 0;
        }

        BmobQuery<Comment> query = new BmobQuery<>();
        query.setSkip(page * pageSize);
        query.setLimit(pageSize);
        query.addWhereEqualTo("pkRecordId", pkRecord.getObjectId());
        query.findObjects(new FindListener<Comment>() {
            @Override
            public void done(List<Comment> list, BmobException e) {
                // On error the list and the page stay unchanged. Load-more stays enabled after a
                // failed paged load, but not after a failed refresh.
                if (e != null) {
                    Toast.makeText(context, "加载评论失败", Toast.LENGTH_SHORT).show();
                    finishLoad(!refresh);
                    return;
                }

                // A successful refresh clears the list even when the new page is empty.
                if (refresh) {
                    comments.clear();
                }

                // The page advances on every successful query, including an empty one.
                page++;

                boolean hasMore = false;
                if (list != null && list.size() > 0) {
                    comments.addAll(list);

                    // A full page of 20 means more may follow. 19 results or none end load-more.
                    if (list.size() >= pageSize) {
                        hasMore = true;
                    }
                }

                finishLoad(hasMore);
            }
        });
    }

    public void submitComment() {
        // When StringUtils.isEmpty accepts the typed text, a toast is shown and nothing is saved.
        if (StringUtils.isEmpty(binding.editReply.getText().toString())){
            Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }

        final Comment comment = new Comment();

        comment.setCommentUserAvatar(currentUser.getHeaderAvatar());
        comment.setCommentUserBg(currentUser.getBackgroundImage());
        comment.setCommentUserNick(currentUser.getNickName());
        // The device uuid marks the author, and it becomes the push target when someone replies to
        // this comment.
        comment.setCommentUserUuid(AppHelper.getDeviceUuid());

        if (replyTo != null) {
            // These are copies of the target author's fields, not a link to the target comment.
            comment.setAtUserAvatar(replyTo.getCommentUserAvatar());
            comment.setAtUserBg(replyTo.getCommentUserBg());
            comment.setAtUserNick(replyTo.getCommentUserNick());
            comment.setAtUserUuid(replyTo.getCommentUserUuid());
        }

        comment.setPkRecordId(pkRecord.getObjectId());
        comment.setpKRecord(pkRecord);
        comment.setContent(binding.editReply.getText().toString());
        // Time from the client clock, in milliseconds.
        comment.setCommentTime(System.currentTimeMillis());

        comment.save(new SaveListener() {
            @Override
            public void done(Object o, BmobException e) {
                onSaved((String) o, e);
            }

            @Override
            public void done(Object o, Object o2) {
                onSaved((String) o, (BmobException) o2);
            }

            public void onSaved(String s, BmobException e) {
                if (e != null) {
                    Toast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The comment is appended, pushed and cleared only when StringUtils.isEmpty rejects the returned
                // id. Otherwise the input and reply target stay as they were.
                if (!StringUtils.isEmpty(s)){
                    comment.setObjectId(s);

                    comments.add(comments.size(), comment);
                    adapter.notifyDataSetChanged();
                    binding.editReply.setText(null);

                    Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();

                    // A reply notifies the author of the target comment. Otherwise the record's
                    // creator is notified.
                    if (replyTo != null) {
                        PushUtil.reComment(
                                replyTo.getCommentUserUuid(),
                                AppHelper.getDeviceUuid(),
                                pkRecord,
                                currentUser.getNickName()
                        );
                    } else {
                        PushUtil.commentPK(
                                pkRecord.getCreateUserUuid(),
                                AppHelper.getDeviceUuid(),
                                pkRecord,
                                currentUser.getNickName()
                        );
                    }

                    // Clears the reply target only after a successful save.
                    clearReplyTarget();
                    ((PKCommentDetailActivity)context).hideKeyboard(binding.editReply);
                }
            }
        });
    }
}
