/*
 * Shows another user's profile: a header with avatar, background image, nickname, gender label and
 * follower avatars, above a paged list of that user's daily ranking records, plus follow and
 * message buttons. The first load comes from the pull listener and resolves the user either by
 * object id first and then the lists, or by uuid alongside the lists. Once the user record
 * arrives, loadFollowers renders the follower avatars, decides whether this device already
 * follows, makes sure a follower counter record exists and sets up the follow button. The
 * followers list, isFollowing and followerObjectId are shared state that the follow and unfollow
 * callbacks update and then re-render through updateFollowButton.
 */
package com.calnevo.screenbarrage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.UserSortAdapter;
import com.calnevo.screenbarrage.binding.UserHeaderBinding;
import com.calnevo.screenbarrage.model.Follower;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.FollowerService;
import com.calnevo.screenbarrage.util.ImageLoader;
import com.calnevo.screenbarrage.util.ScreenUtil;
import com.calnevo.screenbarrage.widget.CircleImageView;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import im.chat.ChatLauncher;

public class HWUserHomeActivity extends HWBaseActivity {
    private PullLoadMoreRecyclerView recyclerView;
    private UserSortAdapter sortAdapter;
    private com.shinetech.pulltorefresh.adapter.HeaderViewAdapter wrapperAdapter;
    /**
     * Backing list for sortAdapter, which receives this same list in initViews, so loadTodaySorts
     * edits it in place and finishLoading only has to notify the wrapper adapter.
     */
    private List<HWSort> sorts = new ArrayList<>();
    /**
     * Kept in the same order as the child views of binding.tagView; the unfollow path removes the
     * view and the list entry at one shared index, so both must always change together. May be
     * null after a query that returned no list.
     */
    private List<Follower> followers = new ArrayList<>();
    private String objectId;
    private String uuid;
    private String backgroundUrl;
    private String nickName;
    private String avatarUrl;
    private String gender;
    private String myGender;
    /**
     * Object id of this device's follow record for the shown user; set from the follower query or
     * from a new follow, and used to delete the record on unfollow.
     */
    private String followerObjectId;
    private TextView followButton;
    private UserHeaderBinding binding;
    private BmobIMUserInfo imUserInfo;
    private TextView messageButton;
    private View headerView;
    private View bottomLayout;
    /**
     * Counter record for the shown user; stays null until ensureFollowerUser finds one, and while
     * null the follow and unfollow paths skip updating the counter.
     */
    private FollowerUser followerUser;
    private UserBmob targetUser;
    boolean isFollowing = false;

    /**
     * Zero-based index of the next page to request; a refresh resets it to 0 and every successful
     * query moves it forward by one.
     */
    int pageIndex = 0;
    int pageSize = 10;

    /**
     * Appends one avatar-and-name cell to the follower strip. Callers add cells in the same order
     * as the followers list so positions match. The name comes from the included followerUser
     * pointer, so the record must have been fetched with that include or filled in locally.
     */
    private void addFollowerView(Follower follower){
        View followerLayout = getLayoutInflater().inflate(R.layout.item_follower,null);
        TextView txtName = followerLayout.findViewById(R.id.user_name);
        CircleImageView imgHeader = followerLayout.findViewById(R.id.user_head);
        txtName.setText(follower.getFollowerUser().nickName);
        ImageLoader.loadUrlWithPlaceholder(follower.getFollowerUser().getHeaderAvatar(), R.mipmap.ic_avatar_default_200,imgHeader);
        // Tapping a follower opens another instance of this screen with only the UUID extra, so
        // that screen takes the uuid loading path.
        followerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(v.getContext(), HWUserHomeActivity.class);
                intent.putExtra("UUID",follower.getFollowerUuid());
                v.getContext().startActivity(intent);
            }
        });
        binding.tagView.addView(followerLayout);
    }

    /**
     * Ends both the refresh and load-more indicators in one place; hasMore tells the list whether
     * another page may be requested.
     */
    private void finishLoading(boolean hasMore){
        wrapperAdapter.notifyDataSetChanged();
        recyclerView.setRefreshCompleted();
        recyclerView.setLoadMoreCompleted(hasMore);
    }

    /**
     * Pushes the current field values into the header. It runs once in initViews with the intent
     * extras and again after each user record arrives.
     */
    private void bindUserInfo(){
        ImageLoader.loadUrlWithPlaceholder(avatarUrl, R.mipmap.ic_avatar_default_200, binding.imgHeader);
        ImageLoader.loadUrlWithTransform(backgroundUrl, R.mipmap.balance_background,1, binding.imgBg);
        binding.txtNick.setText(nickName);
        // A value of "female" gets one label and any other non-empty value gets the other; an
        // empty gender leaves the label as it was.
        if(!StringUtils.isEmpty(gender)) {
            binding.txtGender.setVisibility(View.VISIBLE);
            if(gender.equals("female"))binding.txtGender.setText("女侠");
            else binding.txtGender.setText("少侠");
        }
    }

    /**
     * Used when no object id was passed. Only the first matching user is kept; an error or an
     * empty result leaves every field and the follower strip unchanged.
     */
    private void loadUserByUuid(){
        FollowerService.queryUserByUuid(uuid, new FindListener<UserBmob>() {
            @Override
            public void done(List<UserBmob> list, BmobException e) {
                if(list != null && list.size() > 0) {
                    targetUser = list.get(0);
                    avatarUrl = targetUser.getHeaderAvatar();
                    backgroundUrl = targetUser.getBackgroundImage();
                    nickName = targetUser.getNickName();
                    gender = targetUser.getGender();
                    bindUserInfo();
                    loadFollowers();
                    // The chat target is only built here and in the object-id path, so the message
                    // button does nothing for female users until a lookup succeeds.
                    imUserInfo = new BmobIMUserInfo(targetUser.getObjectId(), targetUser.getNickName(), targetUser.getHeaderAvatar());
                }
            }
        });
    }

    /**
     * Used when an object id was passed. The record also supplies uuid, which the follower,
     * ranking and total queries filter on, so those run only after this callback and not alongside
     * it.
     */
    private void loadUserByObjectId(){
        FollowerService.getUserById(objectId, new QueryListener() {
            @Override
            public void done(Object o, BmobException e) {
                UserBmob user = (UserBmob) o;
                targetUser = user;
                if(user != null) {
                    objectId = targetUser.getObjectId();
                    avatarUrl = targetUser.getHeaderAvatar();
                    backgroundUrl = targetUser.getBackgroundImage();
                    nickName = targetUser.getNickName();
                    uuid = targetUser.getUuid();
                    gender = targetUser.getGender();
                    bindUserInfo();
                    loadFollowers();
                    imUserInfo = new BmobIMUserInfo(targetUser.getObjectId(), targetUser.getNickName(), targetUser.getHeaderAvatar());
                }
                // Runs whether or not the user was found, so the list and its indicators always
                // finish; with no record the queries use whatever uuid the intent gave.
                loadTodaySorts(true);
                loadTotalCount();
            }
        });
    }

    /**
     * Fetches every follow record that targets the shown user, newest update first, with the
     * follower's user record included so names and avatars can be shown.
     */
    private void loadFollowers(){
        final BmobQuery<Follower> query = new BmobQuery<Follower>();
        query.addWhereEqualTo("targetUuid",uuid);
        query.include("followerUser");
        query.order("-updatedAt");
        query.findObjects(new FindListener<Follower>() {
            @Override
            public void done(List<Follower> list, BmobException e) {
                // Clears the strip first so repeated refreshes rebuild it instead of appending
                // duplicates.
                binding.tagView.removeAllViews();
                binding.tagView.setGravity(Gravity.CENTER_HORIZONTAL);
                followers = list;
                if(list != null && list.size() > 0){
                    if (!StringUtils.isEmpty(gender)) {
                        if (gender.equals("female"))
                            binding.txtFollower.setText(String.format("守护星:%d名", list.size()));
                        else binding.txtFollower.setText(String.format("幸运星:%d名", list.size()));
                    }
                    binding.layFollower.setVisibility(View.VISIBLE);
                    // Cells are added in list order, which keeps each tagView child at the same
                    // index as its entry in followers.
                    for(Follower follower:list){
                        addFollowerView(follower);
                        // the current user is already among the followers
                        if(follower.getFollowerUuid().equals(AppHelper.getDeviceUuid())) {
                            isFollowing = true;
                            followerObjectId = follower.getObjectId();
                        }
                    }
                }
                // Both calls come after the loop so the counter record and the button state see
                // the final isFollowing and followerObjectId.
                ensureFollowerUser();
                updateFollowButton();
            }
        });

    }

    /**
     * Shows the follower section and its count, then shows the follow and message buttons only
     * when both genders are known and differ; otherwise the bottom bar is left untouched. The
     * click listener is set again on each call and reads isFollowing at click time.
     */
    private void updateFollowButton(){
        if(null == followers || followers.size() <= 0) {
            binding.layFollower.setVisibility(View.GONE);
        }else{
            binding.layFollower.setVisibility(View.VISIBLE);
            binding.txtFollower.setText(String.format("追随者：%d",followers.size()));
        }
        // Read fresh from the login user on each call, not from the myGender field.
        String myGender = HWApplication.getInstance().getLoginUser().getGender();
        if(!StringUtils.isEmpty(gender) && !StringUtils.isEmpty(myGender) && !myGender.equals(gender)) {
            bottomLayout.setVisibility(View.VISIBLE);
            messageButton.setVisibility(View.VISIBLE);
            if (isFollowing) {
                if (gender.equals("female")) followButton.setText("抛弃她");
                else followButton.setText("抛弃他");
            } else {
                if (gender.equals("female")) followButton.setText("成为她的守护者");
                else followButton.setText("成为他的幸运星");
            }
            followButton.setVisibility(View.VISIBLE);
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unfollow path: deletes the record, removes its cell and list entry at the
                    // shared index, lowers the counter, then re-renders. Any error returns early
                    // and leaves everything as it was.
                    if (isFollowing) {
                        progressDialog.setMessage("弹幕堂正在审核请求，请稍后...");
                        progressDialog.show();
                        FollowerService.deleteFollower(followerObjectId, new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                progressDialog.dismiss();
                                if (e != null) return;
                                // remove the entry of the current user's follow record
                                int index = -1;
                                for (int i = 0; followers != null && i < followers.size(); i++) {
                                    if (followers.get(i).getObjectId() != null && followers.get(i).getObjectId().equals(followerObjectId)) {
                                        index = i;
                                        break;
                                    }
                                }
                                // Index stays -1 when the record is not in the list, for example
                                // when followers was null, and then no view or entry is removed.
                                if (index >= 0) {
                                    binding.tagView.removeViewAt(index);
                                    followers.remove(index);
                                }
                                if(followerUser != null) FollowerService.decreaseFollowers(followerUser.getObjectId());
                                isFollowing = false;
                                updateFollowButton();
                            }
                        });
                    } else {
                        progressDialog.setMessage("弹幕堂正在审核请求，请稍后...");
                        progressDialog.show();
                        FollowerService.createFollower(targetUser,HWApplication.getInstance().getLoginUser(),new SaveListener() {
                            @Override
                            public void done(Object o, BmobException e) {
                                String objectId = (String)o;
                                progressDialog.dismiss();
                                if (e != null) return;
                                // The save callback's object is cast to the new record's object
                                // id, which is kept so a later unfollow can delete it.
                                followerObjectId = objectId;
                                // A local copy of the saved record is built from known values, so
                                // the new follower cell appears without running the follower query
                                // again.
                                Follower follower = new Follower();
                                follower.setFollowerUser(HWApplication.getInstance().getLoginUser());
                                follower.setFollowerUuid(HWApplication.getInstance().getLoginUser().getUuid());
                                follower.setTargetUser(targetUser);
                                follower.setTargetUuid(targetUser.getUuid());
                                follower.setObjectId(objectId);
                                // Appended last in both the strip and the list, which keeps their
                                // indexes matched.
                                addFollowerView(follower);
                                if(followerUser != null) FollowerService.increaseFollowers(followerUser.getObjectId());
                                if(followers == null) followers = new ArrayList<>();
                                followers.add(follower);
                                isFollowing = true;
                                updateFollowButton();
                            }
                        });
                    }
                }
            });
        }
    }

    // Updates the follower counter record of the target user, creating it first when missing
    private void ensureFollowerUser(){
        // The first match counts as existing. Zero matches save a new record, and
        // the query runs again after a save without error.
        FollowerService.queryFollowersByUserId(targetUser.getObjectId(), new FindListener<FollowerUser>() {
            @Override
            public void done(List<FollowerUser> list, BmobException e) {
                // On a failed query nothing is created and followerUser stays null, so follow and
                // unfollow skip the counter update.
                if(e != null) return;
                if(list != null && list.size() > 0) {
                    followerUser = list.get(0);
                    FollowerService.updateFollowerUser(followerUser, targetUser, new UpdateListener() {
                        @Override
                        public void done(BmobException e) {

                        }
                    });
                }else{
                    FollowerService.saveFollowerUser(targetUser, new SaveListener() {
                        @Override
                        public void done(Object o, BmobException e) {
                            if(e == null) ensureFollowerUser();
                        }
                    });
                }
            }
        });
    }

    /**
     * Gives the background image a 4:3 box at full screen width; for example a 1080-pixel screen
     * gives a height of (int)(1080 * 0.75) = 810.
     */
    private void adjustHeaderHeight() {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.imgBg.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 0.75f);
        binding.imgBg.setLayoutParams(layoutParams);
    }

    /**
     * Requires both conditions, the user's uuid and type TYPE_TOTAL, and shows the count of the
     * first matching record. An error or no match hides the total.
     */
    private void loadTotalCount() {
        BmobQuery<HWSort> query1 = new BmobQuery<>();
        query1.addWhereEqualTo("uuid", uuid);
        BmobQuery<HWSort> query4 = new BmobQuery<>();
        query4.addWhereEqualTo("type", "TYPE_TOTAL");
        List<BmobQuery<HWSort>> orqueries = new ArrayList<>();
        orqueries.add(query1);
        orqueries.add(query4);
        BmobQuery<HWSort> query3 = new BmobQuery<>();
        query3.and(orqueries);
        query3.findObjects(new FindListener<HWSort>() {
            @Override
            public void done(List<HWSort> list, BmobException e) {
                if (list != null && list.size() > 0) {
                    HWSort hwSort = list.get(0);
                    binding.txtTotal.setText(String.format("共 %d 条", hwSort.getCount()));
                    binding.txtTotal.setVisibility(View.VISIBLE);
                } else {
                    binding.txtTotal.setVisibility(View.GONE);
                }
            }
        });

    }
    @Override
    public void prepare() {
        super.prepare();
    }

    /**
     * Fetches one page of the user's TYPE_TODAY records, newest first. A refresh starts from page
     * 0 and replaces the rows; load-more appends.
     */
    public void loadTodaySorts(final boolean refresh) {
        if(refresh) pageIndex = 0;

        BmobQuery<HWSort> query1 = new BmobQuery<>();
        query1.addWhereEqualTo("uuid", uuid);
        BmobQuery<HWSort> query4 = new BmobQuery<>();
        query4.addWhereEqualTo("type", "TYPE_TODAY");
        List<BmobQuery<HWSort>> orqueries = new ArrayList<>();
        orqueries.add(query4);
        orqueries.add(query1);
        BmobQuery<HWSort> query3 = new BmobQuery<>();
        query3.and(orqueries);
        query3.order("-updatedAt");
        query3.setLimit(pageSize);
        // With a page size of 10, pageIndex 2 skips 20 rows and returns rows 21 to 30.
        query3.setSkip(pageIndex * pageSize);
        query3.findObjects(new FindListener<HWSort>() {
            @Override
            public void done(List<HWSort> sortList, BmobException e) {
                // A failed query keeps the rows and the page as they are. After a failed refresh
                // the page is back at 0, so load-more stays off until the next refresh.
                if(e != null) {
                    finishLoading(!refresh);
                    return;
                }
                if(refresh) {
                    sorts.clear();
                }
                // Advances even when the page is empty.
                pageIndex++;
                boolean hasMore = false;
                if (sortList != null && sortList.size() > 0) {
                    sorts.addAll(sortList);
                    // A full page means more may exist: 10 rows enables load-more, while 7 rows or
                    // an empty page turns it off.
                    if(sortList.size() >= pageSize){
                        hasMore = true;
                    }
                }
                finishLoading(hasMore);
            }
        });
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        actionBar.hide();
        // A caller passes either USER_OBJECT_ID or UUID; onRefresh checks which one is present.
        // The nickname and image extras let the header show something before the lookup returns.
        objectId = getIntent().getStringExtra("USER_OBJECT_ID");
        uuid = getIntent().getStringExtra("UUID");
        backgroundUrl = getIntent().getStringExtra("AVATAR_BG");
        nickName = getIntent().getStringExtra("NICK");
        avatarUrl = getIntent().getStringExtra("AVATAR");
        myGender = HWApplication.getInstance().getLoginUser().getGender();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Fills the header from the intent extras straight away, so it is not blank while the
        // queries run.
        bindUserInfo();
        followButton = findViewById(R.id.btn_follower);
        messageButton = findViewById(R.id.btn_message);
        bottomLayout = findViewById(R.id.layout_bottom);
        recyclerView = findViewById(R.id.pull_refresh);
        recyclerView.setLinearLayout();
        recyclerView.setEmptyViewContent(R.mipmap.search_empty,R.string.txt_如果没有数据请耐心等待);
        // The ranking adapter is wrapped so the profile header scrolls as the first row of the
        // same list.
        sortAdapter = new UserSortAdapter(sorts,"TYPE_TODAY");
        wrapperAdapter = new com.shinetech.pulltorefresh.adapter.HeaderViewAdapter(sortAdapter);
        wrapperAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setAutoLoadMoreEnable(true);
        recyclerView.setOnPullListener(new PullLoadMoreRecyclerView.PullListener() {
            @Override
            public void onRefresh() {
                // With only a uuid, the lists can load alongside the user lookup because they
                // filter on uuid. With an object id, uuid is not known yet, so loadUserByObjectId
                // starts those queries itself.
                if(StringUtils.isEmpty(objectId)) {
                    loadTodaySorts(true);
                    loadTotalCount();
                    loadUserByUuid();
                }else{
                    loadUserByObjectId();
                }
            }

            @Override
            public void onLoadMore() {
                loadTodaySorts(false);
            }
        });
        recyclerView.autoRefresh();

        adjustHeaderHeight();

    }

    @Override
    public void bindListeners(){
        super.bindListeners();
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.txtSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the uuid, which is empty until a lookup fills it when the screen was
                // opened by object id.
                Intent intent = new Intent(v.getContext(), UserStatisticsActivity.class);
                intent.putExtra("UUID",uuid);
                v.getContext().startActivity(intent);
            }
        });
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Female users open a chat once the target's chat info is loaded; everyone else
                // gets an explanatory dialog and no chat.
                if(myGender.equals("female")){
                    if(imUserInfo != null) {
                        ChatLauncher.startChat(HWUserHomeActivity.this, imUserInfo);
                    }
                }
                else {
                    AlertDialog.Builder customizeDialog = new AlertDialog.Builder(HWUserHomeActivity.this);
                    customizeDialog.setTitle("如何撩？");
                    customizeDialog.setMessage("撩人没那么简单，美人配英雄，少侠需要PK这位女侠获胜方可撩妹!");
                    customizeDialog.setPositiveButton(R.string.confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    customizeDialog.create().show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_user_home);

        // headerView and binding are created here, before initialize(), because initViews adds
        // headerView to the wrapper adapter and bindUserInfo writes through binding.
        headerView = getLayoutInflater().inflate(R.layout.header_user_home,null);
        binding = android.databinding.DataBindingUtil.bind(headerView);

        initialize();
    }
}
