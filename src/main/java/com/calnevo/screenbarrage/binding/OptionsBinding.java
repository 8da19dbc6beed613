/*
 * Keeps typed, final references to the three text rows of an action sheet. OptionsBindingImpl
 * finds the rows and passes them to the constructor.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the three rows of the post action sheet.
 */
public abstract class OptionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final TextView txtReport;
  /**
   * All three parameters are TextViews, so their order alone ties each view to its field: cancel,
   * delete, report.
   */
  protected OptionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView txtCancel, TextView txtDelete, TextView txtReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
    this.txtReport = txtReport;
  }
}
