package com.calnevo.screenbarrage.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.calnevo.screenbarrage.db.BmobAppLog;
import com.calnevo.screenbarrage.model.Dynamic;
import com.calnevo.screenbarrage.model.FollowerUser;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.model.Installation;
import com.calnevo.screenbarrage.model.UserBmob;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.FollowerService;
import com.calnevo.screenbarrage.util.PushUtil;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import rx.functions.Action1;

/** The local cloud backend answered the way the app's callers ask it (FollowerService, the feed, the rankings, the PK sums, PushUtil). */
@RunWith(RobolectricTestRunner.class)
public class CloudBackendTest {
    private final Object[] answer = new Object[2];

    @Before
    public void setUp() {
        Bmob.initialize(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> List<T> find(BmobQuery<T> query, Class<T> c) {
        final List<List<T>> out = new ArrayList<>();
        query.findObjectsObservable(c).subscribe(new Action1<List<T>>() {
            public void call(List<T> list) {
                out.add(list);
            }
        });
        idle();
        return out.get(0);
    }

    private UserBmob user(String uuid, String nick) {
        UserBmob user = new UserBmob();
        user.setUsername(uuid);
        user.setPassword(uuid);
        user.setUuid(uuid);
        user.setNickName(nick);
        return user;
    }

    @Test
    public void userSignedUpByDeviceUuidIsFoundAndLoggedIn() {
        String uuid = AppHelper.getDeviceUuid();
        user(uuid, "Ann").signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                answer[0] = e;
            }
        });
        idle();
        assertNull(answer[0]);
        // SplashActivity.loadUserAndRoute: found by the device uuid, then logged in by it
        FollowerService.queryUserByUuid(uuid, new FindListener<UserBmob>() {
            public void done(List<UserBmob> list, BmobException e) {
                answer[0] = list.get(0).getNickName();
            }
        });
        idle();
        assertEquals("Ann", answer[0]);
        FollowerService.registerAnonymousUser(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                answer[0] = u;
            }
        });
        idle();
        assertEquals("Ann", ((UserBmob) answer[0]).getNickName());
        assertEquals(uuid, BmobUser.getCurrentUser(UserBmob.class).getUuid());
        // HWUserHomeActivity.loadUserByObjectId
        FollowerService.getUserById(((UserBmob) answer[0]).getObjectId(), new QueryListener<UserBmob>() {
            public void done(UserBmob o, BmobException e) {
                answer[1] = o;
            }
        });
        idle();
        assertEquals(uuid, ((UserBmob) answer[1]).getUuid());
        // the password never travels with the user
        assertEquals(false, new com.google.gson.Gson().toJson(BmobUser.getCurrentUser(UserBmob.class)).contains("password"));
    }

    @Test
    public void wrongPasswordAndTakenUsernameAreRefused() {
        user("uuid-2", "Bob").signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
            }
        });
        user("uuid-2", "Other").signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                answer[0] = e;
            }
        });
        UserBmob login = user("uuid-2", null);
        login.setPassword("wrong");
        login.login(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
                answer[1] = u == null ? e : null;
            }
        });
        idle();
        assertNotNull(answer[0]);
        assertNotNull(answer[1]);
        assertEquals("Bob", BmobUser.getCurrentUser(UserBmob.class).getNickName());
    }

    @Test
    public void feedPageIsNewestFirstWithoutDeletedAndWithAuthors() {
        UserBmob author = user("uuid-3", "Cat");
        author.signUp(new SaveListener<UserBmob>() {
            public void done(UserBmob u, BmobException e) {
            }
        });
        for (int i = 0; i < 12; i++) {
            Dynamic d = new Dynamic();
            d.setContent("post " + i);
            d.setAuthor(author);
            d.setAuthorId(author.getObjectId());
            d.save();
        }
        Dynamic deleted = new Dynamic();
        deleted.setDelete("true");
        deleted.update(find(new BmobQuery<Dynamic>(), Dynamic.class).get(11).getObjectId(), null);
        // DynamicListPresenter.loadDynamics, pages of 10
        List<String> contents = new ArrayList<>();
        for (int page = 0; page < 2; page++) {
            BmobQuery<Dynamic> query = new BmobQuery<>();
            query.setLimit(10);
            query.setSkip(10 * page);
            query.addWhereDoesNotExists("delete");
            query.include("author,pKRecord");
            query.order("-createdAt");
            for (Dynamic d : find(query, Dynamic.class)) {
                contents.add(d.getContent());
                assertEquals("Cat", d.getAuthor().getNickName());
                assertNotNull(d.getCreatedAt());
            }
        }
        assertEquals(Arrays.asList("post 10", "post 9", "post 8", "post 7", "post 6", "post 5", "post 4", "post 3", "post 2", "post 1", "post 0"), contents);
        // without include a pointer carries its objectId alone
        Dynamic plain = find(new BmobQuery<Dynamic>(), Dynamic.class).get(0);
        assertEquals(author.getObjectId(), plain.getAuthor().getObjectId());
        assertNull(plain.getAuthor().getNickName());
    }

    private void sort(String uuid, String type, long count, String bgUrl, long createTime) {
        HWSort s = new HWSort();
        s.setUuid(uuid);
        s.setType(type);
        s.setCount(count);
        s.setBgUrl(bgUrl);
        s.setCreateTime(createTime);
        s.save();
    }

    private List<String> ranking(String type, boolean zeroOnly, long startOfToday) {
        // SortListFragment.loadSorts
        BmobQuery<HWSort> timeQuery = new BmobQuery<>();
        timeQuery.addWhereGreaterThanOrEqualTo("createTime", startOfToday);
        BmobQuery<HWSort> typeQuery = new BmobQuery<>();
        typeQuery.addWhereEqualTo("type", type);
        BmobQuery<HWSort> bgUrlQuery = new BmobQuery<>();
        bgUrlQuery.addWhereExists("bgUrl");
        BmobQuery<HWSort> countQuery = new BmobQuery<>();
        if (zeroOnly) {
            countQuery.addWhereEqualTo("count", 0);
        } else {
            countQuery.addWhereGreaterThan("count", 0);
        }
        List<BmobQuery<HWSort>> andQuery = new ArrayList<>(Arrays.asList(bgUrlQuery, typeQuery, countQuery));
        if (type.equals("TYPE_TODAY")) andQuery.add(timeQuery);
        BmobQuery<HWSort> mainQuery = new BmobQuery<>();
        mainQuery.setLimit(200);
        mainQuery.and(andQuery);
        mainQuery.order(zeroOnly ? "-updatedAt" : "-count");
        List<String> uuids = new ArrayList<>();
        for (HWSort s : find(mainQuery, HWSort.class)) uuids.add(s.getUuid());
        return uuids;
    }

    @Test
    public void rankingsAnswerTheirRowsInOrder() {
        long today = 1_000_000L;
        sort("a", "TYPE_TODAY", 5, "bg", today + 10);
        sort("b", "TYPE_TODAY", 50, "bg", today + 20);
        sort("c", "TYPE_TODAY", 9, null, today + 30);
        sort("d", "TYPE_TODAY", 7, "bg", today - 1);
        sort("e", "TYPE_TOTAL", 500, "bg", 1);
        sort("f", "TYPE_TODAY", 0, "bg", today + 40);
        sort("g", "TYPE_TODAY", 0, "bg", today + 50);
        assertEquals(Arrays.asList("b", "a"), ranking("TYPE_TODAY", false, today));
        assertEquals(Arrays.asList("e"), ranking("TYPE_TOTAL", false, today));
        assertEquals(Arrays.asList("g", "f"), ranking("TYPE_TODAY", true, today));
    }

    @Test
    public void incrementWinsOverAPlainValueOfTheSameField() {
        HWSort stored = new HWSort();
        stored.setLikeCount(3);
        stored.save();
        // HWSortDetailActivity: likeCount + 1 locally, increment and update
        HWSort other = find(new BmobQuery<HWSort>(), HWSort.class).get(0);
        stored.setLikeCount(stored.getLikeCount() + 1);
        stored.increment("likeCount", 1);
        stored.update(null);
        assertEquals(4, (int) find(new BmobQuery<HWSort>(), HWSort.class).get(0).getLikeCount());
        other.setLikeCount(other.getLikeCount() + 1);
        other.increment("likeCount", 1);
        other.update(new UpdateListener() {
            public void done(BmobException e) {
                answer[0] = e;
            }
        });
        idle();
        assertNull(answer[0]);
        assertEquals(5, (int) find(new BmobQuery<HWSort>(), HWSort.class).get(0).getLikeCount());
        // FollowerService.increaseFollowers / decreaseFollowers on a new FollowerUser (followers = 0)
        FollowerUser row = new FollowerUser();
        row.save();
        for (int step : new int[]{1, 1, -1, 1}) {
            FollowerUser change = new FollowerUser();
            change.increment("followers", step);
            change.update(row.getObjectId(), null);
        }
        assertEquals(2, (int) find(new BmobQuery<FollowerUser>(), FollowerUser.class).get(0).getFollowers());
        // an update of a missing row fails
        new HWSort().update("missing", new UpdateListener() {
            public void done(BmobException e) {
                answer[1] = e;
            }
        });
        idle();
        assertNotNull(answer[1]);
    }

    private JSONArray statistics(BmobQuery<BmobAppLog> query) {
        answer[0] = "not called";
        query.findStatistics(BmobAppLog.class, new QueryListener<JSONArray>() {
            public void done(JSONArray array, BmobException e) {
                answer[0] = array;
            }
        });
        idle();
        return (JSONArray) answer[0];
    }

    private void log(String uuid, String packageName, int count, long createDate) {
        BmobAppLog log = new BmobAppLog();
        log.setUuid(uuid);
        log.setPackageName(packageName);
        log.setLabel(packageName + " label");
        log.setCount(count);
        log.setCreateDate(createDate);
        log.save();
    }

    /** PkDetailPresenter.loadFirstDaily: the user's logs of the day, count summed per app. */
    private BmobQuery<BmobAppLog> daily(String uuid, long start) {
        BmobQuery<BmobAppLog> queryUser = new BmobQuery<>();
        queryUser.addWhereEqualTo("uuid", uuid);
        BmobQuery<BmobAppLog> query1 = new BmobQuery<>();
        query1.addWhereGreaterThanOrEqualTo("createDate", start);
        BmobQuery<BmobAppLog> query2 = new BmobQuery<>();
        query2.addWhereLessThanOrEqualTo("createDate", start + 1000L * 60 * 60 * 24);
        BmobQuery<BmobAppLog> query = new BmobQuery<>();
        query.and(Arrays.asList(queryUser, query1, query2));
        query.sum(new String[]{"count"});
        query.groupby(new String[]{"packageName,label"});
        return query;
    }

    @Test
    public void statisticsSumPerGroupAndAnswerNullForNoRows() throws Exception {
        long day = 1000L * 60 * 60 * 24;
        log("a", "chat", 5, day);
        log("a", "chat", 7, day + 10);
        log("a", "mail", 1, day + 20);
        log("a", "mail", 9, 3 * day);
        log("b", "chat", 2, day);
        JSONArray rows = statistics(daily("a", day));
        assertEquals(2, rows.length());
        assertEquals("chat", rows.getJSONObject(0).getString("packageName"));
        assertEquals("chat label", rows.getJSONObject(0).getString("label"));
        assertEquals(12, rows.getJSONObject(0).getInt("_sumCount"));
        assertEquals(1, rows.getJSONObject(1).getInt("_sumCount"));
        // UserStatisticsActivity: having _sumCount > n
        BmobQuery<BmobAppLog> having = daily("a", day);
        java.util.HashMap<String, Object> gt = new java.util.HashMap<>();
        gt.put("_sumCount", new org.json.JSONObject().put("$gt", 2));
        having.having(gt);
        assertEquals(1, statistics(having).length());
        // no matching row: (null, null), so the callers add a zero entry
        assertNull(statistics(daily("nobody", day)));
    }

    @Test
    public void pushReachesThisDeviceOnlyWhenItsInstallationMatches() {
        Context context = RuntimeEnvironment.getApplication();
        // AppHelper.uploadInstallation: this device's installation row gets the user's uuid
        BmobQuery<Installation> query = new BmobQuery<>();
        query.addWhereEqualTo("installationId", BmobInstallationManager.getInstallationId());
        Installation installation = find(query, Installation.class).get(0);
        installation.setUuid("me");
        installation.updateObservable().subscribe();
        idle();
        HWSort sort = new HWSort();
        sort.setUuid("me");
        // HWSortDetailActivity's like: to someone else's installation, then to this device's
        PushUtil.likeNotify("someone-else", "other-device", sort, "TYPE_TOTAL");
        idle();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        PushUtil.likeNotify("me", "other-device", sort, "TYPE_TOTAL");
        idle();
        // MyPushMessageReceiver -> NotifyManager (rank/PushTest follows the notification to its screen)
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

}
