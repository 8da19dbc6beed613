/*
 * Backs a dynamic's detail screen: it loads the dynamic and its comments from Bmob, toggles the
 * current user's like on it, and posts comments or replies. Each like, unlike or comment changes
 * the local Dynamic counts and header views, and the save callback then either undoes the change
 * on failure or, on success, asks the server to adjust the counter and triggers awards and pushes.
 * Comments are paged with limit and page and shown through the adapter held in BaseViewModel.
 * setHeaderBinding and the adapter must be set before likes, comments or loads, and the context
 * must be a DynamicDetailActivity.
 */
package com.calnevo.screenbarrage.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.DynamicDetailActivity;
import com.calnevo.screenbarrage.databinding.ActivityDynamicDetailBinding;
import com.calnevo.screenbarrage.databinding.HeaderDynamicDetailBinding;
import com.calnevo.screenbarrage.listener.DynamicListClickListener;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Like;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AwardUtil;
import com.calnevo.screenbarrage.util.PushUtil;
import com.calnevo.screenbarrage.util.ToastUtil;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailViewModel extends BaseViewModel implements DynamicListClickListener {

    private Dynamic dynamic;
    private ActivityDynamicDetailBinding binding;
    private HeaderDynamicDetailBinding headerBinding;
    private List<Comment> commentList = new ArrayList<>();
    /**
     * Page size; getComments skips limit * page rows.
     */
    private int limit = 10;
    private int page;
    /**
     * Filters comments while dynamic is still null, for example before getDynamic has returned.
     */
    private String dynamicId;
    /**
     * Author of the comment being replied to; null means a plain comment. reComment holds the
     * whole comment for the reply push.
     */
    private UserBmob replyUser;
    private Comment reComment;

    public DynamicDetailViewModel(Context context, Dynamic dynamic, String dynamicId, ActivityDynamicDetailBinding binding) {
        super(context);
        this.binding = binding;
        this.dynamic = dynamic;
        this.dynamicId = dynamicId;
    }

    public void setHeaderBinding(HeaderDynamicDetailBinding headerBinding) {
        this.headerBinding = headerBinding;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    /**
     * Looks up by objectId and includes author and pKRecord so they arrive as filled objects; on
     * success it replaces dynamic and hands it to the activity. An error or empty result is
     * ignored.
     */
    public void getDynamic(String id) {
        BmobQuery<Dynamic> query = new BmobQuery<Dynamic>();
        query.addWhereEqualTo("objectId", id);
        query.include("author,pKRecord");
        query.findObjects(new FindListener<Dynamic>() {
            @Override
            public void done(List<Dynamic> list, BmobException e) {
                if (list != null && list.size() > 0) {
                    dynamic = list.get(0);
                    ((DynamicDetailActivity) mContext).bindDynamic(list.get(0));
                }
            }
        });
    }

    /**
     * Uses dynamicId until a Dynamic is loaded, then the loaded object's id, and orders by
     * createdAt so older comments come first. Example: page 2 skips 20 and takes 10.
     */
    public void getComments(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        }
        BmobQuery<Comment> query = new BmobQuery<Comment>();
        query.setLimit(limit);
        query.setSkip(limit * page);

        if (dynamic == null) {
            query.addWhereEqualTo("dynamicId", dynamicId);
        } else {
            query.addWhereEqualTo("dynamicId", dynamic.getObjectId());
        }
        query.include("atUser,commentUser");
        query.order("createdAt");
        query.findObjects(new FindListener<Comment>() {
            @Override
            public void done(List<Comment> list, BmobException e) {
                if (e != null) {
                    // A failed refresh turns load-more off; a failed load-more leaves it on so it
                    // can be retried. page does not advance.
                    loadComplete(!isRefresh);
                    return;
                }
                if (isRefresh) {
                    commentList.clear();
                }
                boolean hasMore = false;
                if (list != null) {
                    // A full page of 10 means another may exist; 9 ends paging.
                    if (list.size() >= limit) {
                        hasMore = true;
                    }
                    commentList.addAll(list);
                }
                // Advances on every successful response, even an empty one.
                page++;
                loadComplete(hasMore);
            }
        });
    }

    private void loadComplete(boolean hasMore) {
        mAdapterWithHF.notifyDataSetChanged();
        binding.pullToRefresh.setRefreshCompleted();
        binding.pullToRefresh.setLoadMoreCompleted(hasMore);
    }

    @Override
    public void onExpand(int position) {

    }

    @Override
    public void onItemClick(int position) {
        // replyUser comes from the comment's commentUser, which getComments includes, so its
        // nickname is available here.
        reComment = commentList.get(position);
        replyUser = reComment.getCommentUser();
        binding.layReply.setVisibility(View.VISIBLE);
        binding.txtReplyName.setText(replyUser.getNickName());
        binding.editReply.setHint("回复" + replyUser.getNickName());
        binding.editReply.requestFocus();
        ((DynamicDetailActivity) mContext).showKeyBoard(binding.editReply);
    }

    @Override
    public void onLike(final int position) {

    }

    /**
     * Optimistic like: count, label, icon and the cached like list change before the save, and the
     * failure callback reverses them. Does nothing without a logged-in user.
     */
    public void onLike() {
        if (mUserBmob == null) {
            return;
        }
        final Like like = new Like();
        like.setLikeObjectId(dynamic.getObjectId());
        like.setWhoLikeUserId(mUserBmob.getObjectId());
        like.setWhoLikeUser(mUserBmob);
        // target and targetUserId are set only when the author was loaded.
        if (dynamic.getAuthor() != null) {
            like.setTarget(dynamic.getAuthor());
            like.setTargetUserId(dynamic.getAuthor().getObjectId());
        }
        // A null count counts as zero, so the first like gives 1.
        if (dynamic.getLikeCount() != null) {
            dynamic.setLikeCount(dynamic.getLikeCount() + 1);
        } else {
            dynamic.setLikeCount(1);
        }

        if (dynamic.getLikeCount() == null) {
            headerBinding.txtLike.setText("1");
        } else {
            headerBinding.txtLike.setText(String.valueOf(dynamic.getLikeCount()));
        }
        headerBinding.txtLike.setVisibility(View.VISIBLE);

        // The application's per-dynamic like list is changed only when one exists for this id; the
        // same Like object is removed again if the save fails.
        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null)
            HWApplication.getInstance().getLikeList(dynamic.getObjectId()).add(like);
        headerBinding.imgLike.setImageResource(R.drawable.ic_favoriates);

        like.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                if (e != null) {
                    // Undoes the local increment without going below 0: a count of 3 returns to 2,
                    // and a null or zero count becomes 0.
                    if (dynamic.getLikeCount() != null && dynamic.getLikeCount() > 0) {
                        dynamic.setLikeCount(dynamic.getLikeCount() - 1);
                    } else {
                        dynamic.setLikeCount(0);
                    }
                    // The count label is hidden at zero.
                    if (dynamic.getLikeCount() == null || dynamic.getLikeCount() == 0) {
                        headerBinding.txtLike.setText("0");
                        headerBinding.txtLike.setVisibility(View.GONE);
                    } else {
                        headerBinding.txtLike.setVisibility(View.VISIBLE);
                        headerBinding.txtLike.setText(String.valueOf(dynamic.getLikeCount()));
                    }
                    if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null)
                        HWApplication.getInstance().getLikeList(dynamic.getObjectId()).remove(like);
                    headerBinding.imgLike.setImageResource(R.drawable.ic_favoriate_border);
                    ToastUtil.showShort(mContext, "点赞失败");
                } else {
                    // A fresh Dynamic carries only the increment, so the update sends just that.
                    if (dynamic != null) {
                        Dynamic likeUpdate = new Dynamic();
                        likeUpdate.increment("likeCount");
                        // A null listener means the result of the counter update is not observed.
                        likeUpdate.update(dynamic.getObjectId(), null);
                    }
                }
                // The award and the push run only after a successful save.
                if (e == null) {
                    // The award call's result is ignored.
                    AwardUtil.addAward((Activity) mContext, 10001, new UpdateListener() {
                        @Override
                        public void done(BmobException e) {

                        }
                    });
                    PushUtil.likeDynamic(dynamic);
                }
                // Both paths end by rewriting the label with the current count, or 0 when it is
                // null.
                if (dynamic.getLikeCount() == null) {
                    headerBinding.txtLike.setText("0");
                } else {
                    headerBinding.txtLike.setText(String.valueOf(dynamic.getLikeCount()));
                }
            }
        });
    }

    /**
     * Removes a like: the given Like must be the saved one, since its objectId is what gets
     * deleted. A null like or no logged-in user does nothing.
     */
    public void onDisLike(final Like like) {
        if (mUserBmob == null) {
            return;
        }
        if (like != null) {
            // lowered records whether the count was actually decremented so the failure path adds
            // 1 back only then; a count of 1 becomes 0 and returns to 1 if the delete fails.
            final boolean lowered = dynamic.getLikeCount() != null && dynamic.getLikeCount() > 0;
            if (lowered) {
                dynamic.setLikeCount(dynamic.getLikeCount() - 1);
            }
            if (dynamic.getLikeCount() == null || dynamic.getLikeCount() == 0) {
                headerBinding.txtLike.setText("0");
                headerBinding.txtLike.setVisibility(View.GONE);
            } else {
                headerBinding.txtLike.setVisibility(View.VISIBLE);
                headerBinding.txtLike.setText(String.valueOf(dynamic.getLikeCount()));
            }
            if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null)
                HWApplication.getInstance().getLikeList(dynamic.getObjectId()).remove(like);
            headerBinding.imgLike.setImageResource(R.drawable.ic_favoriate_border);
            like.delete(like.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e != null) {
                        if (lowered) {
                            dynamic.setLikeCount(dynamic.getLikeCount() + 1);
                        } else if (dynamic.getLikeCount() == null) {
                            dynamic.setLikeCount(0);
                        }
                        // Puts the same Like back in the cached list and restores the filled icon.
                        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null)
                            HWApplication.getInstance().getLikeList(dynamic.getObjectId()).add(like);
                        headerBinding.txtLike.setText(String.valueOf(dynamic.getLikeCount()));
                        headerBinding.txtLike.setVisibility(View.VISIBLE);
                        headerBinding.imgLike.setImageResource(R.drawable.ic_favoriates);
                        ToastUtil.showShort(mContext, "取消点赞失败");
                    } else {
                        if (dynamic != null) {
                            Dynamic likeUpdate = new Dynamic();
                            // A negative increment asks the server to subtract 1 from likeCount.
                            likeUpdate.increment("likeCount", -1);
                            likeUpdate.update(dynamic.getObjectId(), null);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDisLike(int position, Like like) {

    }

    /**
     * Resets only replyUser; reComment is read only while replyUser is set, so it is ignored
     * afterwards.
     */
    public void clearReply() {
        replyUser = null;
        binding.editReply.setHint("评论");
        binding.layReply.setVisibility(View.GONE);
    }

    /**
     * Posts a comment, or a reply when replyUser is set; requires dynamic and mUserBmob to be
     * non-null.
     */
    public void comment() {
        if (StringUtils.isEmpty(binding.editReply.getText().toString())) {
            ToastUtil.showShort(mContext, "请输入评论内容");
            return;
        }

        final Comment comment = new Comment();
        // getComments filters on dynamicId, so it must be set for the comment to appear after a
        // reload.
        comment.setDynamicId(dynamic.getObjectId());
        comment.setDynamic(dynamic);
        comment.setCommentUser(mUserBmob);
        comment.setCommentUserId(mUserBmob.getObjectId());
        // Only the user pointer is stored for a reply; the replied-to comment itself is passed to
        // the push.
        if (replyUser != null) {
            comment.setAtUser(replyUser);
        }
        comment.setAvatar(mUserBmob.getHeaderAvatar());
        comment.setName(mUserBmob.getNickName());
        comment.setContent(binding.editReply.getText().toString());

        comment.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                if (e != null) {
                    ToastUtil.showShort(mContext, "评论失败");
                    return;
                }
                // An empty id without an error ends silently, leaving the typed text in place.
                if (StringUtils.isEmpty(s)) {
                    return;
                }
                if (dynamic != null) {
                    // Adds an award and asks the server to increment commentCount; the results of
                    // both are ignored.
                    AwardUtil.addAward((Activity) mContext, 10003, new UpdateListener() {
                        @Override
                        public void done(BmobException e) {

                        }
                    });
                    // A fresh Dynamic carries only the increment, so the update sends just that
                    // field and not the whole cached object.
                    Dynamic tempObj = new Dynamic();
                    tempObj.increment("commentCount");
                    tempObj.update(dynamic.getObjectId(), new UpdateListener() {
                        @Override
                        public void done(BmobException e) {

                        }
                    });
                }

                // The local count follows the server increment: null becomes 1 and 4 becomes 5,
                // and the header label then shows that number.
                if (dynamic.getCommentCount() == null) {
                    dynamic.setCommentCount(1);
                } else {
                    dynamic.setCommentCount(dynamic.getCommentCount() + 1);
                }
                if (dynamic.getCommentCount() == null) {
                    headerBinding.txtComment.setText("评论");
                } else {
                    headerBinding.txtComment.setText(String.format("评论  %d", dynamic.getCommentCount()));
                }
                // The saved id is stored on the local copy before it is appended without a reload.
                comment.setObjectId(s);
                commentList.add(commentList.size(),comment);
                mAdapterWithHF.notifyDataSetChanged();
                binding.editReply.setText(null);
                ToastUtil.showShort(mContext, "评论成功");

                // Decided before clearReply resets replyUser: replies push through reComment,
                // other comments through commentDynamic with the dynamic.
                if (replyUser != null) {
                    PushUtil.reComment(reComment, comment.getContent());
                } else {
                    PushUtil.commentDynamic(dynamic, comment.getContent());
                }
                clearReply();
                ((DynamicDetailActivity) mContext).hideKeyboard(binding.editReply);
            }
        });
    }


    /**
     * Same as setAdapterWithHF; the adapter must be set before any load or comment callback runs.
     */
    public void setAdapter(HeaderViewAdapter adapter) {
        setAdapterWithHF(adapter);
    }
}
