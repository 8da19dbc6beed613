/*
 * Opens MainActivity on its rankings tab and reads the sort list behind each of the three inner
 * pages by reflection, writing each row as nick:count#number. Rows come from HWSort records stored
 * through Cloud with a type and a create time. The cases cover ordering by count, the own row
 * pinned first with its rank, a local own row when the server has none, state kept across
 * recreation, and how SortSingleton increments reach the stored total and today rows.
 */
package com.calnevo.screenbarrage.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.calnevo.screenbarrage.HWApplication;
import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.MainActivity;
import com.calnevo.screenbarrage.fragment.SortListFragment;
import com.calnevo.screenbarrage.fragment.SortMainFragment;
import com.calnevo.screenbarrage.model.HWSort;
import com.calnevo.screenbarrage.util.AppHelper;
import com.calnevo.screenbarrage.util.DateUtil;
import com.calnevo.screenbarrage.util.DayBounds;
import com.calnevo.screenbarrage.util.SortSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The rankings tab's three pages, in count order, today's and zero rows only, own row pinned first with its rank. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * One second into today. lastWeek is seven days earlier, so rows stamped with it are not
     * today's.
     */
    private final long today = DayBounds.startOfToday() + 1000;
    private final long lastWeek = today - 7L * 24 * 60 * 60 * 1000;

    /**
     * Selects the page, waits, then reads the private sorts field of the fragment the adapter
     * returns for that index. The suppressed generic cast trusts that field to hold HWSort rows.
     */
    private List<String> page(ViewPager pager, int index) throws Exception {
        pager.setCurrentItem(index);
        Cloud.idle();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        Field sorts = SortListFragment.class.getDeclaredField("sorts");
        sorts.setAccessible(true);
        List<String> rows = new ArrayList<>();
        for (HWSort sort : (List<HWSort>) sorts.get(page)) {
            rows.add(sort.getNickName() + ":" + sort.getCount() + "#" + sort.getNumber());
        }
        return rows;
    }

    /**
     * Builds MainActivity and switches its outer pager to index 1, the rankings tab. It returns
     * the inner pager of the SortMainFragment attached there, or fails with AssertionError when
     * there is none.
     */
    private ViewPager openRankings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Cloud.idle();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Cloud.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SortMainFragment) return f.getView().findViewById(R.id.view_pager);
        }
        throw new AssertionError("no rankings tab");
    }

    @Test
    public void pagesListByCountWithOwnRowPinned() throws Exception {
        String me = AppHelper.getDeviceUuid();
        Cloud.signUp(me, "me", "male");
        Cloud.sort(me, "me", "TYPE_TOTAL", 20, lastWeek);
        Cloud.sort("u-b", "b", "TYPE_TOTAL", 90, lastWeek);
        Cloud.sort("u-c", "c", "TYPE_TOTAL", 40, lastWeek);
        Cloud.sort("u-z", "z", "TYPE_TOTAL", 0, lastWeek);
        Cloud.sort(me, "me", "TYPE_TODAY", 3, today);
        Cloud.sort("u-b", "b", "TYPE_TODAY", 8, today);
        Cloud.sort("u-c", "c", "TYPE_TODAY", 50, lastWeek);

        ViewPager pager = openRankings();
        // Page 0, total type: my row is pinned first with rank 3, behind b's 90 and c's 40. Then
        // all non-zero total rows follow by count, highest first, each with number 0. z's zero row
        // is left out.
        assertEquals("[me:20#3, b:90#0, c:40#0, me:20#0]", page(pager, 0).toString());
        assertEquals("[me:3#2, b:8#0, me:3#0]", page(pager, 1).toString());
        // Page 2 lists only z's zero-count row, after my pinned total row, which carries number 0
        // here.
        assertEquals("[me:20#0, z:0#0]", page(pager, 2).toString());
    }

    @Test
    public void withoutOwnRowALocalOneIsPinnedAndKept() throws Exception {
        Cloud.signUp(AppHelper.getDeviceUuid(), "me", "male");
        Cloud.sort("u-b", "b", "TYPE_TOTAL", 90, lastWeek);

        // The server has no own total row, so the page holds a locally made own row first and then
        // b's row.
        List<String> rows = page(openRankings(), 0);
        HWSort own = HWApplication.getInstance().getTotalSort();
        assertEquals(2, rows.size());
        assertEquals(AppHelper.getDeviceUuid(), own.getUuid());
        assertEquals("b:90#0", rows.get(1));
        // Two rows stored under the device uuid are expected once the tab has opened.
        assertEquals(2, Cloud.all(HWSort.class, "uuid", AppHelper.getDeviceUuid()).size());
    }

    @Test
    public void ownPinnedRowOpensItsDetailWithItsRank() throws Exception {
        String me = AppHelper.getDeviceUuid();
        Cloud.signUp(me, "me", "male");
        Cloud.sort("u-b", "b", "TYPE_TOTAL", 90, lastWeek);
        Cloud.sort(me, "me", "TYPE_TOTAL", 20, lastWeek);
        ViewPager pager = openRankings();
        assertEquals("me:20#2", page(pager, 0).get(0));

        // The first list child is the pinned row. Clicking it starts the detail screen, whose SORT
        // extra must carry rank 2.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        ((RecyclerView) page.getView().findViewById(R.id.data_list)).getChildAt(0).performClick();
        HWSort opened = (HWSort) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getSerializableExtra("SORT");
        assertEquals(2, opened.getNumber());
    }

    @Test
    public void firstPageKeepsItsTypeAfterRestore() throws Exception {
        Cloud.signUp(AppHelper.getDeviceUuid(), "me", "male");
        Cloud.sort("u-b", "b", "TYPE_TOTAL", 90, lastWeek);
        // The controller is kept so the same activity can be recreated, as after a configuration
        // change.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Cloud.idle();
        ((ViewPager) controller.get().findViewById(R.id.view_pager)).setCurrentItem(1);
        Cloud.idle();
        controller.recreate();
        Cloud.idle();
        Fragment host = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SortMainFragment) host = f;
        }
        ViewPager pager = host.getView().findViewById(R.id.view_pager);
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>. This finds
        // the restored first page instead of asking getItem for one.
        Fragment first = host.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0");
        Field sorts = SortListFragment.class.getDeclaredField("sorts");
        sorts.setAccessible(true);
        // Two rows, the pinned own row and b's total row, show that the restored first page still
        // loads the total type.
        assertEquals(2, ((List<?>) sorts.get(first)).size());
    }

    @Test
    public void countsKeptBeforeTheRowIsSavedReachTheServer() {
        HWSort own = new HWSort();
        own.setUuid("u-me");
        own.setType("TYPE_TOTAL");
        own.setCount(0L);
        // The own total row is registered before it is saved, so it has no objectId when the first
        // increment arrives.
        HWApplication.getInstance().setTotalSort(own);
        SortSingleton.getInstance().initSort();
        SortSingleton.getInstance().incrementTotalData(3);
        Cloud.save(own);
        // The 3 counted before the save and the 2 counted after must both reach the stored row: 3
        // + 2 = 5.
        SortSingleton.getInstance().incrementTotalData(2);
        Cloud.idle();
        assertEquals(Long.valueOf(5), Cloud.all(HWSort.class, "uuid", "u-me").get(0).getCount());
    }

    @Test
    public void countsOnANewDayGoToOneTodayRow() {
        // The current today row is dated last week and has a count of 4.
        HWApplication.getInstance().setTodaySort(Cloud.sort("u-me", "me", "TYPE_TODAY", 4, lastWeek));
        SortSingleton.getInstance().initSort();
        SortSingleton.getInstance().incrementTodayData(1);
        SortSingleton.getInstance().incrementTodayData(1);
        Cloud.idle();
        // Both increments go to one row dated today, starting from zero, so its count is 1 + 1 =
        // 2, not 4 + 2.
        List<HWSort> rows = Cloud.all(HWSort.class, "createTime", DateUtil.getCurrentDayTimes());
        assertEquals(1, rows.size());
        assertEquals(Long.valueOf(2), rows.get(0).getCount());
    }
}
