/*
 * Gives typed access to the 57 id-bearing views of the activity_heart_award layout and the ways to
 * create or attach that binding. The views are three Buttons, ten LinearLayouts, five ProgressBars
 * and thirty-nine TextViews. Their names follow a per-row pattern: rows such as Pk, Publish,
 * Comment, Like and Read each have a lay, txtList, 1, Desc, progress, Count and Total view. The
 * Login row has only the first four, and SetAvatar and SetMarket have a lay, txtList, text, Desc,
 * Tag and button. Every inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_heart_award.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;

public abstract class ActivityHeartAwardBinding extends ViewDataBinding {
  /**
   * The three buttons. Only the Publish row, SetAvatar and SetMarket have one; the Pk, Comment,
   * Like, Read and Login rows do not.
   */
  public final Button btnPublishGet;

  public final Button btnSetAvatar;

  public final Button btnSetMarket;

  /**
   * The ten LinearLayouts: one per named row, plus layList and layTotal.
   */
  public final LinearLayout layComment;

  public final LinearLayout layLike;

  public final LinearLayout layList;

  public final LinearLayout layLogin;

  public final LinearLayout layPk;

  public final LinearLayout layPublish;

  public final LinearLayout layRead;

  public final LinearLayout laySetAvatar;

  public final LinearLayout laySetMarket;

  public final LinearLayout layTotal;

  /**
   * One ProgressBar for each of the five rows that also have Count and Total text views. Login,
   * SetAvatar and SetMarket have none.
   */
  public final ProgressBar progressComment;

  public final ProgressBar progressLike;

  public final ProgressBar progressPk;

  public final ProgressBar progressPublish;

  public final ProgressBar progressRead;

  /**
   * The TextViews run in alphabetical order, which is also the order they appear in the
   * constructor below.
   */
  public final TextView txtComment1;

  public final TextView txtCommentDesc;

  public final TextView txtCountComment;

  public final TextView txtCountLike;

  public final TextView txtCountPk;

  public final TextView txtCountPublish;

  public final TextView txtCountRead;

  public final TextView txtLike1;

  public final TextView txtLikeDesc;

  /**
   * txtList stands apart from the txtListX views, which each belong to one row.
   */
  public final TextView txtList;

  public final TextView txtListComment;

  public final TextView txtListLike;

  public final TextView txtListLogin;

  public final TextView txtListPk;

  public final TextView txtListPublish;

  public final TextView txtListRead;

  public final TextView txtListSetAvatar;

  public final TextView txtListSetMarket;

  public final TextView txtListTotal;

  public final TextView txtLogin1;

  public final TextView txtLoginDesc;

  public final TextView txtPk1;

  public final TextView txtPkDesc;

  public final TextView txtPublish1;

  public final TextView txtPublishDesc;

  public final TextView txtRead1;

  public final TextView txtReadDesc;

  public final TextView txtSetAvatar;

  public final TextView txtSetAvatarDesc;

  public final TextView txtSetAvatarTag;

  public final TextView txtSetMarket;

  public final TextView txtSetMarketDesc;

  public final TextView txtSetMarketTag;

  /**
   * The only TextView that is not tied to a particular row.
   */
  public final TextView txtTodayCount;

  public final TextView txtTotalComment;

  public final TextView txtTotalLike;

  public final TextView txtTotalPk;

  public final TextView txtTotalPublish;

  public final TextView txtTotalRead;

  /**
   * All 57 views arrive by position in alphabetical field order. Buttons, layouts, progress bars
   * and text views are each grouped by type, so one view out of place would either fail a cast or
   * silently swap two fields of the same type.
   */
  protected ActivityHeartAwardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnPublishGet, Button btnSetAvatar, Button btnSetMarket,
      LinearLayout layComment, LinearLayout layLike, LinearLayout layList, LinearLayout layLogin,
      LinearLayout layPk, LinearLayout layPublish, LinearLayout layRead, LinearLayout laySetAvatar,
      LinearLayout laySetMarket, LinearLayout layTotal, ProgressBar progressComment,
      ProgressBar progressLike, ProgressBar progressPk, ProgressBar progressPublish,
      ProgressBar progressRead, TextView txtComment1, TextView txtCommentDesc,
      TextView txtCountComment, TextView txtCountLike, TextView txtCountPk, TextView txtCountPublish,
      TextView txtCountRead, TextView txtLike1, TextView txtLikeDesc, TextView txtList,
      TextView txtListComment, TextView txtListLike, TextView txtListLogin, TextView txtListPk,
      TextView txtListPublish, TextView txtListRead, TextView txtListSetAvatar,
      TextView txtListSetMarket, TextView txtListTotal, TextView txtLogin1, TextView txtLoginDesc,
      TextView txtPk1, TextView txtPkDesc, TextView txtPublish1, TextView txtPublishDesc,
      TextView txtRead1, TextView txtReadDesc, TextView txtSetAvatar, TextView txtSetAvatarDesc,
      TextView txtSetAvatarTag, TextView txtSetMarket, TextView txtSetMarketDesc,
      TextView txtSetMarketTag, TextView txtTodayCount, TextView txtTotalComment,
      TextView txtTotalLike, TextView txtTotalPk, TextView txtTotalPublish, TextView txtTotalRead) {
    // The local field count is passed straight through, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublishGet = btnPublishGet;
    this.btnSetAvatar = btnSetAvatar;
    this.btnSetMarket = btnSetMarket;
    this.layComment = layComment;
    this.layLike = layLike;
    this.layList = layList;
    this.layLogin = layLogin;
    this.layPk = layPk;
    this.layPublish = layPublish;
    this.layRead = layRead;
    this.laySetAvatar = laySetAvatar;
    this.laySetMarket = laySetMarket;
    this.layTotal = layTotal;
    this.progressComment = progressComment;
    this.progressLike = progressLike;
    this.progressPk = progressPk;
    this.progressPublish = progressPublish;
    this.progressRead = progressRead;
    this.txtComment1 = txtComment1;
    this.txtCommentDesc = txtCommentDesc;
    this.txtCountComment = txtCountComment;
    this.txtCountLike = txtCountLike;
    this.txtCountPk = txtCountPk;
    this.txtCountPublish = txtCountPublish;
    this.txtCountRead = txtCountRead;
    this.txtLike1 = txtLike1;
    this.txtLikeDesc = txtLikeDesc;
    this.txtList = txtList;
    this.txtListComment = txtListComment;
    this.txtListLike = txtListLike;
    this.txtListLogin = txtListLogin;
    this.txtListPk = txtListPk;
    this.txtListPublish = txtListPublish;
    this.txtListRead = txtListRead;
    this.txtListSetAvatar = txtListSetAvatar;
    this.txtListSetMarket = txtListSetMarket;
    this.txtListTotal = txtListTotal;
    this.txtLogin1 = txtLogin1;
    this.txtLoginDesc = txtLoginDesc;
    this.txtPk1 = txtPk1;
    this.txtPkDesc = txtPkDesc;
    this.txtPublish1 = txtPublish1;
    this.txtPublishDesc = txtPublishDesc;
    this.txtRead1 = txtRead1;
    this.txtReadDesc = txtReadDesc;
    this.txtSetAvatar = txtSetAvatar;
    this.txtSetAvatarDesc = txtSetAvatarDesc;
    this.txtSetAvatarTag = txtSetAvatarTag;
    this.txtSetMarket = txtSetMarket;
    this.txtSetMarketDesc = txtSetMarketDesc;
    this.txtSetMarketTag = txtSetMarketTag;
    this.txtTodayCount = txtTodayCount;
    this.txtTotalComment = txtTotalComment;
    this.txtTotalLike = txtTotalLike;
    this.txtTotalPk = txtTotalPk;
    this.txtTotalPublish = txtTotalPublish;
    this.txtTotalRead = txtTotalRead;
  }

  public static ActivityHeartAwardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHeartAwardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // The layout id selects the activity_heart_award binding class, and the cast depends on that
    // pairing.
    return (ActivityHeartAwardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_heart_award, root, attachToRoot, component);
  }

  public static ActivityHeartAwardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHeartAwardBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Inflates without a parent and without attaching, leaving the caller to add the root view.
    return (ActivityHeartAwardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_heart_award, null, false, component);
  }

  public static ActivityHeartAwardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHeartAwardBinding bind(View view,
      DataBindingComponent component) {
    // The view must be the root of an activity_heart_award tree, or the cast fails.
    return (ActivityHeartAwardBinding)bind(component, view, R.layout.activity_heart_award);
  }
}
