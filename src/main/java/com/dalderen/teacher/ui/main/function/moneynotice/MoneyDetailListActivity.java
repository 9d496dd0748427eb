/*
 * One list screen serves several fee views, chosen by the integer "type" extra. For type 1,
 * initView asks ProjectTollPresenter to load projects, and the answer arrives in showProjectTolls.
 * For types 2 and 4, it fills items with 19 fixed sample entries shown through ProjectTollAdapter.
 * items and the adapter field are shared between the presenter callback and the click handler,
 * which toggles a select mode by rebuilding ProjectRevenueAdapter. Creating a project opens
 * AddProjectTollActivity with request code 100, and a matching result reloads the type-1 list.
 */
package com.dalderen.teacher.ui.main.function.moneynotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ProjectTollBean;

import app.core.MainApplication;
import app.support.AppConstants;

import toll.ProjectRevenueAdapter;
import toll.ProjectTollAdapter;
import toll.ProjectTollPresenter;
import toll.ProjectTollView;

import java.util.ArrayList;
import java.util.List;

public class MoneyDetailListActivity extends BaseActivityNew<ProjectTollPresenter> implements ProjectTollView {


    public TextView titleTv;
    public TextView rightTv;
    public RecyclerView recyclerView;
    public LinearLayout tempLayout;
    public TextView deleteBtn;


    public ProjectTollPresenter presenter;
    /**
     * Raw list of ProjectTollBean.DataBean. It is null until type-1 data arrives or type 2 or 4
     * fills it, which the right_tv handler checks.
     */
    public List items;
    /**
     * Holds only ProjectRevenueAdapter instances, set by showProjectTolls or the select-mode
     * toggle. The adapters built for types 2 and 4 are locals and are never stored here.
     */
    public ProjectRevenueAdapter adapter;
    /**
     * True while rows show their selection state and the bottom bar tempLayout is visible.
     */
    public boolean selectMode;
    public int type;


    @Override
    public ProjectTollPresenter initPresenter() {
        presenter = new ProjectTollPresenter(this);
        return presenter;
    }

    @Override
    public void showProjectTolls(ProjectTollBean projectTollBean) {
        // A response with null data is ignored, and the current list stays on screen. Otherwise
        // items and adapter are both replaced, and the new adapter starts in non-select mode.
        if (projectTollBean.getData() != null) {
            items = projectTollBean.getData();
            adapter = new ProjectRevenueAdapter(this, items, false);
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_act_money_detail_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recycl_view);
        tempLayout = (LinearLayout) findViewById(R.id.temp_ll);
        deleteBtn = (TextView) findViewById(R.id.del_btn);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_all).setOnClickListener(this::onViewClicked);
        findViewById(R.id.del_btn).setOnClickListener(this::onViewClicked);
        titleTv.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppConstants.extraTitleKey)));
        titleTv.setVisibility(View.VISIBLE);

        // The value picks the case below and is checked again in onActivityResult.
        type = getIntent().getIntExtra("type", 0);
        String user_level = MainApplication.Companion.requireInstance().getAppBean().getLEVEL();
        List<Integer> kgaIds = MainApplication.Companion.requireInstance().getAppBean().getUserKindergartenList();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch (type) {
            case 1:
                presenter.loadProjectTolls(user_level, kgaIds);
                // For type 1 the right button is hidden, but its label is preset to 编辑, the text
                // the select-mode toggle expects when leaving select mode.
                rightTv.setVisibility(View.GONE);
                rightTv.setText("编辑");
                break;
            case 2:
                items = new ArrayList();
                items.add(new ProjectTollBean.DataBean("苏枫南"));
                items.add(new ProjectTollBean.DataBean("邹恨"));
                items.add(new ProjectTollBean.DataBean("郎易"));
                items.add(new ProjectTollBean.DataBean("吴怀恨"));
                items.add(new ProjectTollBean.DataBean("水半绿"));
                items.add(new ProjectTollBean.DataBean("韩巧春"));
                items.add(new ProjectTollBean.DataBean("秦曼友"));
                items.add(new ProjectTollBean.DataBean("戚新"));
                items.add(new ProjectTollBean.DataBean("施寒"));
                items.add(new ProjectTollBean.DataBean("姜亦雪"));
                items.add(new ProjectTollBean.DataBean("郑亦紫"));
                items.add(new ProjectTollBean.DataBean("韩易"));
                items.add(new ProjectTollBean.DataBean("韩柔"));
                items.add(new ProjectTollBean.DataBean("杨易"));
                items.add(new ProjectTollBean.DataBean("尤紫"));
                items.add(new ProjectTollBean.DataBean("卫曼"));
                items.add(new ProjectTollBean.DataBean("云惜"));
                items.add(new ProjectTollBean.DataBean("柏怀"));
                items.add(new ProjectTollBean.DataBean("秦香"));
                // A local adapter, so the adapter field stays unset for this type.
                ProjectTollAdapter adapter = new ProjectTollAdapter(this, items, false);
                recyclerView.setAdapter(adapter);
                break;
            case 3:
                break;
            case 4:
                items = new ArrayList();
                items.add(new ProjectTollBean.DataBean("苏枫南"));
                items.add(new ProjectTollBean.DataBean("邹恨"));
                items.add(new ProjectTollBean.DataBean("郎易"));
                items.add(new ProjectTollBean.DataBean("吴怀恨"));
                items.add(new ProjectTollBean.DataBean("水半绿"));
                items.add(new ProjectTollBean.DataBean("韩巧春"));
                items.add(new ProjectTollBean.DataBean("秦曼友"));
                items.add(new ProjectTollBean.DataBean("戚新"));
                items.add(new ProjectTollBean.DataBean("施寒"));
                items.add(new ProjectTollBean.DataBean("姜亦雪"));
                items.add(new ProjectTollBean.DataBean("郑亦紫"));
                items.add(new ProjectTollBean.DataBean("韩易"));
                items.add(new ProjectTollBean.DataBean("韩柔"));
                items.add(new ProjectTollBean.DataBean("杨易"));
                items.add(new ProjectTollBean.DataBean("尤紫"));
                items.add(new ProjectTollBean.DataBean("卫曼"));
                items.add(new ProjectTollBean.DataBean("云惜"));
                items.add(new ProjectTollBean.DataBean("柏怀"));
                items.add(new ProjectTollBean.DataBean("秦香"));
                ProjectTollAdapter tollAdapter = new ProjectTollAdapter(this, items, false);
                recyclerView.setAdapter(tollAdapter);
                break;

        }

    }

    @Override
    public void initData() {

    }


    /**
     * left_img closes the screen, right_tv toggles select mode, add_img opens the create form, and
     * select_all marks every row.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // Guarded by items, so the toggle is ignored before any list exists.
            if (items != null) {
                if (!selectMode) {
                    selectMode = true;
                    rightTv.setText("取消");
                    // Entering select mode swaps in a new select-mode ProjectRevenueAdapter over
                    // the same items, whatever the type, and shows the tempLayout bar.
                    adapter = new ProjectRevenueAdapter(this, items, true);
                    adapter.notifyDataSetChanged();
                    recyclerView.setAdapter(adapter);
                    tempLayout.setVisibility(View.VISIBLE);
                } else {
                    selectMode = false;
                    rightTv.setText("编辑");
                    // The click flags live on the shared beans. Clearing all of them before
                    // leaving select mode stops rows from reappearing selected the next time
                    // select mode is entered.
                    for (int i = 0; i < items.size(); i++) {
                        ((ProjectTollBean.DataBean) items.get(i)).setClick(false);
                    }
                    adapter = new ProjectRevenueAdapter(this, items, false);
                    adapter.notifyDataSetChanged();
                    recyclerView.setAdapter(adapter);
                    tempLayout.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.add_img) {
            // No projectId extra is added, so the form sends projectId 0.
            Intent intent = new Intent(this, AddProjectTollActivity.class);
            startActivityForResult(intent, 100);
        } else if (id == R.id.select_all) {
            // Needs both items and the adapter field to be non-null. It only sets the flag on each
            // bean and redraws through the stored adapter.
            for (int i = 0; i < items.size(); i++) {
                ((ProjectTollBean.DataBean) items.get(i)).setClick(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. Request 100 is the add form, result 100 is its success
        // code, and only type 1 shows server data, so other types never reload.
        if (requestCode == 100 && resultCode == 100 && type == 1) {
            // Reads the level and kindergarten list from the application again, rather than
            // reusing the values read in initView.
            presenter.loadProjectTolls(MainApplication.Companion.requireInstance().getAppBean().getLEVEL(),
                    MainApplication.Companion.requireInstance().getAppBean().getUserKindergartenList());
        }
    }


}
