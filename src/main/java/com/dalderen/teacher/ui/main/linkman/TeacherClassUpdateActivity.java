/*
 * Lets the user pick which classes an employee is assigned to. The launching intent supplies the
 * employee id and a comma-separated list of current class ids; the presenter then loads all
 * classes, and the matching ones are pre-marked through their show flag. Taps in the adapter
 * toggle that flag, and Save sends the employee id together with the ids of every marked class. A
 * status of 200 in the reply returns result code 200 and closes the screen.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ClassAllBean;
import com.dalderen.teacher.bean.StatusBean;
import com.dalderen.teacher.bean.UpdateClassBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherClassUpdateActivity extends BaseActivityNew<LinkmanPresenter> implements TeacherLinkmanView {
    public LinkmanPresenter presenter;
    public RecyclerView classRecyclerView;
    public ClassUpdateAdapter adapter;
    public TextView titleView;
    public TextView saveView;
    public String emplId;
    public String classId;
    /**
     * Filled only by onClassListLoaded; each item's show flag is the selection state that Save
     * reads.
     */
    public List<ClassAllBean.DataDTO.InfoDTO.ListDTO> classes;

    @Override
    public LinkmanPresenter initPresenter() {
        presenter = new LinkmanPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_teacher_update;
    }

    @Override
    public void initData() {
        // Comma-separated ids such as 3,7; null or empty means no class starts out selected.
        classId = getIntent().getStringExtra("classId");
        emplId = getIntent().getStringExtra("emplId");
        LogUtils.e("==================" + emplId);
        presenter.loadClassList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        saveView = (TextView) findViewById(R.id.right_tv);
        classRecyclerView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        titleView.setText("分配班级");
        saveView.setText("保存");
        saveView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClassListLoaded(ClassAllBean classAllBean) {
        classes = classAllBean.getData().getInfo().getList();

        //设置指定班级
        if (classId != null && !classId.equals("")) {
            // Each piece goes through Integer.parseInt, so pieces must be plain integers; for 3,7
            // the classes with ids 3 and 7 get show set to true, and a repeated id just sets the
            // flag again.
            String[] ids = classId.split(",");
            for (int i = 0; i < classes.size(); i++) {
                for (int j = 0; j < ids.length; j++) {
                    int id = Integer.parseInt(ids[j]);
                    if (classes.get(i).getId() == id) {
                        classes.get(i).setShow(true);
                        LogUtils.e("=================" + classes.get(i).getId() + classes.get(i).getClassName());
                    }
                }
            }
        }
        classRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassUpdateAdapter(this, classes);
        classRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnSelectListener(new ClassUpdateAdapter.OnClassSelectListener() {
            @Override
            public void onSelectChanged(int position, boolean isSelected) {
                LogUtils.e("=====================" + classes.get(position).getClassName() + "       " + classes.get(position).isShow());
                if (classes.get(position).isShow()) {
                    classes.get(position).setShow(false);
                } else {
                    classes.get(position).setShow(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onStatusResult(StatusBean statusBean) {
        LogUtils.e("=================" + statusBean.getMsg());
        // Any other status leaves the screen open, with only the message logged.
        if (statusBean.getStatus() == 200) {
            // The launching intent is returned as the result data, so its classId and emplId
            // extras come back unchanged.
            setResult(200, getIntent());
            finish();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // If Save is tapped before the list has loaded, classes is null and the exception is
            // caught, so nothing is sent.
            try {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < classes.size(); i++) {
                    if (classes.get(i).isShow()) {
                        // Ids are sent as strings in list order; when nothing is marked, an empty
                        // list is still sent.
                        strings.add(classes.get(i).getId() + "");
                        LogUtils.e("==========选中:" + classes.get(i).getId() + "    " + classes.get(i).getClassName());
                    }
                }
                LogUtils.e("==========:" + emplId);
                LogUtils.e("==========:" + strings.toString());
                UpdateClassBean bean = new UpdateClassBean(emplId, strings);
                presenter.updateClass(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
