/*
 * Holds the twelve views of a settings screen: a title text, back and edit icons, an avatar, a
 * name field, a radio group with two buttons, a save button, and top, main and bottom containers.
 * A subclass finds these views, casts them and passes them to the constructor, which only stores
 * them. There is no included binding, so nothing is linked.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;

public abstract class FragmentSettingBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RadioButton radioLeft;
    @NonNull
    public final ImageView imgEdit;
    @NonNull
    public final CircleImageView imgAvatar;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RadioButton radioRight;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final EditText editName;
  /**
   * Parameters are stored in the order given. Because several share a type, such as the two
   * RadioButtons, the two ImageViews and the two LinearLayouts, a subclass passing them in the
   * wrong order would compile yet wire the wrong views.
   */
  protected FragmentSettingBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, RadioButton radioLeft, ImageView imgEdit, CircleImageView imgAvatar, LinearLayout layoutTop, ConstraintLayout layoutMain, LinearLayout layoutBottom, RadioButton radioRight, Button btnSave, RadioGroup radioGroup, TextView txtTitle, EditText editName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.radioLeft = radioLeft;
    this.imgEdit = imgEdit;
    this.imgAvatar = imgAvatar;
    this.layoutTop = layoutTop;
    this.layoutMain = layoutMain;
    this.layoutBottom = layoutBottom;
    this.radioRight = radioRight;
    this.btnSave = btnSave;
    this.radioGroup = radioGroup;
    this.txtTitle = txtTitle;
    this.editName = editName;
  }
}
