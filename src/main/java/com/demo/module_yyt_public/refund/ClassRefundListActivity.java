/*
 * Shows a refund list with a right-hand drawer of filters: school year, semester, month, class and
 * student, which cascade, plus refund money type, refund review status and order status. The
 * "type" extra decides the layout. Types 3 and 4 get a ViewPager of two RefundListFragment pages.
 * Any other type gets a single fragment in a frame. The presenter fetches years, months, classes
 * and students and answers through the RefundView callbacks, each of which rebuilds its tab list
 * and adapter with an "all" placeholder at index 0. Each choice is stored in an Integer field
 * where null means "all", and choosing a higher level clears every level below it. Pressing submit
 * posts a RefundEventBean tagged "upRefund" on the event bus and closes the drawer.
 */
package com.demo.module_yyt_public.refund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.ClassStudentBean;
import com.demo.module_yyt_public.bean.MonthAndWeekBean;
import com.demo.module_yyt_public.bean.RefundEventBean;
import com.demo.module_yyt_public.bean.SchoolClassListBean;
import com.demo.module_yyt_public.bean.SchoolYearsBean;
import com.demo.module_yyt_public.bean.TabBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ChineseNumeralUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;

import app.core.MainApplication;
import app.support.AppConstants;
import events.EventBusHelper;
import app.refund.RefundListFragment;
import app.refund.RefundPresenter;
import app.refund.RefundView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退费列表
 */
public class ClassRefundListActivity extends BaseActivity<RefundPresenter> implements RefundView {
    /**
     * 订单状态筛选列表
     */
    public MyRecyclerView orderStatusRv;
    /**
     * 标题
     */
    public TextView titleText;
    /**
     * 学年选择容器
     */
    public MyRecyclerView schoolYearRv;
    /**
     * 筛选确认按钮
     */
    public TextView submitBtn;
    /**
     * 重置按钮
     */
    public TextView refreshBtn;
    /**
     * 学期选择区域（第一学期/第二学期）
     */
    public MyRecyclerView semesterRv;
    /**
     * Review-outcome section. The page-change listener hides it on the first pager page and shows
     * it on the second.
     */
    public LinearLayout refundApprovalOverLl;
    /**
     * Made visible only when the page type is 3 or 4, together with the tab strip and pager.
     */
    public LinearLayout approvalLl;
    public ImageView rightImg1;
    /**
     * Tab strip bound to viewPager with tabTitles. It is shown only for types 3 and 4.
     */
    public SlidingTabLayout tabLayout;
    /**
     * Holds the two review fragments from the fragments list, served through RefundPagerAdapter.
     */
    public ViewPager viewPager;


    /**
     * 标题栏
     */
    public RelativeLayout titleRl;
    /**
     * Grid of month tabs. onMonthAndWeekLoaded replaces its adapter after each semester choice.
     */
    public MyRecyclerView monthRv;
    /**
     * 抽屉视图容器
     */
    public ConstraintLayout drawerContent;
    /**
     * 月份选择区域
     */
    public LinearLayout monthLl;
    /**
     * 抽屉布局
     * 用于实现右侧滑出的筛选菜单
     */
    public DrawerLayout drawerLayout;
    /**
     * 班级名称文本
     */
    public TextView classNameText;
    /**
     * 学生选择区域
     * 用于显示班级下的具体学生列表
     */
    public LinearLayout stuLl;
    /**
     * 学生选择列表
     */
    public MyRecyclerView statusRv;

    /**
     * 退款类型筛选区域
     * 包含全部/直接退费/结转下期选项
     */
    public MyRecyclerView refundMoneyTypeRv;

    /**
     * 退费审核状态筛选区域
     */
    public MyRecyclerView refundStatusRv;
    /**
     * 学期选择布局容器
     */
    public LinearLayout semesterLl;
    public View baseLine;
    /**
     * Back button; a click finishes the activity.
     */
    public ImageView leftImg;
    /**
     * Search icon; a click opens the filter drawer from the end edge.
     */
    public ImageView rightImg;
    /**
     * 左侧文本
     */
    public TextView leftText;
    public TextView rightText;
    /**
     * Holds the single RefundListFragment used when the type is neither 3 nor 4.
     */
    public FrameLayout fragmentLayout;
    /**
     * 班级选择区域
     * 显示可选的班级列表
     */
    public MyRecyclerView classRv;
    /**
     * 班级选择布局容器
     */
    public LinearLayout classLl;
    /**
     * 订单状态筛选布局容器
     */
    public LinearLayout olderStatusLl;
    /**
     * 订单状态标签容器
     */
    public List<TabBean> orderStatusTabs = new ArrayList<>();
    /**
     * 订单状态标签组引用
     */
    public TabAdapter orderStatusAdapter;
    /**
     * 选中的订单状态
     */
    public Integer orderStatus;
    /**
     * Assigned in initPresenter. initView calls loadSchoolYears on it straight away, so it must
     * already be set when initView runs.
     */
    public RefundPresenter presenter;

    /**
     * 已选择的学年Key
     */
    public Integer schoolYearKey;
    /**
     * 选中的班级ID
     */
    public Integer classId;
    /**
     * 当前学年标签组引用（用于刷新显示）
     */
    public TabAdapter schoolYearAdapter;
    /**
     * 学期标签组引用
     */
    public TabAdapter semesterAdapter;
    /**
     * 当前学年列表
     */
    public List<TabBean> schoolYearTabs;
    /**
     * 学期标签列表（第一学期/第二学期）
     */
    public List<TabBean> semesterTabs = new ArrayList<>();
    /**
     * 月份标签容器
     */
    public List<TabBean> monthTabs;
    /**
     * 月份标签组引用
     */
    public TabAdapter monthAdapter;
    /**
     * 选中的月份
     */
    public Integer selectedMonth;
    /**
     * 班级标签容器
     */
    public List<TabBean> classTabs;
    /**
     * 班级标签组引用
     */
    public TabAdapter classAdapter;
    /**
     * 学生标签容器
     */
    public List<TabBean> studentTabs;
    /**
     * 初始进来的宝宝id
     */
    public Integer initialBabyId;
    /**
     * 学生标签组引用
     */
    public TabAdapter studentAdapter;
    /**
     * 选中的学生ID
     */
    public Integer studentId;
    /**
     * 选中的退款类型
     * 1:直接退费, 2:结转下期
     */
    public Integer refundMoneyType;
    /**
     * 学期选择
     */
    public Integer semesterType;
    /**
     * 退款类型标签组引用
     */
    public TabAdapter refundMoneyTypeAdapter;
    /**
     * 退款类型标签容器
     */
    public List<TabBean> refundMoneyTypeTabs = new ArrayList<>();

    /**
     * 退费审核状态标签容器
     */
    public List<TabBean> refundStatusTabs = new ArrayList<>();
    /**
     * 退费状态标签组引用
     */
    public TabAdapter refundStatusAdapter;
    /**
     * 选中的退费状态
     */
    public Integer refundStatus;
    /**
     * 选定的学年
     */
    public Integer selectedSchoolYear;
    /**
     * 退费月份
     */
    public List<Integer> months;
    /**
     * 月份对应的年月
     */
    public List<MonthAndWeekBean.DataBean.YearMonthBean> yearMonths;
    /**
     * Page type from the "type" extra, 0 when absent. 3 and 4 switch to the two-page pager. Type 1
     * never shows the student section from a class tap. Type 2 keeps the passed classId through
     * resets and loads that class's students directly.
     */
    public int refundType;
    /**
     * One title per pager page. getPageTitle indexes it by page position, so it needs at least as
     * many entries as fragments. Its length also sets the offscreen page limit.
     */
    public String[] tabTitles = {"待我审核的", "我已审核的"};
    /**
     * Raw list of the pager's fragments, built once in initView. RefundPagerAdapter casts each
     * entry back to Fragment.
     */
    public List fragments;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_refund_list_f;
    }

    /**
     * Binds the views, reads the extras, requests the school years and picks the single-fragment
     * or two-page layout. It then fills the fixed filter tabs, which creates the adapters that the
     * reset methods and the page listener rely on.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        leftText = (TextView) findViewById(R.id.left_tv);
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleText = (TextView) findViewById(R.id.title_tv);
        rightText = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        classNameText = (TextView) findViewById(R.id.class_name);
        fragmentLayout = (FrameLayout) findViewById(R.id.fl_layout);
        orderStatusRv = (MyRecyclerView) findViewById(R.id.order_status_rv);
        schoolYearRv = (MyRecyclerView) findViewById(R.id.school_year_rv);
        semesterRv = (MyRecyclerView) findViewById(R.id.semester_rv);
        monthRv = (MyRecyclerView) findViewById(R.id.month_rv);
        classRv = (MyRecyclerView) findViewById(R.id.class_rv);
        classLl = (LinearLayout) findViewById(R.id.class_ll);
        statusRv = (MyRecyclerView) findViewById(R.id.status_rv);
        refundMoneyTypeRv = (MyRecyclerView) findViewById(R.id.refund_money_type);
        refundStatusRv = (MyRecyclerView) findViewById(R.id.refund_status_rv);
        stuLl = (LinearLayout) findViewById(R.id.stu_ll);
        refreshBtn = (TextView) findViewById(R.id.refresh_btn);
        submitBtn = (TextView) findViewById(R.id.submit_btn);
        drawerContent = (ConstraintLayout) findViewById(R.id.drawer_content);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_ll);
        semesterLl = (LinearLayout) findViewById(R.id.semester_ll);
        monthLl = (LinearLayout) findViewById(R.id.month_ll);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_layout_vp);
        refundApprovalOverLl = (LinearLayout) findViewById(R.id.refund_approval_over_ll);
        olderStatusLl = (LinearLayout) findViewById(R.id.older_status_ll);
        approvalLl = (LinearLayout) findViewById(R.id.approval_ll);

        // All four clickable controls go through onViewClicked, which tells them apart by view id.
        leftImg.setOnClickListener(this::onViewClicked);
        rightImg.setOnClickListener(this::onViewClicked);
        refreshBtn.setOnClickListener(this::onViewClicked);
        submitBtn.setOnClickListener(this::onViewClicked);

        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));

        rightImg.setVisibility(View.VISIBLE);
        // dp values are converted to pixels, so the icon's padding is 5dp left and right and 10dp
        // top and bottom on any screen density.
        rightImg.setPadding(DensityUtils2.dp2px(this, 5.0F), DensityUtils2.dp2px(this, 10.0F), DensityUtils2.dp2px(this, 5.0F), DensityUtils2.dp2px(this, 10.0F));
        rightImg.setImageResource(R.drawable.search_right_icon);

        //读取页面类型和班级参数
        refundType = getIntent().getIntExtra("type", 0);
        // classId and babyId are read as Serializable Integers, so they are null when the extra is
        // missing, and null means no class or student filter.
        classId = (Integer) getIntent().getSerializableExtra("classId");
        String className = getIntent().getStringExtra("className");

        //加载学年数据
        presenter.loadSchoolYears();
        // The passed student id is kept in initialBabyId so that resetStudentSelection can restore
        // it instead of clearing it. The school-year list requested above arrives through
        // onSchoolYearsLoaded.
        initialBabyId = studentId = (Integer) getIntent().getSerializableExtra("babyId");
        if (!TextUtils.isEmpty(className)) {
            classNameText.setText(className);
            classNameText.setVisibility(View.VISIBLE);
        }

        // Types 3 and 4 show two pages, "awaiting my review" and "reviewed by me", each with its
        // own fragment.
        if (refundType == 3 || refundType == 4) {
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            approvalLl.setVisibility(View.VISIBLE);
            if (fragments == null) {
                fragments = new ArrayList<>();
                // At this point the year, month, semester and status fields are all still null, so
                // both fragments start filtered only by the passed student and class. The last
                // argument, 3 or 4, fixes each page's type whatever refundType was.
                fragments.add(RefundListFragment.newInstance(studentId, classId, selectedSchoolYear, selectedMonth, semesterType, orderStatus, refundMoneyType, refundStatus, 3));
                fragments.add(RefundListFragment.newInstance(studentId, classId, selectedSchoolYear, selectedMonth, semesterType, orderStatus, refundMoneyType, refundStatus, 4));
            }
            // 创建Adapter
            viewPager.setAdapter(new RefundPagerAdapter(getSupportFragmentManager()));

// 设置初始选中页
            viewPager.setCurrentItem(0);

// 设置预加载数量
            viewPager.setOffscreenPageLimit(tabTitles.length);

// 关联TabLayout和ViewPager
            tabLayout.setViewPager(viewPager, tabTitles);

// 设置初始选中Tab
            tabLayout.setCurrentTab(0);
            // With the offscreen limit equal to the tab count (2), both pages stay alive while the
            // user switches between them.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Switching pages clears every filter first. The check on size 6 adds the two
                // extra order statuses, void (5) and rejected (6), only once, on the first switch.
                // Later switches see 8 entries and add nothing.
                @Override
                public void onPageSelected(int position) {
                    resetAllFilters();
                    if (orderStatusTabs.size() == 6) {
                        orderStatusTabs.add(new TabBean("作废", 5));
                        orderStatusTabs.add(new TabBean("未通过", 6));
                    }
                    orderStatusAdapter.notifyDataSetChanged();
                    // Page 0 hides the review-outcome and order-status sections, and page 1 shows
                    // them.
                    if (position == 0) {
                        refundApprovalOverLl.setVisibility(View.GONE);
                        olderStatusLl.setVisibility(View.GONE);
                    } else {
                        refundApprovalOverLl.setVisibility(View.VISIBLE);
                        olderStatusLl.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });


        } else {
            // For other types the order-status section is always shown and a single fragment lists
            // the refunds.
            fragmentLayout.setVisibility(View.VISIBLE);
            olderStatusLl.setVisibility(View.VISIBLE);
            // 加载退费列表数据
            if (savedInstanceState == null) {
                // Done only when savedInstanceState is null, because on recreation the
                // FragmentManager restores the fragment it already holds, and adding another would
                // stack a duplicate.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_layout, RefundListFragment.newInstance(studentId, classId, selectedSchoolYear, selectedMonth, semesterType, orderStatus, refundMoneyType, refundStatus, refundType))
                        .commit();
            }
        }
        // Runs after the layout branch. The page listener only fires on later swipes, so
        // orderStatusAdapter exists by then.
        setupFilterTabs();
    }


    /**
     * 重置学生选择
     */
    private void resetStudentSelection() {
        // studentTabs and studentAdapter are set together in onClassStudentsLoaded, so the adapter
        // is non-null whenever the list is. The id falls back to initialBabyId, not null, and the
        // section is hidden until students load again.
        if (studentTabs != null) {
            for (int i = 0; i < studentTabs.size(); i++) {
                studentTabs.get(i).setClick(false);
            }
            studentAdapter.notifyDataSetChanged();
        }
        studentId = initialBabyId;
        stuLl.setVisibility(View.GONE);
    }

    //详细点击处理方法
    public final void onSchoolYearSelected(List<SchoolYearsBean.DataBean> data, int position) {
        //选择学年后相关条件取消
        resetSemesterSelection();
        // Choosing a year clears semester, month, class and student in cascade order. The semester
        // reset also hides the semester section, which is shown again below for a specific year.
        resetMonthSelection();
        resetClassSelection();
        resetStudentSelection();
        //更新学年选中状态
        for (int i = 0; i < schoolYearTabs.size(); i++) {
            // position indexes both schoolYearTabs and data, which line up because both come from
            // the same yearData list with the placeholder at index 0.
            if (i == position) {
                schoolYearTabs.get(i).setClick(true);
            } else {
                schoolYearTabs.get(i).setClick(false);
            }
        }
        schoolYearAdapter.notifyDataSetChanged();

        //选中具体学年时显示学期
        if (data.get(position).getKey() == 0) {
            // Key 0 is the "all years" placeholder from onSchoolYearsLoaded. It clears the year
            // filter, keeps the semester section hidden and leaves schoolYearKey unchanged. A real
            // year is stored in both selectedSchoolYear and schoolYearKey.
            selectedSchoolYear = null;
            semesterLl.setVisibility(View.GONE);
        } else {
            semesterLl.setVisibility(View.VISIBLE);
            selectedSchoolYear = data.get(position).getKey();
            schoolYearKey = selectedSchoolYear;
        }
    }

    /**
     * Positions 0, 1 and 2 map to semesterType null, 1 and 2, and the same number 0, 1 or 2 is
     * passed to loadMonthAndWeek. The month section stays hidden from the reset above until
     * onMonthAndWeekLoaded shows it.
     */
    private void onSemesterSelected(int position) {
        //选择学期后相关条件取消
        resetMonthSelection();
        resetClassSelection();
        resetStudentSelection();
        //更新学期选中状态
        for (int i = 0; i < semesterTabs.size(); i++) {
            if (i == position) {
                semesterTabs.get(i).setClick(true);
            } else {
                semesterTabs.get(i).setClick(false);

            }
        }
        semesterAdapter.notifyDataSetChanged();
        switch (position) {
            case 0:
                semesterType = null;
                presenter.loadMonthAndWeek(selectedSchoolYear, 0);
                break;
            case 1:
                semesterType = 1;
                presenter.loadMonthAndWeek(selectedSchoolYear, 1);
                break;
            case 2:
                semesterType = 2;
                presenter.loadMonthAndWeek(selectedSchoolYear, 2);
                break;
        }
    }

    //详细点击处理方法
    public final void onMonthSelected(int position) {
        //处理当前月份选择状态
        for (int i = 0; i < monthTabs.size(); i++) {
            // position indexes months, yearMonths and monthTabs alike, because each list got an
            // entry at index 0 in onMonthAndWeekLoaded.
            if (i == position) {
                monthTabs.get(i).setClick(true);
            } else {
                monthTabs.get(i).setClick(false);
            }
        }
        monthAdapter.notifyDataSetChanged();
        //月份
        if (position == 0) {
            // "All months" restores the year filter to the school-year key, in case an earlier
            // month choice replaced it.
            selectedMonth = null;
            selectedSchoolYear = schoolYearKey;
        } else {
            // Types 1 and 2 do not show the class section from a month choice.
            if (refundType != 1 && refundType != 2) {
                classLl.setVisibility(View.VISIBLE);
            }
            selectedMonth = months.get(position);
            // A specific month also replaces the year filter with that month's calendar year from
            // yearMonths. Tapping the tab at position 3 sets selectedMonth to months.get(3) and
            // selectedSchoolYear to yearMonths.get(3).getYear().
            selectedSchoolYear = yearMonths.get(position).getYear();

        }
        resetStudentSelection();
        // Type 2 keeps its fixed class and reloads only its students. Other types clear the class
        // and reload the class list, whose result arrives in onSchoolClassesLoaded.
        if (refundType == 2) {
            presenter.loadClassStudents(classId);
        } else {
            resetClassSelection();
            presenter.loadSchoolClasses();
        }

    }

    //详细点击处理方法
    private void onStatusSelected(int position) {
        // Highlights only the tapped tab. The tab values are 0 for all, 1 for in review and -1 for
        // review complete.
        for (int i = 0; i < refundStatusTabs.size(); i++) {
            if (i == position) {
                refundStatusTabs.get(i).setClick(true);
            } else {
                refundStatusTabs.get(i).setClick(false);
            }
        }
        // Value 0 clears the filter. Tapping the third tab stores -1.
        if (refundStatusTabs.get(position).getValue() == 0) {
            refundStatus = null;
        } else {
            refundStatus = refundStatusTabs.get(position).getValue();
        }
        refundStatusAdapter.notifyDataSetChanged();
    }

    //详细点击处理方法
    private void onStudentSelected(List<ClassStudentBean.DataBean> data, int position) {
        // data is the list captured in onClassStudentsLoaded, so its positions match studentTabs.
        for (int i = 0; i < studentTabs.size(); i++) {
            if (i == position) {
                studentTabs.get(i).setClick(true);
            } else {
                studentTabs.get(i).setClick(false);
            }
        }

        studentAdapter.notifyDataSetChanged();
        // The "all students" placeholder at index 0 sets null here, unlike a reset, which restores
        // initialBabyId.
        if (position == 0) {
            studentId = null;
        } else {
            studentId = data.get(position).getId();
        }
    }

    //详细点击处理方法
    public final void onMoneyTypeSelected(int position) {
        //处理退款类型选择
        for (int i = 0; i < refundMoneyTypeTabs.size(); i++) {
            // Same single-choice pattern: value 0 for all clears the filter, and 1 or 2 is stored
            // as is.
            if (i == position) {
                refundMoneyTypeTabs.get(i).setClick(true);
            } else {
                refundMoneyTypeTabs.get(i).setClick(false);
            }
        }
        if (refundMoneyTypeTabs.get(position).getValue() == 0) {
            this.refundMoneyType = null;
        } else {
            this.refundMoneyType = refundMoneyTypeTabs.get(position).getValue();
        }
        refundMoneyTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears every highlight, including "all", so after a reset no tab looks selected while the
     * filter is null. The list is created at declaration, so the adapter from setupFilterTabs must
     * already exist.
     */
    public final void resetMoneyTypeSelection() {
        if (refundMoneyTypeTabs != null) {
            for (int i = 0; i < refundMoneyTypeTabs.size(); i++) {
                refundMoneyTypeTabs.get(i).setClick(false);
            }
            refundMoneyTypeAdapter.notifyDataSetChanged();
        }
        this.refundMoneyType = null;
    }

    /**
     * Also clears the two extra statuses that the page listener may have added, since it walks the
     * whole list.
     */
    public final void resetOrderStatusSelection() {
        if (orderStatusTabs != null) {
            for (int i = 0; i < orderStatusTabs.size(); i++) {
                orderStatusTabs.get(i).setClick(false);
            }
            orderStatusAdapter.notifyDataSetChanged();
        }
        orderStatus = null;
    }

    /**
     * Same pattern for the review-status tabs, whose adapter also comes from setupFilterTabs.
     */
    public final void resetStatusSelection() {
        if (refundStatusTabs != null) {
            for (int i = 0; i < refundStatusTabs.size(); i++) {
                refundStatusTabs.get(i).setClick(false);
            }
            refundStatusAdapter.notifyDataSetChanged();
        }
        refundStatus = null;
    }

    /**
     * Guarded because schoolYearTabs is null until onSchoolYearsLoaded. schoolYearKey is left as
     * it is.
     */
    private void resetSchoolYearSelection() {
        if (schoolYearTabs != null) {
            for (int i = 0; i < schoolYearTabs.size(); i++) {
                schoolYearTabs.get(i).setClick(false);
            }
            schoolYearAdapter.notifyDataSetChanged();
        }
        selectedSchoolYear = null;
    }

    /**
     * Besides clearing the choice, it hides the semester section. Only a specific school year
     * shows it again.
     */
    private void resetSemesterSelection() {
        if (semesterTabs != null) {
            for (int i = 0; i < semesterTabs.size(); i++) {
                semesterTabs.get(i).setClick(false);
            }
            semesterAdapter.notifyDataSetChanged();
        }
        semesterType = null;
        semesterLl.setVisibility(View.GONE);
    }

    /**
     * monthTabs is null until the first month load, and then the adapter step is skipped. The
     * section is hidden until months are loaded again.
     */
    public final void resetMonthSelection() {
        if (monthTabs != null) {
            for (int i = 0; i < monthTabs.size(); i++) {
                monthTabs.get(i).setClick(false);
            }
            monthAdapter.notifyDataSetChanged();
        }
        selectedMonth = null;
        monthLl.setVisibility(View.GONE);
    }

    /**
     * Guarded because classTabs is null before the first class load.
     */
    public final void resetClassSelection() {
        if (classTabs != null) {
            for (int i = 0; i < classTabs.size(); i++) {
                classTabs.get(i).setClick(false);
            }
            classAdapter.notifyDataSetChanged();
        }
        // Type 2 is tied to the class passed in the intent, so its classId survives resets. The
        // section is hidden either way.
        if (refundType != 2) {
            classId = null;
        }
        classLl.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    /**
     * 点击事件处理
     */
    public void onViewClicked(View view) {
        // Reset only clears the drawer's choices and posts nothing, so the list keeps its current
        // filter until submit.
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.right_img) {
            drawerLayout.openDrawer(GravityCompat.END);
        } else if (view.getId() == R.id.refresh_btn) {
            resetAllFilters();
        } else if (view.getId() == R.id.submit_btn) {
            // The event carries every current filter field as it stands, with null meaning "all"
            // for each. It is posted on EventBusHelper's default bus under the type "upRefund".
            RefundEventBean refundEventBean = new RefundEventBean(selectedSchoolYear, classId, studentId, selectedMonth, semesterType, orderStatus, refundMoneyType, refundStatus);
            refundEventBean.setType("upRefund");
            EventBusHelper.getDefault().post(refundEventBean);
            drawerLayout.closeDrawers();
        }
    }

    /**
     * 重置所有筛选条件
     */
    private void resetAllFilters() {
        // The independent filters are reset first, then the cascade from year down to student. As
        // a result classId survives only for type 2, and studentId returns to initialBabyId.
        resetStatusSelection();
        resetMoneyTypeSelection();
        resetOrderStatusSelection();
        resetSchoolYearSelection();
        resetSemesterSelection();
        resetMonthSelection();
        resetClassSelection();
        resetStudentSelection();
    }

    /**
     * 设置退款类型、退费状态、订单状态和学期筛选标签
     */
    private void setupFilterTabs() {
        // 设置退款类型筛选标签
        refundMoneyTypeTabs.add(new TabBean("全部", 0));
        // The tab values are sent as the filter: 0 means all and becomes null, 1 is a direct
        // refund and 2 is carried to the next period. Each grid has 3 columns with vertical
        // scrolling turned off.
        refundMoneyTypeTabs.add(new TabBean("直接退费", 1));
        refundMoneyTypeTabs.add(new TabBean("结转下期", 2));
        refundMoneyTypeAdapter = new TabAdapter(this, refundMoneyTypeTabs);
        refundMoneyTypeRv.setAdapter(refundMoneyTypeAdapter);
        refundMoneyTypeRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        refundMoneyTypeAdapter.setListener(this::onMoneyTypeSelected);

        // 设置退费状态标签
        refundStatusTabs.add(new TabBean("全部", 0));
        refundStatusTabs.add(new TabBean("审核中", 1));
        // Review complete uses -1 rather than 2, so the stored filter is -1.
        refundStatusTabs.add(new TabBean("审核完成", -1));
        refundStatusAdapter = new TabAdapter(this, refundStatusTabs);
        refundStatusRv.setAdapter(refundStatusAdapter);
        refundStatusRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        refundStatusAdapter.setListener(this::onStatusSelected);

        //订单状态标签
        orderStatusTabs.add(new TabBean("全部", 0));
        orderStatusTabs.add(new TabBean("待退费", 1));
        orderStatusTabs.add(new TabBean("已退费", 2));
        orderStatusTabs.add(new TabBean("待结转", 3));
        // The values do not follow the tab order: "partly carried over" is 7 and sits before
        // "fully carried over" at 4. The two statuses added on a page switch use 5 and 6.
        orderStatusTabs.add(new TabBean("部分结转", 7));
        orderStatusTabs.add(new TabBean("全部结转", 4));
        orderStatusAdapter = new TabAdapter(this, orderStatusTabs);
        orderStatusRv.setAdapter(orderStatusAdapter);
        orderStatusRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Inline version of the same single-choice logic as the other filters: highlight the
        // tapped tab, then store its value, or null for 0.
        orderStatusAdapter.setListener(new TabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                //处理订单状态选择
                for (int i = 0; i < orderStatusTabs.size(); i++) {
                    if (i == position) {
                        orderStatusTabs.get(i).setClick(true);
                    } else {
                        orderStatusTabs.get(i).setClick(false);
                    }
                }
                if (orderStatusTabs.get(position).getValue() == 0) {
                    orderStatus = null;
                } else {
                    orderStatus = orderStatusTabs.get(position).getValue();
                }
                orderStatusAdapter.notifyDataSetChanged();
            }
        });

        //学期标签
        semesterTabs.add(new TabBean("全部学期"));
        // The semester tabs carry no value, so onSemesterSelected maps tab position to semester
        // type.
        semesterTabs.add(new TabBean("第一学期"));
        semesterTabs.add(new TabBean("第二学期"));
        semesterAdapter = new TabAdapter(this, semesterTabs);
        semesterRv.setAdapter(semesterAdapter);
        semesterRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        semesterAdapter.setListener(this::onSemesterSelected);
    }

    /**
     * Rebuilds the class grid on every load, replacing the adapter and listener. The "all classes"
     * entry at index 0 is built with the school id and a label.
     */
    @Override
    public void onSchoolClassesLoaded(SchoolClassListBean data) {
        classLl.setVisibility(View.VISIBLE);
        List<SchoolClassListBean.DataBean> gradeData = data.getData();
        // The placeholder is inserted into the list returned by data.getData(), and gradeData,
        // classTabs and the listener positions all stay aligned through it.
        gradeData.add(0, new SchoolClassListBean.DataBean(MainApplication.Companion.getInstance().getAppBean().getSchoolId(), "全部班级"));
        if (classTabs == null) {
            classTabs = new ArrayList<>();
        } else {
            classTabs.clear();
        }

        for (int i = 0; i < gradeData.size(); i++) {
            classTabs.add(new TabBean(gradeData.get(i).getClassName()));
        }
        classAdapter = new TabAdapter(this, classTabs);
        classRv.setAdapter(classAdapter);
        classRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //默认加载第一个班级的学生
        if (gradeData.size() > 1) {
            // When at least one real class exists, students of the first real class (index 1) are
            // requested at once, without changing classId.
            presenter.loadClassStudents(gradeData.get(1).getId());
        }
        // The listener captures gradeData, so position indexes the same list that built classTabs.
        classAdapter.setListener(new TabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                for (int i = 0; i < classTabs.size(); i++) {
                    if (i == position) {
                        classTabs.get(i).setClick(true);
                    } else {
                        classTabs.get(i).setClick(false);
                    }
                }
                classAdapter.notifyDataSetChanged();
                // Position 0 clears the class and hides the student section. Type 1 never shows
                // the student section from a class tap.
                if (position == 0) {
                    classId = null;
                    stuLl.setVisibility(View.GONE);
                } else {
                    if (refundType != 1) {
                        stuLl.setVisibility(View.VISIBLE);
                    }
                    classId = gradeData.get(position).getId();
                }

                // Students are requested on every tap, with null for "all classes". The student
                // choice is then reset and the section hidden until onClassStudentsLoaded shows
                // it.
                presenter.loadClassStudents(classId);
                resetStudentSelection();
            }
        });

    }

    /**
     * The presenter is also kept in a field so that initView and the tab handlers can call it
     * directly.
     */
    @Override
    public RefundPresenter initPresenter() {
        presenter = new RefundPresenter(this);
        return presenter;
    }

    /**
     * Null data gives empty lists, which still yields a single "all months" tab.
     */
    @Override
    public void onMonthAndWeekLoaded(MonthAndWeekBean data) {
        monthLl.setVisibility(View.VISIBLE);
        if (data.getData() != null) {
            yearMonths = data.getData().getYearMonth();
            months = data.getData().getMonths();
        } else {
            yearMonths = new ArrayList<>();
            months = new ArrayList<>();
        }

        // Placeholders at index 0, a month of 0 and an empty YearMonthBean, keep months,
        // yearMonths and monthTabs index-aligned for onMonthSelected.
        months.add(0, 0);
        yearMonths.add(0, new MonthAndWeekBean.DataBean.YearMonthBean());
        if (monthTabs == null) {
            monthTabs = new ArrayList<>();
        } else {
            monthTabs.clear();
        }
        for (int i = 0; i < months.size(); i++) {
            if (i == 0) {
                monthTabs.add(new TabBean("全部月份"));
            } else {
                // Each label is the month converted by ChineseNumeralUtils followed by "月". The
                // value at months.get(3) becomes the third tab's label after "all months".
                monthTabs.add(new TabBean(ChineseNumeralUtils.toChineseNumeral(months.get(i)) + "月"));
            }
        }
        monthAdapter = new TabAdapter(this, monthTabs);
        monthRv.setAdapter(monthAdapter);
        monthRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        monthAdapter.setListener(this::onMonthSelected);
    }

    /**
     * Rebuilds the student grid with "all students" at index 0 and shows the section, replacing
     * the previous adapter and listener.
     */
    @Override
    public void onClassStudentsLoaded(ClassStudentBean data) {
        stuLl.setVisibility(View.VISIBLE);
        List<ClassStudentBean.DataBean> studentData = data.getData();
        studentData.add(0, new ClassStudentBean.DataBean("全部学生"));
        if (studentTabs == null) {
            studentTabs = new ArrayList<>();
        } else {
            studentTabs.clear();
        }
        for (int i = 0; i < studentData.size(); i++) {
            studentTabs.add(new TabBean(studentData.get(i).getStuName()));
        }
        studentAdapter = new TabAdapter(this, studentTabs);
        statusRv.setAdapter(studentAdapter);
        statusRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The lambda captures this call's studentData, so a later load's list cannot be mixed with
        // these tabs.
        studentAdapter.setListener(position -> onStudentSelected(studentData, position));

    }

    /**
     * The placeholder gets key 0, which onSchoolYearSelected treats as "all years".
     */
    @Override
    public void onSchoolYearsLoaded(SchoolYearsBean data) {
        List<SchoolYearsBean.DataBean> yearData = data.getData();
        yearData.add(0, new SchoolYearsBean.DataBean("全部学年", 0, false));
        if (schoolYearTabs == null) {
            schoolYearTabs = new ArrayList<>();
        } else {
            schoolYearTabs.clear();
        }

        for (int i = 0; i < yearData.size(); i++) {
            if (i == 0) {
                schoolYearTabs.add(new TabBean(yearData.get(i).getValue()));
            } else {
                // Real years drop the "学年" suffix to shorten the label, while the placeholder
                // keeps its full text.
                schoolYearTabs.add(new TabBean(yearData.get(i).getValue().replace("学年", "")));
            }
        }
        schoolYearAdapter = new TabAdapter(this, schoolYearTabs);
        schoolYearRv.setAdapter(schoolYearAdapter);
        schoolYearRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Captures yearData so that tab positions map to the year entries and keys built here.
        schoolYearAdapter.setListener(position -> onSchoolYearSelected(yearData, position));
    }

    /**
     * Inner class, so it reads the activity's fragments and tabTitles. It serves fragments in list
     * order, titled by tabTitles at the same index.
     */
    public class RefundPagerAdapter extends FragmentPagerAdapter {

        public RefundPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The cast is needed because fragments is a raw List.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
