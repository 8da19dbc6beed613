/*
 * Static helpers that read and change `HWAppItem` rows through AppInfo objects: a lookup by
 * package name, a raise of the counter stored in `count`, and a rewrite of which apps carry the
 * flag stored in `selected`. The context is only checked for null and is never passed on. Every
 * method except deselectApp returns early on a null context. Every method except getAppItem
 * catches any exception, prints it and returns 0, false or nothing instead of throwing.
 */
package com.calnevo.screenbarrage.db;

import android.content.Context;

import com.raizlabs.android.dbflow.d.a.n;

import java.util.List;

public class AppItemRepository
{
    /**
     * 获取数据库表总数
     *
     * @param context 上下文
     * @return int 数量
     */
    public static int getCount(Context context)
    {
        if (context == null)
        {
            return 0;
        }

        try
        {
            // The result of e() is narrowed to int by the cast, and any exception from the query
            // yields 0.
            return (int) n.a(com.raizlabs.android.dbflow.d.a.j.b(AppItemColumns.countProperty))
                    .a(AppInfo.class).e();
        } catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 根据包名获取item
     *
     * @param context 上下文
     * @param name    包名
     * @return 对应的item，不存在时为null
     */
    public static AppInfo getAppItem(Context context, String name)
    {
        if (context == null)
        {
            return null;
        }

        // 查询数据库，返回具体item
        AppInfo item = QueryHelper.getInstance().
                querySingle(AppInfo.class, AppItemColumns.packageNameProperty.a(name));

        if (item != null)
        {
            return item;
        }

        return null;
    }

    /**
     * 计数加一并且更新到数据库
     */
    public static void incrementAndSave(Context context, AppInfo item)
    {
        // The counter raised is the sort order kept in the `count` column, so an item at 4 is
        // stored with 5.
        if (context == null || item == null)
        {
            return;
        }

        try
        {
            // 计数加一
            item.setSortOrder(item.getSortOrder()
                    + 1);

            // 更新到数据库
            if (item.exists())
            {
                item.update();
            } else
            {
                item.save();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据库
     */
    public static void updateSelection(Context context, List<AppInfo> list)
    {
        if (context == null || list == null)
        {
            return;
        }

        try
        {

            // 查询所有
            List<AppInfo> dbItems = QueryHelper.getInstance().queryAll(AppInfo.class);

            // 全部置为未选中
            for (AppInfo item : dbItems)
            {
                item.setSystem(false);
                item.update();
            }


            // 执行插入/更新（存在则更新，否则插入）
            for (AppInfo item : list) {
                // 先判断存不存在
                AppInfo existItem = QueryHelper.getInstance()
                        .querySingle(AppInfo.class, AppItemColumns.packageNameProperty.a(item.getPackageName()));
                if (existItem != null) {
                    existItem.setSystem(true);
                    existItem.update();
                } else {
                    item.setSystem(true);
                    item.save();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as incrementAndSave but reports the outcome: false for a null
     * argument or any exception, and true once update() or save() has returned.
     */
    public static boolean incrementAndSaveResult(Context context, AppInfo item)
    {
        if (context == null || item == null)
        {
            return false;
        }

        try
        {
            // 计数加一
            item.setSortOrder(item.getSortOrder()
                    + 1);

            // 更新到数据库
            if (item.exists())
            {
                item.update();
            } else
            {
                item.save();
            }

            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The context is ignored. A package that is not in the table leaves the table unchanged and
     * still returns true, while a null appInfo throws inside the try and returns false.
     */
    public static boolean deselectApp(Context context, AppInfo appInfo){
        try {

            AppInfo dbAppInfo = QueryHelper.getInstance().
                    querySingle(AppInfo.class, AppItemColumns.packageNameProperty.a(appInfo.getPackageName()));
            if (dbAppInfo != null) {
                dbAppInfo.setSystem(false);
                dbAppInfo.update();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
