/*
 * Runs the detail screen for one post. It loads the post and its comments from Bmob, likes or
 * unlikes the post for the current user, and saves new comments or replies. A like or unlike first
 * changes the local count, the label, the icon and the application's cached like list, then calls
 * the server, and the callback reverts those changes if the call fails. Comments are paged into
 * the comments list, and finishLoad ends the pull-refresh state after each page. setBinding and an
 * adapter setter must be called before any like, load or comment call, because those paths use
 * binding, detailBinding and adapter directly.
 */
package com.calnevo.screenbarrage.presenter;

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
import com.calnevo.screenbarrage.binding.BarrageInputBinding;
import com.calnevo.screenbarrage.binding.DynamicDetailBinding;
import com.calnevo.screenbarrage.listener.LikeCallback;
import com.calnevo.screenbarrage.model.Comment;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Like;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.ToastUtil;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailPresenter extends BasePresenter implements LikeCallback{

    /**
     * Header views of the post (like count label, like icon, comment count label). This is set
     * through setBinding, not through the constructor.
     */
    private DynamicDetailBinding binding;
    /**
     * Input bar and list views: the reply label row, the text field and the pull-refresh control.
     */
    private BarrageInputBinding detailBinding;
    /**
     * The post being shown. It is replaced by loadDynamic, and loadComments falls back to
     * dynamicId while it is null.
     */
    private Dynamic dynamic;
    private List<Comment> comments = new ArrayList<>();
    /**
     * Zero-based page index. Each query skips page * pageSize rows, so page 2 starts at row 20.
     */
    private int page;
    private int pageSize = 10;

    private Comment selectedComment;
    private String dynamicId;
    /**
     * Author of the tapped comment. While it is set, submitComment stores it as the new comment's
     * atUser.
     */
    private UserBmob replyUser;

    public DynamicDetailPresenter(Context context, Dynamic dynamic, String dynamicId, BarrageInputBinding detailBinding) {
        super(context);

        this.detailBinding = detailBinding;
        this.dynamic = dynamic;
        this.dynamicId = dynamicId;
    }

    /**
     * Redraws the list and stops both refresh spinners. hasMore tells the control whether
     * load-more stays available.
     */
    private void finishLoad(boolean hasMore) {
        adapter.notifyDataSetChanged();
        detailBinding.pullRefresh.setRefreshCompleted();
        detailBinding.pullRefresh.setLoadMoreCompleted(hasMore);
    }

    /**
     * Optimistic like: the count, label, cached like list and icon all change before the save, and
     * onSaved reverts them if the save fails. With no current user the method does nothing.
     */
    public void toggleLike() {
        if (currentUser == null) {
            return;
        }

        final Like like = new Like();
        like.setLikeObjectId(dynamic.getObjectId());
        like.setWhoLikeUserId(currentUser.getObjectId());
        like.setWhoLikeUser(currentUser);

        if (dynamic.getAuthor() != null) {
            like.setTarget(dynamic.getAuthor());
            like.setTargetUserId(dynamic.getAuthor().getObjectId());
        }

        // A null count counts as zero, so the first like shows 1.
        dynamic.setLikeCount(dynamic.getLikeCount() != null ? dynamic.getLikeCount() + 1 : 1);
        binding.txtLikeCount.setText(String.valueOf(dynamic.getLikeCount()));
        binding.txtLikeCount.setVisibility(View.VISIBLE);

        // The cached like list changes only if the application already holds one for this post.
        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null) {
            HWApplication.getInstance().getLikeList(dynamic.getObjectId()).add(like);
        }
        binding.imgLike.setImageResource(R.drawable.ic_favoriates);

        // Both done overloads forward to onSaved, so either callback form gets the same handling.
        like.save(new SaveListener() {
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
                    // The rollback never goes below zero: 1 becomes 0, and 0 or null becomes 0.
                    dynamic.setLikeCount(dynamic.getLikeCount() != null && dynamic.getLikeCount() > 0 ? dynamic.getLikeCount() - 1 : 0);
                    // A zero count hides the label. A positive count shows it.
                    if (dynamic.getLikeCount() != null && dynamic.getLikeCount() != 0) {
                        binding.txtLikeCount.setVisibility(View.VISIBLE);
                        binding.txtLikeCount.setText(String.valueOf(dynamic.getLikeCount()));
                    } else {
                        binding.txtLikeCount.setText("0");
                        binding.txtLikeCount.setVisibility(View.GONE);
                    }

                    // Removes the same Like object that was added before the save.
                    if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null) {
                        HWApplication.getInstance().getLikeList(dynamic.getObjectId()).remove(like);
                    }
                    binding.imgLike.setImageResource(R.drawable.ic_favoriate_border);

                    ToastUtil.showShort(context, "点赞失败");
                }else {
                    //点赞成功后修改动态记录点赞记录数量
                    if (dynamic != null) {
                        // A fresh Dynamic carries only the likeCount increment, so only that
                        // change is sent, not the whole local post. No listener is passed, so the
                        // outcome is not observed.
                        Dynamic likeUpdate = new Dynamic();
                        likeUpdate.increment("likeCount");
                        likeUpdate.update(dynamic.getObjectId(), null);
                    }
                }

                // This runs on both outcomes and rewrites the label from the current local count.
                binding.txtLikeCount.setText(dynamic.getLikeCount() == null ? "0" : String.valueOf(dynamic.getLikeCount()));
            }
        });
    }

    /**
     * Required by LikeCallback. It does nothing here, because liking on this screen goes through
     * toggleLike.
     */
    @Override
    public void onLike(int index, Like like) {

    }

    public void setBinding(DynamicDetailBinding binding) {
        this.binding = binding;
    }

    /**
     * Optimistic unlike: decrement the count, update or hide the label, remove the like from the
     * cached list and reset the icon, then delete the Like on the server. It does nothing when the
     * user or the like is null.
     */
    public void cancelLike(final Like like) {
        if (currentUser == null) {
            return;
        }

        if (like != null) {
            // Records whether a decrement happened, so a failed delete restores only what was
            // taken. A count of 0 or null is left unchanged.
            final boolean decremented = dynamic.getLikeCount() != null && dynamic.getLikeCount() > 0;
            if (decremented) {
                dynamic.setLikeCount(dynamic.getLikeCount() - 1);
            }
            if (dynamic.getLikeCount() != null && dynamic.getLikeCount() != 0) {
                binding.txtLikeCount.setVisibility(View.VISIBLE);
                binding.txtLikeCount.setText(String.valueOf(dynamic.getLikeCount()));
            } else {
                binding.txtLikeCount.setText("0");
                binding.txtLikeCount.setVisibility(View.GONE);
            }

            if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null) {
                HWApplication.getInstance().getLikeList(dynamic.getObjectId()).remove(like);
            }
            binding.imgLike.setImageResource(R.drawable.ic_favoriate_border);

            // The Like's objectId names the server row to delete, so the like passed in must come
            // from the server.
            like.delete(like.getObjectId(), new UpdateListener() {
                @Override public void done(BmobException e) {
                    if (e != null) {
                        // On delete failure the like is re-added and the count restored only
                        // when it was decremented.
                        if (decremented) {
                            dynamic.setLikeCount(dynamic.getLikeCount() + 1);
                            binding.txtLikeCount.setText(String.valueOf(dynamic.getLikeCount()));
                            binding.txtLikeCount.setVisibility(View.VISIBLE);
                        }
                        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null) {
                            HWApplication.getInstance().getLikeList(dynamic.getObjectId()).add(like);
                        }

                        binding.imgLike.setImageResource(R.drawable.ic_favoriates);
                        ToastUtil.showShort(context, "取消点赞失败");

                    }else {
                        //完成对关系的修改

                        if (dynamic != null) {
                            // increment with -1 asks the server to decrement likeCount. No
                            // listener is passed.
                            Dynamic likeUpdate = new Dynamic();
                            likeUpdate.increment("likeCount",-1);
                            likeUpdate.update(dynamic.getObjectId(), null);
                        }
                    }
                }
            });
        }
    }

    /**
     * loadComments and submitComment then clear and append to this very list instead of the
     * presenter's own.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    /**
     * Fetches the post by objectId with its author and pKRecord pointers expanded. An empty result
     * or an error leaves dynamic unchanged. context must be a DynamicDetailActivity.
     */
    public void loadDynamic(String dynamicId) {
        BmobQuery<Dynamic> dynamicBmobQuery = new BmobQuery<>();
        dynamicBmobQuery.addWhereEqualTo("objectId", dynamicId);
        dynamicBmobQuery.include("author,pKRecord");
        dynamicBmobQuery.findObjects(new FindListener<Dynamic>() {
            @Override
            public void done(List<Dynamic> list, BmobException e) {
                if (list != null && list.size() > 0) {
                    // The first match replaces the local post, so later likes and comments use the
                    // fresh server copy.
                    dynamic = list.get(0);
                    ((DynamicDetailActivity)context).bindDynamic(list.get(0));
                }
            }
        });
    }

    /**
     * Loads one page of the post's comments, oldest first, with atUser and commentUser expanded.
     * refresh restarts from page 0.
     */
    public void loadComments(final boolean refresh) {
        if (refresh) {
            page = 0;
        }

        BmobQuery<Comment> commentBmobQuery = new BmobQuery<>();
        commentBmobQuery.setLimit(pageSize);
        commentBmobQuery.setSkip(page * pageSize);
        // Uses the loaded post's id, or the id given at construction while no post is loaded.
        commentBmobQuery.addWhereEqualTo("dynamicId", dynamic == null ? dynamicId : dynamic.getObjectId());
        commentBmobQuery.include("atUser,commentUser");
        commentBmobQuery.order("createdAt");
        commentBmobQuery.findObjects(new FindListener<Comment>() {
            @Override
            public void done(List<Comment> list, BmobException e) {
                // The list is cleared only when results arrive, so a failed refresh keeps the old
                // comments on screen.
                if (refresh && list != null) {
                    comments.clear();
                }

                boolean hasMore = false;
                if (list != null) {
                    // A full page of 10 means more may follow, while 7 results set hasMore to
                    // false. Exactly 10 with nothing after them costs one more, empty, load.
                    if (list.size() >= pageSize) {
                        hasMore = true;
                    }

                    comments.addAll(list);
                    // The page advances only when a list comes back, so after an error the next
                    // load asks for the same page again.
                    page++;
                }

                finishLoad(hasMore);
            }
        });
    }

    /**
     * Switches the input back to plain commenting by clearing the reply target, resetting the hint
     * and hiding the reply label row.
     */
    public void clearReplyTarget() {
        replyUser = null;
        detailBinding.editText.setHint("评论");
        detailBinding.layout.setVisibility(View.GONE);
    }

    @Override public void onReport(int index) {

    }

    /**
     * The tapped comment's author becomes the reply target. Their nickname fills both the label
     * and the hint, and the keyboard opens on the input.
     */
    @Override
    public void onItemClick(int index) {
        selectedComment = comments.get(index);
        replyUser = selectedComment.getCommentUser();

        detailBinding.layout.setVisibility(View.VISIBLE);

        detailBinding.txtCount.setText(replyUser.getNickName());

        detailBinding.editText.setHint("回复" + replyUser.getNickName());
        detailBinding.editText.requestFocus();

        ((DynamicDetailActivity)context).showKeyBoard(detailBinding.editText);
    }

    /**
     * Assigns the same adapter field as setAdapter.
     */
    public void setAdapter2(HeaderViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onShare(int index) {

    }

    /**
     * Saves the typed text as a comment on the post, addressed to replyUser when one is set.
     * dynamic and currentUser must be non-null here.
     */
    public void submitComment() {
        if (StringUtils.isEmpty(detailBinding.editText.getText().toString())) {
            ToastUtil.showShort(context, "请输入评论内容");
            return;
        }

        final Comment comment = new Comment();
        comment.setDynamicId(dynamic.getObjectId());
        comment.setDynamic(dynamic);
        comment.setCommentUser(currentUser);
        comment.setCommentUserId(currentUser.getObjectId());

        if (replyUser != null) {
            comment.setAtUser(replyUser);
        }

        comment.setAvatar(currentUser.getHeaderAvatar());
        comment.setName(currentUser.getNickName());
        comment.setContent(detailBinding.editText.getText().toString());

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
                // Success is judged by a non-empty returned objectId, not by e.
                if (!StringUtils.isEmpty(s)) {
                    //自增动态评论
                    if (dynamic != null) {
                        // A separate Dynamic carries only the counter increment. The
                        // result of its update is not checked.
                        final Dynamic countUpdate = new Dynamic();
                        countUpdate.increment("commentCount");

                        countUpdate.update(dynamic.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                            }
                        });
                    }

                    // The local count mirrors the server increment, with null becoming 1, and the
                    // label shows it after the word for comments.
                    dynamic.setCommentCount(dynamic.getCommentCount() == null ? 1 : dynamic.getCommentCount() + 1);
                    binding.txtCommentCount.setText((dynamic.getCommentCount() == null ? "评论" : String.format("评论  %d", dynamic.getCommentCount())));

                    // Gives the local copy its server id, so it matches what a later load returns.
                    comment.setObjectId(s);

                    // Appending at the end matches the oldest-first order used by loadComments.
                    comments.add(comments.size(), comment);
                    adapter.notifyDataSetChanged();
                    detailBinding.editText.setText(null);

                    ToastUtil.showShort(context, "评论成功");

                    // The reply target is cleared and the keyboard hidden only on success. After a
                    // failure the text and the target stay in place for another try.
                    clearReplyTarget();
                    ((DynamicDetailActivity)context).hideKeyboard(detailBinding.editText);
                } else {
                    ToastUtil.showShort(context, "评论失败");
                }
            }
        });
    }
}
