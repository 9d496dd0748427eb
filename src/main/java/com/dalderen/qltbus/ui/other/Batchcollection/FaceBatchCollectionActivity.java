/*
 * Loads the classes, expands each into one `ClassStudentBean` per class number, then loads
 * students one class at a time. `index` serves as the cursor, and each reply triggers the next
 * request. When the reply for the last group arrives, it builds a `GroupAdapter` whose groups open
 * and close on click. `students` and `index` are shared by the two callbacks, and the strict
 * one-request-at-a-time order is what lets each reply be stored on the group at `index`.
 */
package com.dalderen.qltbus.ui.other.Batchcollection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.kjwStudent.ClassStudentBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwClassBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwStudentBean;

import facecollection.BatchCollectionPresenter;
import facecollection.BatchCollectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸采集页面
 */
public class FaceBatchCollectionActivity extends BaseActivityNew<BatchCollectionPresenter>
 implements BatchCollectionView{

    public RecyclerView recyclerView;
    public TextView titleView;
    public BatchCollectionPresenter presenter;
    public List<KjwClassBean.DataBean>classBeans;

    /**
     * Groups in request order; `onClassesLoaded` only appends to it.
     */
    public List<ClassStudentBean> students = new ArrayList<>();

    /**
     * Position of the group whose students are being requested; once it equals `students.size()`,
     * every group is loaded.
     */
    public int index = 0;

    @Override
    public BatchCollectionPresenter initPresenter() {
        this.presenter = new BatchCollectionPresenter(this);
        return this.presenter;
    }


    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_batch_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView=findViewById(R.id.rect_view);
        titleView=findViewById(R.id.title_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleView.setText("学生人脸采集");
        titleView.setVisibility(View.VISIBLE);
        LoadingDialogUtils.showLoading(this,null);
        presenter.loadClasses();
    }

    public void onViewClicked(View view) {
        finish();
    }
    @Override
    public void initData() {

    }

    @Override
    public void onClassesLoaded(KjwClassBean classBean) {
        classBeans=classBean.getData();
        for (int i=0;i<classBeans.size();i++){
            // `String.split` returns at least one element, so an empty classes string still yields
            // one group with an empty class string. Example: classes "1,2" gives two groups, with
            // class strings "1" and "2".
            String[] strClass = classBeans.get(i).getClasses().split(",");
            if(strClass.length != 0) {
                for (int j=0;j<strClass.length;j++){
                    students.add(new ClassStudentBean(classBeans.get(i).getGrade()+"年级"+strClass[j]+"班",classBeans.get(i).getGradeName(),strClass[j]));
                }
            }
        }
        // nothing to load when there is no class
        if (students.isEmpty()) {
            LoadingDialogUtils.dismissLoading();
            return;
        }
        // Starts the chain with the first group; `onStudentsLoaded` sends each further request.
        presenter.loadStudents(students.get(index).getGardenStr(), students.get(index).getClassStr());

    }

    @Override
    public void onStudentsLoaded(KjwStudentBean studentBean) {
        // Safe to store at `index` because the next request is sent only after this reply.
        students.get(index).setStudentBeanList(studentBean.getData());

        index++;
        // Example: with 3 groups, the third reply raises `index` to 3, which equals the size, so
        // the list is shown.
        if(students.size() == index) {
            LogUtils.e("position-----------"+index);
            GroupAdapter adapter = new GroupAdapter(this, students);
            recyclerView.setAdapter(adapter);

            // The callback receives the group's current unfold flag and stores its opposite;
            // `notifyDataSetChanged` then rebinds every group.
            adapter.setOnGroupClickListener((position, unfold) -> {
                if (unfold) {
                    students.get(position).setUnfold(false);
                } else {
                    students.get(position).setUnfold(true);
                }
                adapter.notifyDataSetChanged();
            });
            LoadingDialogUtils.dismissLoading();
        }else {
            presenter.loadStudents(students.get(index).getGardenStr(), students.get(index).getClassStr());
        }
    }

}
