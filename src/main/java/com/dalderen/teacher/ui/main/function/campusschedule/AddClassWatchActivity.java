/*
 * Adds course entries for a class, or edits one, depending on the intent. When the "id" extra is
 * 0, the screen shows a growing list of rows, each with a time, course name and teacher; otherwise
 * it shows single edit fields filled from the intent. Rows live in classWatchList and are edited
 * through ClassWatchAdapter, whose text watchers and time picker write straight back into the
 * list. The right title button validates the rows and sends them as JSON to
 * ResultPresenter.deleteRecord, or sends the edit fields to submitRecord. Either success callback
 * returns result code 100 to the caller and closes the screen.
 */
package com.dalderen.teacher.ui.main.function.campusschedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;
import teacher.ResultPresenter;
import teacher.ResultView;

import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ClassWatchBean;

import util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class AddClassWatchActivity extends BaseActivityNew<ResultPresenter> implements ResultView {
    public TextView titleTv;
    public TextView rightTv;
    public RecyclerView recyclerView;
    public LinearLayout updateLayout;
    public TextView selectTimeTv;
    public EditText classNameEt;
    public EditText classTeacherEt;
    public LinearLayout addButton;

    public ClassWatchAdapter adapter;
    public List<ClassWatchBean> classWatchList;

    /**
     * Picker with time of day for list rows; created only in add mode.
     */
    public DatePickerDialog afterTimePicker;
    /**
     * Date-only picker for the edit-mode time field; created only in edit mode.
     */
    public DatePickerDialog updateTimePicker;
    public int classId;
    /**
     * Read from the "id" extra; 0 selects add mode and any other value selects edit mode, where it
     * is also the last argument to submitRecord.
     */
    public int intentKindergartenId;
    /**
     * First entry of the logged-in user's kindergarten list, stamped on every new row.
     */
    public int kindergartenId;
    public ResultPresenter presenter;
    public String afterTime;
    public String teacherName;
    public String name;
    /**
     * Position of the row whose time picker was opened. The row's click listener writes it and
     * afterTimePicker's callback reads it, so only one row's picker can be pending at a time.
     */
    public int classIndex;
    public int courseId;

    @Override
    public ResultPresenter initPresenter() {
        presenter = new ResultPresenter(this);
        return presenter;
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_act_addclass_watch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        recyclerView = findViewById(R.id.recycl_view);
        updateLayout = findViewById(R.id.update_ll);
        selectTimeTv = findViewById(R.id.select_time);
        classNameEt = findViewById(R.id.class_name);
        classTeacherEt = findViewById(R.id.class_teacher);
        addButton = findViewById(R.id.add_btn);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_time).setOnClickListener(this::onViewClicked);

        showContent();
        classId = getIntent().getIntExtra("classId", 0);
        intentKindergartenId = getIntent().getIntExtra("id", 0);
        // The "kindergarten_id" extra is stored as courseId and is used only by submitRecord in
        // edit mode.
        courseId = getIntent().getIntExtra("kindergarten_id", 0);
        afterTime = getIntent().getStringExtra("afterTime");
        teacherName = getIntent().getStringExtra("teacherName");
        name = getIntent().getStringExtra("name");

        if (intentKindergartenId == 0){
            titleTv.setText("添加课程");
            initAddTimePicker();
        }else {
            titleTv.setText("修改课程");
            // Edit mode hides the row list and the add button and shows the single-entry fields
            // instead.
            updateLayout.setVisibility(View.VISIBLE);
            selectTimeTv.setText(StringUtils.nullToEmpty(afterTime));
            classNameEt.setText(StringUtils.nullToEmpty(name));
            classTeacherEt.setText(StringUtils.nullToEmpty(teacherName));
            recyclerView.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            initUpdateTimePicker();
        }

        rightTv.setText("确定");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(ColorUtils.getColor(this,R.color.app_color));

        titleTv.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Requires a non-empty kindergarten list; get(0) on an empty one throws
        // IndexOutOfBoundsException.
        kindergartenId = MainApplication.Companion.getInstance().getAppBean().getUserKindergartenList().get(0);

        // The list starts with one placeholder row whose time is the 请选择 marker, so add mode opens
        // with one blank entry; it is also built in edit mode, where the list is hidden.
        classWatchList = new ArrayList<>();
        ClassWatchBean classWatchBean = new ClassWatchBean();
        classWatchBean.setClassId(classId);
        classWatchBean.setAfterTime("请选择");
        classWatchBean.setKindergartenId(kindergartenId);
        classWatchList.add(classWatchBean);

        adapter = new ClassWatchAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    private void initAddTimePicker() {

        afterTimePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                // Stores the chosen date-time on the row recorded in classIndex, then redraws so
                // the row shows it.
                classWatchList.get(classIndex).setAfterTime(date);
                adapter.notifyDataSetChanged();
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        afterTimePicker.setShowTime(true);
        afterTimePicker.setScrollLoop(true);
    }

    public final void initUpdateTimePicker() {

        updateTimePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                selectTimeTv.setText(date);
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        updateTimePicker.setShowTime(false);
        updateTimePicker.setScrollLoop(true);
    }



    public void onViewClicked(View v) {
        if (v.getId() == R.id.left_img) {
            finish();
        }else if (v.getId() == R.id.select_time) {
            // Opens the date-only picker for the edit-mode time field through
            // TimeUtils.fillTimeOrNow.
            TimeUtils.fillTimeOrNow(selectTimeTv, updateTimePicker);
        }else if (v.getId() == R.id.right_tv) {
            if (intentKindergartenId == 0){
                // Every row must have a picked time and non-empty course and teacher names; the
                // first failing check logs a message and stops the submit.
                for (int i = 0; i < classWatchList.size(); i++) {
                    if ("请选择".equals(classWatchList.get(i).getAfterTime())){
                        ConsoleLogUtils.logDebug("请输入上课时间");
                        return;
                    }
                    if ("".equals(classWatchList.get(i).getName())){
                        ConsoleLogUtils.logDebug("请输入课程名称");
                        return;
                    }
                    if ("".equals(classWatchList.get(i).getTeachername())){
                        ConsoleLogUtils.logDebug("请输入老师名字");
                        return;
                    }
                }
                // Valid rows are serialized with Gson as one JSON array and sent in a single call;
                // the reply comes back through onDeleteResult.
                Gson gson = new Gson();
                String classWatchJson = gson.toJson(classWatchList);
                presenter.deleteRecord(classWatchJson);
            }else {
                // Edit mode sends the two text fields, courseId, classId, the time text twice and
                // the "id" extra; the reply comes back through onSubmitResult.
                presenter.submitRecord(classNameEt.getText().toString(),classTeacherEt.getText().toString(),courseId,classId,selectTimeTv.getText().toString(),selectTimeTv.getText().toString(),intentKindergartenId);
            }
        }else if (v.getId() == R.id.add_btn) {
            // The same checks run before a row is added, so a new placeholder row is appended only
            // once every existing row is complete.
            for (int i = 0; i < classWatchList.size(); i++) {

                if ("请选择".equals(classWatchList.get(i).getAfterTime())){
                    ConsoleLogUtils.logDebug("请输入上课时间");
                    return;
                }
                if ("".equals(classWatchList.get(i).getName())){
                    ConsoleLogUtils.logDebug("请输入课程名称");
                    return;
                }
                if ("".equals(classWatchList.get(i).getTeachername())){
                    ConsoleLogUtils.logDebug("请输入老师名字");
                    return;
                }
            }

            ClassWatchBean classWatchBean = new ClassWatchBean();
            classWatchBean.setClassId(classId);
            classWatchBean.setAfterTime("请选择");
            classWatchBean.setKindergartenId(kindergartenId);
            classWatchList.add(classWatchBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds classWatchList to row views; each row writes its edits straight back into its list
     * entry.
     */
    public class ClassWatchAdapter extends RecyclerView.Adapter {

        @Override
        public ClassWatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AddClassWatchActivity.this).inflate(R.layout.yyt_item_add_class_watch, null, false);
            return new ClassWatchViewHolder(view);
        }

        /**
         * 绑定条目，会多次执行
         */
        public void bindItem(final ClassWatchViewHolder holder, final int position) {
            ClassWatchBean classWatchBean = classWatchList.get(position);
            // A null entry is skipped, and its row stays as inflated.
            if (classWatchBean != null) {
                holder.timeTv.setText(StringUtils.nullToEmpty(classWatchBean.getAfterTime()));
                holder.nameEt.setText(StringUtils.nullToEmpty(classWatchBean.getName()));
                holder.teacherEt.setText(StringUtils.nullToEmpty(classWatchBean.getTeachername()));

                holder.timeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Remembers this row so the shared picker's callback knows which entry to
                        // update.
                        classIndex = position;
                        TimeUtils.fillTimeOrNow(holder.timeTv, afterTimePicker);
                    }
                });
                // The watchers copy every edit into the entry at this position, so validation and
                // the JSON sent on submit see what was typed.
                holder.teacherEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        classWatchList.get(position).setTeachername(editable.toString());
                    }
                });
                holder.nameEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        classWatchList.get(position).setName(editable.toString());
                    }
                });
                // Keeps the entry's time in step with the row's time text.
                holder.timeTv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        classWatchList.get(position).setAfterTime(editable.toString());
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ClassWatchViewHolder) holder, position);
        }

        /**
         * Returning the position gives every row its own view type, so a holder is reused only for
         * the same position and the position its listeners captured stays that row's.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // No list means no rows.
            if (classWatchList == null) {
                return 0;
            }
            return classWatchList.size();
        }

        public class ClassWatchViewHolder extends RecyclerView.ViewHolder {
            public TextView numTv;
            public TextView timeTv;
            public EditText nameEt;
            public EditText teacherEt;

            public ClassWatchViewHolder(View itemView) {
                super(itemView);
                numTv = itemView.findViewById(R.id.class_num);
                timeTv = itemView.findViewById(R.id.select_time);
                nameEt = itemView.findViewById(R.id.class_name);
                teacherEt = itemView.findViewById(R.id.class_teacher);
            }
        }
    }


    /**
     * Success of the edit-mode submit: hands the launching intent back with action "100" and
     * result code 100, then closes.
     */
    @Override
    public void onSubmitResult(ResultBean resultBean) {
        ConsoleLogUtils.logDebug("修改成功");
        Intent intent = getIntent();
        intent.setAction("100");
        setResult(100, intent);
        finish();
    }

    /**
     * Success of the add-mode call to deleteRecord; returns the same result as onSubmitResult.
     */
    @Override
    public void onDeleteResult(ResultBean resultBean) {
        ConsoleLogUtils.logDebug("添加成功");
        Intent intent = getIntent();
        intent.setAction("100");
        setResult(100, intent);
        finish();
    }
}
