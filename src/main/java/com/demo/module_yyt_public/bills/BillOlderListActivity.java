/*
 * Shows a paged list of past fee bills for one class, or for the app's current child when started
 * with IsBaby true, and lets the user narrow it through a right-side drawer of filter tabs.
 * initView reads the intent, asks the presenter for class students (class mode only) and school
 * years, builds the three fixed tab rows, and starts the first load. The presenter answers through
 * the BillingView callbacks, which fill the tab rows and the list. Tapping a tab only changes one
 * filter field and its highlight. The list is fetched again with all current filter fields only on
 * submit, pull-to-refresh, load-more or when the screen restarts.
 */
package com.demo.module_yyt_public.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.ChargesBean;
import com.demo.module_yyt_public.bean.ClassStudentBean;
import com.demo.module_yyt_public.bean.SchoolYearsBean;
import com.demo.module_yyt_public.bean.TabBean;
import com.demo.module_yyt_public.refund.TabAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import app.core.MainApplication;
import app.payment.BillPresenter;
import app.payment.BillingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史收费列表
 */
public class BillOlderListActivity extends BaseActivity<BillPresenter> implements BillingView {

    public TextView titleTV;
    public ImageView rightImg;
    public XRecyclerView chargesRV;
    public MyRecyclerView billStatusRV;
    public LinearLayout billStatusLL;
    public MyRecyclerView payStatusRV;
    public LinearLayout payStatusLL;
    public MyRecyclerView schoolYearRV;
    public MyRecyclerView semesterRV;
    public LinearLayout semesterLL;
    public MyRecyclerView statusRV;
    public LinearLayout stuLL;
    public ConstraintLayout drawerContent;
    public DrawerLayout drawerLL;
    public ChargesAdapter mChargesAdapter;
    /**
     * The three fixed tab rows are filled once by initFilterTabs. stuTabsData and
     * schoolYearTabsData stay null until their server data arrives, which the reset methods check
     * for.
     */
    public List<TabBean> billStatusTabsData = new ArrayList<>();
    public List<TabBean> payStatusTabsData = new ArrayList<>();
    public List<TabBean> semesterTabsData = new ArrayList<>();
    public List<TabBean> stuTabsData;
    public List<TabBean> schoolYearTabsData;
    public TabAdapter stuTabAdapter;
    public TabAdapter schoolYearAdapter;
    public TabAdapter billStatusAdapter;
    public TabAdapter payStatusAdapter;
    public TabAdapter semesterAdapter;
    public Integer selectSchoolYearId;
    public Integer billStatus;//账单状态
    public Integer payStatus;//支付状态
    public Integer semester;//学期
    public boolean isBaby;
    public BillPresenter presenter;
    public int classId;
    /**
     * Student id that resetStudentFilter restores: the child's id in IsBaby mode, otherwise null,
     * so a reset there means all students.
     */
    public Integer defaultStu;
    /**
     * Page number of the last request. It starts at 0 and onRefresh sets it to 1 before the first
     * fetch; each load-more then adds one.
     */
    public int pageIndex;
    /**
     * schoolYearId, studentId and the three status fields are passed as they are to getCharges;
     * null means that filter is not applied.
     */
    public Integer schoolYearId;
    public Integer studentId;
    /**
     * Server school years with a placeholder of key 0 inserted at index 0, so its indexes match
     * the school-year tab positions.
     */
    public List<SchoolYearsBean.DataBean> schoolYearsData;
    public List<ChargesBean.DataBean.ListBean> chargesData;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_bill_older_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTV = (TextView) findViewById(R.id.title_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        chargesRV = (XRecyclerView) findViewById(R.id.charges_rv);
        billStatusRV = (MyRecyclerView) findViewById(R.id.bill_status_rv);
        billStatusLL = (LinearLayout) findViewById(R.id.bill_status_ll);
        payStatusRV = (MyRecyclerView) findViewById(R.id.order_pay_status_rv);
        payStatusLL = (LinearLayout) findViewById(R.id.older_pay_status_ll);
        schoolYearRV = (MyRecyclerView) findViewById(R.id.school_year_rv);
        semesterRV = (MyRecyclerView) findViewById(R.id.semester_rv);
        semesterLL = (LinearLayout) findViewById(R.id.semester_ll);
        statusRV = (MyRecyclerView) findViewById(R.id.status_rv);
        stuLL = (LinearLayout) findViewById(R.id.stu_ll);
        drawerContent = (ConstraintLayout) findViewById(R.id.drawer_content);
        drawerLL = (DrawerLayout) findViewById(R.id.drawer_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.refresh_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        // In IsBaby mode the class and student come from the app's current child and the classId
        // extra read here is overwritten. The student row is hidden because the list stays limited
        // to that child.
        isBaby = getIntent().getBooleanExtra("IsBaby", false);
        classId = getIntent().getIntExtra("classId", 0);
        if (isBaby) {
            classId = MainApplication.Companion.requireInstance().getAppBean().getBaby().getClassId();
            studentId = MainApplication.Companion.requireInstance().getAppBean().getBaby().getId();
            // Keeping the child as defaultStu makes resetStudentFilter restore this child instead
            // of clearing studentId.
            defaultStu = studentId;
            stuLL.setVisibility(View.GONE);
        } else {
            // Only class mode fetches students; onClassStudentsLoaded builds that tab row and
            // shows stuLL.
            presenter.getClassStudents(classId);
        }
        presenter.getSchoolYears();
        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText("收费账单");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setPadding(DensityUtils2.dp2px(this, 5), DensityUtils2.dp2px(this, 10), DensityUtils2.dp2px(this, 5), DensityUtils2.dp2px(this, 10));
        rightImg.setImageResource(R.drawable.search_right_icon);
        chargesRV.setLayoutManager(new LinearLayoutManager(this));
        chargesData = new ArrayList<>();
        mChargesAdapter = new ChargesAdapter(this, chargesData, isBaby);
        chargesRV.setAdapter(mChargesAdapter);
        // Item clicks pass the adapter position, which indexes chargesData.
        mChargesAdapter.setOnItemClickListener(this::openBillDetail);
        initFilterTabs();
        // Both paths send the current filter fields. onChargesLoaded uses pageIndex to decide
        // whether to replace the list or append to it.
        chargesRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; onSaveError steps it back if that page fails.
                pageIndex++;
                presenter.getCharges(classId, pageIndex, billStatus, payStatus, semester, schoolYearId, studentId);
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.getCharges(classId, pageIndex, billStatus, payStatus, semester, schoolYearId, studentId);
            }
        });
        // Starts the first fetch through onRefresh. No filters are applied yet except, in IsBaby
        // mode, the child's studentId.
        chargesRV.refresh();
    }

    @Override
    public void initData() {

    }


    /**
     * Each tab's value is the code sent to the server, with 0 meaning no filter, and the first tab
     * starts selected. Each row uses a three-column grid with vertical scrolling turned off, so a
     * row does not scroll on its own inside the drawer.
     */
    public final void initFilterTabs() {
        //账单状态
        billStatusTabsData.add(new TabBean("全部", 0));
        billStatusTabsData.add(new TabBean("有效", 1));
        billStatusTabsData.add(new TabBean("逾期", 3));
        billStatusTabsData.get(0).setClick(true);
        billStatusAdapter = new TabAdapter(this, billStatusTabsData);
        billStatusRV.setAdapter(billStatusAdapter);
        billStatusRV.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        billStatusAdapter.setListener(this::onBillStatusSelected);
        //支付状态
        payStatusTabsData.add(new TabBean("全部", 0));
        payStatusTabsData.add(new TabBean("未支付", 2));
        payStatusTabsData.add(new TabBean("已支付", 3));
        payStatusTabsData.get(0).setClick(true);
        payStatusAdapter = new TabAdapter(this, payStatusTabsData);
        payStatusRV.setAdapter(payStatusAdapter);
        payStatusRV.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        payStatusAdapter.setListener(this::onPayStatusSelected);
        //学期
        semesterTabsData.add(new TabBean("全部学期", 0));
        semesterTabsData.add(new TabBean("第一学期", 1));
        semesterTabsData.add(new TabBean("第二学期", 2));
        semesterTabsData.get(0).setClick(true);
        semesterAdapter = new TabAdapter(this, semesterTabsData);
        semesterRV.setAdapter(semesterAdapter);
        semesterRV.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        semesterAdapter.setListener(this::onSemesterSelected);
    }

    /**
     * Reset only clears selections and fields, so nothing is fetched until submit closes the
     * drawer and refreshes the list with the current fields.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.left_img) {
            finish();
        } else if (v.getId() == R.id.right_img) {
            drawerLL.openDrawer(GravityCompat.END);
        } else if (v.getId() == R.id.refresh_btn) {
            resetFilters();
        } else if (v.getId() == R.id.submit_btn) {
            drawerLL.closeDrawers();
            chargesRV.refresh();
        }
    }


    /**
     * initView calls presenter methods directly, so this field must be set before initView runs.
     */
    @Override
    public BillPresenter initPresenter() {
        presenter = new BillPresenter(this);
        return presenter;
    }

    /**
     * 账目
     */
    @Override
    public void onChargesLoaded(ChargesBean chargesBean) {
        // Both loading states are ended whichever request this answers, since the same callback
        // serves both refresh and load-more.
        chargesRV.refreshComplete();
        chargesRV.loadMoreComplete();
        // Page 1 replaces the list and later pages append to it. A page shorter than 10 rows is
        // taken as the last one: for example, page 3 returning 4 bills appends them and turns
        // load-more off.
        if (pageIndex == 1) {
            chargesData.clear();
        }
        chargesData.addAll(chargesBean.getData().getList());
        if (chargesBean.getData().getList().size() < 10) {
            chargesRV.setNoMore(true);
        }
        mChargesAdapter.notifyDataSetChanged();
    }

    /**
     * 年班级学生
     */
    @Override
    public void onClassStudentsLoaded(ClassStudentBean stuIndexBean) {
        stuLL.setVisibility(View.VISIBLE);
        List<ClassStudentBean.DataBean> data = stuIndexBean.getData();
        // A placeholder for all students is inserted at index 0 of the response list. Tab position
        // i and data index i then name the same student, and position 0 means no student filter.
        data.add(0, new ClassStudentBean.DataBean("全部学生"));
        // On a repeat load the same list object is kept and cleared, while a new adapter replaces
        // the old one.
        if (stuTabsData == null) {
            stuTabsData = new ArrayList<>();
        } else {
            stuTabsData.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            stuTabsData.add(new TabBean(data.get(i).getStuName()));
        }
        stuTabsData.get(0).setClick(true);
        stuTabAdapter = new TabAdapter(this, stuTabsData);
        statusRV.setAdapter(stuTabAdapter);
        statusRV.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The lambda keeps this data list, and onStudentSelected reads student ids from it by tab
        // position.
        stuTabAdapter.setListener(position -> onStudentSelected(data, position));
    }

    /**
     * 学年
     */
    @Override
    public void onSchoolYearsLoaded(SchoolYearsBean schoolYearsBean) {
        schoolYearsData = schoolYearsBean.getData();
        // The placeholder's key 0 is what onSchoolYearSelected treats as no year filter.
        schoolYearsData.add(0, new SchoolYearsBean.DataBean("全部学年", 0, false));
        if (schoolYearTabsData == null) {
            schoolYearTabsData = new ArrayList<>();
        } else {
            schoolYearTabsData.clear();
        }
        for (int i = 0; i < schoolYearsData.size(); i++) {
            if (i == 0) {
                schoolYearTabsData.add(new TabBean(schoolYearsData.get(i).getValue()));
            } else {
                // Every real year's label has the 学年 suffix removed; the placeholder label at
                // index 0 is shown unchanged.
                schoolYearTabsData.add(new TabBean(schoolYearsData.get(i).getValue().replace("学年", "")));
            }
        }
        schoolYearTabsData.get(0).setClick(true);
        schoolYearAdapter = new TabAdapter(this, schoolYearTabsData);
        schoolYearRV.setAdapter(schoolYearAdapter);
        schoolYearRV.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        schoolYearAdapter.setListener(this::onSchoolYearSelected);
    }

    @Override
    public void onSaveError(String msg) {
        // Makes the same two list calls as onChargesLoaded, but leaves chargesData untouched.
        // After a failed next page, pageIndex is stepped back so the same page is asked for again.
        chargesRV.refreshComplete();
        chargesRV.loadMoreComplete();
        if (pageIndex > 1) {
            pageIndex--;
        }
        ConsoleLogUtils.logDebug(msg);
    }

    public final void openBillDetail(int position) {
        // Passes the bill's id and the same IsBaby flag on to the detail screen.
        Intent intent = new Intent(this, BillOlderDetailsActivity.class)
                .putExtra("id", chargesData.get(position).getId())
                .putExtra("IsBaby", isBaby);
        jump(intent, false);
    }

    /**
     * Highlights only the tapped tab and maps its value to billStatus, with 0 becoming null; for
     * example, the third tab sets billStatus to 3. The list is not reloaded here.
     */
    public final void onBillStatusSelected(int pos) {
        for (int j = 0; j < billStatusTabsData.size(); j++) {
            if (j == pos) {
                billStatusTabsData.get(j).setClick(true);
            } else {
                billStatusTabsData.get(j).setClick(false);
            }
        }
        if (billStatusTabsData.get(pos).getValue() == 0) {
            billStatus = null;
        } else {
            billStatus = billStatusTabsData.get(pos).getValue();
        }
        billStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as onBillStatusSelected: tab values 2 and 3 go to payStatus as they are, and 0
     * clears it.
     */
    public final void onPayStatusSelected(int pos) {
        for (int j = 0; j < payStatusTabsData.size(); j++) {
            if (j == pos) {
                payStatusTabsData.get(j).setClick(true);
            } else {
                payStatusTabsData.get(j).setClick(false);
            }
        }
        if (payStatusTabsData.get(pos).getValue() == 0) {
            payStatus = null;
        } else {
            payStatus = payStatusTabsData.get(pos).getValue();
        }
        payStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the other rows, semester is set from the tab position and not from the tab's value.
     * Positions 1 and 2 give semesters 1 and 2, and position 0 clears it. Position and value agree
     * here because each tab's value equals its position.
     */
    public final void onSemesterSelected(int pos) {
        for (int j = 0; j < semesterTabsData.size(); j++) {
            if (j == pos) {
                semesterTabsData.get(j).setClick(true);
            } else {
                semesterTabsData.get(j).setClick(false);
            }
        }
        semesterAdapter.notifyDataSetChanged();
        switch (pos) {
            case 0:
                semester = null;
                break;
            case 1:
                semester = 1;
                break;
            case 2:
                semester = 2;
                break;
        }

    }

    /**
     * data is the list captured in onClassStudentsLoaded. Its indexes match tab positions because
     * both start with the all-students placeholder.
     */
    public final void onStudentSelected(List<ClassStudentBean.DataBean> data, int position) {
        for (int j = 0; j < stuTabsData.size(); j++) {
            if (j == position) {
                stuTabsData.get(j).setClick(true);
            } else {
                stuTabsData.get(j).setClick(false);
            }
        }
        stuTabAdapter.notifyDataSetChanged();
        if (position == 0) {
            studentId = null;
            return;
        }
        studentId = data.get(position).getId();
    }

    /**
     * Reads the key of schoolYearsData at the same position. Key 0, the placeholder, clears the
     * year filter and hides the semester row; any other key sets schoolYearId and shows the
     * semester row. The semester field keeps its value either way.
     */
    public final void onSchoolYearSelected(int pos) {
        for (int j = 0; j < schoolYearTabsData.size(); j++) {
            if (j == pos) {
                schoolYearTabsData.get(j).setClick(true);
            } else {
                schoolYearTabsData.get(j).setClick(false);
            }
        }
        schoolYearAdapter.notifyDataSetChanged();
        if (schoolYearsData.get(pos).getKey() == 0) {
            schoolYearId = null;
            semesterLL.setVisibility(View.GONE);

        } else {
            semesterLL.setVisibility(View.VISIBLE);
            schoolYearId = schoolYearsData.get(pos).getKey();
            selectSchoolYearId = schoolYearsData.get(pos).getKey();
        }

    }

    /**
     * 重置
     */
    public final void resetFilters() {
        // Each reset touches only its own row and field, and none of them fetches, so the list
        // keeps the old results until submit.
        resetBillStatusFilter();
        resetPayStatusFilter();
        resetSchoolYearFilter();
        resetSemesterFilter();
        resetStudentFilter();
    }

    public final void resetStudentFilter() {
        // If the student row was never loaded, only the field is reset. With students loaded, tab
        // 0 (all students) is highlighted.
        if (stuTabsData != null) {
            for (int i = 0; i < stuTabsData.size(); i++) {
                stuTabsData.get(i).setClick(false);
            }
            stuTabsData.get(0).setClick(true);
            stuTabAdapter.notifyDataSetChanged();
        }
        // In class mode defaultStu is null, so this clears the student filter; in IsBaby mode it
        // restores the child's id.
        studentId = defaultStu;
    }

    public final void resetSemesterFilter() {
        if (semesterTabsData != null) {
            for (int i = 0; i < semesterTabsData.size(); i++) {
                semesterTabsData.get(i).setClick(false);
            }
            semesterTabsData.get(0).setClick(true);
            semesterAdapter.notifyDataSetChanged();
        }
        semester=null;
    }

    /**
     * Unlike the other resets, this selects position 1, the first real year after the "全部学年"
     * entry. If schoolYearsData holds no real year yet, the year filter is cleared instead.
     */
    public final void resetSchoolYearFilter() {
        if (schoolYearsData == null || schoolYearsData.size() < 2) {
            schoolYearId = null;
            return;
        }
        if (schoolYearTabsData != null) {
            for (int i = 0; i < schoolYearTabsData.size(); i++) {
                schoolYearTabsData.get(i).setClick(false);
            }
            schoolYearTabsData.get(1).setClick(true);
            schoolYearAdapter.notifyDataSetChanged();
        }
        // Takes the key of the same position-1 entry that was highlighted above, so the field and
        // the highlight agree.
        schoolYearId = schoolYearsData.get(1).getKey();
    }

    public final void resetPayStatusFilter() {
        if (payStatusTabsData != null) {
            for (int i = 0; i < payStatusTabsData.size(); i++) {
                payStatusTabsData.get(i).setClick(false);
            }
            payStatusTabsData.get(0).setClick(true);
            payStatusAdapter.notifyDataSetChanged();
        }
        payStatus=null;

    }

    public final void resetBillStatusFilter() {
        if (billStatusTabsData != null) {
            for (int i = 0; i < billStatusTabsData.size(); i++) {
                billStatusTabsData.get(i).setClick(false);
            }
            billStatusTabsData.get(0).setClick(true);
            billStatusAdapter.notifyDataSetChanged();
        }
        billStatus=null;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this screen, for example from the detail screen opened by openBillDetail,
        // reloads from page 1 with the current filters.
        chargesRV.refresh();


    }
}
