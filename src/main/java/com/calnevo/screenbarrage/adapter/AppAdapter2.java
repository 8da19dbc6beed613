/*
 * Feeds an AdapterView from a list of AppInfo rows, each showing the app's icon and name, plus its
 * sort order as a number only while showCount is on. The list is held by reference, so setItems
 * and removeItem change what getCount and getView read and then refresh the view. setShowCount
 * does not refresh, so a new flag value shows on the next redraw. getView reuses recycled row
 * views through a holder stored in the view's tag.
 */
package com.calnevo.screenbarrage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.db.AppInfo;

import java.util.List;

public class AppAdapter2 extends BaseAdapter {
	LayoutInflater inflater = null;
	private List<AppInfo> items;
	private boolean showCount = false;

	public List<AppInfo> getItems() {
		return items;
	}

	/**
	 * A null item or a null list leaves the list unchanged, but the refresh still runs.
	 * List.remove drops only the first element equal to item.
	 */
	public void removeItem(AppInfo item) {
		if (item != null) {
			if (items != null) {
				items.remove(item);
			}
		}
		notifyDataSetChanged();
	}

	public void setItems(List<AppInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setShowCount(boolean isShow) {
		this.showCount = isShow;
	}

	public AppAdapter2(Context context,
			List<AppInfo> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	class AppViewHolder {
		private ImageView icon;
		private TextView name;
		private ImageView selected;
		private TextView count;
	}

	@Override
	public int getCount() {
		// items must be non-null, set by the constructor or setItems, before the view asks for the
		// count.
		return this.items.size();
	}

	@Override
	public Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row id is the position, so a row's id changes when an item before it is removed.
		return i;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		AppViewHolder holder = null;
		if (view == null) {
			view = this.inflater.inflate(R.layout.app_item,
					null);
			holder = new AppViewHolder();
			holder.icon = (ImageView)view.findViewById(R.id.apps_image);
			holder.name = (TextView)view.findViewById(R.id.apps_textview);
			holder.count = (TextView)view.findViewById(R.id.apps_count);
			holder.selected = (ImageView)view.findViewById(R.id.selected);
			view.setTag(holder);
		} else {
			holder = (AppViewHolder) view.getTag();
		}

		final AppInfo appInfo = this.items.get(i);
		holder.icon.setImageDrawable(appInfo.getIcon());
		holder.name.setText(appInfo.getAppName().toString());
		// The selection mark is hidden on every row this adapter binds.
		holder.selected.setVisibility(View.GONE);
		// With showCount off, the count view is hidden.
		if (showCount) {
			// When showCount is off the old count text stays in the recycled view but is hidden by
			// the next line.
			holder.count.setText(String.valueOf(appInfo.getSortOrder()));
		}
		holder.count.setVisibility(showCount ? View.VISIBLE : View.GONE);

		return view;
	}
}
