/*
 * Shows one stop's students, grouped, in a list that does not scroll vertically, and lets a tap
 * change a student's status. newInstance packs the stop and trip ids into arguments that onCreate
 * reads back. initPrepare creates the StudentPresenter, and initData registers on the event bus,
 * reads the employee, company and school ids from MainApplication and requests the list. The
 * presenter answers through showLocationStatus, which builds the adapter. A tap goes to
 * submitAction, which calls the presenter, writes the new status into dataList at
 * selectedGroup/selectedPosition and posts an EventStatusBean on the bus.
 */
package app.bus.student;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter2.StudentAdapter;
import app.core.MainApplication;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.LocationStatusBean;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import events.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements LocationListener so StudentPresenter can report results back through callbacks such
 * as showLocationStatus and showAreaResult.
 */
public class AllStudentFragment extends BaseFragment<StudentPresenter> implements LocationListener {
    public TextView stuTypeText;
    /**
     * Student groups from the last successful load; every status write reads it as
     * dataList.get(group).getStudents().get(child).
     */
    public List<LocationStatusBean.DataBean> dataList;
    public TextView busUpNumText;
    public TextView leaveNumText;
    public LinearLayout babyNumLayout;
    public RelativeLayout msgTitleLayout;
    public MyRecyclerView studentList;
    public TextView studentCountText;
    
    public StudentAdapter adapter;
    public StudentPresenter presenter;
    
    /**
     * Read from the arguments. A value of 1 gives the list the start-station boarding labels, and
     * any other value the end-station alighting labels. In submitAction, 0 takes the board-record
     * path and other values the leave-record path.
     */
    public int type;
    /**
     * Sent to loadStudents on the first load and on later visits; 0 also makes msgTitleLayout
     * visible.
     */
    public int status;
    public int routeId;
    /**
     * Not passed in the arguments; initData takes it from the first company of the app bean.
     */
    public int companyId;
    public int siteId;
    public int isStarting;
    public int empId;
    public String macId;
    public int siteHistoryId;
    /**
     * Set by the item click before submitAction runs. submitAction, showConfirmDialog and
     * showAreaResult index dataList with this pair, showAreaResult only once the leave-record
     * reply arrives.
     */
    public int selectedGroup;
    public int selectedPosition;
    public int schoolId;
    public int historyId;
    /**
     * Read only in submitAction's branch for a call type other than 2, where 1 sends a leave
     * record and any other value sends a board record.
     */
    public int mode;
    public String siteLocationName;
    
    /**
     * companyId, empId and schoolId are not packed here because initData fills them. isStarting is
     * stored under "is_starting", the key onCreate reads.
     */
    public static final AllStudentFragment newInstance(int type, int status, int routeId, int siteId, int isStarting, int siteHistoryId, int historyId, String siteLocationName, String macId) {
        AllStudentFragment fragment = new AllStudentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putInt("routeId", routeId);
        bundle.putString("macId", macId);
        bundle.putInt("siteId", siteId);
        bundle.putInt("is_starting", isStarting);
        bundle.putInt("siteHistoryId", siteHistoryId);
        bundle.putInt("historyId", historyId);
        bundle.putString("siteLocationName", siteLocationName);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void showLocationStatus(LocationStatusBean bean) {
        // Each successful load replaces both list and adapter, so local status edits give way to
        // the server data. An empty list is only logged and still yields an empty adapter.
        dataList = bean.getData();
        if (dataList.size() == 0) {
            ConsoleLogUtils.logDebug("暂无学生");
        }
        adapter = new StudentAdapter(mContext, dataList, type);
        studentList.setAdapter(adapter);
        // Taps on a student whose status is already 2 are ignored. Otherwise the tapped indexes
        // are kept for the later callbacks, and a call of type 2 with state "0" is submitted.
        adapter.setOnItemClickListener((groupPosition, childPosition) -> {
            LocationStatusBean.DataBean.StudentsBean student = dataList.get(groupPosition).getStudents().get(childPosition);
            if (student.getStatus() == 2) {
                return;
            }
            selectedGroup = groupPosition;
            selectedPosition = childPosition;
            submitAction(groupPosition, childPosition, "0", 2);
        });
    }
    
    /**
     * Does nothing until a load has set dataList; otherwise sets status 2 locally without any
     * server call.
     */
    public void markStudentBoarded(int groupIndex, int childIndex) {
        if (dataList != null) {
            LocationStatusBean.DataBean.StudentsBean bean = dataList.get(groupIndex).getStudents().get(childIndex);
            bean.setStatus(2);
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; an absent int key reads as 0.
        this.type = getArguments().getInt("type");
        this.status = getArguments().getInt("status");
        this.routeId = getArguments().getInt("routeId");
        this.siteId = getArguments().getInt("siteId");
        this.macId = getArguments().getString("macId");
        this.isStarting = getArguments().getInt("is_starting");
        this.siteHistoryId = getArguments().getInt("siteHistoryId");
        this.historyId = getArguments().getInt("historyId");
        siteLocationName = getArguments().getString("siteLocationName");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qlt_bus_frg_all_student, container, false);
    }
    
    /**
     * The type parameter hides the field. The call in submitAction passes 1, which picks the
     * boarding wording; any other value picks the alighting wording.
     */
    public final void showConfirmDialog(int type, LocationStatusBean.DataBean.StudentsBean bean) {
        Dialog dia = new Dialog(getContext());
        View v = LayoutInflater.from(getContext()).inflate(R.layout.qlt_bus_dialog_driver, null);
        TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
        if (type == 1) {
            tvContent.setText("请确认是否取消学生" + bean.getStudent_name() + "上车?");
        } else {
            tvContent.setText("请确认是否取消学生" + bean.getStudent_name() + "下车?");
        }
        v.findViewById(R.id.clean_btn).setOnClickListener(v1 -> dia.dismiss());
        v.findViewById(R.id.submit_btn).setOnClickListener(v2 -> {
            // A student with status 1 goes to unboardStudent and any other status goes to
            // boardStudent. In both cases the selected row is set to 1 when type is 0, or to 0
            // otherwise, before the reply arrives.
            if (bean.getStatus() == 1) {
                presenter.unboardStudent(empId, companyId, bean.getStu_history_id());
                if (type == 0) {
                    dataList.get(selectedGroup).getStudents().get(selectedPosition).setStatus(1);
                } else {
                    dataList.get(selectedGroup).getStudents().get(selectedPosition).setStatus(0);
                }
                adapter.notifyDataSetChanged();
            } else {
                presenter.boardStudent(empId, companyId, bean.getStu_history_id());
                if (type == 0) {
                    dataList.get(selectedGroup).getStudents().get(selectedPosition).setStatus(1);
                } else {
                    dataList.get(selectedGroup).getStudents().get(selectedPosition).setStatus(0);
                }
                adapter.notifyDataSetChanged();
            }
            dia.dismiss();
        });
        dia.setContentView(v);
        // Only the two buttons close the dialog; touches outside and the back key are ignored.
        dia.setCanceledOnTouchOutside(false);
        dia.setCancelable(false);
        Window dialogWindow = dia.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // The width is the display width less what DensityUtils2.dpToPx returns for 64dp. For
        // example, if that is 192 px, a 1080 px display gives 888 px.
        lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dpToPx(getContext(), 64.0F);
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dia.show();
    }
    
    /**
     * The type parameter hides the field, so this.type is the list kind and type is the call kind.
     * The only caller, the item click, passes 2.
     */
    private void submitAction(int groupIndex, int childIndex, String state, int type) {
        LocationStatusBean.DataBean.StudentsBean bean = dataList.get(groupIndex).getStudents().get(childIndex);
        if (type == 2) {
            // Boarding list: a student with status 0 is only logged. Otherwise the board record is
            // sent, the row is set to 2 at once without waiting for the reply, and an
            // "update_count" event is posted.
            if (this.type == 0) {
                if (bean.getStatus() == 0) {
                    ConsoleLogUtils.logDebug("该学生未上车不可操作");
                    return;
                } else {
                    presenter.updateBoardRecord(empId, type, state, companyId, siteLocationName, bean.getStu_history_id(), siteHistoryId);

                    dataList.get(selectedGroup).getStudents().get(selectedPosition).setStatus(2);
                    adapter.notifyDataSetChanged();

                    EventStatusBean bus = new EventStatusBean();
                    bus.setType("update_count");
                    EventBusHelper.getDefault().post(bus);
                }
            } else {
                // Other lists: status 0 sends a leave record, whose successful reply reaches
                // showAreaResult; any other status opens the confirmation dialog with the boarding
                // wording.
                if (bean.getStatus() == 0) {
                    presenter.updateLeaveRecord(empId, type, state, companyId, schoolId, siteId, siteLocationName,bean.getStudent_id(), bean.getStudent_name(), bean.getStu_history_id(), siteHistoryId, historyId);
                } else {
                    showConfirmDialog(1, bean);
                }
            }
        } else {
            // Call kinds other than 2: mode 1 sends a leave record, and any other mode sends a
            // board record with the same local update and event as the boarding list.
            if (mode == 1) {
                presenter.updateLeaveRecord(empId, type, state, companyId, schoolId, siteId, siteLocationName,bean.getStudent_id(), bean.getStudent_name(), bean.getStu_history_id(), siteHistoryId, historyId);
            } else {
                presenter.updateBoardRecord(empId, type, state, companyId, siteLocationName, bean.getStu_history_id(), siteHistoryId);

                dataList.get(selectedGroup).getStudents().get(selectedPosition).setStatus(2);
                adapter.notifyDataSetChanged();

                EventStatusBean bus = new EventStatusBean();
                bus.setType("update_count");
                EventBusHelper.getDefault().post(bus);
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so String events keep arriving until the
        // fragment itself is destroyed, not just its view.
        EventBusHelper.getDefault().unregister(this);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData and showLocationStatus use these fields, so they stay null until this binding
        // runs.
        stuTypeText = view.findViewById(R.id.stu_type_tv);
        busUpNumText = view.findViewById(R.id.bus_up_num);
        leaveNumText = view.findViewById(R.id.leave_num);
        babyNumLayout = view.findViewById(R.id.baby_num_ll);
        msgTitleLayout = view.findViewById(R.id.msg_title);
        studentList = view.findViewById(R.id.baby_list);
        studentCountText = view.findViewById(R.id.stu_num);
    }
    
    @Override
    public void onVisible() {
        super.onVisible();
        // the first load is done in initData; later visits reload the list
        if (!getIsFirst()) {
            presenter.loadStudents(empId, companyId, routeId, siteId, isStarting, type, status);
        }
    }
    
    @Override
    public void initData() {
        EventBusHelper.getDefault().register(this);
        // Needs an app bean with at least one company; the first company's id goes into every
        // request.
        empId = MainApplication.Companion.requireInstance().getAppBean().getEmpId();
        companyId = MainApplication.Companion.requireInstance().getAppBean().getCompanyList().get(0).getId();
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        // The overridden layout manager stops the list from scrolling vertically on its own.
        studentList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Any status other than 0 leaves msgTitleLayout with the visibility from the layout.
        if (status == 0) {
            msgTitleLayout.setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            stuTypeText.setText("起始站上车学生");
            studentCountText.setText("应上车人数:");
        } else {
            stuTypeText.setText("终点站下车学生");
            studentCountText.setText("应下车人数:");
        }
        presenter.loadStudents(empId, companyId, routeId, siteId, isStarting, type, status);
    }
    
    @Override
    public void initPrepare() {
        presenter = new StudentPresenter(this);
    }
    
    /**
     * Runs on the main thread for String events. "updateStudent" reloads with status 0 whatever
     * this fragment's status field holds, unlike onVisible, which sends the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(String bus) {
        if ("updateStudent".equals(bus)) {
            presenter.loadStudents(empId, companyId, routeId, siteId, isStarting, type, 0);
        }
    }
    
    @Override
    public void showAreaResult(ResultBean bean) {
        // Reached after a leave record succeeds. It sets the last-tapped row to 1 and posts
        // "update_act" on the bus.
        dataList.get(selectedGroup).getStudents().get(selectedPosition).setStatus(1);
        adapter.notifyDataSetChanged();
        EventStatusBean bus = new EventStatusBean();
        bus.setType("update_act");
        EventBusHelper.getDefault().post(bus);
    }
}
