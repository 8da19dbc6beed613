/*
 * Gives typed access to twelve views of the activity_hw_user_info_setting layout, among them image
 * views, a custom CircleImageView, an EditText, a RadioGroup with two RadioButtons and a nested
 * ConstraintLayout. The subclass locates each view and passes it to the protected constructor,
 * which stores it in a public final field. Every inflate and bind overload either resolves
 * DataBindingUtil's default component or takes a given one, then calls DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_hw_user_info_setting and casts the result to this
 * type. Reading the chosen gender or the text typed into txtSign is done on these fields by the
 * caller.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;

public abstract class ActivityHwUserInfoSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    /**
     * female and male are held as separate fields; which one is checked is read from the buttons
     * or from rgGender.
     */
    @NonNull
    public final RadioButton female;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final CircleImageView imgHeader;
    @NonNull
    public final LinearLayout layGender;
    /**
     * A ConstraintLayout nested inside the layout; the root is a separate view that the subclass
     * keeps.
     */
    @NonNull
    public final ConstraintLayout layImg;
    @NonNull
    public final LinearLayout laySign;
    @NonNull
    public final RadioButton male;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final RadioGroup rgGender;
    @NonNull
    public final TextView txtNick;
    /**
     * An EditText, so unlike the TextView fields it takes user input, which is read directly from
     * the view.
     */
    @NonNull
    public final EditText txtSign;

    /**
     * The parameters are alphabetical by field name, and the subclass supplies its slots in this
     * same order, so renaming or reordering must be mirrored there.
     */
    protected ActivityHwUserInfoSettingBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView btnBack, RadioButton female, ImageView imgBg, CircleImageView imgHeader, LinearLayout layGender, ConstraintLayout layImg, LinearLayout laySign, RadioButton male, TextView registerButton, RadioGroup rgGender, TextView txtNick, EditText txtSign
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnBack = btnBack;
        this.female = female;
        this.imgBg = imgBg;
        this.imgHeader = imgHeader;
        this.layGender = layGender;
        this.layImg = layImg;
        this.laySign = laySign;
        this.male = male;
        this.registerButton = registerButton;
        this.rgGender = rgGender;
        this.txtNick = txtNick;
        this.txtSign = txtSign;
    }
    @NonNull
    public static ActivityHwUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default component and then takes the same path as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot,
       @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the tree is added to root; root always provides the layout
        // parameters for the layout's top view.
        return (ActivityHwUserInfoSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hw_user_info_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHwUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return a detached root whose XML layout parameters
        // are not applied.
        return (ActivityHwUserInfoSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hw_user_info_setting, null, false, bindingComponent);
    }
    public static ActivityHwUserInfoSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHwUserInfoSettingBinding bind(@NonNull View view,
       @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_hw_user_info_setting for the cast to this type to
        // hold.
        return (ActivityHwUserInfoSettingBinding)bind(bindingComponent, view, R.layout.activity_hw_user_info_setting);
    }
}
