/*
 * Abstract holder for the six views of the activity_pk_comment_detail layout: a pull-to-load list,
 * plus a reply row with a name label, a cancel image, a text field and a send label. The fields
 * match those of PullRefreshBinding one for one, but the two types are separate. Static inflate
 * and bind methods create or attach a binding for this layout id, and the shorter overloads fill
 * in DataBindingUtil's default component.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.PullLoadMoreRecyclerView;

/**
 * Holds the views of the activity_pk_comment_detail layout: the comment list and the reply box.
 */
public abstract class ActivityPkCommentDetailBinding extends ViewDataBinding {
    @NonNull
    public final EditText editReply;
    @NonNull
    public final ImageView imgCancel;
    @NonNull
    public final LinearLayout layReply;
    @NonNull
    public final PullLoadMoreRecyclerView pullRefresh;
    @NonNull
    public final TextView txtReplyName;
    @NonNull
    public final TextView txtSend;

    /**
     * Stores each view as passed; the order is alphabetical by field name, which the creating
     * subclass must follow.
     */
    protected ActivityPkCommentDetailBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            EditText editReply, ImageView imgCancel, LinearLayout layReply, PullLoadMoreRecyclerView pullRefresh, TextView txtReplyName, TextView txtSend) {
        super(bindingComponent, view, localFieldCount);
        this.editReply = editReply;
        this.imgCancel = imgCancel;
        this.layReply = layReply;
        this.pullRefresh = pullRefresh;
        this.txtReplyName = txtReplyName;
        this.txtSend = txtSend;
    }

    @NonNull
    public static ActivityPkCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component so callers without a custom component
        // need only three arguments.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPkCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding class, and the generic type argument casts the result to
        // this type.
        return DataBindingUtil.<ActivityPkCommentDetailBinding>inflate(inflater, R.layout.activity_pk_comment_detail, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityPkCommentDetailBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPkCommentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Succeeds only for a view inflated from activity_pk_comment_detail; the layout id tells
        // DataBindingUtil which binding to build.
        return (ActivityPkCommentDetailBinding)bind(bindingComponent, view, R.layout.activity_pk_comment_detail);
    }
}
