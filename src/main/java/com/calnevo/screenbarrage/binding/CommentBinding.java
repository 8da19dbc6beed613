/*
 * Abstract data-binding base for one comment row: eight views, each stored under two names, so the
 * sixteen final fields point at eight views. Both names are set in the constructor, and either one
 * reaches the same view.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Holds one comment row. The second names (avatar, commentUserNick, ...) are the same views as the adapter of PK comments calls them.
 */
public abstract class CommentBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final TextView tvAtUser;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView tvDelete;
    @NonNull
    public final TextView tvFloor;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvReply;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView commentUserNick;
    @NonNull
    public final TextView replyLabel;
    @NonNull
    public final TextView atUserNick;
    @NonNull
    public final TextView floor;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final TextView time;
  /**
   * Only the eight tv/iv views are passed, in alphabetical order: ivAvatar, tvAtUser, tvContent,
   * tvDelete, tvFloor, tvNickName, tvReply, tvTime.
   */
  protected CommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView ivAvatar, TextView tvAtUser, TextView tvContent, ImageView tvDelete, TextView tvFloor, TextView tvNickName, TextView tvReply, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvAtUser = tvAtUser;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvFloor = tvFloor;
    this.tvNickName = tvNickName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    // Each second name gets its pair's view: avatar is ivAvatar, commentUserNick is tvNickName,
    // replyLabel is tvReply, atUserNick is tvAtUser, deleteButton is tvDelete.
    this.avatar = ivAvatar;
    this.commentUserNick = tvNickName;
    this.replyLabel = tvReply;
    this.atUserNick = tvAtUser;
    this.floor = tvFloor;
    this.content = tvContent;
    this.deleteButton = tvDelete;
    this.time = tvTime;
  }
}
