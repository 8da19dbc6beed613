/*
 * Drives a PK record's comment screen. getData pages that record's comments from Bmob into a list,
 * and loadComplete refreshes the adapter and ends the pull-to-refresh state. Tapping a comment
 * stores it as the reply target and opens the reply bar. comment() saves a new comment, linking
 * the target's author fields when a target is set, appends it locally, pushes to the target's
 * author or the record's creator, and resets the reply bar. setBinding and setAdapterWithHF must
 * be called before any load or click, and the context must be a PKCommentDetailActivity for the
 * keyboard calls.
 */
package com.calnevo.screenbarrage.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.activity.PKCommentDetailActivity;
import com.calnevo.screenbarrage.databinding.ActivityPkCommentDetailBinding;
import com.calnevo.screenbarrage.listener.CommentListClickListener;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.PushUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentViewModel extends BaseViewModel implements CommentListClickListener {

    /**
     * setCommentList replaces this list; later loads clear and append to whichever list is set, in
     * place, so a list shared with the adapter stays in step after notifyDataSetChanged.
     */
    private List<Comment> mCommentList = new ArrayList<>();
    private ActivityPkCommentDetailBinding mBinding;
    PKRecord mPKRecord;
    /**
     * Comment being replied to; null means a top-level comment on the record. onItemClick sets it
     * and clearReply clears it.
     */
    Comment atComment;
    /**
     * Zero-based page index; the next query skips page * size rows.
     */
    int page = 0;
    int size = 20;

    public CommentViewModel(Context context, PKRecord pkRecord) {
        super(context);
        mPKRecord = pkRecord;
    }

    public void setBinding(ActivityPkCommentDetailBinding binding) {
        mBinding = binding;
    }

    public void setCommentList(List<Comment> commentList) {
        mCommentList = commentList;
    }

    /**
     * A refresh restarts at page 0 and replaces the list; otherwise the next page is appended.
     * Example: after two successful loads page is 2, so the query skips 40 and takes 20.
     */
    public void getData(final boolean refresh) {
        if (refresh) {
            page = 0;
        }
        BmobQuery<Comment> query = new BmobQuery<>();
        int startPage = page * size;
        query.setSkip(startPage);
        query.setLimit(size);
        query.addWhereEqualTo("pkRecordId", mPKRecord.getObjectId());
        query.findObjects(new FindListener<Comment>() {
            @Override
            public void done(List<Comment> list, BmobException e) {
                if (e != null) {
                    Toast.makeText(mContext, "加载评论失败", Toast.LENGTH_SHORT).show();
                    // loadComplete gets !refresh: a failed refresh turns load-more off, while a
                    // failed load-more leaves it on so the user can try again. page is not
                    // advanced.
                    loadComplete(!refresh);
                    return;
                }
                if (refresh) {
                    // Cleared only once the response arrives, so the old comments stay visible
                    // while a refresh runs.
                    mCommentList.clear();
                }
                // The page advances on every successful callback, including an empty result.
                page++;
                boolean hasMore = false;
                if (list != null && list.size() > 0) {
                    mCommentList.addAll(list);
                    // A full page means more may exist: 20 rows give hasMore true, 19 give false.
                    if (list.size() >= size) {
                        hasMore = true;
                    }
                }
                loadComplete(hasMore);
            }
        });
    }

    /**
     * Called from both the failure and the success paths so the refresh and load-more indicators
     * are stopped after every response.
     */
    private void loadComplete(boolean hasMore) {
        mAdapterWithHF.notifyDataSetChanged();
        mBinding.pullRefresh.setRefreshCompleted();
        mBinding.pullRefresh.setLoadMoreCompleted(hasMore);
    }

    @Override
    public void onItemClick(int position) {
        // position is used directly as an index into mCommentList, so the listener must report
        // positions within that list.
        atComment = mCommentList.get(position);
        mBinding.layReply.setVisibility(View.VISIBLE);
        mBinding.txtReplyName.setText(atComment.getCommentUserNick());
        mBinding.editReply.setHint("回复" + atComment.getCommentUserNick());
        mBinding.editReply.requestFocus();
        ((PKCommentDetailActivity) mContext).showKeyBoard(mBinding.editReply);
    }

    @Override
    public void onExpand(int position) {

    }

    /**
     * Returns to a top-level comment; the typed text is kept.
     */
    public void clearReply() {
        atComment = null;
        mBinding.editReply.setHint("评论");
        mBinding.layReply.setVisibility(View.GONE);
    }

    public void comment() {
        // Only empty text is rejected; text of spaces passes.
        if (StringUtils.isEmpty(mBinding.editReply.getText().toString())) {
            Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }

        final Comment comment = new Comment();
        comment.setCommentUserAvatar(mUserBmob.getHeaderAvatar());
        comment.setCommentUserBg(mUserBmob.getBackgroundImage());
        comment.setCommentUserNick(mUserBmob.getNickName());
        // The author is identified by device id; that uuid becomes the push target when someone
        // later replies to this comment.
        comment.setCommentUserUuid(HWUtil.getDeviceId());

        // Copies the replied-to comment's author fields onto the reply so it can show whom it
        // answers.
        if (atComment != null) {
            comment.setAtUserAvatar(atComment.getCommentUserAvatar());
            comment.setAtUserBg(atComment.getCommentUserBg());
            comment.setAtUserNick(atComment.getCommentUserNick());
            comment.setAtUserUuid(atComment.getCommentUserUuid());
        }
        comment.setPkRecordId(mPKRecord.getObjectId());
        // Stores the record id, which getData filters on, as well as the record object.
        comment.setpKRecord(mPKRecord);
        comment.setContent(mBinding.editReply.getText().toString());
        comment.setCommentTime(System.currentTimeMillis());
        comment.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // The list and UI are updated only when StringUtils.isEmpty(s) is false. Otherwise the typed text
                // stays.
                if (!StringUtils.isEmpty(s)) {
                    comment.setObjectId(s);
                    // The saved comment is added locally without refetching.
                    mCommentList.add(mCommentList.size(), comment);
                    mAdapterWithHF.notifyDataSetChanged();
                    mBinding.editReply.setText(null);
                    Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                    // atComment is still set here because clearReply runs afterwards; replies
                    // notify the replied-to author's device id, other comments the record creator.
                    if (atComment != null) {
                        PushUtil.reComment(atComment.getCommentUserUuid(), HWUtil.getDeviceId(), mPKRecord, mUserBmob.getNickName());
                    } else {
                        PushUtil.commentPK(mPKRecord.getCreateUserUuid(), HWUtil.getDeviceId(), mPKRecord, mUserBmob.getNickName());
                    }
                    clearReply();
                    ((PKCommentDetailActivity) mContext).hideKeyboard(mBinding.editReply);
                } else {
                    Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
