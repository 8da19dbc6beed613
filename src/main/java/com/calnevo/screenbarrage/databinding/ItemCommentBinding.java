/*
 * Exposes the views of the item_comment layout as final fields: six text views, a delete ImageView
 * and an AvatarView for the user's head. Static factories either inflate that layout or wrap an
 * existing view tree. Overloads without a DataBindingComponent delegate with DataBindingUtil's
 * default component, and every factory casts its result to this type.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.AvatarView;

public abstract class ItemCommentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView commentTag;
    @NonNull
    public final TextView commentTime;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView replyName;
    @NonNull
    public final TextView txtFlow;
    /**
     * Typed as the app's AvatarView widget, so the layout must use that class for user_head or the
     * subclass's cast fails.
     */
    @NonNull
    public final AvatarView userHead;
    @NonNull
    public final TextView userName;

    /**
     * The views come already located from the subclass in this parameter order; localFieldCount
     * goes to the base class unchanged.
     */
    protected ItemCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView comment
        , TextView commentTag
        , TextView commentTime
        , ImageView delete
        , TextView replyName
        , TextView txtFlow
        , AvatarView userHead
        , TextView userName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.comment = comment;
        this.commentTag = commentTag;
        this.commentTime = commentTime;
        this.delete = delete;
        this.replyName = replyName;
        this.txtFlow = txtFlow;
        this.userHead = userHead;
        this.userName = userName;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the result is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCommentBinding)android.databinding.DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the caller adds the root to a
        // container later and its XML layout parameters are not applied here.
        return (ItemCommentBinding)android.databinding.DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, null, false, bindingComponent);
    }

    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps views that are already inflated from item_comment instead of creating new ones.
        return (ItemCommentBinding)bind(bindingComponent, view, R.layout.item_comment);
    }

}
