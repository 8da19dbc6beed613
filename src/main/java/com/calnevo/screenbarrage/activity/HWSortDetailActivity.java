/*
 * Shows one ranking entry passed in the intent, together with the comments left on it. readIntent
 * fills sort and sortType, which bindViews, setupViews and the click handlers read, and
 * hotThreshold is derived from sortType. bindViews fills the header, attaches commentAdapter to
 * the shared comments list, and loads up to 200 stored comments through Bmob. Tapping the like
 * button offers six preset phrases. Picking one posts it as a comment and adds one like, updating
 * the screen first and correcting it if the server update fails. Other buttons open the entry
 * owner's home page and a PK screen.
 */
package com.calnevo.screenbarrage.activity;

import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.adapter.LikeCommentAdapter;
import com.calnevo.screenbarrage.binding.SortDetailBinding;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.SortComment;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.PushUtil;

import java.util.ArrayList;
import java.util.List;

public class HWSortDetailActivity extends HWBaseActivity {
    String sortType;
    int hotThreshold;//50 & 500
    private SortDetailBinding binding;
    private HWSort sort;
    private HWSort firstSort;
    private LikeCommentAdapter commentAdapter;
    /**
     * Shared with commentAdapter. loadComments appends to it and postComment inserts at the front,
     * each followed by a notify.
     */
    private List<SortComment> comments = new ArrayList<>();

    private void showLikeDialog(View view, HWSort s) {
        final com.d.a.b_2 dialog = com.d.a.b_2.b(view.getContext())
                .a(view.getContext(), R.layout.dialog_like).a(true).b();
        // Final copy captured by the six click handlers. From the like button it is the same
        // object as the field.
        final HWSort sort = s;
        // All six text views behave alike: each closes the dialog and posts its own displayed text
        // as the comment content for sort.
        View textOne = dialog.a(R.id.txt_1);
        textOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.h();
                TextView textView = (TextView) view;
                postComment(sort, textView.getText().toString());
            }
        });
        View textTwo = dialog.a(R.id.txt_2);
        textTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.h();
                TextView textView = (TextView) view;
                postComment(sort, textView.getText().toString());
            }
        });
        View textThree = dialog.a(R.id.txt_3);
        textThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.h();
                TextView textView = (TextView) view;
                postComment(sort, textView.getText().toString());
            }
        });
        View textFour = dialog.a(R.id.txt_4);
        textFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.h();
                TextView textView = (TextView) view;
                postComment(sort, textView.getText().toString());
            }
        });
        View textFive = dialog.a(R.id.txt_5);
        textFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.h();
                TextView textView = (TextView) view;
                postComment(sort, textView.getText().toString());
            }
        });
        View textSix = dialog.a(R.id.txt_6);
        textSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.h();
                TextView textView = (TextView) view;
                postComment(sort, textView.getText().toString());
            }
        });
        dialog.a(view, 100, 0);
    }

    private void postComment(HWSort s, String content) {
        final HWSort sort = s;
        final SortComment comment = new SortComment();
        String nick = "";
        // A logged-in user signs the comment with their avatar, uuid and nickname. Otherwise the
        // device UUID identifies the author, and the nickname is the fixed prefix plus its first
        // four characters. For example, a UUID starting "3f9a" gives the prefix followed by 3f9a.
        // substring(0, 4) needs a UUID of at least four characters.
        if (HWApplication.getInstance().getLoginUser() != null) {
            comment.setCommentUserAvatar(HWApplication.getInstance().getLoginUser().getHeaderAvatar());
            comment.setCommentUserUuId(HWApplication.getInstance().getLoginUser().getUuid());
            nick = HWApplication.getInstance().getLoginUser().getNickName();
        } else {
            comment.setCommentUserUuId(AppHelper.getDeviceUuid(HWApplication.getInstance()));
            nick = "弹幕侠-" + AppHelper.getDeviceUuid(HWApplication.getInstance()).substring(0, 4);
        }
        comment.setCommentUserNick(nick);
        comment.setContent(content);
        // Links the comment to the entry; loadComments queries on this sortId field.
        comment.setSortId(sort.getObjectId());
        comment.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // Inserted at index 0 to match the newest-first order used by loadComments. Only
                // added when the save succeeded.
                if (e != null) {
                    return;
                }
                comments.add(0, comment);
                commentAdapter.notifyDataSetChanged();
                binding.commentList.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
            }
        });
        //update
        sort.setLikeCount(sort.getLikeCount() == null ? 1 : sort.getLikeCount() + 1);
        binding.likeCountText.setText(String.valueOf(this.sort.getLikeCount()));
        // increment asks the server to add 1 to likeCount instead of writing the locally computed
        // total.
        sort.increment("likeCount", 1);
        sort.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // Sent from the update callback only when e is not set; otherwise the local count is rolled back.
                if (e != null) {
                    // A count of 7 shown as 8 returns to 7. A count that started as null returns
                    // to 0 rather than null.
                    sort.setLikeCount(sort.getLikeCount() - 1);
                    binding.likeCountText.setText(String.valueOf(sort.getLikeCount()));
                    return;
                }
                // The owner is addressed by sort's uuid, and the liker is always given as the
                // device UUID, even when a user is logged in.
                PushUtil.likeNotify(sort.getUuid(), AppHelper.getDeviceUuid(HWApplication.getInstance()), sort, sortType);
            }
        });
    }

    private void loadComments() {
        BmobQuery<SortComment> query = new BmobQuery<SortComment>();
        // Matches comments by the entry's objectId, takes at most 200, and orders them newest
        // updatedAt first.
        query.addWhereEqualTo("sortId", sort.getObjectId());
        query.setLimit(200);
        query.order("-updatedAt");
        query.findObjects(new FindListener<SortComment>() {
            @Override
            public void done(List<SortComment> list, BmobException e) {
                // A null or empty list shows the empty view; e itself is never inspected.
                if (list != null && list.size() > 0) {
                    // Appends without clearing, so this relies on being called only once, from
                    // bindViews.
                    comments.addAll(list);
                    commentAdapter.notifyDataSetChanged();
                    binding.commentList.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                } else {
                    binding.commentList.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Any sortType other than TYPE_TODAY gets the total title. sortType must already have been
        // set by readIntent.
        actionBar.setTitle(sortType.equals("TYPE_TODAY") ?
                R.string.tab_today : R.string.tab_total);
    }

    @Override
    public void readIntent() {
        super.readIntent();

        // Both extras are required, because later code dereferences sort and sortType without null
        // checks.
        sort = (HWSort) getIntent().getSerializableExtra("SORT");
        sortType = getIntent().getStringExtra("SORT_TYPE");
        // A count of 120 is above the threshold on the today tab (50) but not on the total tab
        // (500); bindViews picks the count colour from this.
        hotThreshold = sortType.equals("TYPE_TODAY") ? 50 : 500;
    }

    @Override
    public void bindViews() {
        // Needs binding from onCreate and sort and hotThreshold from readIntent to be set before
        // it runs.
        super.bindViews();

        binding.countText.setText(String.valueOf(sort.getCount()));
        binding.rankText.setText(HWApplication.getInstance().getResources()
                .getString(R.string.my_sort, sort.getNumber()));
        binding.nickText.setText(sort.getNickName());
        // A null like count is displayed as 0.
        binding.likeCountText.setText(null == sort.getLikeCount() ? "0" : String.valueOf(sort.getLikeCount()));
        // The comparison is strict, so a count equal to hotThreshold stays green_a400.
        binding.countText.setTextColor(sort.getCount() > hotThreshold ? getResources().getColor(R.color.color_F7941D) :
                getResources().getColor(R.color.green_a400));
        // Loads through a SimpleTarget that puts the finished drawable directly on avatarImage.
        Glide.with(HWApplication.getInstance()).load(sort.getAvatar()).placeholder(R.mipmap.ic_avatar_default_200)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> animation) {
                        binding.avatarImage.setImageDrawable(resource);
                    }
                });

        // Opens HWUserHomeActivity with the same extras as userHomeButton. It stays active on the
        // user's own entry, where that button is hidden.
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), HWUserHomeActivity.class);
                intent.putExtra("UUID", sort.getUuid());
                intent.putExtra("AVATAR", sort.getAvatar());
                intent.putExtra("NICK", sort.getNickName());
                intent.putExtra("AVATAR_BG", sort.getBgUrl());
                view.getContext().startActivity(intent);
            }
        });

        binding.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLikeDialog(binding.likeButton, sort);
            }
        });
        // Hide the profile and PK buttons on the user's own entry
        if (sort.getUuid().equals(AppHelper.getDeviceUuid(HWSortDetailActivity.this))) {
            binding.userHomeButton.setVisibility(View.GONE);
            binding.pkButton.setVisibility(View.GONE);
        }
        // The adapter wraps the comments list itself, so later changes to the list only need a
        // notify.
        commentAdapter = new LikeCommentAdapter(comments);
        binding.commentList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentList.setAdapter(commentAdapter);
        // Must come after the adapter is set up, because the query callback notifies
        // commentAdapter.
        loadComments();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        binding.userHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), HWUserHomeActivity.class);
                intent.putExtra("UUID", sort.getUuid());
                intent.putExtra("AVATAR", sort.getAvatar());
                intent.putExtra("NICK", sort.getNickName());
                intent.putExtra("AVATAR_BG", sort.getBgUrl());
                view.getContext().startActivity(intent);
            }
        });

        binding.pkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SORT_1 is the application's stored today or total entry, chosen by sortType;
                // SORT_2 is the entry on screen.
                firstSort =
                        "TYPE_TODAY".equals(sortType) ? HWApplication.getInstance().getTodaySort()
                                : HWApplication.getInstance().getTotalSort();
                Intent intent = new Intent(view.getContext(), PKDetailActivity.class);
                intent.putExtra("SORT_1", firstSort);
                intent.putExtra("SORT_2", sort);
                intent.putExtra("SORT_TYPE", sortType);
                intent.putExtra("pk_from", true);
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be assigned before loadData, because every view in this activity is reached
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hw_sort_detail);

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("精彩点评");

        loadData();
    }
}
