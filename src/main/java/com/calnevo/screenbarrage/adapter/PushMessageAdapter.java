/*
 * Binds a list of push messages into RecyclerView rows, one row per message, through a
 * data-binding layout. For each row, onBindViewHolder fills in four parts of the row. The name
 * comes from the sender, or from a JSON body when there is no sender. The time is worked out from
 * the createdAt string. The icon is chosen by sub_type through initImgIcon, and the tip line by
 * type through initTitle. Both lookups compare against PushMessageType strings, and row clicks are
 * reported to an optional listener by position.
 */
package com.calnevo.screenbarrage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.config.PushMessageType;
import com.calnevo.screenbarrage.databinding.ItemPushMessageBinding;
import com.calnevo.screenbarrage.listener.OnItemClickListener;
import com.calnevo.screenbarrage.model.Alert;
import com.calnevo.screenbarrage.model.PushMessage;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.DateTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Every holder it creates is a MainViewHolder, which onBindViewHolder relies on when it casts.
 */
public class PushMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so changes to it show up in getItemCount
     * and binding only after the adapter is notified.
     */
    private List<PushMessage> mMessageList;
    /**
     * One Gson instance is reused for every bind that has to parse a message body into an Alert.
     */
    Gson mGson;
    /**
     * May be null; the click handler checks for that before calling it.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * The createdAt strings must match this 24-hour pattern with seconds, or parsing fails and the
     * row shows the current time instead.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PushMessageAdapter(List<PushMessage> messageList, OnItemClickListener onItemClickListener) {
        mMessageList = messageList;
        this.mOnItemClickListener = onItemClickListener;
        mGson = new Gson();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_push_message, null);
        return new MainViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MainViewHolder mainViewHolder = (MainViewHolder) holder;
        // This cast holds only because onCreateViewHolder always returns a MainViewHolder whose
        // binding was made from item_push_message.
        ItemPushMessageBinding binding = (ItemPushMessageBinding) mainViewHolder.getViewDataBinding();
        PushMessage message = mMessageList.get(position);

        //主要显示人名
        if (message.getSender() != null) {
            UserBmob user = message.getSender();
            binding.imgAvatar.setUserAvatar(user.getHeaderAvatar(), user.getUuid());
            // When the sender's objectId matches the logged-in user's, the row shows "你" ("you")
            // in place of a nickname.
            if (user.getObjectId().equals(HWApplication.getInstance().getLoginUser().getObjectId())) {
                binding.txtName.setText("你");
            } else if(message.getType().equals(PushMessageType.DYNAMIC_REPORT)) {
                binding.txtName.setText("");
            } else {
                binding.txtName.setText(user.getNickName());
            }

        } else {
            // With no sender, the body is read as JSON into an Alert, and the Alert's extra value
            // serves as the display name.
            Alert alert = mGson.fromJson(message.getBody(), Alert.class);
            // SORT_LIKE messages get a blank name, as do bodies that Gson parses to null.
            if(alert != null && !message.getType().equals(PushMessageType.SORT_LIKE)) {
                binding.txtName.setText(alert.getExtra());
            } else {
                binding.txtName.setText("");
            }
        }

        //时间
        Date date = new Date();
        // The date starts as the current time, so if parsing throws, the row falls back to showing
        // "now".
        try {
            date=simpleDateFormat.parse(message.getCreatedAt());
        }catch (ParseException e){ e.printStackTrace(); }
        binding.txtTime.setText(DateTimeUtil.getLongTimeToDay(date.getTime(), false));

        // The icon is keyed on sub_type, while the tip text below is keyed on type, so the two
        // fields are looked up separately.
        initImgIcon(message.getSub_type(), binding);

        //title内容
        initTitle(message, binding);

        // A fresh listener is attached on every bind, because holders are recycled; it reports the
        // position captured when this bind ran.
        mainViewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // This applies the binding changes at once instead of on the next frame, so the row is
        // laid out with its new content.
        mainViewHolder.mViewDataBinding.executePendingBindings();
    }

    /**
     * Sets the tip text for each known type and decides whether the content line is shown. Only
     * DYNAMIC_COMMENT and DYNAMIC_RECOMMENT make the body visible, and a type matching no case
     * changes neither view. The case labels must be compile-time string constants, which the
     * PushMessageType fields are.
     */
    private void initTitle(PushMessage message, ItemPushMessageBinding binding) {
        switch (message.getType()) {
            case PushMessageType.PK_YOU:
                binding.txtTips.setText("对你发起了PK");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.PK_COMMENT:
                binding.txtTips.setText("评论了你的PK");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.PK_COMMENT_RE:
                binding.txtTips.setText("回复了你的评论");
                binding.txtContent.setVisibility(View.GONE);
                break;

            case PushMessageType.SORT_LIKE:
                binding.txtTips.setText("对你的弹幕排名点赞了");
                binding.txtContent.setVisibility(View.GONE);
                break;

            case PushMessageType.DYNAMIC_CREATE:
                binding.txtTips.setText("发布了的动态");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.DYNAMIC_COMMENT:
                binding.txtTips.setText("评论了你的动态");
                binding.txtContent.setVisibility(View.VISIBLE);
                // Here the body is shown as plain text, unlike the no-sender branch of
                // onBindViewHolder, which parses it as JSON.
                binding.txtContent.setText(message.getBody());
                break;
            case PushMessageType.DYNAMIC_RECOMMENT:
                binding.txtTips.setText("回复了你的动态");
                binding.txtContent.setVisibility(View.VISIBLE);
                binding.txtContent.setText(message.getBody());
                break;
            case PushMessageType.DYNAMIC_DELETE:
                binding.txtTips.setText("你的动态被管理员删除");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.DYNAMIC_LIKE:
                binding.txtTips.setText("喜欢了你的动态");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.DYNAMIC_TOP:
                binding.txtTips.setText("你的动态被置顶了");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.DYNAMIC_RECOMMEND:
                binding.txtTips.setText("推荐了你的动态到发现");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.DYNAMIC_REPORT:
                binding.txtTips.setText("你的动态被举报了");
                binding.txtContent.setVisibility(View.GONE);
                break;

            case PushMessageType.USER_ELECTION:
                binding.txtTips.setText("发起了竞选投票");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.USER_ELECTION_AGREE:
                binding.txtTips.setText("同意了你的竞选请求");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.USER_RECALL:
                binding.txtTips.setText("发起了罢免投票");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.USER_RECALL_AGREE:
                binding.txtTips.setText("同意了你的罢免请求");
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.USER_FOLLOW:
                binding.txtTips.setText("关注了你");
                binding.txtContent.setVisibility(View.GONE);
                break;

            // The three SYSTEM_ types set the body as content text but keep it hidden, so only the
            // tip line appears.
            case PushMessageType.SYSTEM_REGISTER:
                binding.txtTips.setText("注册了账号");
                binding.txtContent.setText(message.getBody());
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.SYSTEM_CREATE:
                binding.txtTips.setText("发布了动态");
                binding.txtContent.setText(message.getBody());
                binding.txtContent.setVisibility(View.GONE);
                break;
            case PushMessageType.SYSTEM_COMMENT:
                binding.txtTips.setText("进行了的评论");
                binding.txtContent.setText(message.getBody());
                binding.txtContent.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Picks a circle background colour and a glyph for the icon. It accepts the bare categories
     * DYNAMIC, USER and SYSTEM as well as detailed types. For example, both "USER" and
     * "USER_FOLLOW" give a blue circle with the follow glyph, and an unknown sub_type leaves the
     * icon unchanged.
     */
    private void initImgIcon(String subType, ItemPushMessageBinding binding) {
        switch (subType) {
            case PushMessageType.DYNAMIC:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_blue);
                binding.imgIcon.setImageResource(R.drawable.ic_create);
                break;

            // These two labels fall through to one branch and share the red circle and create
            // glyph.
            case PushMessageType.DYNAMIC_CREATE:
            case PushMessageType.PK_YOU:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_red);
                binding.imgIcon.setImageResource(R.drawable.ic_create);
                break;

            // Three comment-style types fall through together to the blue chat icon, which
            // DYNAMIC_RECOMMENT's own case below also produces.
            case PushMessageType.PK_COMMENT:
            case PushMessageType.PK_COMMENT_RE:
            case PushMessageType.DYNAMIC_COMMENT:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_blue);
                binding.imgIcon.setImageResource(R.drawable.ic_chat);
                break;
            case PushMessageType.DYNAMIC_RECOMMENT:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_blue);
                binding.imgIcon.setImageResource(R.drawable.ic_chat);
                break;
            case PushMessageType.DYNAMIC_DELETE:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_red);
                binding.imgIcon.setImageResource(R.drawable.ic_delete_push);
                break;
            case PushMessageType.DYNAMIC_LIKE:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_green);
                binding.imgIcon.setImageResource(R.drawable.ic_favoriate_border_push);
                break;
            case PushMessageType.DYNAMIC_TOP:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_blue);
                binding.imgIcon.setImageResource(R.drawable.ic_top);
                break;
            case PushMessageType.DYNAMIC_RECOMMEND:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_red);
                binding.imgIcon.setImageResource(R.drawable.ic_recommend);
                break;

            case PushMessageType.USER:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_blue);
                binding.imgIcon.setImageResource(R.drawable.ic_follow);
                break;
            case PushMessageType.USER_ELECTION:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_green);
                binding.imgIcon.setImageResource(R.drawable.ic_election);
                break;
            case PushMessageType.USER_ELECTION_AGREE:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_green);
                binding.imgIcon.setImageResource(R.drawable.ic_election);
                break;
            case PushMessageType.USER_FOLLOW:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_blue);
                binding.imgIcon.setImageResource(R.drawable.ic_follow);
                break;
            case PushMessageType.USER_RECALL:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_red);
                binding.imgIcon.setImageResource(R.drawable.ic_recall);
                break;
            case PushMessageType.USER_RECALL_AGREE:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_green);
                binding.imgIcon.setImageResource(R.drawable.ic_recall);
                break;

            case PushMessageType.SYSTEM:
                binding.imgIcon.setBackgroundResource(R.drawable.shape_circle_blue);
                binding.imgIcon.setImageResource(R.drawable.ic_setting);
                break;
            default:
                break;
        }
    }

    /**
     * Row count follows the held list's size, so the list must be non-null by the time the
     * RecyclerView asks.
     */
    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

}
