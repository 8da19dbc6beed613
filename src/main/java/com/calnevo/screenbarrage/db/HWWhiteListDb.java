/*
 * Static helpers that keep the HWAppItem table in step with the app's list of monitored apps and
 * their counts. setMonitorApps and removeItem change only the selected flag of stored rows,
 * updateItem and riseCount raise the count column and then update or insert, and the query methods
 * read single rows, all rows or a count-column result. All database work goes through
 * DBHelper.getInstance() or query builders, and most methods catch exceptions and print them
 * instead of passing them on.
 */
package com.calnevo.screenbarrage.db;

import android.content.Context;

import com.raizlabs.android.dbflow.d.a.j_2;
import com.raizlabs.android.dbflow.d.a.n;

import java.util.List;

public class HWWhiteListDb {
    public static void setMonitorApps(final Context context, final List<HWAppItem> lst) {
        // A null context or list returns without change; an empty list still reaches the loops and
        // leaves every stored row unselected.
        if (context == null || lst == null)
            return;
        try {
            List<HWAppItem> selectedLst = DBHelper.getInstance().findList(HWAppItem.class);
            // Clearing every row first is what unselects apps missing from lst; without it,
            // earlier selections would persist.
            for (HWAppItem item : selectedLst) {
                item.setSelected(false);
                item.update();
            }
            for (HWAppItem item : lst) {
                // Matching is by package name; if lst repeats a package, the first copy is saved
                // and the second finds that stored row and updates it.
                HWAppItem selectedItem = DBHelper.getInstance().findRow(HWAppItem.class,
                        HWAppItem_Table.packageName.a(item.getPackageName()));
                if (selectedItem != null) {
                    selectedItem.setSelected(true);
                    selectedItem.update();
                } else {
                    item.setSelected(true);
                    item.save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateItem(final Context context, final HWAppItem item) {
        if (context == null || item == null)
            return;
        try {
            // Adds exactly 1 to the count held in memory, then updates the row if it exists or
            // saves a new one.
            item.setCount(item.getCount() + 1);
            if (item.exists()) {
                item.update();
            } else {
                item.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean riseCount(final HWAppItem item, int count) {
        if (item == null)
            return false;
        try {
            // count is added as given, so a count of 3 on an item at 5 stores 8; the method
            // returns true only when the write finishes without an exception.
            item.setCount(item.getCount() + count);
            if (item.exists()) {
                item.update();
            } else {
                item.save();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询所有类别的item总数
     */
    public static int queryAllCount(final Context context) {
        if (context == null)
            return 0;
        try {
            // The query result is cast to int; a null context or any exception both give 0.
            return (int) n.a(j_2.b(HWAppItem_Table.count))
                    .a(HWAppItem.class)
                    .e();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据包名查询是否已保存
     */
    public static HWAppItem query(final Context context, final String packageName) {
        if (context == null)
            return null;
        HWAppItem item = DBHelper.getInstance().findRow(HWAppItem.class,
                HWAppItem_Table.packageName.a(packageName));
        // Both branches return the result of findRow unchanged, null when no row has that package
        // name.
        if (item != null) {
            return item;
        } else {
            return null;
        }
    }

    /**
     * 查询所有item
     */
    public static List<HWAppItem> query(final Context context) {
        // context is neither used nor checked for null here; the rows come back ordered through
        // the count column.
        List<HWAppItem> lst = DBHelper.getInstance().findList(HWAppItem.class,
                HWAppItem_Table.count.c(), false);
        return lst;
    }


    public static boolean removeItem(final Context context, final HWAppItem item) {
        // The row is not deleted, only marked unselected; a null item throws inside the try and
        // yields false.
        try {
            HWAppItem selectedItem = DBHelper.getInstance().findRow(HWAppItem.class,
                    HWAppItem_Table.packageName.a(item.getPackageName()));
            if (selectedItem != null) {
                selectedItem.setSelected(false);
                selectedItem.update();
            }
            // Returns true even when no stored row matched the package name.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
