package com.calnevo.screenbarrage.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.shinetech.pulltorefresh.b.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PullLoadMoreRecyclerViewTest {
    private PullLoadMoreRecyclerView list;
    private int refreshes, loads;

    @Before
    public void setUp() {
        // Set up as the feed does: linear list, wrapped adapter, load more on, the app's listener.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new PullLoadMoreRecyclerView(activity);
        list.setLinearLayout();
        list.setAdapter(new a_2(new Rows(30)));
        list.setLoadMoreEnable(true);
        list.setOnPullListener(new PullLoadMoreRecyclerView.PullListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void autoRefreshCallsRefreshAfterItsDelay() {
        list.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(0, refreshes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, refreshes);
    }

    @Test
    public void noMoreStopsLoadMoreUntilTheNextRefreshCompletes() {
        list.setLoadMoreCompleted(false);
        scrollToEnd();
        assertEquals(0, loads);

        list.setRefreshCompleted();
        scrollToEnd();
        assertEquals(1, loads);
    }

    private void scrollToEnd() {
        list.getRecyclerView().scrollBy(0, -100000);
        list.getRecyclerView().scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
