package com.calnevo.screenbarrage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnevo.screenbarrage.model.HeartAwardRecord;
import com.calnevo.screenbarrage.model.HeartAwardRecord_Table;
import com.calnevo.screenbarrage.model.User;
import com.calnevo.screenbarrage.model.User_Table;
import com.calnevo.screenbarrage.util.DayBounds;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.d.a.g_2;
import com.raizlabs.android.dbflow.d.a.j;
import com.raizlabs.android.dbflow.d.a.j_2;
import com.raizlabs.android.dbflow.d.a.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The database opens as HWApplication.onCreate opens it. */
    private void start() {
        FlowManager.a(context);
        d_2.a(d_2.a_2.V);
    }

    private static AppInfo app(String packageName, String label) {
        AppInfo app = new AppInfo();
        app.setPackageName(packageName);
        app.setAppName(label);
        return app;
    }

    private static HWAppItem selectedItem(String packageName) {
        // MyNotificationService's lookup for a posted notification
        return DBHelper.getInstance().findRow(HWAppItem.class, HWAppItem_Table.packageName.a(packageName),
                HWAppItem_Table.selected.a(true));
    }

    @Test
    public void selectedAppsAreCountedAndListedBiggestFirst() {
        start();
        AppInfo mail = app("com.mail", "Mail");
        AppItemRepository.updateSelection(context, Arrays.asList(app("com.tencent.mm", "WeChat"),
                app("com.tencent.mobileqq", "QQ"), mail));
        HWWhiteListDb.riseCount(selectedItem("com.tencent.mm"), 2);
        HWWhiteListDb.riseCount(selectedItem("com.tencent.mobileqq"), 5);
        AppItemRepository.deselectApp(context, mail);

        assertNull(selectedItem("com.mail"));
        List<AppInfo> monitored = QueryHelper.getInstance().queryListOrdered(AppInfo.class,
                AppItemColumns.countProperty.c(), false, AppItemColumns.selectedProperty.a(true));
        assertEquals(2, monitored.size());
        assertEquals("com.tencent.mobileqq", monitored.get(0).getPackageName());
        assertEquals(5, monitored.get(0).getSortOrder());
        assertEquals("WeChat", monitored.get(1).getAppName());
        assertEquals(7, AppItemRepository.getCount(context));
        assertEquals(7, HWWhiteListDb.queryAllCount(context));
    }

    private static void detail(HWAppItem item, long createDate, int count) {
        HWAppDetail detail = new HWAppDetail();
        detail.setAppItem(item);
        detail.setPackageName(item.getPackageName());
        detail.setCount(count);
        detail.setCreateDate(createDate);
        detail.save();
    }

    @Test
    public void dayRowsAreSummedAndSplitByDay() {
        start();
        HWAppItem wechat = new HWAppItem();
        wechat.setPackageName("com.tencent.mm");
        HWAppItem qq = new HWAppItem();
        qq.setPackageName("com.tencent.mobileqq");
        long today = DayBounds.startOfToday();
        long yesterday = DayBounds.startOfYesterday();
        detail(wechat, yesterday + 3600000, 40);
        detail(wechat, today + 3600000, 100);
        detail(qq, today + 7200000, 3);

        // HomeFragment's and AppHelper.buildTodaySort's sum of today
        assertEquals(103, n.a(j.b(AppDetailProperties.countProperty)).a(AppDetail.class)
                .a(AppDetailProperties.createDateProperty.a(today))
                .a(AppDetailProperties.createDateProperty.c(DayBounds.startOfTomorrow())).e());
        // SortSingleton's sum of today, through the generated table
        assertEquals(103, n.a(j_2.b(HWAppDetail_Table.count)).a(HWAppDetail.class)
                .a(HWAppDetail_Table.createDate.b(today)).a(HWAppDetail_Table.createDate.d(DayBounds.startOfTomorrow())).e());
        // StatisticsActivity's daily line reuses one From for each day
        g_2<AppDetail> query = n.a(j.b(AppDetailProperties.countProperty)).a(AppDetail.class);
        List<Long> days = new ArrayList<>();
        for (long day : new long[]{yesterday, today}) {
            days.add(query.a(AppDetailProperties.createDateProperty.a(day))
                    .a(AppDetailProperties.createDateProperty.c(day + 86400000)).e());
        }
        assertEquals(Arrays.asList(40L, 103L), days);
        // StatisticsActivity's pie (more than 5% of the day) and its "other" list
        int showAmount = (int) (103 * 0.05);
        List<AppDetail> pie = QueryHelper.getInstance().queryListOrdered(AppDetail.class, AppDetailProperties.countProperty.c(), false,
                AppDetailProperties.createDateProperty.a(today), AppDetailProperties.createDateProperty.c(DayBounds.startOfTomorrow()),
                AppDetailProperties.countProperty.b(showAmount));
        List<AppDetail> other = QueryHelper.getInstance().queryListOrdered(AppDetail.class, AppDetailProperties.countProperty.c(), false,
                AppDetailProperties.createDateProperty.a(today), AppDetailProperties.createDateProperty.c(DayBounds.startOfTomorrow()),
                AppDetailProperties.countProperty.c(showAmount), AppDetailProperties.countProperty.b(0));
        assertEquals(1, pie.size());
        assertEquals(100, pie.get(0).getCount());
        assertEquals("com.tencent.mm", pie.get(0).getApp().getPackageName());
        assertEquals(1, other.size());
        assertEquals("com.tencent.mobileqq", other.get(0).getPackageName());
        // SortSingleton.createNewBarrage adds to today's row of the package, not yesterday's
        HWAppDetail row = DBHelper.getInstance().findRow(HWAppDetail.class, HWAppDetail_Table.packageName.a("com.tencent.mm"),
                HWAppDetail_Table.createDate.b(today));
        row.setCount(row.getCount() + 1);
        row.update();
        assertEquals(144, n.a(j.b(AppDetailProperties.countProperty)).a(AppDetail.class).e());
    }

    @Test
    public void todaysAwardRecordIsFoundAndUpdated() {
        start();
        HeartAwardRecord record = new HeartAwardRecord();
        record.setUserObjectId("user1");
        record.setLoginTime(DayBounds.startOfToday());
        record.save();
        // AwardUtil's lookup of today's row, then its save after a task
        HeartAwardRecord found = DBHelper.getInstance().findRow(HeartAwardRecord.class,
                HeartAwardRecord_Table.userObjectId.a("user1"), HeartAwardRecord_Table.loginTime.a(DayBounds.startOfToday()));
        found.setPkCount(found.getPkCount() + 1);
        found.save();
        List<HeartAwardRecord> all = DBHelper.getInstance().findList(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a("user1"));
        assertEquals(1, all.size());
        assertEquals(1, all.get(0).getPkCount());
    }

    @Test
    public void olderDatabaseIsUpgradedByTheMigrations() {
        FlowManager.a(context); // closes the database the app opened at start
        context.deleteDatabase(DBUtils.DATABASE_NAME + ".db");
        File file = context.getDatabasePath(DBUtils.DATABASE_NAME + ".db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `HWAppItem`(`packageName` TEXT,`label` TEXT,`selected` INTEGER,`textColor` TEXT,`backgroudColor` INTEGER,`count` INTEGER, PRIMARY KEY(`packageName`))");
        old.execSQL("CREATE TABLE `User`(`uuid` TEXT,`headerAvatar` TEXT,`nickName` TEXT, PRIMARY KEY(`uuid`))");
        // without the columns of migrations 10 and 11, but userObjectId is already there: 10 adds only autoId
        old.execSQL("CREATE TABLE `HeartAwardRecord`(`userObjectId` TEXT,`loginTime` INTEGER,`sign` INTEGER,`publish` INTEGER,"
                + "`publishCount` INTEGER,`comment` INTEGER,`commentCount` INTEGER,`readCount` INTEGER,`likeCount` INTEGER,`pkCount` INTEGER)");
        old.execSQL("INSERT INTO `HWAppItem` VALUES ('com.tencent.mm','WeChat',1,NULL,0,9)");
        old.setVersion(7);
        old.close();

        start();
        HWAppItem item = HWWhiteListDb.query(context, "com.tencent.mm");
        assertEquals(9, item.getCount());
        item.setDecorateType(2);
        HWWhiteListDb.riseCount(item, 1);
        assertEquals(2, selectedItem("com.tencent.mm").getDecorateType());
        assertEquals(10, AppItemRepository.getCount(context));

        User user = new User();
        user.setUuid("device-1");
        user.setBackgroundImage("bg.png");
        user.save();
        assertEquals("bg.png", QueryHelper.getInstance().querySingle(User.class, User_Table.uuid.a("device-1")).getBackgroundImage());

        HeartAwardRecord record = new HeartAwardRecord();
        record.setUserObjectId("user1");
        record.setMarket(true);
        record.save();
        assertTrue(DBHelper.getInstance().findRow(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a("user1")).getMarket());

        detail(item, System.currentTimeMillis(), 1);
        assertNotNull(DBHelper.getInstance().findRow(HWAppDetail.class, HWAppDetail_Table.packageName.a("com.tencent.mm")));
    }
}
