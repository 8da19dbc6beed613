/*
 * Backs a list view with HWAppItem entries. Each row shows the item's icon and label, plus its
 * count when showCount is on. Rows are recycled through a ViewHolder kept in the view's tag.
 * setList, removeItem and setSelected each notify the view after changing the data.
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
import com.calnevo.screenbarrage.db.HWAppItem;

import java.util.List;

public class HWMonitorAppAdapter extends BaseAdapter {

    LayoutInflater inflater = null;
    private List<HWAppItem> mList;
    private boolean showCount = false;

    public HWMonitorAppAdapter(Context context, List<HWAppItem> list) {
        inflater = LayoutInflater.from(context);
        mList = list;
    }

    /**
     * Does not notify; the new setting appears when rows are next bound.
     */
    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public List<HWAppItem> getList() {
        return mList;
    }

    public void setList(List<HWAppItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * List.remove(Object) drops the first element equal to the item. Observers are notified even
     * when nothing was removed or the argument was null.
     */
    public void removeItem(HWAppItem item) {
        if (item != null && mList != null) {
            mList.remove(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Only a lower bound is checked, so an index at or past the list size throws from List.get.
     */
    public void setSelected(int index, boolean selected) {
        if (index >= 0 && mList != null) {
            // The flag is stored on the item; getView does not read it and hides the selection
            // image on every row.
            mList.get(index).setSelected(selected);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_item, null);

            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.apps_image);
            holder.label = (TextView) convertView.findViewById(R.id.apps_textview);
            holder.apps_count = (TextView) convertView.findViewById(R.id.apps_count);
            holder.apps_selected = (ImageView) convertView.findViewById(R.id.selected);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HWAppItem appItem = mList.get(position);
        holder.icon.setImageDrawable(appItem.getIcon());
        holder.label.setText(appItem.getLabel().toString());
        holder.apps_selected.setVisibility(View.GONE);
        if (showCount) {
            // The count is converted to text explicitly; passing an int to setText would be taken
            // as a string resource id.
            holder.apps_count.setText(String.valueOf(appItem.getCount()));
            holder.apps_count.setVisibility(View.VISIBLE);
        } else {
            // Hiding the count here matters because a recycled row may have shown one.
            holder.apps_count.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView icon;
        private TextView label;
        private TextView apps_count;
        private ImageView apps_selected;
    }
}
