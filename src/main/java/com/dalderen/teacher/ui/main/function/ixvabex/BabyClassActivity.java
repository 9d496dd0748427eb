/*
 * Lists the school's classes and opens a per-class screen on tap. Which screen opens is chosen by
 * the "pageType" extra. The first list is a copy of the class list cached in the app bean. Pull to
 * refresh asks the presenter for the school's classes, and showSchoolClasses swaps them into the
 * adapter. The field `classes` is shared by the adapter and the click handler, so both must point
 * at the same list after each refresh.
 */
package com.dalderen.teacher.ui.main.function.ixvabex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.MainApplication;
import app.support.AppConstants;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.main.function.healthManage.HealthStudentActivity;
import com.dalderen.teacher.ui.main.function.student.StudentStatusActivity;

import java.util.ArrayList;
import java.util.List;

import ixvabex.ReviewPresenter;
import ixvabex.ReviewView;

public class BabyClassActivity extends BaseActivityNew<ReviewPresenter> implements ReviewView {


    public TextView titleTv;
    public TextView rightTv;
    public XRecyclerView classList;

    public ReviewPresenter presenter;
    public ClassAdapter adapter;
    public List<SchoolClassBean.DataBean> classes;
    /**
     * Picks the tap target: 1 opens class health, 2 opens student status, any other value
     * (including the default 0) opens baby comments.
     */
    public int pageType;

    @Override
    public ReviewPresenter initPresenter() {
        presenter = new ReviewPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showSchoolClasses(SchoolClassBean classBean) {
        // Ends the pull-to-refresh spinner before the data swap, so it stops even if the list is
        // unchanged.
        classList.refreshComplete();
        // This clears the list the adapter still holds, which is the copy made in initView, not
        // the app bean's list. Then the field moves to the new data and setClasses hands that same
        // list to the adapter.
        classes.clear();
        classes = classBean.getData();
        adapter.setClasses(classes);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        classList = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppConstants.extraTitleKey)));
        //pageType 决定点击班级后跳转的页面
        pageType = getIntent().getIntExtra("pageType",0);
        classList.setLayoutManager(new LinearLayoutManager(BabyClassActivity.this));
        // Copied into a new ArrayList so that the clear() in showSchoolClasses empties this copy
        // and leaves the app bean's cached list alone.
        classes = new ArrayList<>(MainApplication.Companion.getInstance().getAppBean().getSchoolClassList());
        // An empty class list is only logged, and the screen shows an empty list.
        if (classes.size() == 0) {
            ConsoleLogUtils.logDebug("暂无数据");
        }
        adapter = new ClassAdapter(BabyClassActivity.this, classes);
        classList.setAdapter(adapter);
        // The lambda reads the `classes` field at tap time, so after a refresh a position maps
        // into the new list, matching what the adapter shows.
        adapter.setOnItemClickListener(position -> {
                if (pageType == 1) {
                    //班级健康页面
                    jump(new Intent(BabyClassActivity.this,HealthStudentActivity.class).
                            putExtra("classId",classes.get(position).getId()),false);
                }else if (pageType == 2) {
                    //学生状态页面
                    jump(new Intent(BabyClassActivity.this,StudentStatusActivity.class)
                            .putExtra("id",classes.get(position).getId()),false);
                }else {
                    // This branch passes the id as "classId", while the student status branch uses
                    // the key "id"; each target screen reads its own key.
                    jump(new Intent(BabyClassActivity.this,BabyListActivity.class).
                            putExtra("classId",classes.get(position).getId()),false);
                }
        });

        // Only refresh is used; the class list is not paged.
        classList.setLoadingMoreEnabled(false);
        classList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // No refresh is started in initView, so the server is only asked when the user
                // pulls down; until then the cached classes are shown.
                presenter.loadSchoolClasses(MainApplication.Companion.getInstance().getAppBean().getSchoolId());
            }

            @Override
            public void onLoadMore() {

            }
        });

    }


    public void onViewClicked(View view) {
        this.finish();
    }
}
