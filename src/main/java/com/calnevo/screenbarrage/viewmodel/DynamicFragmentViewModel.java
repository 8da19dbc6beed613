/*
 * Loads paged lists of Dynamic records from Bmob, newest first, optionally limited to one author,
 * and handles taps on list items. Each page request is followed by a Like query for the page's
 * ids. A background task groups those likes per dynamic into the application-wide map, and only
 * then is the adapter refreshed and the pull-to-refresh view told whether more pages exist. The
 * adapter, the binding and mDynamics are shared state: click positions index mDynamics directly,
 * so setAdapter must be called before any load finishes. Likes and unlikes update the count and
 * cached list at once, then undo both if the server call fails.
 */
package com.calnevo.screenbarrage.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Messenger;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.Gson;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.activity.DynamicDetailActivity;
import com.calnevo.screenbarrage.databinding.FragmentDynamicListBinding;
import com.calnevo.screenbarrage.dialog.DynamicOptionDialog;
import com.calnevo.screenbarrage.listener.DynamicListClickListener;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Like;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AwardUtil;
import com.calnevo.screenbarrage.util.PushUtil;
import com.calnevo.screenbarrage.util.StringUtils;
import com.calnevo.screenbarrage.util.ToastUtil;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicFragmentViewModel extends BaseViewModel implements DynamicListClickListener {
    /**
     * Click handlers use adapter positions as indexes into this list, so it must hold the same
     * items, in the same order, as the adapter shows.
     */
    List<Dynamic> mDynamics = new ArrayList<>();
    /**
     * Zero-based page index: reset by a refresh and advanced only after a response with a non-null
     * list, so a failed request is retried at the same page.
     */
    private int page;
    private String authorId;
    Messenger messenger;
    Gson mGson;
    private FragmentDynamicListBinding mBinding;
    /**
     * Also the threshold for hasMore: a page shorter than this is taken as the last one.
     */
    private int limit = 10; //每页的数据是10条
    public DynamicFragmentViewModel(Context context, FragmentDynamicListBinding binding) {
        super(context);
        mBinding = binding;
        mGson = new Gson();
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setMessenger(Messenger messenger) {
        this.messenger = messenger;
    }

    public void setDynamics(List<Dynamic> dynamics) {
        mDynamics = dynamics;
    }

    public void setAdapter(HeaderViewAdapter adapter) {
        mAdapterWithHF = adapter;
    }

    /**
     * Example: with page 2 the query skips 20 records and asks for the next 10, so a load-more
     * returns records 21 to 30 in newest-first order.
     */
    public void getRecommend(final boolean isRefresh){
        if (isRefresh){
            page = 0;
        }
        BmobQuery<Dynamic> dynamicBmobQuery = new BmobQuery<>();
        dynamicBmobQuery.setLimit(limit);
        dynamicBmobQuery.setSkip(limit*page);
        // The author filter applies only when setAuthorId gave a non-empty id; otherwise every
        // author's dynamics are listed.
        if (!StringUtils.isNullOrEmpty(authorId))
        dynamicBmobQuery.addWhereEqualTo("authorId", authorId);
        // Records that have any "delete" field are left out.
        dynamicBmobQuery.addWhereDoesNotExists("delete");
        // Fetches the author and pKRecord pointers together with each dynamic, so the list can
        // read them without further queries.
        dynamicBmobQuery.include("author,pKRecord");
        dynamicBmobQuery.order("-createdAt");
        dynamicBmobQuery.findObjects(new FindListener<Dynamic>() {
            @Override
            public void done(List<Dynamic> list, BmobException e) {
                // On a failed query the list is left as it was, load-more is turned off, and the
                // return skips the page increment below.
                if (list == null){
                    loadComplete(false);
                    return;
                }else {
                    // Exactly 10 results count as "more"; if the next page then comes back empty,
                    // that response sets hasMore to false.
                    final boolean hasMore = list.size() >= limit;
                    if (isRefresh){
                        // Clearing waits until the response arrives, so a refresh keeps the old
                        // items on screen until new ones are ready.
                        mDynamics.clear();
                    }
                    mDynamics.addAll(list);
                    final String[] ids = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        ids[i] = list.get(i).getObjectId();
                    }
                    // The adapter is not notified here; loadComplete runs only after the like data
                    // for these ids is ready.
                    queryLikes(ids, hasMore);
                }
                page++;
            }
        });
    }

    /**
     * Fetches every Like whose likeObjectId is one of this page's ids; if that query fails, the
     * page is still shown, just without like data.
     */
    private void queryLikes(final String[] ids, final boolean hasMore) {
        BmobQuery<Like> likeBmobQuery = new BmobQuery<>();
        likeBmobQuery.addWhereContainedIn("likeObjectId", Arrays.asList(ids));
        likeBmobQuery.findObjects(new FindListener<Like>() {
            @Override
            public void done(List<Like> list, BmobException e) {
                if (list != null){
                    catLike(ids, list, hasMore);
                }else {
                    loadComplete(hasMore);
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void catLike(final String[] ids, final List<Like> list, final boolean hasMore) {
        // For each id, matching likes are moved out of the shared result list into a new list
        // stored under that id. Every id gets an entry, which is empty when it has no likes.
        // Removing matches as they are found shrinks the list, so later ids scan fewer items.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                for (int i = 0; i < ids.length; i++) {
                    String id = ids[i];
                    List<Like> tempLikes = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        Like like = list.get(j);
                        if (like.getLikeObjectId().equals(id)){
                            tempLikes.add(like);
                            // After a removal the next item shifts into slot j, so j-- makes the
                            // loop check that slot again. Example: for id a and list [a, b, a],
                            // slot 0 is removed, then b is checked, then the second a.
                            list.remove(like);
                            j --;
                        }
                    }
                    HWApplication.getInstance().getListHashMap().put(id, tempLikes);
                }
                return null;
            }

            // onPostExecute runs on the UI thread, so the adapter and refresh view are touched
            // only after the map is filled.
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                loadComplete(hasMore);
            }
        }.execute();
    }


    /**
     * Ends both the refresh and the load-more state in every case; hasMore false turns off further
     * load-more requests.
     */
    private void loadComplete(boolean hasMore){
        mAdapterWithHF.notifyDataSetChanged();
        mBinding.pullToRefresh.setRefreshCompleted();
        mBinding.pullToRefresh.setLoadMoreCompleted(hasMore);
    }

    /**
     * Opens the detail screen, passing the tapped Dynamic and this view model's messenger as
     * extras; the messenger may be null if setMessenger was never called.
     */
    @Override
    public void onItemClick(int position) {
        Dynamic temp = mDynamics.get(position);
        Intent intent = new Intent(mContext, DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_LIST_MESSENGER", messenger);
        intent.putExtra("DYNAMIC", temp);
        mContext.startActivity(intent);
    }

    @Override
    public void onExpand(int position) {
        Dynamic temp = mDynamics.get(position);
        // The delete choice removes the item locally and redraws it before PushUtil.deleteDynamic
        // is called; the top and selector choices do nothing here.
        new DynamicOptionDialog(mContext, temp, new DynamicOptionDialog.DynamicOptionListener() {
            @Override
            public void onDelete(Dynamic dynamic) {
                mDynamics.remove(dynamic);
                mAdapterWithHF.notifyDataSetChanged();
                PushUtil.deleteDynamic(dynamic);
            }

            @Override
            public void onReport(Dynamic dynamic, String content) {
                PushUtil.addReport(dynamic, content);
            }

            @Override
            public void onTop(Dynamic dynamic) {

            }

            @Override
            public void onSelector(Dynamic dynamic) {

            }
        });
    }

    /**
     * Updates the UI first: the count goes up by one and the new Like is added to the cached list
     * before the save. A failed save reverses both; a successful one grants the award, increments
     * likeCount on the server and sends a push.
     */
    @Override
    public void onLike(int position) {
        final Dynamic temp = mDynamics.get(position);
        final UserBmob loginUser = HWApplication.getInstance().getLoginUser();
        final Like like = new Like();
        like.setLikeObjectId(temp.getObjectId());
        like.setWhoLikeUserId(loginUser.getObjectId());
        like.setWhoLikeUser(loginUser);
        if (temp.getAuthor() != null) {
            like.setTarget(temp.getAuthor());
            like.setTargetUserId(temp.getAuthor().getObjectId());
        }
        // A missing count is treated as zero, so the first like sets it to 1.
        if (temp.getLikeCount() != null) {
            temp.setLikeCount(temp.getLikeCount() + 1);
        } else {
            temp.setLikeCount(1);
        }
        if (HWApplication.getInstance().getLikeList(temp.getObjectId()) != null) {
            HWApplication.getInstance().getLikeList(temp.getObjectId()).add(like);
        }
        mAdapterWithHF.notifyDataSetChanged();
        like.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                if (e != null) {
                    // The decrement is guarded so a failed save can never push the local count
                    // below zero.
                    if (temp.getLikeCount() != null && temp.getLikeCount() > 0) {
                        temp.setLikeCount(temp.getLikeCount() - 1);
                    }
                    if (HWApplication.getInstance().getLikeList(temp.getObjectId()) != null) {
                        HWApplication.getInstance().getLikeList(temp.getObjectId()).remove(like);
                    }
                    mAdapterWithHF.notifyDataSetChanged();
                    ToastUtil.showShort(mContext, "点赞失败");
                } else {
                    if (temp != null) {
                        AwardUtil.addAward((Activity) mContext, 10001, new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });
                        // A blank Dynamic that carries only the increment is updated by temp's
                        // objectId, so none of temp's locally changed fields are sent along with
                        // it.
                        Dynamic dynamic = new Dynamic();
                        dynamic.increment("likeCount");
                        dynamic.update(temp.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });
                        PushUtil.likeDynamic(temp);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when like is null. Otherwise it mirrors onLike: it lowers the count and drops
     * the Like from the cache first, then deletes the Like on the server and restores both if the
     * delete fails.
     */
    @Override
    public void onDisLike(int position, final Like like) {
        final Dynamic temp = mDynamics.get(position);
        if (like != null) {
            // Records whether a decrement really happened, so a failure adds 1 back only in that
            // case. Example: a count of 0 stays 0, and a failed delete does not raise it to 1.
            final boolean lowered = temp.getLikeCount() != null && temp.getLikeCount() > 0;
            if (lowered) {
                temp.setLikeCount(temp.getLikeCount() - 1);
            }
            if (HWApplication.getInstance().getLikeList(temp.getObjectId()) != null) {
                HWApplication.getInstance().getLikeList(temp.getObjectId()).remove(like);
            }
            mAdapterWithHF.notifyDataSetChanged();
            like.delete(like.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e != null) {
                        if (lowered && temp.getLikeCount() != null) {
                            temp.setLikeCount(temp.getLikeCount() + 1);
                        }
                        if (HWApplication.getInstance().getLikeList(temp.getObjectId()) != null) {
                            HWApplication.getInstance().getLikeList(temp.getObjectId()).add(like);
                        }
                        ToastUtil.showShort(mContext, "取消点赞失败");
                        mAdapterWithHF.notifyDataSetChanged();
                    } else {
                        if (temp != null) {
                            Dynamic dynamic = new Dynamic();
                            // After a delete succeeds, the server-side likeCount is decremented by
                            // one through a blank Dynamic, as in onLike.
                            dynamic.increment("likeCount", -1);
                            dynamic.update(temp.getObjectId(), new UpdateListener() {
                                @Override
                                public void done(BmobException e) {

                                }
                            });
                        }
                    }
                }
            });
        }
    }
}
