/*
 * Builds a binding for a profile form by mapping its inflated layout once into thirteen slots. It
 * casts twelve of them into the FragmentSettingBaseBinding constructor and keeps slot 0, a
 * ConstraintLayout, as its own root. A single dirty bit then runs the invalidate, execute and
 * pending-check cycle. No values are bound into the views here.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * Binding for the activity_hw_user_info_setting layout, the profile form. It has no variables.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Unlike the LinearLayout roots of the sibling bindings, this root is a ConstraintLayout. The
	 * cast at construction fails if the layout root has another type.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;
	/**
	 * -1L with all bits set, so the binding reports pending until executeBindings first runs.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Ids take slots 1 to 12 in listing order, and slot 0 stays for the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lay_img, 1);
		sViewsWithIds.put(R.id.img_bg, 2);
		sViewsWithIds.put(R.id.btn_back, 3);
		sViewsWithIds.put(R.id.img_header, 4);
		sViewsWithIds.put(R.id.txt_nick, 5);
		sViewsWithIds.put(R.id.lay_sign, 6);
		sViewsWithIds.put(R.id.txt_sign, 7);
		sViewsWithIds.put(R.id.lay_gender, 8);
		sViewsWithIds.put(R.id.rg_gender, 9);
		sViewsWithIds.put(R.id.female, 10);
		sViewsWithIds.put(R.id.male, 11);
		sViewsWithIds.put(R.id.register_button, 12);
	}

	public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 13 is the array length: the root plus twelve ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order. Slot 3 (btn_back) comes
		// first, the two radio buttons come from slots 10 (female) and 11 (male), and the EditText
		// from slot 7 (txt_sign). A view whose type does not match its cast throws
		// ClassCastException.
		super(bindingComponent, root, 0
				, (ImageView) bindings[3]
				, (RadioButton) bindings[10]
				, (ImageView) bindings[2]
				, (CircleImageView) bindings[4]
				, (LinearLayout) bindings[8]
				, (ConstraintLayout) bindings[1]
				, (LinearLayout) bindings[6]
				, (RadioButton) bindings[11]
				, (Button) bindings[12]
				, (RadioGroup) bindings[9]
				, (TextView) bindings[5]
				, (EditText) bindings[7]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the plain tag. setRootTag then attaches this object to root for lookup from the
		// view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Invoked after all fields are set, so the scheduled rebind sees a finished object.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Zeroes the flags under the lock and writes to no view.
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets bit 0x1 under the lock, and requestRebind follows outside it.
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Returns true for any nonzero flags. After executeBindings they are 0, so this returns
		// false.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
