/*
 * Labels chart x-axis entries from a list of BmobAppLog, using each axis value as a list index. An
 * index past the end of the list gets an empty label, and the type code chooses a month-day date,
 * the duration text or the label.
 */
package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.calnevo.screenbarrage.db.BmobAppLog;

import java.util.Calendar;
import java.util.List;

public class IndexAxisValueFormatterBmobLog implements IAxisValueFormatter {

    public static final int DURATION = 1;
    public static final int STATIC = 2;
    public static final int SORT = 3;
    List<BmobAppLog> beans;
    int type;

    public IndexAxisValueFormatterBmobLog(List<BmobAppLog> beans, int type) {
        this.beans = beans;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // Values at or past the end give an empty label, e.g. with 7 logs, 7.0 returns "" instead
        // of throwing.
        if ((int) value >= beans.size()) {
            return "";
        }
        if (type == STATIC) {
            int index = (int) value;
            // The date comes from getCreateDate, read as epoch milliseconds in the default time
            // zone.
            long timestamp = beans.get(index).getCreateDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            // Calendar.MONTH counts from zero, so 1 is added; 5 March prints as "3-5".
            String month = (calendar.get(Calendar.MONTH) + 1) + "";
            String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
            return month + "-" + day;
        } else if(type==DURATION) {
            int index = (int) value;
            return beans.get(index).getDuration();
        } else {
            // SORT and any other type code use the label.
            int index = (int) value;
            return beans.get(index).getLabel();
            
        }
    }
}
