/*
 * Gives typed access to four views of the activity_hw_user_home layout: two text buttons, a bottom
 * LinearLayout and a custom PullLoadMoreRecyclerView. The subclass passes the views it finds into
 * the protected constructor, which stores them in public final fields. The inflate and bind
 * overloads resolve a DataBindingComponent, taking DataBindingUtil's default when none is given,
 * and then call DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_hw_user_home, casting the result to this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

public abstract class ActivityHwUserHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnFollower;
    @NonNull
    public final TextView btnMessage;
    @NonNull
    public final LinearLayout layoutBottom;
    /**
     * Declared as the custom PullLoadMoreRecyclerView, so the element with this id in the layout
     * must be that class or a subclass of it.
     */
    @NonNull
    public final PullLoadMoreRecyclerView pullRefresh;

    /**
     * The subclass passes views in exactly this parameter order (btnFollower, btnMessage,
     * layoutBottom, pullRefresh), so the two must change together.
     */
    protected ActivityHwUserHomeBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView btnFollower, TextView btnMessage, LinearLayout layoutBottom, PullLoadMoreRecyclerView pullRefresh
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnFollower = btnFollower;
        this.btnMessage = btnMessage;
        this.layoutBottom = layoutBottom;
        this.pullRefresh = pullRefresh;
    }
    @NonNull
    public static ActivityHwUserHomeBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot) {
        // Resolves the default component and then takes the same path as the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwUserHomeBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot,
       @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; in either case root
        // supplies the layout parameters for the layout's top view.
        return (ActivityHwUserHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hw_user_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHwUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHwUserHomeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the returned root is not attached, and its layout parameters from
        // XML are not applied.
        return (ActivityHwUserHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hw_user_home, null, false, bindingComponent);
    }
    public static ActivityHwUserHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHwUserHomeBinding bind(@NonNull View view,
       @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view that is the root of activity_hw_user_home, because the returned
        // binding is cast to this type.
        return (ActivityHwUserHomeBinding)bind(bindingComponent, view, R.layout.activity_hw_user_home);
    }
}
