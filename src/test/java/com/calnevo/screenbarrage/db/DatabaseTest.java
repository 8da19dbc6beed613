/*
 * Opens the DBFlow database as the app does and checks it through the app's own helpers. The first
 * test selects three apps, raises two counts and deselects the third. It then checks the ordered
 * list and both total counts. The second test replaces the database file with a version-7 one
 * holding older tables and a row, so the next open runs the migrations. It then writes and reads
 * columns and a table those migrations add, and checks that the old row survived.
 */
package com.calnevo.screenbarrage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnevo.screenbarrage.model.HeartAwardRecord;
import com.calnevo.screenbarrage.model.HeartAwardRecord_Table;
import com.calnevo.screenbarrage.model.User;
import com.calnevo.screenbarrage.model.User_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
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
        // Only package name and label are set; selection and counts come from the repository.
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
        // Selecting the three apps stores rows that selectedItem can find for riseCount.
        AppItemRepository.updateSelection(context, Arrays.asList(app("com.tencent.mm", "WeChat"),
                app("com.tencent.mobileqq", "QQ"), mail));
        // Counts become WeChat 2 and QQ 5, so QQ sorts first below.
        HWWhiteListDb.riseCount(selectedItem("com.tencent.mm"), 2);
        HWWhiteListDb.riseCount(selectedItem("com.tencent.mobileqq"), 5);
        // Mail never got a count, and once deselected it drops out of the selected lookup.
        AppItemRepository.deselectApp(context, mail);

        assertNull(selectedItem("com.mail"));
        List<AppInfo> monitored = QueryHelper.getInstance().queryListOrdered(AppInfo.class,
                AppItemColumns.countProperty.c(), false, AppItemColumns.selectedProperty.a(true));
        // Only the two apps still selected remain, biggest count first: QQ with 5, then WeChat
        // with 2. QQ's sortOrder reads back as its count of 5.
        assertEquals(2, monitored.size());
        assertEquals("com.tencent.mobileqq", monitored.get(0).getPackageName());
        assertEquals(5, monitored.get(0).getSortOrder());
        assertEquals("WeChat", monitored.get(1).getAppName());
        // Both totals are 2 + 5 = 7.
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
    public void olderDatabaseIsUpgradedByTheMigrations() {
        FlowManager.a(context); // closes the database the app opened at start
        // Deleting and recreating the file leaves only the older schema. The directory is made
        // first because SQLite cannot create a file in a missing directory.
        context.deleteDatabase(DBUtils.DATABASE_NAME + ".db");
        File file = context.getDatabasePath(DBUtils.DATABASE_NAME + ".db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // HWAppItem as the old file knows it, with no decorateType column.
        old.execSQL("CREATE TABLE `HWAppItem`(`packageName` TEXT,`label` TEXT,`selected` INTEGER,`textColor` TEXT,`backgroudColor` INTEGER,`count` INTEGER, PRIMARY KEY(`packageName`))");
        old.execSQL("CREATE TABLE `User`(`uuid` TEXT,`headerAvatar` TEXT,`nickName` TEXT, PRIMARY KEY(`uuid`))");
        // without the columns of migrations 10 and 11, but userObjectId is already there: 10 adds only autoId
        old.execSQL("CREATE TABLE `HeartAwardRecord`(`userObjectId` TEXT,`loginTime` INTEGER,`sign` INTEGER,`publish` INTEGER,"
                + "`publishCount` INTEGER,`comment` INTEGER,`commentCount` INTEGER,`readCount` INTEGER,`likeCount` INTEGER,`pkCount` INTEGER)");
        // One selected WeChat row with count 9, to check that data survives the upgrade.
        old.execSQL("INSERT INTO `HWAppItem` VALUES ('com.tencent.mm','WeChat',1,NULL,0,9)");
        // Version 7 is below the app's version, so the next open applies the migrations after 7.
        old.setVersion(7);
        old.close();

        start();
        HWAppItem item = HWWhiteListDb.query(context, "com.tencent.mm");
        // The old row reads back unchanged after migrating.
        assertEquals(9, item.getCount());
        item.setDecorateType(2);
        HWWhiteListDb.riseCount(item, 1);
        // decorateType, a column the old table lacked, is now stored, and riseCount turns 9 into
        // 10.
        assertEquals(2, selectedItem("com.tencent.mm").getDecorateType());
        assertEquals(10, AppItemRepository.getCount(context));

        User user = new User();
        user.setUuid("device-1");
        user.setBackgroundImage("bg.png");
        // The backgroundImage column, missing from the old User table, now saves and reads back.
        user.save();
        assertEquals("bg.png", QueryHelper.getInstance().querySingle(User.class, User_Table.uuid.a("device-1")).getBackgroundImage());

        HeartAwardRecord record = new HeartAwardRecord();
        record.setUserObjectId("user1");
        record.setMarket(true);
        // market is not among the old HeartAwardRecord columns, so saving and reading it shows
        // that migration ran.
        record.save();
        assertTrue(DBHelper.getInstance().findRow(HeartAwardRecord.class, HeartAwardRecord_Table.userObjectId.a("user1")).getMarket());

        // HWAppDetail had no table in the old file; a row saved now is found by package name.
        detail(item, System.currentTimeMillis(), 1);
        assertNotNull(DBHelper.getInstance().findRow(HWAppDetail.class, HWAppDetail_Table.packageName.a("com.tencent.mm")));
    }
}
