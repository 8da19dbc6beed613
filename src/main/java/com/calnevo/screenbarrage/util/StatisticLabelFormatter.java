/*
 * Maps x-axis positions of a chart to labels from a list of StatisticBean items. Depending on the
 * mode, a label is a month-day date, a duration or a label string.
 */
package com.calnevo.screenbarrage.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.calnevo.screenbarrage.model.StatisticBean;

import java.util.Calendar;
import java.util.List;

/**
 * Statistic 坐标轴刻度到X轴标签的转换
 */

public class StatisticLabelFormatter implements IAxisValueFormatter {
    List<StatisticBean> statistics;
    int labelMode; //1:时长 2:日期 其他:标签

    /**
     * The list is kept by reference, so later changes to it show up in the labels.
     */
    public StatisticLabelFormatter(List<StatisticBean> statistics, int labelMode) {
        this.statistics = statistics;
        this.labelMode = labelMode;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates, and no range check follows, so the chart must only ask for positions
        // between 0 and size minus 1.
        int index = (int) value;
        if (labelMode == 2) {
            // Unlike RecordLabelFormatter, date mode here reads the list in forward order, so
            // position 0 is the first item.
            long date = statistics.get(index).getDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            // Calendar months start at 0, hence the +1. A date of 7 March in the default time zone
            // gives "3-7".
            return (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        } else if (labelMode == 1) {
            // Duration and label modes read the same position as date mode.
            return statistics.get(index).getDuration();
        } else {
            return statistics.get(index).getLabel();
        }
    }
}
