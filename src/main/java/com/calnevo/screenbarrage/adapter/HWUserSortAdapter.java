/*
 * Lists one user's own HWSort entries as dated rows, each showing the entry's count, its like
 * count and a PK button. Binding uses views looked up once in ViewHolder and colours the count
 * against the base threshold. It wires three taps: PK opens PKDetailActivity against the app-wide
 * today entry, the row opens UserStatisticsActivity, and the like area leads through showDialog to
 * sendLikeComment. sendLikeComment saves a SortComment, raises the entry's like count locally and
 * on the server, redraws at once, and undoes the local change if the update fails. The type given
 * at construction sets the threshold and the extras sent on a row click.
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

import com.d.a.b_2;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.PKDetailActivity;
import com.calnevo.screenbarrage.activity.UserStatisticsActivity;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.SortComment;
import com.calnevo.screenbarrage.util.HWUtil;
import com.calnevo.screenbarrage.util.PushUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HWUserSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list replaces this one in the constructor, and rows map one to one to its
     * elements, with no header position.
     */
    private List<HWSort>mHWSorts=new ArrayList<>();
    String type;
    // counts above this threshold are highlighted
    int base;
    /**
     * Threshold is 50 for TYPE_TODAY and 500 for anything else. There is no StringUtils.isEmpty check here, so
     * type must be non-null or equals throws.
     */
    public HWUserSortAdapter(List<HWSort> sorts,String type){
        this.mHWSorts=sorts;
        this.type=type;
        if (type.equals("TYPE_TODAY")){
            base=50;
        }else {
            base=500;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against parent without attaching it, so the root layout parameters
        // of item_sort_user are resolved and RecyclerView attaches the view later.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_user, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        final HWSort hwSort=mHWSorts.get(position);
        // getCreateTime is used as epoch milliseconds. getYear counts from 1900 and getMonth from
        // 0, so the format adds 1900 and 1. Fields are not zero-padded, so month index 2 and day 5
        // end the text as -3-5.
        Date date=new Date(hwSort.getCreateTime());
        viewHolder.date.setText(String.format("%d-%d-%d",1900+date.getYear(),date.getMonth()+1,date.getDate()));
        viewHolder.txt_count.setText(String.valueOf(hwSort.getCount()));
        viewHolder.txt_like_count.setText(String.valueOf(hwSort.getCount()));
        // This overrides the text set just above; a null like count shows as 0.
        if (hwSort.getLikeCount()==null){
            viewHolder.txt_like_count.setText("0");
        }else {
            viewHolder.txt_like_count.setText(String.valueOf(hwSort.getLikeCount()));
        }
        // The comparison is strictly greater than base: with base 500, a count of 501 is drawn in
        // color_F7941D and 500 in green_a400.
        if (hwSort.getCount()>base) {
            viewHolder.txt_count.setTextColor(viewHolder.txt_count.getContext().getResources().getColor(R.color.color_F7941D));
        }else {
            viewHolder.txt_count.setTextColor(viewHolder.txt_count.getContext().getResources().getColor(R.color.green_a400));
        }
        viewHolder.lay_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped like area is passed as the popup anchor.
                showDialog(v,hwSort);
            }
        });
        viewHolder.btn_pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(),PKDetailActivity.class);
                // Whatever this adapter's type, the comparison always uses the app-wide today
                // entry and is labelled TYPE_TODAY.
                intent.putExtra("SORT_1",HWApplication.getInstance().getTodaySort());
                intent.putExtra("SORT_2",hwSort);
                intent.putExtra("SORT_TYPE","TYPE_TODAY");
                intent.putExtra("pk_from",true);
                v.getContext().startActivity(intent);
            }
        });
        // The listener is rebound on every bind, so it captures the current hwSort.
        viewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(),UserStatisticsActivity.class);
                // Only TYPE_TOTAL sends the "from" flag; every other type sends the entry's
                // CreateTime, and this adapter has no zero flag to override that.
                if (type.equals("TYPE_TOTAL")) {
                    intent.putExtra("from",true);
                }else {
                    intent.putExtra("CreateTime", hwSort.getCreateTime());
                }
                intent.putExtra("UUID", hwSort.getUuid());
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Looks up its views by id once per holder, so each bind only sets values on them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        ViewDataBinding mDataBinding;
        TextView date;
        TextView txt_count;
        View btn_pk;
        View lay_like;
        TextView txt_like_count;
        public ViewHolder(View itemView) {
            super(itemView);
            mView=itemView;
            date= (TextView) mView.findViewById(R.id.txt_date);
            txt_count= (TextView) mView.findViewById(R.id.txt_count);
            btn_pk=mView.findViewById(R.id.btn_pk);
            lay_like=mView.findViewById(R.id.lay_like);
            txt_like_count= (TextView) mView.findViewById(R.id.txt_like_count);
            // A failed bind prints the stack trace and leaves mDataBinding null; the views looked
            // up above are unaffected.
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
         * Replaces any listener previously set on the whole row view.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            mView.setOnClickListener(listener);
        }
    }

    /**
     * Builds a popup object from dialog_like for the tapped view. Each of the six option views,
     * txt_1 to txt_6, gets a handler that calls h() and then sends that option's text as the like
     * comment. It ends with a(view, 100, 0).
     */
    private void showDialog(View view, final HWSort hwSort){
        final b_2 easyPopup = b_2.b(view.getContext())
                .a(view.getContext(), R.layout.dialog_like)
                .a(true)
                .b();
        easyPopup.a(R.id.txt_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.h();
                // The cast requires every option view in dialog_like to be a TextView.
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
     * Saves a SortComment, raises likeCount locally, queues a server increment and redraws. In the
     * update callback it either undoes the local raise on error or sends the like notification
     * with this adapter's type.
     */
    private void sendLikeComment(final HWSort hwSort, String text) {
        SortComment comment=new SortComment();
        if (HWApplication.getInstance().getLoginUser()!=null){
            comment.setCommentUserAvatar(HWApplication.getInstance().getLoginUser().getHeaderAvatar());
            comment.setCommentUserUuId(HWApplication.getInstance().getLoginUser().getUuid());
            comment.setCommentUserNick(HWApplication.getInstance().getLoginUser().getNickName());
            comment.setBg(HWApplication.getInstance().getLoginUser().getBackgroundImage());
        }else {
            comment.setCommentUserUuId(HWUtil.getDeviceId(HWApplication.getInstance()));
            // A guest's nickname is the fixed prefix plus the last four characters of the device
            // id, so the id needs at least four characters.
            comment.setCommentUserNick("编号-"+HWUtil.getDeviceId().substring(HWUtil.getDeviceId().length()-4,HWUtil.getDeviceId().length()));
        }
        comment.setContent(text);
        comment.setSortId(hwSort.getObjectId());
        comment.save();
        // A null count becomes 1; otherwise the count grows by one, so 7 becomes 8. This local
        // value is what the immediate redraw shows.
        if (hwSort.getLikeCount()==null){
            hwSort.setLikeCount(1);
        }else {
            hwSort.setLikeCount(hwSort.getLikeCount()+1);
        }
        hwSort.increment("likeCount",1);
        hwSort.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e != null) {
                    // This undoes only the local increment; the saved comment remains.
                    hwSort.setLikeCount(hwSort.getLikeCount()-1);
                    notifyDataSetChanged();
                    return;
                }
                PushUtil.likeNotify(hwSort.getUuid(),HWUtil.getDeviceId(HWApplication.getInstance()),hwSort,type);
            }
        });
        // This is called before the update callback, so the raised count appears at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHWSorts.size();
    }
}
