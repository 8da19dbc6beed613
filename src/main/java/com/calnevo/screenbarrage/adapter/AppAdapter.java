/*
 * Shows installed apps (AppInfo rows) in a list, each with an icon, a name and a checkbox image.
 * The checked state lives on each AppInfo, not in the adapter. Callers toggle rows through
 * setItemChecked, read the selection with getCheckedCount or getItems, and replace the list with
 * setItems. Each change calls notifyDataSetChanged, so getView redraws from the shared list.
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

/**
 * 应用列表
 */
public class AppAdapter extends BaseAdapter {
    LayoutInflater inflater = null;

    private List<AppInfo> items;

    public AppAdapter(Context context, List<AppInfo> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public List<AppInfo> getItems() {
        return items;
    }

    /**
     * The checked state is stored in the item's system flag, and unchecking also clears enabled;
     * getView shows a row as checked if either flag is set, so both must be false to uncheck. Only
     * a negative position is rejected, so a position at or past the size throws. The refresh runs
     * even when items is null.
     */
    public void setItemChecked(int position, boolean isChecked) {
        if (position >= 0 && items != null) {
            items.get(position).setSystem(isChecked);
            if (!isChecked)
                items.get(position).setEnabled(isChecked);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<AppInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Counts only rows whose system flag is set, e.g. flags true, false, true give 2; a row with
     * only enabled set looks checked in getView but is not counted. Throws if items is null.
     */
    public int getCheckedCount() {
        int count = 0;
        for (AppInfo info : items) {
            if (info.isSystem()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position doubles as the id, so ids change whenever setItems replaces the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        // Child views are inflated and looked up only for new rows; recycled rows reuse the holder
        // kept in the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_item, null);
            holder = new AppViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.apps_image);
            holder.name = (TextView) convertView.findViewById(R.id.apps_textview);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.selected);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }
        AppInfo appInfo = items.get(position);
        holder.icon.setImageDrawable(appInfo.getIcon());
        holder.name.setText(appInfo.getAppName().toString());
        if (appInfo.isSystem() || appInfo.isEnabled()) {
            holder.checkBox.setImageResource(R.drawable.molive_icon_checkbox_checked);
        } else {
            holder.checkBox.setImageResource(R.drawable.molive_icon_checkbox);
        }
        return convertView;
    }

    class AppViewHolder {
        private ImageView icon;
        private TextView name;
        private ImageView checkBox;
    }
}
