/*
 * Supplies an adapter-backed view with one row per Integer in the list. Each row's text view gets
 * a RoundRectDrawable built from that value as its background. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.calnevo.screenbarrage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.widget.RoundRectDrawable;

import java.util.List;

public class HWColorAdapter extends BaseAdapter {

    LayoutInflater inflater = null;
    private List<Integer> mList;

    public HWColorAdapter(Context context, List<Integer> list) {
        inflater = LayoutInflater.from(context);
        mList = list;
    }

    public List<Integer> getList() {
        return mList;
    }

    /**
     * Replacing the list also notifies observers, so the attached view redraws with the new values
     * at once.
     */
    public void setList(List<Integer> list) {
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
        // Ids are plain positions, so an item's id shifts whenever the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered; a recycled view already carries
        // its ViewHolder in its tag, which saves repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hw_color_item, null);

            holder = new ViewHolder();
            holder.mTvContent = (TextView) convertView.findViewById(R.id.mTvContent);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Integer item = mList.get(position);
        // A new drawable is built on every bind, so a recycled row never keeps the previous item's
        // background.
        holder.mTvContent.setBackgroundDrawable(new RoundRectDrawable(item));
        return convertView;
    }

    class ViewHolder {
        private TextView mTvContent;
    }
}
