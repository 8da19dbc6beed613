/*
 * Backs an AdapterView of HWAppItem rows, each showing the app icon, its label and a checkbox
 * image. The checkbox is drawn checked when an item is selected or flagged as checked-all, and
 * deselecting an item through setSelected also clears its checked-all flag so the box really
 * unchecks. getSelectedCount counts only the selected flag.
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

public class HWAppAdapter extends BaseAdapter {
    LayoutInflater inflater = null;
    private List<HWAppItem> mList;

    public HWAppAdapter(Context context, List<HWAppItem> mList) {
        inflater = LayoutInflater.from(context);
        this.mList = mList;
    }

    public List<HWAppItem> getList() {
        return mList;
    }

    /**
     * Replacing the list redraws immediately.
     */
    public void setList(List<HWAppItem> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList.size();
    }
    /**
     * Items shown checked only through checked-all are not counted.
     */
    public int getSelectedCount() {
        int c = 0;
        for (HWAppItem item : mList) {
            if (item.getSelected()) {
                c++;
            }
        }
        return c;
    }
    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }
    /**
     * A negative position is ignored and a position past the end throws; the view is refreshed in
     * every case.
     */
    public void setSelected(int pos, boolean selected) {
        if (pos >= 0 && mList != null) {
            mList.get(pos).setSelected(selected);
            if (!selected) {
                mList.get(pos).setCheckedAll(selected);
            }
        }
        notifyDataSetChanged();
    }
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Reuses the recycled row when one is given, with the holder stored in the view tag so the
        // findViewById lookups run once per row view.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_item, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.apps_image);
            viewHolder.label = (TextView) convertView.findViewById(R.id.apps_textview);
            viewHolder.apps_selected = (ImageView) convertView.findViewById(R.id.selected);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HWAppItem appItem = mList.get(position);

        viewHolder.icon.setImageDrawable(appItem.getIcon());
        viewHolder.label.setText(appItem.getLabel().toString());
        // Selected and checked-all both draw the checked box, so an item checked by checked-all
        // looks selected even though getSelected is false.
        if (appItem.getSelected()) {
            viewHolder.apps_selected.setImageResource(R.drawable.molive_icon_checkbox_checked);
        } else {
            if (appItem.isCheckedAll()) {
                viewHolder.apps_selected.setImageResource(R.drawable.molive_icon_checkbox_checked);
            } else {
                viewHolder.apps_selected.setImageResource(R.drawable.molive_icon_checkbox);
            }

        }

        return convertView;
    }
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    class ViewHolder {
        private ImageView icon;

        private TextView label;

        private ImageView apps_selected;


    }


}
