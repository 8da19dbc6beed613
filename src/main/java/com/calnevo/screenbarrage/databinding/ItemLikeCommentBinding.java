/*
 * Gives typed access to one comment row of item_like_comment: an AvatarView and two TextViews.
 * inflate builds the row from R.layout.item_like_comment, while bind wraps an existing row. Both
 * end in the protected constructor, which stores each view in a final field. The shorter overloads
 * fill in DataBindingUtil's default component, so a caller only picks a component when it needs a
 * non-default one.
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
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.AvatarView;

/**
 * Holds the views of the item_like_comment layout: the commenter's avatar and nick, and the comment.
 */
public abstract class ItemLikeCommentBinding extends ViewDataBinding {
    @NonNull
    public final AvatarView imgHeader;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtNum;

    /**
     * The views are stored once and never replaced. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ItemLikeCommentBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            AvatarView imgHeader, TextView txtName, TextView txtNum) {
        super(bindingComponent, view, localFieldCount);
        this.imgHeader = imgHeader;
        this.txtName = txtName;
        this.txtNum = txtNum;
    }

    @NonNull
    public static ItemLikeCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses DataBindingUtil.getDefaultComponent(), the same component the four-argument
        // overload would get by default.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLikeCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent false, root only sets layout parameters and the row is not added to
        // it.
        return DataBindingUtil.<ItemLikeCommentBinding>inflate(inflater, R.layout.item_like_comment, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ItemLikeCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLikeCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // R.layout.item_like_comment selects the mapping, and the cast succeeds only for the root
        // of that layout.
        return (ItemLikeCommentBinding)bind(bindingComponent, view, R.layout.item_like_comment);
    }
}
