/*
 * Gives typed access to the header_sort layout: an avatar, two LinearLayouts and four TextViews,
 * each stored in a final field. The static factories either inflate R.layout.header_sort or wrap
 * an already inflated view, and each passes that layout id to DataBindingUtil. When no component
 * is given, DataBindingUtil's default is used. A concrete subclass supplies the resolved views to
 * the protected constructor in the order of its parameters.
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

import com.calnevo.screenbarrage.R;

public abstract class HeaderSortBinding extends ViewDataBinding {

    /**
     * An AvatarView from the app's widget package, assigned once and never reassigned.
     */
    @NonNull
    public final com.calnevo.screenbarrage.widget.AvatarView imgHeader;
    @NonNull
    public final android.widget.LinearLayout layLike;
    /**
     * HeaderSortBindingImpl passes the root slot here, so layTop is this layout's root view as
     * well as a named field.
     */
    @NonNull
    public final android.widget.LinearLayout layTop;
    @NonNull
    public final android.widget.TextView txtCount;
    @NonNull
    public final android.widget.TextView txtLikeCount;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.widget.TextView txtNum;

    /**
     * The seven view parameters map to fields purely by position. txtCount, txtLikeCount, txtName
     * and txtNum share the TextView type, so a misordered argument would bind the wrong text view
     * without any error.
     */
    protected HeaderSortBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
            com.calnevo.screenbarrage.widget.AvatarView imgHeader,
            android.widget.LinearLayout layLike, android.widget.LinearLayout layTop,
            android.widget.TextView txtCount, android.widget.TextView txtLikeCount,
            android.widget.TextView txtName, android.widget.TextView txtNum) {
        super(bindingComponent, root_, localFieldCount);
        this.imgHeader = imgHeader;
        this.layLike = layLike;
        this.layTop = layTop;
        this.txtCount = txtCount;
        this.txtLikeCount = txtLikeCount;
        this.txtName = txtName;
        this.txtNum = txtNum;
    }

    public static HeaderSortBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderSortBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable DataBindingComponent bindingComponent) {
        // Attaches the result to root only when root is non-null and attachToRoot is true.
        return android.databinding.DataBindingUtil.<HeaderSortBinding>inflate(inflater, R.layout.header_sort, root, attachToRoot, bindingComponent);
    }
    public static HeaderSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderSortBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return android.databinding.DataBindingUtil.<HeaderSortBinding>inflate(inflater, R.layout.header_sort, null, false, bindingComponent);
    }
    public static HeaderSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderSortBinding bind(@NonNull View view,
                                         @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on the lookup for R.layout.header_sort yielding a HeaderSortBinding, so
        // the view must be that layout's root.
        return (HeaderSortBinding)bind(bindingComponent, view, R.layout.header_sort);
    }
}
