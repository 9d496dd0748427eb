/*
 * Lists fee projects for the user's level and kindergartens, and lets the user add a project or
 * switch into a selection mode. initView asks TollPresenter for the list, and showTolls installs a
 * TollAdapter over the returned data. Turning edit mode on replaces that adapter with one whose
 * third argument is true and shows the bottom bar. The add button starts AddProjectTollActivity
 * with request code 100, and onActivityResult reloads when it returns result code 100. dataList
 * and editMode are the state these handlers share.
 */
package com.dalderen.family.ui.main.index.moneynotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.ProjectTollBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import app.core.MainApplication;
import app.family.net.AppPaths;
import fee.TollAdapter;
import fee.TollPresenter;
import fee.TollView;

import java.util.List;

public class MoneyDetailListActivity extends BaseActivityNew<TollPresenter> implements TollView {

    public TextView titleView;
    public TextView rightView;
    public RecyclerView recyclerView;
    public LinearLayout tempLl;//底部删除
    public TextView deleteView;//删除
    public int type;
    public TollPresenter presenter;
    public TollAdapter adapter;
    /**
     * The same list object the adapter shows; selection flags are written into its elements and
     * the adapter is then told to redraw.
     */
    public List dataList;
    //是否是编辑模式，默认不是
    public boolean editMode;

    @Override
    public TollPresenter initPresenter() {
        presenter = new TollPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_money_detail_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        rightView = (TextView) findViewById(R.id.right_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recycl_view);
        tempLl = (LinearLayout) findViewById(R.id.temp_ll);
        deleteView = (TextView) findViewById(R.id.del_btn);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_all).setOnClickListener(this::onViewClicked);
        findViewById(R.id.del_btn).setOnClickListener(this::onViewClicked);
        titleView.setText(getIntent().getStringExtra(AppPaths.extraTitleKey));
        titleView.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", 0);
        String LEVEL = MainApplication.Companion.requireInstance().getAppBean().getLEVEL();
        List<Integer> userKindergartenList = MainApplication.Companion.requireInstance().getAppBean().getUserKindergartenList();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The first load starts here rather than in initData, and showTolls receives the result.
        presenter.loadTolls(LEVEL,userKindergartenList);

        // The edit toggle starts hidden, and its text is set so it reads as edit whenever it is
        // shown.
        rightView.setVisibility(View.GONE);
        rightView.setText("编辑");

    }

    @Override
    public void initData() {

    }

    @Override
    public void showTolls(ProjectTollBean bean) {
        // A response without data keeps the previous list and adapter.
        if (bean.getData() != null) {
            dataList = bean.getData();
            adapter = new TollAdapter(this, dataList,false);
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. AddProjectTollActivity sets 100 only after a successful save, so
        // a back press returns without a reload.
        if (requestCode == 100 && resultCode == 100) {
            presenter.loadTolls(MainApplication.Companion.requireInstance().getAppBean().getLEVEL(),
                    MainApplication.Companion.requireInstance().getAppBean().getUserKindergartenList());
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            //编辑
            if (dataList == null) {
                return;
            }
            // The edit flag is a TollAdapter constructor argument, so each toggle builds a new
            // adapter over the same list instead of updating the current one.
            if (!editMode) {
                editMode = true;
                rightView.setText("取消");
                adapter = new TollAdapter(this, dataList,true);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
                tempLl.setVisibility(View.VISIBLE);
            } else {
                editMode = false;
                rightView.setText("编辑");
                // Leaving edit mode clears every selection flag, so the next edit starts with
                // nothing selected.
                for (int i = 0; i < dataList.size(); i++) {
                    ((ProjectTollBean.DataBean) dataList.get(i)).setClick(false);
                }
                adapter = new TollAdapter(this, dataList,false);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
                tempLl.setVisibility(View.GONE);
            }


        } else if (id == R.id.add_img) {
            //新建收费项目
            startActivityForResult(new Intent(this, AddProjectTollActivity.class), 100);
        } else if (id == R.id.select_all) {
            //全选
            for (int i = 0; i < dataList.size(); i++) {
                ((ProjectTollBean.DataBean) dataList.get(i)).setClick(true);
            }
            // The loop above has already set the flag on every element, so one redraw shows all of
            // them selected.
            adapter.notifyDataSetChanged();
        } else if (id == R.id.del_btn) {
            //删除
        }
    }
}
