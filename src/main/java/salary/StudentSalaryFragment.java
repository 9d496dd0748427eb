/*
 * Shows attendance counts for a kindergarten (type 0) or a single class (type 1) on a chosen date,
 * and lets staff open class and child screens from it. newInstance packs type, class id and date
 * into arguments, and onCreate reads them back. onViewCreated binds the views and sends clicks to
 * onViewClick, and initData picks the date and asks the SalaryDataPresenter built in initPrepare
 * for either school-wide or class data. The presenter answers through onBabyTodayClock or
 * onSalaryBabyClass, which fill the counter row and install a list adapter; onFailure and onNotice
 * stop the refresh spinner. Date picks, pull-to-refresh, an activity result and an EventBus
 * "updateSalary" event all reload using the shared type, schoolId, classId and date fields.
 */
package salary;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.BabyTodayClockBean;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;
import com.dalderen.qltbus.ui.salary.AnalyzeShowActivity;
import com.dalderen.qltbus.ui.salary.SalaryYYTBabyClassActivity;
import com.dalderen.qltbus.ui.salary.SalaryYYTBabyLeaveActivity;
import com.dalderen.qltbus.ui.salary.SalaryYYtBabyCalendarActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through the SalaryCallback methods implemented below, on the same
 * fields the click handlers read.
 */
public class StudentSalaryFragment extends BaseFragment<SalaryDataPresenter> implements SalaryCallback {
    public int type; // 幼儿园=0; 班级=1;
    public int classId;
    /**
     * Selected day in the form sent to the presenter; onSignIn and onSignOut compare it with
     * DateUtils.currentDate() by string equality, so both must produce the same text form.
     */
    public String date;
    /**
     * Created in initPrepare; every load and reload in this fragment goes through it.
     */
    public SalaryDataPresenter presenter;
    public DatePickerDialog datePicker;
    /**
     * Read from SpUtil in initData with 0 as the default; only the school-wide request uses it.
     */
    public int schoolId;
    public BabyTodayClockBean.DataBean todayClockData;
    /**
     * Raw list of class rows for the school view; the click handler and the header sorts cast its
     * elements to BabyTodayClockBean.DataBean.ClassListBean. It is replaced on each
     * onBabyTodayClock response and is not filled in class view.
     */
    public List classList;
    public BabyClassAdapter classAdapter;
    /**
     * Latest class response; the row listeners read this field when clicked, so a position indexes
     * into the newest baby list.
     */
    public SalaryBabyClassBean.DataBean salaryData;
    public SalaryBabyAdapter babyAdapter;
    public List list = new ArrayList<>();
    /*分别代表  出勤率/应到/签到/请假/未到/签退*/
    public TextView numTv, shouldArriveNum, signInNum, askForLeaveNum, notArrivedNum, signOutNum;
    public TextView numTitle, signInTitle, askForLeaveTitle, attendanceTitle, signOutTitle;
    public Drawable iconChecked, iconUnchecked;
    /**
     * A header click sets exactly one of these to true; the true one marks the active sort so a
     * repeated tap on that header is ignored.
     */
    public boolean sortByNum, sortBySignIn, sortByLeave, sortByAttendance, sortBySignOut;
    public TextView tvSelectDate, analyzeBtn;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Row index of the last accepted sign-in or sign-out tap, read by onActivityResult to update
     * that child.
     */
    public int position;
    /**
     * Set to 1 by a sign-in tap and 2 by a sign-out tap through setTargetIndex.
     */
    public int targetIndex;
    /**
     * While true, each class response builds a new SalaryBabyAdapter; if false, babyAdapter must
     * already exist because the listener is attached to it without a check.
     */
    public boolean isFirst = true;
    public LinearLayout dateHeader;

    /**
     * Stores type, class id and date in the argument bundle that onCreate reads; a fragment
     * created without arguments would fail in onCreate, because getArguments() returns null then.
     */
    public static StudentSalaryFragment newInstance(int type, int classId, String date) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("classId", classId);
        args.putString("date", date);
        StudentSalaryFragment fragment = new StudentSalaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the target index; the handlers that call this assign the position field
     * themselves beforehand.
     */
    public final void setTargetIndex(int position, int targetIndex) {
        this.targetIndex = targetIndex;
    }

    /**
     * Builds the day picker once; its range runs from the fixed start value to the current time,
     * and it can only be closed by choosing, since cancelling and outside touches are disabled.
     */
    private void initDatePicker() {
        datePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                // The label is reformatted to yyyy-MM-dd for display, while the field keeps the
                // normalized form used for requests and the same-day check.
                tvSelectDate.setText(DateUtils.convertDateFormat(time, "yyyy-MM-dd"));
                date = DateUtils.normalizeDate(time);
                // Reloads whichever data set this fragment shows, using the newly chosen date.
                if (type == 0) {
                    presenter.loadBabyTodayClock(schoolId, date);
                } else {
                    presenter.loadBabyClass(classId, date);
                }
            }
        }, "2020-01-01 00:00", TimeUtils.formatCalendar(Calendar.getInstance()));
        datePicker.setCancelable(false);
        datePicker.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {

        // School view shows the analysis button and the sortable class header; class view hides
        // both.
        if (type==0){
            analyzeBtn.setVisibility(View.VISIBLE);
            dateHeader.setVisibility(View.VISIBLE);
        } else {
            analyzeBtn.setVisibility(View.GONE);
            dateHeader.setVisibility(View.GONE);
        }

        // 注册订阅者接收状态改变通知
        EventBus.getDefault().register(this);

        // 0 is passed as the default when no school id has been stored.
        schoolId = (int) SpUtil.getValue("schoolId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Bounds are set here because setCompoundDrawables, used by the header sorts, only draws
        // drawables whose bounds are already set; the minimum size keeps each icon at its natural
        // size.
        iconChecked = getResources().getDrawable(R.drawable.chekcing_check_pull_true_icon);
        iconChecked.setBounds(0, 0, iconChecked.getMinimumWidth(), iconChecked.getMinimumHeight());
        iconUnchecked = getResources().getDrawable(R.drawable.chekcing_check_pull_false_icon);
        iconUnchecked.setBounds(0, 0, iconUnchecked.getMinimumWidth(), iconUnchecked.getMinimumHeight());
        initDatePicker();
        // With no date argument, the label shows today as yyyy-MM-dd and the field takes
        // DateUtils.currentDate(), so the same-day check passes for rows loaded now.
        if (TextUtils.isEmpty(date)) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.CHINA);
            String dateString = sdf.format(new Date());
            tvSelectDate.setText(new StringBuffer().append(dateString).toString());
            date = DateUtils.currentDate();
        } else {
            // A supplied date is shown normalized, but the field keeps the argument text as given.
            tvSelectDate.setText(DateUtils.normalizeDate(date));
        }

        // School view loads the whole school and allows pull-to-refresh; the refresh listener
        // reads the date field at refresh time, so it follows later picker choices. Class view
        // loads one class and turns the gesture off.
        if (type == 0) {
            presenter.loadBabyTodayClock(schoolId, date);
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    LogUtils.e("刷新 ");
                    presenter.loadBabyTodayClock(schoolId, date);
                }
            });
        } else {
            presenter.loadBabyClass(classId, date);
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void initPrepare() {
        // The fragment passes itself as the callback that receives the load results.
        presenter = new SalaryDataPresenter(this);
    }


    @Override
    public void onSalaryBabyClass(SalaryBabyClassBean result) {
        // Each response first stops the spinner; the null check covers a response that arrives
        // before onViewCreated has bound the views.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }

        // A response without data leaves the counters and the list unchanged.
        if (result.getData() != null) {
            salaryData = result.getData();
            // The attendance value gets a percent sign appended, for example 92.5 is shown as
            // 92.5%.
            numTv.setText(salaryData.getAttendance() + "%");
            shouldArriveNum.setText(Integer.toString(salaryData.getAllClassBaby()));
            signInNum.setText(Integer.toString(salaryData.getComeClassBaby()));
            askForLeaveNum.setText(Integer.toString(salaryData.getJia()));
            notArrivedNum.setText(Integer.toString(salaryData.getNotCome()));
            signOutNum.setText(Integer.toString(salaryData.getSignOut()));
            numTv.setText(salaryData.getAttendance() + "%");
            if (isFirst){
                LogUtils.e("===========首次展示");

                babyAdapter = new SalaryBabyAdapter(mContext, salaryData.getBabyList(),"className");
                recyclerView.setAdapter(babyAdapter);

            }
            // The listener is attached again on every response, so it is in place whether or not a
            // new adapter was created above.
            babyAdapter.setOnBabyActionListener(new SalaryBabyAdapter.OnBabyActionListener() {

                @Override
                public void onItemClick(int position) {
                    // Opens the child's calendar with the child's name, id, sex and photo, plus
                    // this fragment's class id, date and class name; IsBaby is sent as false.
                    Intent intent = new Intent(mContext, SalaryYYtBabyCalendarActivity.class);
                    intent.putExtra("stuName", salaryData.getBabyList().get(position).getStudentName());
                    intent.putExtra("stuId", salaryData.getBabyList().get(position).getId());
                    intent.putExtra("classId",classId);
                    intent.putExtra("IsBaby",false);
                    intent.putExtra("date",date);

                    intent.putExtra("sex", salaryData.getBabyList().get(position).getSex());
                    intent.putExtra("Pic", salaryData.getBabyList().get(position).getPhotoPath());
                    intent.putExtra("className",salaryData.getClassName());
                    startActivity(intent);
                }

                @Override
                public void onStatusClick(int position) {
                    // Opens the leave screen for the row's approval id.
                    jump(new Intent(mContext, SalaryYYTBabyLeaveActivity.class)
                            .putExtra("id", salaryData.getBabyList().get(position).getApprovalId()), false);
                }

                @Override
                public void onSignIn(TextView textView, int position) {
                    // Sign-in is allowed only when the selected date equals today; otherwise it
                    // logs a notice and does nothing.
                    if (!date.equals(DateUtils.currentDate())) {
                        ConsoleLogUtils.logDebug("只可当日签到/签退");
                        return;
                    }

                    // Row and tapped label are saved before the throttled call, so they always
                    // describe the last accepted tap.
                    StudentSalaryFragment.this.position = position;
                    selectedView = textView;


                    // Runs the action through CommonUtils.throttleClick; the lambda returns null
                    // because the helper's function type needs a return value.
                    CommonUtils.INSTANCE.throttleClick(() -> {
                        setTargetIndex(position, 1);
                        return null;
                    });



                }

                @Override
                public void onSignOut(int position) {
                    // Same same-day rule as sign-in.
                    if (!date.equals(DateUtils.currentDate())) {
                        ConsoleLogUtils.logDebug("只可当日签到/签退");
                        return;
                    }
                    // Sign-out also needs a working status other than 0, which this handler treats
                    // as not yet signed in.
                    if (salaryData.getBabyList().get(position).getWorkingStatus() == 0) {
                        ConsoleLogUtils.logDebug("请先进行签到");
                        return;
                    }
                    StudentSalaryFragment.this.position = position;


                    CommonUtils.INSTANCE.throttleClick(() -> {
                        setTargetIndex(position, 2);
                        return null;
                    });

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1000 with resultCode 2000 is handled; any other result is ignored.
        if (requestCode == 1000 && resultCode == 2000) {
            // Any exception here, such as a null salaryData or a position outside the list, is
            // printed, and the reload below is skipped.
            try {
                // Type 1 sets the saved row's working status to 2 and type 0 its off status; the
                // row is the one stored in position by the last sign-in or sign-out tap.
                if (type == 1) {
                    salaryData.getBabyList().get(position).setWorkingStatus(2);
                } else {
                    salaryData.getBabyList().get(position).setOffStatus(2);
                }
                LogUtils.e("===========刷新了" + salaryData.getBabyList().get(position).getWorkingStatus());
                // Both notifications redraw the list at once, before loadBabyClass fetches fresh
                // data for the same class and date.
                babyAdapter.notifyItemChanged(position);
                babyAdapter.notifyDataSetChanged();
                presenter.loadBabyClass(classId, date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Label from the last sign-in tap, set in onSignIn.
     */
    public TextView selectedView;

    @Override
    public void onBabyTodayClock(BabyTodayClockBean result) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // An empty response keeps the current counters and list.
        if (result.getData() != null) {
            todayClockData = result.getData();
            shouldArriveNum.setText(Integer.toString(todayClockData.getAllBaby()));
            signInNum.setText(Integer.toString(todayClockData.getShiBaby()));
            askForLeaveNum.setText(Integer.toString(todayClockData.getJia()));
            notArrivedNum.setText(Integer.toString(todayClockData.getNotCome()));
            signOutNum.setText(Integer.toString(todayClockData.getSignOut()));
            numTv.setText(todayClockData.getAttendance() + "%");
            classList = todayClockData.getClassList();
            // A new adapter replaces the old one on every response and the list scrolls back to
            // the top; an earlier header sort is not reapplied, while the sort flags keep their
            // values.
            classAdapter = new BabyClassAdapter(getContext(), classList);
            recyclerView.setAdapter(classAdapter);
            recyclerView.scrollToPosition(0);
            classAdapter.setOnItemClickListener(new BabyClassAdapter.BabyClassItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(mContext, SalaryYYTBabyClassActivity.class);
                    // The casts are needed because classList is a raw List.
                    intent.putExtra("classId", ((BabyTodayClockBean.DataBean.ClassListBean) classList.get(position)).getId());
                    intent.putExtra("className", ((BabyTodayClockBean.DataBean.ClassListBean) classList.get(position)).getClassName());
                    intent.putExtra("date", date);
                    jump(intent, false);
                }
            });
        }
    }

    /**
     * Handles the clicks registered in onViewClick's setup in onViewCreated; a click on the
     * recycler view matches no branch and does nothing.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.select_data) {
            // Passes the date label and the picker to TimeUtils.fillTimeOrNow.
            TimeUtils.fillTimeOrNow(tvSelectDate, datePicker);
        } else if (id == R.id.analyze_btn) {


            Intent intent = new Intent(getContext(), AnalyzeShowActivity.class);
            // IsTeacher is sent as false to the analysis screen.
            intent.putExtra("IsTeacher",false);
            jump(intent, false);

        } else if (id == R.id.num_title) {// 总人数
            // Returns early if this sort is already active, so a second tap does nothing.
            if (sortByNum) {
                return;
            }
            sortByNum = true;
            sortBySignIn = false;
            sortByLeave = false;
            sortByAttendance = false;
            sortBySignOut = false;
            // Highlights this header with the checked icon and resets the other four to the plain
            // color and unchecked icon; this happens even when there is no list to sort.
            numTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_e7a552));
            numTitle.setCompoundDrawables(null, null, iconChecked, null);
            signInTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            signInTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            askForLeaveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            askForLeaveTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            attendanceTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            attendanceTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            signOutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            signOutTitle.setCompoundDrawables(null, null, iconUnchecked, null);

            // Orders classes by total children, largest first: totals 5, 12, 8 become 12, 8, 5.
            // Equal values return -1, so the order of tied classes is not fixed.
            Comparator<BabyTodayClockBean.DataBean.ClassListBean> comparator = new Comparator<BabyTodayClockBean.DataBean.ClassListBean>() {
                @Override
                public int compare(BabyTodayClockBean.DataBean.ClassListBean o1, BabyTodayClockBean.DataBean.ClassListBean o2) {
                    if (o1.getAllBaby() < o2.getAllBaby()) {
                        return 1;
                    }
                    return -1;
                }
            };
            // Class view does not fill classList, so this returns before classAdapter is touched
            // there.
            if (classList == null || classList.size() == 0) {
                return;
            }
            Collections.sort(classList, comparator);
            classAdapter.notifyDataSetChanged();
        } else if (id == R.id.sign_in_title) {
            if (sortBySignIn) {
                return;
            }
            // Same steps as the total sort, with the sign-in header highlighted.
            sortByNum = false;
            sortBySignIn = true;
            sortByLeave = false;
            sortByAttendance = false;
            sortBySignOut = false;
            numTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            numTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            signInTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_e7a552));
            signInTitle.setCompoundDrawables(null, null, iconChecked, null);
            askForLeaveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            askForLeaveTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            attendanceTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            attendanceTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            signOutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            signOutTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            // Orders by getShiBaby, largest first, with the same tie handling as the total sort.
            Comparator<BabyTodayClockBean.DataBean.ClassListBean> comparator = new Comparator<BabyTodayClockBean.DataBean.ClassListBean>() {
                @Override
                public int compare(BabyTodayClockBean.DataBean.ClassListBean o1, BabyTodayClockBean.DataBean.ClassListBean o2) {
                    if (o1.getShiBaby() < o2.getShiBaby()) {
                        return 1;
                    }
                    return -1;
                }
            };
            if (classList == null || classList.size() == 0) {
                return;
            }
            Collections.sort(classList, comparator);
            classAdapter.notifyDataSetChanged();
        } else if (id == R.id.ask_for_leave_title) {
            if (sortByLeave) {
                return;
            }
            // Same steps as the total sort, with the leave header highlighted.
            sortByNum = false;
            sortBySignIn = false;
            sortByLeave = true;
            sortByAttendance = false;
            sortBySignOut = false;
            numTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            numTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            signInTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            signInTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            askForLeaveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_e7a552));
            askForLeaveTitle.setCompoundDrawables(null, null, iconChecked, null);
            attendanceTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            attendanceTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            signOutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            signOutTitle.setCompoundDrawables(null, null, iconUnchecked, null);

            // Orders by getJia, largest first.
            Comparator<BabyTodayClockBean.DataBean.ClassListBean> comparator = new Comparator<BabyTodayClockBean.DataBean.ClassListBean>() {
                @Override
                public int compare(BabyTodayClockBean.DataBean.ClassListBean o1, BabyTodayClockBean.DataBean.ClassListBean o2) {
                    if (o1.getJia() < o2.getJia()) {
                        return 1;
                    }
                    return -1;
                }
            };
            if (classList == null || classList.size() == 0) {
                return;
            }
            Collections.sort(classList, comparator);
            classAdapter.notifyDataSetChanged();
        } else if (id == R.id.attendance_title) {
            if (sortByAttendance) {
                return;
            }
            // Same steps as the total sort, with the attendance header highlighted.
            sortByNum = false;
            sortBySignIn = false;
            sortByLeave = false;
            sortByAttendance = true;
            sortBySignOut = false;
            numTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            numTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            signInTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            signInTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            askForLeaveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            askForLeaveTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            attendanceTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_e7a552));
            attendanceTitle.setCompoundDrawables(null, null, iconChecked, null);
            signOutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            signOutTitle.setCompoundDrawables(null, null, iconUnchecked, null);

            // Parses the attendance strings as doubles, largest first, so 88.5 comes before 75; a
            // value that is not a number makes Double.parseDouble throw NumberFormatException.
            Comparator<BabyTodayClockBean.DataBean.ClassListBean> comparator = new Comparator<BabyTodayClockBean.DataBean.ClassListBean>() {
                @Override
                public int compare(BabyTodayClockBean.DataBean.ClassListBean o1, BabyTodayClockBean.DataBean.ClassListBean o2) {
                    if (Double.parseDouble(o1.getAttendance()) < Double.parseDouble(o2.getAttendance())) {
                        return 1;
                    }
                    return -1;
                }
            };
            if (classList == null || classList.size() == 0) {
                return;
            }
            Collections.sort(classList, comparator);
            classAdapter.notifyDataSetChanged();
        } else if (id == R.id.sign_out_title) {
            if (sortBySignOut) {
                return;
            }
            // Same steps as the total sort, with the sign-out header highlighted.
            sortByNum = false;
            sortBySignIn = false;
            sortByLeave = false;
            sortByAttendance = false;
            sortBySignOut = true;
            numTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            numTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            signInTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            signInTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            askForLeaveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            askForLeaveTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            attendanceTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            attendanceTitle.setCompoundDrawables(null, null, iconUnchecked, null);
            signOutTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_e7a552));
            signOutTitle.setCompoundDrawables(null, null, iconChecked, null);

            // Orders by getSignOut, largest first.
            Comparator<BabyTodayClockBean.DataBean.ClassListBean> comparator = new Comparator<BabyTodayClockBean.DataBean.ClassListBean>() {
                @Override
                public int compare(BabyTodayClockBean.DataBean.ClassListBean o1, BabyTodayClockBean.DataBean.ClassListBean o2) {
                    if (o1.getSignOut() < o2.getSignOut()) {
                        return 1;
                    }
                    return -1;
                }
            };
            if (classList == null || classList.size() == 0) {
                return;
            }
            Collections.sort(classList, comparator);
            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.qlt_frg_salary_yyt_student, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds every view field and routes the date, analyze, header and list clicks to
        // onViewClick; initData and the presenter callbacks use these fields, and only
        // swipeRefresh is null-checked there.
        super.onViewCreated(view, savedInstanceState);
        numTv = (TextView) view.findViewById(R.id.num_tv);
        shouldArriveNum = (TextView) view.findViewById(R.id.should_arrive_num);
        signInNum = (TextView) view.findViewById(R.id.sign_in_num);
        askForLeaveNum = (TextView) view.findViewById(R.id.ask_for_leave_num);
        notArrivedNum = (TextView) view.findViewById(R.id.not_arrived_num);
        signOutNum = (TextView) view.findViewById(R.id.sign_out_num);
        numTitle = (TextView) view.findViewById(R.id.num_title);
        signInTitle = (TextView) view.findViewById(R.id.sign_in_title);
        askForLeaveTitle = (TextView) view.findViewById(R.id.ask_for_leave_title);
        attendanceTitle = (TextView) view.findViewById(R.id.attendance_title);
        signOutTitle = (TextView) view.findViewById(R.id.sign_out_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.rect_view);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.sm_layout);
        tvSelectDate = (TextView) view.findViewById(R.id.select_data);
        analyzeBtn = (TextView) view.findViewById(R.id.analyze_btn);
        dateHeader = (LinearLayout) view.findViewById(R.id.list_title);
        view.findViewById(R.id.select_data).setOnClickListener(this::onViewClick);
        view.findViewById(R.id.analyze_btn).setOnClickListener(this::onViewClick);
        view.findViewById(R.id.num_title).setOnClickListener(this::onViewClick);
        view.findViewById(R.id.sign_in_title).setOnClickListener(this::onViewClick);
        view.findViewById(R.id.ask_for_leave_title).setOnClickListener(this::onViewClick);
        view.findViewById(R.id.attendance_title).setOnClickListener(this::onViewClick);
        view.findViewById(R.id.sign_out_title).setOnClickListener(this::onViewClick);
        view.findViewById(R.id.rect_view).setOnClickListener(this::onViewClick);
    }

    @Override
    public void onDestroyView() {
        // Removes the EventBus registration made in initData, so update events stop reaching a
        // fragment that has no views.
        super.onDestroyView();
        // 取消注册订阅者
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type or classId reads as 0, so the fragment acts as the school view; a missing
        // date becomes null, and initData then replaces it with today.
        type = getArguments().getInt("type");
        classId = getArguments().getInt("classId");
        date = getArguments().getString("date");
    }

    @Override
    public void onFailure(String message) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onNotice(String msg) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        ConsoleLogUtils.logDebug(msg);
        // After logging the message, hands a newly built BabyTodayClockBean to the school-view
        // handler, whatever the type; what it shows depends on what getData returns for a new
        // bean.
        onBabyTodayClock(new BabyTodayClockBean());
    }

    /**
     * 更新状态Fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean event) {
        // Reloads the data for the view type the fragment was created with. ThreadMode.MAIN keeps
        // the reload and its UI updates on the main thread.
        if ("updateSalary".equals(event.getType())) {
            // The reload uses the currently selected date, not today.
            if (type == 0) {
                presenter.loadBabyTodayClock(schoolId, date);
            } else {
                presenter.loadBabyClass(classId, date);
            }
        }

    }
}
