/*
 * Gives typed access to the 17 views of one item_pk row. The static inflate overloads build the
 * row from R.layout.item_pk, and bind wraps a row that already exists. Both routes end in the
 * constructor, which keeps each view in a final field. The overloads without a
 * DataBindingComponent use DataBindingUtil's default. The class holds no PK data and no logic;
 * whoever holds the binding writes the names, counts, marks, date, type and status.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Holds the views of the item_pk layout: both sides of a PK with avatar, name, count and winner mark, the date, type and status.
 */
public abstract class ItemPkBinding extends ViewDataBinding {
    /**
     * Fields ending in 1 belong with avatar1, and those ending in 2 with avatar2. Code that
     * updates one side must touch the matching field of the other, or the row shows mixed state.
     */
    @NonNull
    public final CircleImageView avatar1;
    @NonNull
    public final CircleImageView avatar2;
    @NonNull
    public final TextView btnComeOn;
    @NonNull
    public final TextView btnDetail;
    @NonNull
    public final ImageView btnPk;
    @NonNull
    public final LinearLayout content;
    /**
     * Both win marks are plain ImageViews. Nothing here keeps them exclusive; showing exactly one
     * winner is up to the caller.
     */
    @NonNull
    public final ImageView imgWin1;
    @NonNull
    public final ImageView imgWin2;
    @NonNull
    public final LinearLayout lay1;
    @NonNull
    public final LinearLayout lay2;
    @NonNull
    public final TextView txtCount1;
    @NonNull
    public final TextView txtCount2;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtName1;
    @NonNull
    public final TextView txtName2;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtType;

    /**
     * All 17 views are stored once and never replaced. The argument order must match the field
     * order, since same-typed views such as txtCount1 and txtCount2 would otherwise swap silently.
     */
    protected ItemPkBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            CircleImageView avatar1, CircleImageView avatar2, TextView btnComeOn, TextView btnDetail, ImageView btnPk, LinearLayout content, ImageView imgWin1, ImageView imgWin2, LinearLayout lay1, LinearLayout lay2, TextView txtCount1, TextView txtCount2, TextView txtDate, TextView txtName1, TextView txtName2, TextView txtStatus, TextView txtType) {
        super(bindingComponent, view, localFieldCount);
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.btnComeOn = btnComeOn;
        this.btnDetail = btnDetail;
        this.btnPk = btnPk;
        this.content = content;
        this.imgWin1 = imgWin1;
        this.imgWin2 = imgWin2;
        this.lay1 = lay1;
        this.lay2 = lay2;
        this.txtCount1 = txtCount1;
        this.txtCount2 = txtCount2;
        this.txtDate = txtDate;
        this.txtName1 = txtName1;
        this.txtName2 = txtName2;
        this.txtStatus = txtStatus;
        this.txtType = txtType;
    }

    @NonNull
    public static ItemPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with DataBindingUtil.getDefaultComponent() so both inflate forms behave alike.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // attachToParent true adds the row to root at once. With false, root only supplies layout
        // parameters.
        return DataBindingUtil.<ItemPkBinding>inflate(inflater, R.layout.item_pk, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemPkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on R.layout.item_pk mapping to this class. It holds only for the root of
        // an item_pk row.
        return (ItemPkBinding)bind(bindingComponent, view, R.layout.item_pk);
    }
}
