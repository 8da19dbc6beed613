/*
 * Abstract holder for six views of a list screen with a reply bar: a pull-to-load list, plus a
 * reply row with a name label, a cancel image, a text field and a send label. A subclass finds the
 * views, and the protected constructor stores each one in a final public field.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

/**
 * Holds the comment list of one PK and the reply box under it.
 */
public abstract class PullRefreshBinding extends ViewDataBinding {
    @NonNull
    public final EditText editReply;
    @NonNull
    public final ImageView imgCancel;
    @NonNull
    public final LinearLayout layReply;
    @NonNull
    public final PullLoadMoreRecyclerView pullRefresh;
    @NonNull
    public final TextView txtReplyName;
    @NonNull
    public final TextView txtSend;
  /**
   * Parameters follow alphabetical field order, so a subclass must cast each bindings slot to the
   * matching position in this list.
   */
  protected PullRefreshBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText editReply, ImageView imgCancel, LinearLayout layReply, PullLoadMoreRecyclerView pullRefresh, TextView txtReplyName, TextView txtSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editReply = editReply;
    this.imgCancel = imgCancel;
    this.layReply = layReply;
    this.pullRefresh = pullRefresh;
    this.txtReplyName = txtReplyName;
    this.txtSend = txtSend;
  }
}
