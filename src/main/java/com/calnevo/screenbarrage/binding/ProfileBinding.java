/*
 * Abstract holder for the eleven views of a two-sided comparison screen: an avatar, name and count
 * label for each side, two total labels, two row containers and a button label. Each view is a
 * final public field, so callers read it directly instead of looking it up by id. A concrete
 * subclass finds the views and passes them to the protected constructor, which only stores them;
 * nothing here reads or changes them afterwards.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Holds the views of the PK comparison: both sides, the per-app rows container, the per-2-hour rows and the new-post button.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar1;
    @NonNull
    public final CircleImageView avatar2;
    @NonNull
    public final TextView btnNew;
    @NonNull
    public final LinearLayout layDuration;
    /**
     * This field is a LinearLayout, not a TextView, so code that fills it adds child views to it
     * rather than setting text.
     */
    @NonNull
    public final LinearLayout txtAppCount1;
    @NonNull
    public final TextView txtAppTotal1;
    @NonNull
    public final TextView txtAppTotal2;
    @NonNull
    public final TextView txtCount1;
    @NonNull
    public final TextView txtCount2;
    @NonNull
    public final TextView txtName1;
    @NonNull
    public final TextView txtName2;
  /**
   * Arguments arrive in alphabetical field order, not layout order, so a subclass must match each
   * cast to this list; the first three go unchanged to ViewDataBinding.
   */
  protected ProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar1, CircleImageView avatar2, TextView btnNew, LinearLayout layDuration, LinearLayout txtAppCount1, TextView txtAppTotal1, TextView txtAppTotal2, TextView txtCount1, TextView txtCount2, TextView txtName1, TextView txtName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.btnNew = btnNew;
    this.layDuration = layDuration;
    this.txtAppCount1 = txtAppCount1;
    this.txtAppTotal1 = txtAppTotal1;
    this.txtAppTotal2 = txtAppTotal2;
    this.txtCount1 = txtCount1;
    this.txtCount2 = txtCount2;
    this.txtName1 = txtName1;
    this.txtName2 = txtName2;
  }
}
