/*
 * Maps the layout's ids to binding slots in a static table. mapBindings fills an array with the
 * root at slot 0 and each id's view at its slot, and the constructor casts each slot into the base
 * constructor. Binding is only flag bookkeeping: invalidateAll marks the binding dirty and asks
 * for a rebind, executeBindings clears the mark, and hasPendingBindings reports it.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import com.calnevo.screenbarrage.R;

/**
 * Binding for the activity_statistics layout, shared by the local and the user statistics screens. It has no variables.
 */
public class ChartsBindingImpl extends ChartsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 1 to 11; slot 0 is kept for the root.
		sViewsWithIds.put(R.id.root_layout, 1);
		sViewsWithIds.put(R.id.btn_pre, 2);
		sViewsWithIds.put(R.id.txt_date, 3);
		sViewsWithIds.put(R.id.btn_next, 4);
		sViewsWithIds.put(R.id.img_level, 5);
		sViewsWithIds.put(R.id.txt_level, 6);
		sViewsWithIds.put(R.id.txt_total, 7);
		sViewsWithIds.put(R.id.pie_chart, 8);
		sViewsWithIds.put(R.id.bar_chart, 9);
		sViewsWithIds.put(R.id.line_chart, 10);
		sViewsWithIds.put(R.id.btn_share, 11);
	}

	public ChartsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 12 is the root plus the 11 ids above; a new id needs both a table entry and this count
		// raised.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private ChartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in parameter order, not slot order: for example, btnNext is slot 4 and
		// btnPre is slot 2.
		super(bindingComponent, root, 0
				, (BarChart) bindings[9]
				, (ImageView) bindings[4]
				, (ImageView) bindings[2]
				, (TextView) bindings[11]
				, (ImageView) bindings[5]
				, (LineChart) bindings[10]
				, (PieChart) bindings[8]
				, (LinearLayout) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[6]
				, (TextView) bindings[7]
		);
		// This private rootLayout is the root view at slot 0, distinct from the base field bound
		// to root_layout at slot 1.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			// With no variables there is nothing to write; clearing the flags makes
			// hasPendingBindings answer false.
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
