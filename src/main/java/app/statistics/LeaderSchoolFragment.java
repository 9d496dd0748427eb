/*
 * Hosts three statistics lists in a ViewPager linked to a sliding tab bar, with tabs titled last
 * month, this month and this week. newInstance stores a level string in the arguments and onCreate
 * reads it back. onViewCreated looks up the tab bar and pager, and initData then builds one
 * StatisticsListFragment per tab, with types 1, 2 and 3, and attaches LeaderPagerAdapter. initData
 * therefore depends on the views found in onViewCreated.
 */
package app.statistics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 院领导校园
 */

public class LeaderSchoolFragment extends BaseFragmentNew {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Each title index matches one page: index 0 is the type 1 page, index 2 the type 3 page.
     */
    private String[] titles = {"上月", "本月", "本周"};
    private String level;

    public static final LeaderSchoolFragment newInstance(String level) {
        LeaderSchoolFragment fragment = new LeaderSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putString("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstance; without arguments getArguments() returns
        // null and this line throws.
        level = getArguments().getString("level");

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_frg_leader_school;
    }

    @Override
    public void initPrepare() {

    }

    @Override
    public void initData() {
        showContent();
        // Status is 1 when level is "3" and 2 for any other level, null included; for example
        // level "1" gives status 2.
        fragments.add(StatisticsListFragment.newInstance(level, 1, "3".equals(level) ? 1 : 2));
        fragments.add(StatisticsListFragment.newInstance(level, 2, "3".equals(level) ? 1 : 2));
        fragments.add(StatisticsListFragment.newInstance(level, 3, "3".equals(level) ? 1 : 2));


        viewPager.setAdapter(new LeaderPagerAdapter(getChildFragmentManager()));
        // A limit equal to the tab count keeps all three pages alive, so switching tabs does not
        // rebuild them or reload their data.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.vp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Filled in initData and read by LeaderPagerAdapter; its size must match titles, since
     * getPageTitle indexes titles by the same position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * A non-static inner class so it can read the enclosing fragment's fragments list and titles.
     */
    public class LeaderPagerAdapter extends FragmentPagerAdapter {
        public LeaderPagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
