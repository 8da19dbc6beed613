/*
 * Shows a list of colour ints as swatches. Each row is a recycled TextView whose background is a
 * RoundRectDrawable built from the colour at that position.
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

public class ColorAdapter extends BaseAdapter {
    LayoutInflater inflater = null;

    private List<Integer> colors;

    public ColorAdapter(Context context, List<Integer> colors) {
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    /**
     * The position doubles as the id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorViewHolder holder;
        // The first use of a row inflates hw_color_item and keeps its TextView in a holder on the
        // view tag; later binds fetch the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hw_color_item, null);
            holder = new ColorViewHolder();
            holder.colorView = (TextView) convertView.findViewById(R.id.mTvContent);
            convertView.setTag(holder);
        } else {
            holder = (ColorViewHolder) convertView.getTag();
        }

        Integer color = colors.get(position);
        // A fresh drawable is built on every bind, so a recycled view never keeps the previous
        // row's colour.
        holder.colorView.setBackgroundDrawable(new RoundRectDrawable(color));
        return convertView;
    }

    class ColorViewHolder {
        private TextView colorView;
    }
}
