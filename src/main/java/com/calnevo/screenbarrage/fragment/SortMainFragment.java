/*
 * Hosts three SortListFragment pages in a ViewPager with a linked TabLayout: total ranking,
 * today's ranking, and a zero-count list over TYPE_TOTAL. onCreateView inflates once and runs
 * setup. setup must get the child fragment manager and find the views before the listener and the
 * pager use them. The pager adapter reads fragments and tabTitles by the same position, so they
 * must stay aligned. No current item is set, so the pager opens on the total page at position 0.
 */
package com.calnevo.screenbarrage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnevo.screenbarrage.R;

import java.util.ArrayList;
import java.util.List;

public class SortMainFragment extends Fragment {

    private Context context;
    private View rootView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentManager childFragmentManager;

    /**
     * Entry i titles fragments.get(i); the order total, today, zero matches setupPager.
     */
    private int[] tabTitles = new int[]{
            R.string.tab_total,
            R.string.tab_today,
            R.string.tab_zero
    };

    /**
     * Filled once in setupPager, because setup runs only while rootView is null.
     */
    private List<SortListFragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sort_main, container, false);
            setup();
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    public void setup() {
        initFragmentManager();
        findViews();
        setupTabListener();
        setupPager();
    }

    public void findViews() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
    }

    public void initFragmentManager() {
        childFragmentManager = getChildFragmentManager();
    }

    public void setupPager() {
        fragments.add(SortListFragment.newInstance("TYPE_TOTAL", false));
        fragments.add(SortListFragment.newInstance("TYPE_TODAY", false));
        // Same type as the first page, but with zero set: rows whose count equals 0, newest update
        // first, without the day filter.
        fragments.add(SortListFragment.newInstance("TYPE_TOTAL", true));
        SortPagerAdapter adapter = new SortPagerAdapter(childFragmentManager);
        viewPager.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setupTabListener() {
        // All three callbacks are empty; switching tabs relies on the link made in
        // setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Returns the prebuilt page instances instead of creating new ones in getItem.
     */
    class SortPagerAdapter extends FragmentPagerAdapter {

        public SortPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // position must be below tabTitles.length (3), or the array read throws.
            return getString(tabTitles[position]);
        }
    }
}
