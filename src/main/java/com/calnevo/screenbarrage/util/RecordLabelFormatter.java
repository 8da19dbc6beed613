/*
 * Maps x-axis positions of a chart to labels taken from a list of BmobAppLog records. Depending on
 * the mode, a label is a month-day date, a duration string or a label string.
 */
package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.calnevo.screenbarrage.db.BmobAppLog;

import java.util.Calendar;
import java.util.List;

/**
 * Record 坐标轴刻度到X轴标签的转换
 */

public class RecordLabelFormatter implements IAxisValueFormatter {
    List<BmobAppLog> records;
    int labelMode; //1:时长 2:日期 其他:标签

    /**
     * The list is kept by reference, so later changes to it show up in the labels.
     */
    public RecordLabelFormatter(List<BmobAppLog> records, int labelMode) {
        this.records = records;
        this.labelMode = labelMode;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates, so 2.7 reads the record at position 2.
        int index = (int) value;
        // Positions at or beyond the list size get an empty label instead of a lookup.
        if (index >= records.size()) {
            return "";
        }
        if (labelMode == 2) {
            // Date mode reads from the end of the list. With 5 records, position 0 uses the record
            // at index 4, and position 4 uses the record at index 0.
            long date = records.get(records.size() - 1 - index).getCreateDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            // Calendar months start at 0, hence the +1. A timestamp on 7 March gives "3-7" in the
            // default time zone.
            return (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        } else if (labelMode == 1) {
            // Duration and label modes read the list in forward order, unlike date mode.
            return records.get(index).getDuration();
        } else {
            return records.get(index).getLabel();
        }
    }


}
