/*
 * Abstract holder for a choice dialog: a title, a submit button, five radio buttons and the
 * RadioGroup that contains them. A subclass passes the views in, and the protected constructor
 * only stores them in final public fields.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Holds the report dialog: the five reasons, submit and cancel.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rbFifth;
    @NonNull
    public final RadioButton rbFirst;
    @NonNull
    public final RadioButton rbFourth;
    @NonNull
    public final RadioButton rbSecond;
    @NonNull
    public final RadioButton rbThird;
    @NonNull
    public final TextView txtTitle;
  /**
   * Parameters follow neither field order nor alphabetical order: title, submit, the buttons first
   * to fifth, then the group. A subclass must pass them in exactly that sequence.
   */
  protected SettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView txtTitle, Button btnSubmit, RadioButton rbFirst, RadioButton rbSecond, RadioButton rbThird, RadioButton rbFourth, RadioButton rbFifth, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.btnSubmit = btnSubmit;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.rbThird = rbThird;
    this.rbFourth = rbFourth;
    this.rbFifth = rbFifth;
    this.radioGroup = radioGroup;
  }
}
