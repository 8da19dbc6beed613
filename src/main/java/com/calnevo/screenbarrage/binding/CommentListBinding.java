/*
 * Keeps typed, final references to five views of a post-writing screen so callers reach them
 * without findViewById. CommentListBindingImpl finds the views and passes them in through the
 * constructor.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of the new-post screen: the text, the PK card and the picked images.
 */
public abstract class CommentListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView images;
    @NonNull
    public final LinearLayout layPk;
    @NonNull
    public final EditText txtContent;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtType;
  /**
   * Each argument is stored as passed, with no null check. The two TextView parameters sit side by
   * side, so swapping txtStatus and txtType would compile yet show text in the wrong view.
   */
  protected CommentListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView images, LinearLayout layPk, EditText txtContent, TextView txtStatus, TextView txtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.images = images;
    this.layPk = layPk;
    this.txtContent = txtContent;
    this.txtStatus = txtStatus;
    this.txtType = txtType;
  }
}
