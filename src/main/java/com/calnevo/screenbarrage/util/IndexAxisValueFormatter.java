/*
 * Labels chart x-axis entries from a list of StatisticBean by using each axis value as a list
 * index. The type code chooses between a month-day date, the duration text and the label.
 */
package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.calnevo.screenbarrage.model.StatisticBean;

import java.util.Calendar;
import java.util.List;

public class IndexAxisValueFormatter implements IAxisValueFormatter {

    public static final int DURATION = 1;
    public static final int STATIC = 2;
    public static final int SORT = 3;
    List<StatisticBean> beans;
    int type;

    public IndexAxisValueFormatter(List<StatisticBean> beans, int type) {
        this.beans = beans;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        if (type == STATIC) {
            // The cast truncates, e.g. 2.0 gives index 2; the value must be a valid index into
            // beans, or get throws.
            int index = (int) value;
            long timestamp = beans.get(index).getDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            // Calendar.MONTH counts from zero, hence + 1; a timestamp on 5 March gives "3-5", with
            // no zero padding.
            String month = (calendar.get(Calendar.MONTH) + 1) + "";
            String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
            return month + "-" + day;
        } else if (type == DURATION) {
            int index = (int) value;
            return beans.get(index).getDuration();
        } else {
            // SORT and any other type code end up here and use the label.
            int index = (int) value;
            return beans.get(index).getLabel();
        }
    }
}
