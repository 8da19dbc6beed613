/*
 * Fills ActivityHeartAwardBinding by mapping an inflated tree into a 58-slot array. Slot 0 is the
 * root LinearLayout, and slots 1 to 57 are the views with ids, all passed to the superclass. The
 * constructor then attaches the binding to the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: the first sets
 * one bit, the second tests for any bit, and the third reads and clears the flags.
 */
package com.calnevo.screenbarrage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.calnevo.screenbarrage.R;

public class ActivityHeartAwardBindingImpl extends ActivityHeartAwardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered in layout order. txt_today_count and txt_list take 1 and 2. Then
        // lay_list and lay/txt_list pairs take 3 to 21 (login 4-5, pk 6-7 and so on up to total
        // 20-21). SetAvatar and SetMarket blocks take 22-25 and 26-29, and login takes 30-31. The
        // pk, publish, comment, like and read blocks fill 32 to 57, five slots each except
        // publish, whose button adds 42.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_today_count, 1);
        sViewsWithIds.put(R.id.txt_list, 2);
        sViewsWithIds.put(R.id.lay_list, 3);
        sViewsWithIds.put(R.id.lay_login, 4);
        sViewsWithIds.put(R.id.txt_list_login, 5);
        sViewsWithIds.put(R.id.lay_pk, 6);
        sViewsWithIds.put(R.id.txt_list_pk, 7);
        sViewsWithIds.put(R.id.lay_publish, 8);
        sViewsWithIds.put(R.id.txt_list_publish, 9);
        sViewsWithIds.put(R.id.lay_comment, 10);
        sViewsWithIds.put(R.id.txt_list_comment, 11);
        sViewsWithIds.put(R.id.lay_like, 12);
        sViewsWithIds.put(R.id.txt_list_like, 13);
        sViewsWithIds.put(R.id.lay_read, 14);
        sViewsWithIds.put(R.id.txt_list_read, 15);
        sViewsWithIds.put(R.id.lay_set_avatar, 16);
        sViewsWithIds.put(R.id.txt_list_set_avatar, 17);
        sViewsWithIds.put(R.id.lay_set_market, 18);
        sViewsWithIds.put(R.id.txt_list_set_market, 19);
        sViewsWithIds.put(R.id.lay_total, 20);
        sViewsWithIds.put(R.id.txt_list_total, 21);
        sViewsWithIds.put(R.id.txt_set_avatar, 22);
        sViewsWithIds.put(R.id.txt_set_avatar_desc, 23);
        sViewsWithIds.put(R.id.txt_set_avatar_tag, 24);
        sViewsWithIds.put(R.id.btn_set_avatar, 25);
        sViewsWithIds.put(R.id.txt_set_market, 26);
        sViewsWithIds.put(R.id.txt_set_market_desc, 27);
        sViewsWithIds.put(R.id.txt_set_market_tag, 28);
        sViewsWithIds.put(R.id.btn_set_market, 29);
        sViewsWithIds.put(R.id.txt_login_1, 30);
        sViewsWithIds.put(R.id.txt_login_desc, 31);
        sViewsWithIds.put(R.id.txt_pk_1, 32);
        sViewsWithIds.put(R.id.txt_pk_desc, 33);
        sViewsWithIds.put(R.id.progress_pk, 34);
        sViewsWithIds.put(R.id.txt_count_pk, 35);
        sViewsWithIds.put(R.id.txt_total_pk, 36);
        sViewsWithIds.put(R.id.txt_publish_1, 37);
        sViewsWithIds.put(R.id.txt_publish_desc, 38);
        sViewsWithIds.put(R.id.progress_publish, 39);
        sViewsWithIds.put(R.id.txt_count_publish, 40);
        sViewsWithIds.put(R.id.txt_total_publish, 41);
        sViewsWithIds.put(R.id.btn_publish_get, 42);
        sViewsWithIds.put(R.id.txt_comment_1, 43);
        sViewsWithIds.put(R.id.txt_comment_desc, 44);
        sViewsWithIds.put(R.id.progress_comment, 45);
        sViewsWithIds.put(R.id.txt_count_comment, 46);
        sViewsWithIds.put(R.id.txt_total_comment, 47);
        sViewsWithIds.put(R.id.txt_like_1, 48);
        sViewsWithIds.put(R.id.txt_like_desc, 49);
        sViewsWithIds.put(R.id.progress_like, 50);
        sViewsWithIds.put(R.id.txt_count_like, 51);
        sViewsWithIds.put(R.id.txt_total_like, 52);
        sViewsWithIds.put(R.id.txt_read_1, 53);
        sViewsWithIds.put(R.id.txt_read_desc, 54);
        sViewsWithIds.put(R.id.progress_read, 55);
        sViewsWithIds.put(R.id.txt_count_read, 56);
        sViewsWithIds.put(R.id.txt_total_read, 57);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityHeartAwardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 58 slots cover the root at 0 plus the 57 ids mapped above; a new id needs both a new
        // entry and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityHeartAwardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 1 to 57 is used exactly once, in superclass parameter order rather than
        // slot order. For example, btnPublishGet is the first view parameter and takes
        // bindings[42], btnSetAvatar takes 25, and txtTodayCount, near the end, takes bindings[1]
        // because txt_today_count was mapped to 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[45]
            , (android.widget.ProgressBar) bindings[50]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.ProgressBar) bindings[55]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[57]
            );
        // The root is the only mapped view this class keeps for itself; it has no id, so it was
        // placed at slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup on that view returns this instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with one dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing in executeBindings tests for particular
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no id can arrive here, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock as invalidateAll means a concurrent
            // invalidation either lands before the read or leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
