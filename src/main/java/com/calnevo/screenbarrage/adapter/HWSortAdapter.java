/*
 * Binds a ranking list of HWSort entries into RecyclerView rows. Position 0 is drawn as a header
 * card with the viewer's own rank, and every later position is a compact row numbered by its
 * position. Each bind wires the taps: avatars open HWUserHomeActivity, the PK button opens
 * PKDetailActivity, the whole row opens UserStatisticsActivity, and the like area opens a popup
 * built from dialog_like. Picking a popup option flows through showDialog into sendLikeComment,
 * which saves a SortComment, raises the entry's like count locally and on the server, and redraws
 * the list. The type string, the base threshold derived from it and the zero flag are shared by
 * all bound rows.
 */
package com.calnevo.screenbarrage.adapter;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.StringUtils;
import com.d.a.b_2;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWUserHomeActivity;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.activity.UserStatisticsActivity;
import com.calnevo.screenbarrage.databinding.ItemSortBinding;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.SortComment;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.PushUtil;

import java.util.ArrayList;
import java.util.List;

public class HWSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial empty list with the caller's list, and getItemCount
     * and onBindViewHolder read that list by position.
     */
    private List<HWSort>mHWSorts=new ArrayList<>();
    /**
     * This is read when a row is clicked, not when it is bound, so setZero changes the behaviour
     * of rows already on screen. When true, every type gets the "from" extra instead of
     * CreateTime.
     */
    private boolean zero=false;
    /**
     * This is compared with the literals TYPE_TODAY and TYPE_TOTAL and forwarded to
     * PKDetailActivity and PushUtil.likeNotify.
     */
    String type;
    // counts above this threshold are highlighted
    int base;
    /**
     * Count threshold is 50 when StringUtils.isEmpty(type) is true or type is TYPE_TODAY, and 500 for any other
     * type, including TYPE_TOTAL. The list is kept by reference, so later changes to sorts show
     * after a notify call.
     */
    public HWSortAdapter(List<HWSort> sorts,String type){
        this.mHWSorts=sorts;
        this.type=type;
        if (StringUtils.isEmpty(type)){
            base=50;
        }else if (type.equals("TYPE_TODAY")){
            base=50;
        }else {
            base=500;
        }
    }

    public void setZero(boolean zero) {
        this.zero = zero;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root layout parameters of item_sort are not
        // resolved against the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts assume the holder came from onCreateViewHolder below and that item_sort is a
        // data-binding layout.
        ViewHolder viewHolder= (ViewHolder) holder;
        final ItemSortBinding dataBinding= (ItemSortBinding) viewHolder.getDataBinding();
        final HWSort hwSort=mHWSorts.get(position);
        // Position 0 is the header card: it hides the row content and fills the included header
        // layout instead, so ranked rows start at position 1.
        if (position==0){
            dataBinding.header.getRoot().setVisibility(View.VISIBLE);
            dataBinding.content.setVisibility(View.GONE);
            dataBinding.header.txtCount.setText(String.valueOf(hwSort.getCount()));
            // The rank text is formatted from the my_sort string resource with the entry's number,
            // whereas other rows display their adapter position.
            dataBinding.header.txtNum.setText(HWApplication.getInstance().getResources().getString(R.string.my_sort,hwSort.getNumber()));
            // Uses the logged-in user's nickname, falling back to the entry's own when nobody is
            // logged in or StringUtils.isEmpty is true for it.
            if (HWApplication.getInstance().getLoginUser()!=null&&!StringUtils.isEmpty(HWApplication.getInstance().getLoginUser().getNickName())){
                dataBinding.header.txtName.setText(HWApplication.getInstance().getLoginUser().getNickName());
            }else {
                dataBinding.header.txtName.setText(hwSort.getNickName());
            }
            // A null like count is shown as 0.
            if (hwSort.getLikeCount()==null){
                dataBinding.header.txtLikeCount.setText("0");
            }else {
                dataBinding.header.txtLikeCount.setText(String.valueOf(hwSort.getLikeCount()));
            }
            // The comparison is strictly greater than base: with base 50, a count of 51 gets
            // color_F7941D while 50 gets green_a400.
            if (hwSort.getCount()>base) {
                dataBinding.header.txtCount.setTextColor(dataBinding.getRoot().getContext().getResources().getColor(R.color.color_F7941D));
            }else {
                dataBinding.header.txtCount.setTextColor(dataBinding.getRoot().getContext().getResources().getColor(R.color.green_a400));
            }
            // Uses the entry's own avatar when there is no author or StringUtils.isEmpty is true for the author's
            // avatar.
            if (hwSort.getAuthor()!=null&&!StringUtils.isEmpty(hwSort.getAuthor().getHeaderAvatar())){
                dataBinding.header.imgHeader.setUserAvatar(hwSort.getAuthor().getHeaderAvatar(),hwSort.getUuid());
            }else {
                dataBinding.header.imgHeader.setUserAvatar(hwSort.getAvatar(),hwSort.getUuid());
            }

            // The extras carry the entry's own uuid, avatar, nickname and background url, even
            // when the header shows the logged-in user's nickname.
            dataBinding.header.imgHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(v.getContext(),HWUserHomeActivity.class);
                    intent.putExtra("UUID",hwSort.getUuid());
                    intent.putExtra("AVATAR",hwSort.getAvatar());
                    intent.putExtra("NICK",hwSort.getNickName());
                    intent.putExtra("AVATAR_BG",hwSort.getBgUrl());
                    v.getContext().startActivity(intent);
                }
            });
            dataBinding.header.layLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like area itself is passed to showDialog as the popup anchor.
                    showDialog(dataBinding.header.layLike,hwSort);
                }
            });
        }else {
            // A recycled holder may have shown the header before, so both visibilities are set
            // explicitly on every bind.
            dataBinding.header.getRoot().setVisibility(View.GONE);
            dataBinding.content.setVisibility(View.VISIBLE);
            dataBinding.txtCount.setText(String.valueOf(hwSort.getCount()));
            // The rank number comes straight from the position: the row at position 1 shows 1, and
            // position 7 shows 7.
            dataBinding.txtNum.setText(String.valueOf(position));
            dataBinding.txtName.setText(hwSort.getNickName());
            if (hwSort.getLikeCount()==null){
                dataBinding.txtLikeCount.setText("0");
            }else {
                dataBinding.txtLikeCount.setText(String.valueOf(hwSort.getLikeCount()));
            }
            if (hwSort.getCount()>base) {
                dataBinding.txtCount.setTextColor(dataBinding.getRoot().getContext().getResources().getColor(R.color.color_F7941D));
            }else {
                dataBinding.txtCount.setTextColor(dataBinding.getRoot().getContext().getResources().getColor(R.color.green_a400));
            }
            if (hwSort.getAuthor()!=null&&!StringUtils.isEmpty(hwSort.getAuthor().getHeaderAvatar())){
                dataBinding.imgHeader.setUserAvatar(hwSort.getAuthor().getHeaderAvatar(),hwSort.getUuid());
            }else {
                dataBinding.imgHeader.setUserAvatar(hwSort.getAvatar(),hwSort.getUuid());
            }

            dataBinding.imgHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(v.getContext(),HWUserHomeActivity.class);
                    intent.putExtra("UUID",hwSort.getUuid());
                    intent.putExtra("AVATAR",hwSort.getAvatar());
                    intent.putExtra("NICK",hwSort.getNickName());
                    intent.putExtra("AVATAR_BG",hwSort.getBgUrl());
                    v.getContext().startActivity(intent);
                }
            });
            dataBinding.layLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(dataBinding.layLike,hwSort);
                }
            });
            // Only non-header rows get a PK listener; it puts this entry in SORT_2 and an app-wide
            // entry in SORT_1.
            dataBinding.btnPk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(v.getContext(),PKDetailActivity.class);
                    // SORT_1 is the app-wide entry to compare against. Any type other than
                    // TYPE_TODAY uses the total entry, including one for which StringUtils.isEmpty is true; type
                    // must be non-null here.
                    if (type.equals("TYPE_TODAY")){
                        intent.putExtra("SORT_1",HWApplication.getInstance().getTodaySort());
                    }else {
                        intent.putExtra("SORT_1",HWApplication.getInstance().getTotalSort());
                    }
                    intent.putExtra("SORT_2",hwSort);
                    intent.putExtra("SORT_TYPE",type);
                    intent.putExtra("pk_from",true);
                    v.getContext().startActivity(intent);
                }
            });
        }
        // This is bound for every position, header included, and replaced on each bind so it
        // always refers to the current hwSort.
        viewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(),UserStatisticsActivity.class);
                // CreateTime is sent only for a type other than TYPE_TOTAL with zero unset; for
                // TYPE_TOTAL, or when zero is true, the "from" flag is sent instead.
                if (!type.equals("TYPE_TOTAL")&&!zero) {
                    intent.putExtra("CreateTime", hwSort.getCreateTime());
                }else {
                    intent.putExtra("from",true);
                }
                intent.putExtra("UUID", hwSort.getUuid());
                v.getContext().startActivity(intent);
            }
        });
        // Flushes the pending binding changes now, so the row shows the new values at the end of
        // this bind.
        dataBinding.executePendingBindings();
    }
    /**
     * Wraps an item_sort view and its data binding; the binding is created once per holder and
     * reused across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        ViewDataBinding mDataBinding;
        public ViewHolder(View itemView) {
            super(itemView);
            mView=itemView;
            // If binding throws, the stack trace is printed and mDataBinding stays null.
            try{
                mDataBinding= DataBindingUtil.bind(mView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public ViewDataBinding getDataBinding() {
            return mDataBinding;
        }

        /**
         * Sets the listener on the whole row view; a later call replaces the earlier one.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            mView.setOnClickListener(listener);
        }
    }

    /**
     * Builds a popup object from the dialog_like layout for the tapped view and attaches one
     * handler to each of its six option views, txt_1 to txt_6. It ends with a(view, 100, 0), using
     * the tapped view as anchor. The option's own text becomes the comment content, so the wording
     * comes from the layout.
     */
    private void showDialog(View view,final HWSort hwSort){
        final b_2 easyPopup = b_2.b(view.getContext())
                .a(view.getContext(), R.layout.dialog_like)
                .a(true)
                .b();
        // Each handler first calls h() on the popup object, then casts the tapped view to
        // TextView, so every option view must be a TextView.
        easyPopup.a(R.id.txt_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.h();
                TextView textView= (TextView) v;
                sendLikeComment(hwSort,textView.getText().toString());
            }
        });
        easyPopup.a(R.id.txt_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.h();
                TextView textView= (TextView) v;
                sendLikeComment(hwSort,textView.getText().toString());
            }
        });
        easyPopup.a(R.id.txt_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.h();
                TextView textView= (TextView) v;
                sendLikeComment(hwSort,textView.getText().toString());
            }
        });
        easyPopup.a(R.id.txt_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.h();
                TextView textView= (TextView) v;
                sendLikeComment(hwSort,textView.getText().toString());
            }
        });
        easyPopup.a(R.id.txt_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.h();
                TextView textView= (TextView) v;
                sendLikeComment(hwSort,textView.getText().toString());
            }
        });
        easyPopup.a(R.id.txt_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.h();
                TextView textView= (TextView) v;
                sendLikeComment(hwSort,textView.getText().toString());
            }
        });
        easyPopup.a(view, 100, 0);
    }

    /**
     * Records a like in three steps. A SortComment naming the liker and the entry's objectId is
     * saved. The entry's likeCount is raised by one locally and as an increment sent with update.
     * The list is then redrawn at once. The update callback runs later: on error the local count
     * drops back by one and the list is redrawn again; on success the entry's owner is notified
     * through PushUtil.likeNotify.
     */
    private void sendLikeComment(final HWSort hwSort,String text) {
        SortComment comment=new SortComment();
        // A logged-in liker is identified by account uuid, nickname, avatar and background.
        // Otherwise the device id serves as uuid, and no avatar or background is set.
        if (HWApplication.getInstance().getLoginUser()!=null){
            comment.setCommentUserAvatar(HWApplication.getInstance().getLoginUser().getHeaderAvatar());
            comment.setCommentUserUuId(HWApplication.getInstance().getLoginUser().getUuid());
            comment.setCommentUserNick(HWApplication.getInstance().getLoginUser().getNickName());
            comment.setBg(HWApplication.getInstance().getLoginUser().getBackgroundImage());
        }else {
            comment.setCommentUserUuId(HWUtil.getDeviceId(HWApplication.getInstance()));
            // A guest nickname is the fixed prefix plus the last four characters of the device id;
            // an id ending in 9f3a gives the prefix followed by 9f3a. The id must be at least four
            // characters long for substring to succeed.
            comment.setCommentUserNick("编号-"+HWUtil.getDeviceId().substring(HWUtil.getDeviceId().length()-4,HWUtil.getDeviceId().length()));
        }
        comment.setContent(text);
        comment.setSortId(hwSort.getObjectId());
        // save is called without a listener, so the like count update below neither waits for nor
        // depends on its result.
        comment.save();
        // A null count becomes 1; otherwise it grows by one, so 4 becomes 5. The redraw below
        // shows the new value before the server replies.
        if (hwSort.getLikeCount()==null){
            hwSort.setLikeCount(1);
        }else {
            hwSort.setLikeCount(hwSort.getLikeCount()+1);
        }
        // Adds an increment of the likeCount column, which is sent by the update call that
        // follows.
        hwSort.increment("likeCount",1);
        hwSort.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e!=null){
                    // This reverses only the local +1; the comment saved earlier stays.
                    hwSort.setLikeCount(hwSort.getLikeCount()-1);
                    notifyDataSetChanged();
                    return;
                }
                PushUtil.likeNotify(hwSort.getUuid(),HWUtil.getDeviceId(HWApplication.getInstance()),hwSort,type);
            }
        });
        // This runs right after update is issued and before its callback, so the optimistic count
        // is displayed immediately.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHWSorts.size();
    }
}
