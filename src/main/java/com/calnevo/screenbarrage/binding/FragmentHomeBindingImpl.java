/*
 * Builds a FragmentHomeBinding by mapping the inflated home layout once. The id table assigns each
 * of fifteen views an array slot, and the private constructor casts those slots into the base
 * fields. One dirty bit then drives the invalidate, execute and pending-check cycle. No data is
 * written to the views here.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.robinhood.ticker.TickerView;

import com.calnevo.screenbarrage.R;

/**
 * Binding for the fragment_home layout, the local statistics tab. It has no variables.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	/**
	 * Initialised to -1L, with all bits set, so hasPendingBindings is true before the constructor
	 * runs invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Slots follow listing order from 1 to 15, and slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lay_tips, 1);
		sViewsWithIds.put(R.id.txt_open_service, 2);
		sViewsWithIds.put(R.id.lay_data, 3);
		sViewsWithIds.put(R.id.txt_total, 4);
		sViewsWithIds.put(R.id.txt_today, 5);
		sViewsWithIds.put(R.id.txt_greater, 6);
		sViewsWithIds.put(R.id.txt_less, 7);
		sViewsWithIds.put(R.id.btn_more, 8);
		sViewsWithIds.put(R.id.btn_sort, 9);
		sViewsWithIds.put(R.id.lay_select, 10);
		sViewsWithIds.put(R.id.lay_monitor, 11);
		sViewsWithIds.put(R.id.lay_helper, 12);
		sViewsWithIds.put(R.id.lay_no_data, 13);
		sViewsWithIds.put(R.id.pie_chart, 14);
		sViewsWithIds.put(R.id.horizontal_chart, 15);
	}

	public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 16 slots: the root plus fifteen ids. A further id needs a larger count, or its slot
		// falls outside the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments keep the base constructor's order: barChart comes first from slot 15
		// (horizontal_chart), then btnMore from 8 and btnSort from 9. The two tickers take slots 4
		// and 5, which the table gave to txt_total and txt_today. Those views must be TickerView
		// in the layout, or the cast throws.
		super(bindingComponent, root, 0
				, (BarChart) bindings[15]
				, (TextView) bindings[8]
				, (TextView) bindings[9]
				, (LinearLayout) bindings[3]
				, (LinearLayout) bindings[12]
				, (LinearLayout) bindings[11]
				, (LinearLayout) bindings[13]
				, (LinearLayout) bindings[10]
				, (LinearLayout) bindings[1]
				, (PieChart) bindings[14]
				, (TickerView) bindings[4]
				, (TickerView) bindings[5]
				, (TextView) bindings[2]
				, (TextView) bindings[6]
				, (TextView) bindings[7]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the root layout's plain tag. setRootTag then links this binding to root so it can
		// be fetched from that view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Last step, so the requested rebind only sees fully assigned fields.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Takes and clears the flags under the lock. With no expressions to apply, the views are
		// left as they are.
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Marks the single flag bit, then asks for a rebind after leaving the lock.
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Any nonzero value means pending, for example 0x1 between invalidateAll and the next
		// executeBindings.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
