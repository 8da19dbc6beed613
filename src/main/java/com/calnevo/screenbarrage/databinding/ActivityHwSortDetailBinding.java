/*
 * Gives typed access to the ten views with ids in the activity_hw_sort_detail layout: buttons,
 * text fields, a circular header image, two linear layouts and a RecyclerView. The subclass finds
 * these views in the inflated tree and passes them to the protected constructor, which stores each
 * in a public final field. The static inflate and bind overloads all end in
 * DataBindingUtil.inflate or ViewDataBinding.bind for R.layout.activity_hw_sort_detail, after an
 * overload without a component argument fills in DataBindingUtil's default one. Callers read the
 * fields after inflating and then set the views' content themselves.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;

public abstract class ActivityHwSortDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPk;
    @NonNull
    public final TextView btnSort;
    /**
     * Typed as the custom CircleImageView, so the layout element with this id must be that class
     * for the subclass's cast to succeed.
     */
    @NonNull
    public final CircleImageView imgHeader;
    @NonNull
    public final LinearLayout layLike;
    @NonNull
    public final LinearLayout layoutNoData;
    /**
     * Only the view is held here; setting an adapter and a layout manager is left to the caller.
     */
    @NonNull
    public final RecyclerView likeList;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtLikeCount;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtNum;

    /**
     * The parameters are in alphabetical order by field name, and the subclass passes its slots in
     * this same order, so a reordering here must be matched there.
     */
    protected ActivityHwSortDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView btnPk, TextView btnSort, CircleImageView imgHeader, LinearLayout layLike, LinearLayout layoutNoData, RecyclerView likeList, TextView txtCount, TextView txtLikeCount, TextView txtName, TextView txtNum
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnPk = btnPk;
        this.btnSort = btnSort;
        this.imgHeader = imgHeader;
        this.layLike = layLike;
        this.layoutNoData = layoutNoData;
        this.likeList = likeList;
        this.txtCount = txtCount;
        this.txtLikeCount = txtLikeCount;
        this.txtName = txtName;
        this.txtNum = txtNum;
    }
    @NonNull
    public static ActivityHwSortDetailBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot) {
        // Hands off with the default component, so this call behaves like the four-argument form
        // given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwSortDetailBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot,
       @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new tree is added to root; in both cases root supplies the
        // layout parameters for the layout's top view.
        return (ActivityHwSortDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hw_sort_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHwSortDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwSortDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller decides where to attach the returned root.
        return (ActivityHwSortDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hw_sort_detail, null, false, bindingComponent);
    }
    public static ActivityHwSortDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHwSortDetailBinding bind(@NonNull View view,
       @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, because the cast assumes the binding built for
        // activity_hw_sort_detail.
        return (ActivityHwSortDetailBinding)bind(bindingComponent, view, R.layout.activity_hw_sort_detail);
    }
}
