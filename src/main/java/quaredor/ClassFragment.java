/*
 * Shows a tab strip over a pager of student face pages: one page for the whole school plus one per
 * class. initData reads the school id and asks the presenter for classes and students, and the
 * presenter answers through showClassData, which builds the titles and the page list and binds
 * both to the pager. setFaceMode forwards a display mode to every page built so far. The presenter
 * is created in initPrepare and the tab and pager views are found in onViewCreated, so both must
 * exist before the data arrives.
 */
package quaredor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.QuareDorClassAndStudentBean;
import com.demo.module_yyt_public.bean.StuInfsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import app.core.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class ClassFragment extends BaseFragmentNew<FacePresenter> implements FaceView {


    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Raw list that holds only StudentFaceFragment pages, with the whole-school page first; it
     * stays null until the first data arrives.
     */
    private List fragments;
    private FacePresenter presenter;
    /**
     * One title per page, index-aligned with fragments.
     */
    private String[] titles;

    public static final ClassFragment newInstance() {
        ClassFragment fragment = new ClassFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_frg_class;
    }

    @Override
    public void initData() {
        showContent();
        int schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        // The loading dialog shown here is dismissed when showClassData receives the data.
        LoadingDialogUtils.showLoading(mContext, null);
        presenter.loadClasses(schoolId);
    }

    @Override
    public void initPrepare() {
        presenter = new FacePresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.vp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showClassData(QuareDorClassAndStudentBean data) {
        LoadingDialogUtils.dismissLoading();
        // One extra slot at index 0 for the whole-school page; for example, two classes give three
        // titles.
        titles = new String[data.getData().getClassIds().size() + 1];
        titles[0] = "全部";
        // Reusing the list keeps setFaceMode and the pager adapter reading the same object across
        // reloads.
        if (fragments == null) {
            fragments = new ArrayList();
        } else {
            fragments.clear();
        }
        //新建全体Fragment
        fragments.add(StudentFaceFragment.newInstance(data.getData().getStuInfs(), 0));
        //不断添加title & new Fragment -> add to List
        for (int i = 0; i < data.getData().getClassIds().size(); i++) {
            titles[i + 1] = data.getData().getClassIds().get(i).getClassName();

            List<StuInfsBean> stuInfList = new ArrayList<>();
            // Students are grouped by exact class id match. For example, classes with ids 5 and 7
            // and students in classes 5, 5 and 7 give pages of 3, 2 and 1 students. A student
            // whose class id matches no class appears only on the whole-school page.
            for (int j = 0; j < data.getData().getStuInfs().size(); j++) {
                if (data.getData().getClassIds().get(i).getId() == data.getData().getStuInfs().get(j).getClassId()) {
                    stuInfList.add(data.getData().getStuInfs().get(j));
                }
            }
            fragments.add(StudentFaceFragment.newInstance(stuInfList, data.getData().getClassIds().get(i).getId()));
        }

        // A new adapter is set on every reload so the pager rebuilds its pages from the refilled
        // list.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));

        viewPager.setCurrentItem(0);
        // A limit equal to the page count keeps every page alive, so no page's view is torn down
        // while switching tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.m(viewPager, titles);
        tabLayout.setCurrentTab(0);

    }

    /**
     * Has no effect before the first data arrives, since fragments is still null.
     */
    public void setFaceMode(boolean faceMode) {
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                ((StudentFaceFragment) fragments.get(i)).setFaceMode(faceMode);
            }
        }
    }

    /**
     * Inner class, so it reads the outer fragments and titles; both have the same length, so
     * getPageTitle is valid for every position counted by getCount.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
