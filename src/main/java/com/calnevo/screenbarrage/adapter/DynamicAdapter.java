/*
 * Binds a list of Dynamic posts into RecyclerView rows inflated from item_dynamic, showing the
 * author header, a relative time, up to three image thumbnails with a "+N" counter, comment and
 * read counts, like state and an optional PK card. Whether the heart is filled comes from the
 * application-wide like list for each post, matched against the user who was logged in when the
 * adapter was built. Expand, item, like and dislike taps go to the DynamicListClickListener by
 * adapter position, while avatar and PK-card taps start HWUserHomeActivity and PKDetailActivity
 * directly. mContext is taken from the parent in onCreateViewHolder, which RecyclerView runs
 * before it binds any holder.
 */
package com.calnevo.screenbarrage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.databinding.ItemDynamicBinding;
import com.calnevo.screenbarrage.listener.DynamicListClickListener;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.Like;
import com.calnevo.screenbarrage.model.PKRecord;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.DateTimeUtil;
import com.calnevo.screenbarrage.util.DateUtil;
import com.calnevo.screenbarrage.util.GlideUtil;

import floatball.libarary.utils.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Dynamic> mDynamicList;
    private Context mContext;
    private DynamicListClickListener mDynamicListClickListener;
    /**
     * Parses createdAt strings in the "yyyy-MM-dd HH:mm:ss" pattern; one instance is reused for
     * every row this adapter binds.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Width in pixels supplied by the caller; all thumbnail sizes are derived from it.
     */
    private int layW;
    /**
     * Read once at construction, so a later login or logout changes the like icons only when a new
     * adapter is built.
     */
    private UserBmob mUser;
    /**
     * Square size presets: full width for one image, half for two, a third for three or more; with
     * layW 1000 integer division gives 1000, 500 and 333 px.
     */
    LinearLayout.LayoutParams layoutParams1;
    LinearLayout.LayoutParams layoutParams2;
    LinearLayout.LayoutParams layoutParams3;

    public DynamicAdapter(List<Dynamic> list, int wit, DynamicListClickListener dynamicListClickListener) {
        this.mDynamicList = list;
        this.layW = wit;
        this.mDynamicListClickListener = dynamicListClickListener;
        mUser = HWApplication.getInstance().getLoginUser();
        layoutParams1 = new LinearLayout.LayoutParams(layW, layW);
        layoutParams2 = new LinearLayout.LayoutParams(layW / 2, layW / 2);
        // The 10 dp right margin is converted to pixels and applies only to the half and third
        // presets.
        layoutParams2.rightMargin = DensityUtil.dip2px(HWApplication.getInstance(), 10);
        layoutParams3 = new LinearLayout.LayoutParams(layW / 3, layW / 3);
        layoutParams3.rightMargin = DensityUtil.dip2px(HWApplication.getInstance(), 10);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflating with a null parent means the row root's XML layout attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, null);
        return new MainViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MainViewHolder mainViewHolder = (MainViewHolder) holder;

        final ItemDynamicBinding viewDataBinding = (ItemDynamicBinding) mainViewHolder.getViewDataBinding();

        final Dynamic dynamic = mDynamicList.get(position);
        viewDataBinding.setData(dynamic);
        // Defaults to the current time, so a createdAt that fails to parse shows as just posted.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(dynamic.getCreatedAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rows are recycled, so both branches set visibility and the avatar listener; clearing it
        // stops a reused row from opening the previous author's home page, and INVISIBLE keeps the
        // header space.
        if (dynamic.getAuthor() != null) {
            viewDataBinding.imgAvatar.setVisibility(View.VISIBLE);
            viewDataBinding.txtName.setVisibility(View.VISIBLE);
            viewDataBinding.txtName.setText(dynamic.getAuthor().getNickName());
            viewDataBinding.imgAvatar.setUserAvatar(dynamic.getAuthor().getHeaderAvatar(), dynamic.getAuthor().getUuid());
            viewDataBinding.imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The author's object id is passed under the USER_OBJECT_ID key.
                    bundle.putSerializable("USER_OBJECT_ID", dynamic.getAuthor().getObjectId());
                    Intent intent = new Intent(mContext, HWUserHomeActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } else {
            viewDataBinding.imgAvatar.setVisibility(View.INVISIBLE);
            viewDataBinding.txtName.setVisibility(View.INVISIBLE);
            viewDataBinding.imgAvatar.setOnClickListener(null);
        }

        viewDataBinding.txtTime.setText(DateTimeUtil.getLongTimeToDay(date.getTime(), false));

        // The image count picks the layout: 1 shows image1 full size, 2 shows image1 and image2 at
        // half size, and 3 or more shows the first three at a third; for example 5 images show
        // three thumbnails and "+2".
        if (dynamic.getImages() != null && dynamic.getImages().length > 0) {
            viewDataBinding.img.setVisibility(View.VISIBLE);

            if (dynamic.getImages().length == 1) {
                GlideUtil.loadImage(dynamic.getImages()[0].getUrl(), viewDataBinding.image1);
                viewDataBinding.image1.setVisibility(View.VISIBLE);
                viewDataBinding.image2.setVisibility(View.GONE);
                viewDataBinding.image3Lay.setVisibility(View.GONE);
                viewDataBinding.image1.setLayoutParams(layoutParams1);
                viewDataBinding.txtMore.setVisibility(View.GONE);
            } else if (dynamic.getImages().length == 2) {
                GlideUtil.loadImage(dynamic.getImages()[0].getUrl(), viewDataBinding.image1);
                GlideUtil.loadImage(dynamic.getImages()[1].getUrl(), viewDataBinding.image2);
                viewDataBinding.image1.setVisibility(View.VISIBLE);
                viewDataBinding.image2.setVisibility(View.VISIBLE);
                viewDataBinding.image3Lay.setVisibility(View.GONE);
                viewDataBinding.txtMore.setVisibility(View.GONE);
                viewDataBinding.image1.setLayoutParams(layoutParams2);
                viewDataBinding.image2.setLayoutParams(layoutParams2);

            } else if (dynamic.getImages().length >= 3) {
                GlideUtil.loadImage(dynamic.getImages()[0].getUrl(), viewDataBinding.image1);
                GlideUtil.loadImage(dynamic.getImages()[1].getUrl(), viewDataBinding.image2);
                GlideUtil.loadImage(dynamic.getImages()[2].getUrl(), viewDataBinding.image3);
                viewDataBinding.image1.setVisibility(View.VISIBLE);
                viewDataBinding.image2.setVisibility(View.VISIBLE);
                viewDataBinding.image3Lay.setVisibility(View.VISIBLE);
                viewDataBinding.txtMore.setVisibility(View.GONE);

                viewDataBinding.image1.setLayoutParams(layoutParams3);
                viewDataBinding.image2.setLayoutParams(layoutParams3);
                viewDataBinding.image3Lay.setLayoutParams(layoutParams3);
                if (dynamic.getImages().length > 3) {
                    viewDataBinding.txtMore.setVisibility(View.VISIBLE);
                    viewDataBinding.txtMore.setText("+" + (dynamic.getImages().length - 3));
                } else {
                    viewDataBinding.txtMore.setVisibility(View.GONE);
                }
            }
        } else {
            // No images at all hides the whole image container, so the per-image views keep
            // whatever state they last had.
            viewDataBinding.img.setVisibility(View.GONE);
        }

        // Only visibility is set here; any text comes from the data object bound by setData.
        if (StringUtils.isEmpty(dynamic.getContent())) {
            viewDataBinding.txtContent.setVisibility(View.GONE);
        } else {
            viewDataBinding.txtContent.setVisibility(View.VISIBLE);
        }

        // A null count and a zero count both render as 0 after the label.
        if (dynamic.getCommentCount() != null && dynamic.getCommentCount() != 0) {
            viewDataBinding.txtComment.setText(String.format("评论  %d", dynamic.getCommentCount()));
        } else {
            viewDataBinding.txtComment.setText(String.format("评论  %d", 0));
        }
        if (dynamic.getReadCount() != null && dynamic.getReadCount() != 0) {
            viewDataBinding.txtRead.setText(String.format("阅读  %d", dynamic.getReadCount()));
        } else {
            viewDataBinding.txtRead.setText(String.format("阅读  %d", 0));
        }
        // Searches the cached likes for this post for one whose liker id and liked-object id match
        // the logged-in user and this post; with no user or no cached list userLike stays null.
        // like() repeats the same search at tap time.
        Like userLike = null;
        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null && mUser != null) {
            for (Like like : HWApplication.getInstance().getLikeList(dynamic.getObjectId())) {
                if (like.getWhoLikeUserId().equals(mUser.getObjectId()) && like.getLikeObjectId().equals(dynamic.getObjectId())) {
                    userLike = like;
                    break;
                }
            }
        }

        // The number shown is the size of the cached like list, and the count is hidden when that
        // list is missing or empty.
        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null && HWApplication.getInstance().getLikeList(dynamic.getObjectId()).size() > 0) {
            viewDataBinding.txtLike.setText(String.format("%d", HWApplication.getInstance().getLikeList(dynamic.getObjectId()).size()));
            viewDataBinding.txtLike.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.txtLike.setText(String.format("%d", 0));
            viewDataBinding.txtLike.setVisibility(View.GONE);
        }
        // A filled heart marks the user's own like; this depends only on userLike, not on the
        // displayed count.
        if (userLike != null) {
            viewDataBinding.imgLike.setImageResource(R.drawable.ic_favoriates);
        } else {
            viewDataBinding.imgLike.setImageResource(R.drawable.ic_favoriate_border);
        }
        // Each listener reports the position passed to this bind call.
        viewDataBinding.imgExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDynamicListClickListener != null) {
                    mDynamicListClickListener.onExpand(position);
                }
            }
        });
        // Tapping either the count or the heart toggles the like through like().
        viewDataBinding.txtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(position);
            }
        });

        viewDataBinding.imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(position);
            }
        });

        // The PK card is shown only when the post carries a record with a type; otherwise it is
        // hidden so recycled rows drop a previous card.
        if (dynamic.getpKRecord() != null && dynamic.getpKRecord().getType() != null) {
            final PKRecord pkRecord = dynamic.getpKRecord();
            viewDataBinding.layPk.setVisibility(View.VISIBLE);
            viewDataBinding.layPk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PKDetailActivity.class);
                    intent.putExtra("PK_RECORD", pkRecord);
                    intent.putExtra("SORT_TYPE", pkRecord.getType());
                    v.getContext().startActivity(intent);
                }
            });
            // TYPE_TODAY is labeled as a single-day PK and shows in progress while pkTime equals
            // DateUtil.getCurrentDayTimes(), otherwise ended; every other type is labeled as a
            // total PK with the status hidden.
            if (pkRecord.getType().equals("TYPE_TODAY")) {
                viewDataBinding.txtType.setText("PK类型:单日");
                viewDataBinding.txtStatus.setVisibility(View.VISIBLE);
                if (pkRecord.getPkTime() == DateUtil.getCurrentDayTimes()) {
                    viewDataBinding.txtStatus.setText("进行中");
                } else {
                    viewDataBinding.txtStatus.setText("已结束");
                }
            } else {
                viewDataBinding.txtType.setText("PK类型:总量");
                viewDataBinding.txtStatus.setVisibility(View.GONE);
            }
        } else {
            viewDataBinding.layPk.setVisibility(View.GONE);
        }
        // Applies the setData binding immediately instead of on the next frame, so the row is
        // measured with this post's data.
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
     * Toggles the like: if the logged-in user already has a Like on this post the listener gets
     * onDisLike with that Like, otherwise onLike. With no logged-in user it always takes the
     * onLike path. Saving or deleting the like is left to the listener.
     */
    private void like(int position) {
        Like userLike = null;
        Dynamic dynamic = mDynamicList.get(position);
        if (HWApplication.getInstance().getLikeList(dynamic.getObjectId()) != null && mUser != null) {
            for (Like like : HWApplication.getInstance().getLikeList(dynamic.getObjectId())) {
                if (like.getWhoLikeUserId().equals(mUser.getObjectId()) && like.getLikeObjectId().equals(dynamic.getObjectId())) {
                    userLike = like;
                    break;
                }
            }
        }
        if (userLike != null) {
            if (mDynamicListClickListener != null) {
                mDynamicListClickListener.onDisLike(position, userLike);
            }
        } else {
            if (mDynamicListClickListener != null) {
                mDynamicListClickListener.onLike(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list passed at construction, so changes to it are seen on the next layout.
        return mDynamicList.size();
    }
}
