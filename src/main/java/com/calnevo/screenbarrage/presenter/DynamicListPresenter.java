/*
 * Runs the paged feed of posts. loadDynamics fetches a page of posts without a delete field,
 * newest first. queryLikes then fetches the Likes on those posts, and attachLikes groups them per
 * post into the application's like map before finishLoad redraws the list. A tap opens the detail
 * screen with the post and a Messenger, and the expand action opens a dialog that can remove the
 * post. Like and unlike change the post's count and the cached like list before the server call
 * and undo those changes if the call fails. An adapter must be set before loading or liking.
 */
package com.calnevo.screenbarrage.presenter;

import android.annotation.SuppressLint;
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
import com.calnevo.screenbarrage.binding.BaseRefreshBinding;
import com.calnevo.screenbarrage.dialog.DynamicActionDialog;
import com.calnevo.screenbarrage.listener.DynamicListClickListener;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Like;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.ToastUtil;
import com.shinetech.pulltorefresh.adapter.HeaderViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicListPresenter extends BasePresenter implements DynamicListClickListener {

    /**
     * The posts that the click callbacks index into. setDynamics replaces it.
     */
    List<Dynamic> dynamics = new ArrayList<>();
    private BaseRefreshBinding binding;
    private int pageSize = 10;
    private int page;

    Gson gson;
    /**
     * Sent along with the detail intent. It is null until setMessenger is called.
     */
    Messenger messenger;

    public DynamicListPresenter(Context context, BaseRefreshBinding binding) {
        super(context);
        this.binding = binding;
        gson = new Gson();
    }

    /**
     * Groups likes by post id on a background thread, then finishes the load on the main thread in
     * onPostExecute. For each id, every matching like is moved out of likes into a new list, so
     * each Like is stored under only one post. Every id gets an entry in the map, even an empty
     * one.
     */
    @SuppressLint("StaticFieldLeak")
    private void attachLikes(final String[] strings, final List<Like> likes, final boolean hasMore) {
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                for (int i = 0; i < strings.length; i++) {
                    String s = strings[i];

                    List<Like> listLikes = new ArrayList<Like>();
                    for (int j = 0; j < likes.size(); j++){
                        Like like = likes.get(j);
                        // equals is called on getLikeObjectId, so every Like needs a non-null
                        // likeObjectId.
                        if (like.getLikeObjectId().equals(s)) {
                            listLikes.add(like);
                            likes.remove(like);
                            // Removing an item shifts the later ones left. With A and B both
                            // matching, removing A at 0 moves B to 0, and j-- makes the loop
                            // revisit 0.
                            j--;
                        }
                    }

                    HWApplication.getInstance().getListHashMap().put(s, listLikes);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                finishLoad(hasMore);
            }
        }.execute();
    }

    /**
     * Queries the Likes whose likeObjectId is one of the page's post ids. A null result still
     * finishes the page, just without like data.
     */
    private void queryLikes(final String[] strings, final boolean hasMore) {
        BmobQuery<Like> query = new BmobQuery<>();
        query.addWhereContainedIn("likeObjectId", Arrays.asList(strings));
        query.findObjects(new FindListener<Like>() {
            @Override
            public void done(List<Like> list, BmobException e) {
                if (list != null) {
                    //o（N*M)的非常不友好的算法
                    attachLikes(strings, list, hasMore);
                } else {
                    finishLoad(hasMore);
                }
            }
        });
    }

    /**
     * Redraws the list and stops both refresh spinners. hasMore controls whether load-more stays
     * enabled.
     */
    private void finishLoad(boolean hasMore) {
        adapter.notifyDataSetChanged();
        binding.pullToRefresh.setRefreshCompleted();
        binding.pullToRefresh.setLoadMoreCompleted(hasMore);
    }

    /**
     * Puts the post under the key DYNAMIC and the messenger under DYNAMIC_LIST_MESSENGER, so
     * Dynamic must be storable as an intent extra.
     */
    @Override
    public void onItemClick(int index) {
        Dynamic dynamic = dynamics.get(index);
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_LIST_MESSENGER", messenger);
        intent.putExtra("DYNAMIC", dynamic);
        context.startActivity(intent);
    }

    /**
     * Optimistic unlike from the list. The count and the cached list change and the adapter
     * redraws before the delete. A failed delete puts the like back and restores the count. A null
     * like does nothing.
     */
    @Override
    public void onDisLike(int index, final Like like) {
        final Dynamic dynamic = dynamics.get(index);

        if (like != null) {
            //点赞数量减一
            final boolean decremented = dynamic.getLikeCount() != null && dynamic.getLikeCount() > 0;
            // Only a positive count is decremented, so 0 or null stays as it is.
            if (decremented) {
                dynamic.setLikeCount(dynamic.getLikeCount() - 1);
            }
            //关系表移除记录
            if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null) {
                HWApplication.getInstance().getLikeList(dynamic.getObjectId()).remove(like);
            }


            adapter.notifyDataSetChanged();


            //从后台(bomb)移除点赞记录
            like.delete(like.getObjectId(), new UpdateListener() {
                @Override public void done(BmobException e) {
                    if (e != null) {
                        if (decremented && dynamic.getLikeCount() != null) {
                            // The count is restored only when it was decremented and is non-null.
                            dynamic.setLikeCount(dynamic.getLikeCount() + 1);
                        }

                        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null) {
                            HWApplication.getInstance().getLikeList(dynamic.getObjectId()).add(like);
                        }

                        ToastUtil.showShort(context, "取消点赞失败");

                        adapter.notifyDataSetChanged();
                    }else {
                        //完成对关系的修改

                        if (dynamic != null) {
                            // A fresh Dynamic carries only the -1 change to likeCount. The
                            // update's result is ignored.
                            Dynamic dupdate = new Dynamic();
                            dupdate.increment("likeCount",-1);

                            dupdate.update(dynamic.getObjectId(), new UpdateListener() {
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

    public void setMessenger(Messenger messenger) {
        this.messenger = messenger;
    }

    public void setDynamics(List<Dynamic> dynamics) {
        this.dynamics = dynamics;
    }

    /**
     * Loads one page of ten posts that have no delete field, newest first, with author and
     * pKRecord expanded.
     */
    public void loadDynamics(final boolean refresh) {
        if (refresh) {
            page = 0;
        }

        BmobQuery<Dynamic> query = new BmobQuery<>();
        query.setLimit(pageSize);
        // With page 3 this skips 30 rows.
        query.setSkip(pageSize * page);
        query.addWhereDoesNotExists("delete");
        query.include("author,pKRecord");
        query.order("-createdAt");
        query.findObjects(new FindListener<Dynamic>() {
            @Override
            public void done(List<Dynamic> list, BmobException e) {
                if (list == null) {
                    // A null list ends loading with no further pages and skips the likes query.
                    finishLoad(false);
                } else {
                    boolean hasMore = false;
                    if (list.size() >= pageSize) {
                        hasMore = true;
                    }

                    if (refresh) {
                        // Clearing waits for a result, so a failed refresh keeps the current
                        // posts.
                        dynamics.clear();
                    }

                    dynamics.addAll(list);

                    // Ids of this page's posts only, in order, used to fetch just their likes.
                    String[] likeIndex = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        likeIndex[i] = list.get(i).getObjectId();
                    }

                    queryLikes(likeIndex, hasMore);
                }

                // The page is incremented whether or not a list came back.
                page++;
            }
        });
    }

    /**
     * Opens the action dialog for the post. The delete callback removes that post from the local
     * list and redraws.
     */
    @Override
    public void onExpand(int index) {
        Dynamic dynamic = dynamics.get(index);
        new DynamicActionDialog(context, dynamic, new DynamicActionDialog.DynamicActionListener() {
            @Override
            public void onDynamicReported(Dynamic dynamic) {

            }

            @Override
            public void onDynamicDeleted(Dynamic dynamic) {
                dynamics.remove(dynamic);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setAdapter3(HeaderViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Adds a like to the item at index. It uses the same optimistic pattern as onDisLike and rolls
     * back if the save fails.
     */
    @Override
    public void onLike(int index) {
        // Uses the application's login user at tap time, not the one stored at construction.
        final Dynamic dynamic = dynamics.get(index);
        final UserBmob currentUser = HWApplication.getInstance().getLoginUser();


        final Like like = new Like();
        like.setLikeObjectId(dynamic.getObjectId());
        like.setWhoLikeUserId(currentUser.getObjectId());
        like.setWhoLikeUser(currentUser);

        if (dynamic.getAuthor() != null) {
            like.setTarget(dynamic.getAuthor());
            like.setTargetUserId(dynamic.getAuthor().getObjectId());
        }

        // A null count counts as zero, so the first like gives 1.
        dynamic.setLikeCount(dynamic.getLikeCount() != null ? dynamic.getLikeCount() + 1 : 1);

        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null) {
            HWApplication.getInstance().getLikeList(dynamic.getObjectId()).add(like);
        }

        adapter.notifyDataSetChanged();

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
                    // The rollback decrements only a positive count.
                    if (dynamic.getLikeCount() != null && dynamic.getLikeCount() > 0) {
                        dynamic.setLikeCount(dynamic.getLikeCount() - 1);
                    }

                    if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null) {
                        HWApplication.getInstance().getLikeList(dynamic.getObjectId()).remove(like);
                    }

                    adapter.notifyDataSetChanged();
                    ToastUtil.showShort(context, "点赞失败");
                }else {
                    //点赞成功后修改动态记录点赞记录数量
                    if (dynamic != null) {
                        // The server count gets its own +1 only after the Like row is saved. Its
                        // result is ignored.
                        Dynamic dupdate = new Dynamic();
                        dupdate.increment("likeCount");

                        dupdate.update(dynamic.getObjectId(), new UpdateListener() {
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
