/*
 * Lets the user pick schedule participants from two tabs, one by structure and one by department,
 * plus a search by login name, and returns the chosen ids and names to the caller. The initial
 * selection comes from the launching intent, and a presenter loads every user grouped by post into
 * one flat list that the search reads from. The two tab fragments report their picks through
 * updateFromStructures and updateFromDepartments, which rebuild selectedIds and selectedNames from
 * both sources. After each rebuild, syncClickStates sets each user's click flag so the search list
 * shows what is selected. Submitting puts both lists into a bundle and finishes with result code
 * 2001.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.SchedulePersonByPostBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectePersonActivity extends BaseActivity<SchedulePresenter> implements ScheduleView {


    public TextView titleTv;//标题
    public ImageView rightImg;//搜索布局
    public ImageView leftImg;//返回布局
    public SlidingTabLayout tabLayout;
    public ViewPager vp;//分类选择框
    public TextView personTv;//已选择***人
    public TextView tv_cancel;//取消布局
    public LinearLayout search_ll;//搜索框布局
    public EditText searchEditTv;//搜索编辑框
    public RecyclerView rect_view;//模糊搜索列表
    public LinearLayout empty_ll;//无搜索结果
    public View view1;//线条
    public RelativeLayout search_rll;//搜索框
    /**
     * Tab fragment whose picks arrive through updateFromStructures; the search click calls its
     * onVisible so it redraws from the shared selection.
     */
    public SchedulePersonSelectFragment structureFragment;//架构
    /**
     * Created with true and reports through updateFromDepartments; it is refreshed the same way as
     * structureFragment after a search click.
     */
    public DeptTreeFragment departmentFragment;//部门
    public SchedulePresenter presenter;
    public List<Fragment> fragments;
    /**
     * Last set of ids reported by the structure tab, replaced on each updateFromStructures call
     * and merged again on every department update.
     */
    public ArrayList<Integer> structureUserIds;//架构id
    public ArrayList<Integer> departmentUserIds;//部门id
    public ArrayList<String> structureUserNames;//架构name
    public ArrayList<String> departmentUserNames;//部门name
    /**
     * Merged result sent back on submit; its positions line up with selectedNames only while both
     * lists are changed together.
     */
    public ArrayList<Integer> selectedIds;//筛选完的id集
    public ArrayList<String> selectedNames;//筛选完的名字集
    public String[] tabTitles = new String[]{"按架构分类", "按部门分类"};
    /**
     * Holds the current non-empty search text, or null once the field is emptied.
     */
    public String keyword;
    /**
     * Flat list of every user across all posts, filled by onPersonByPost; it stays null until the
     * request returns, so searches before then find nothing.
     */
    public List<SchedulePersonByPostBean.DataBean.TusersBean> allUsers;//所有人的信息
    /**
     * The adapter is bound to this list instance, so it is always cleared and refilled in place
     * rather than replaced.
     */
    public List<SchedulePersonByPostBean.DataBean.TusersBean> searchResults;//模糊搜索结果
    public ScheduleSearchAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_select_person;
    }

    @Override
    public void initData() {
        // Requests the people for the current school; the answer comes back through onPersonByPost
        // or onFailure.
        presenter.loadPersonsByPost(MainApplication.Companion.getInstance().getAppBean().getSchoolId());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightImg = findViewById(R.id.right_img);
        leftImg = findViewById(R.id.left_img);
        tabLayout = findViewById(R.id.tab_layout);
        vp = findViewById(R.id.vp);
        personTv = findViewById(R.id.person_tv);
        tv_cancel = findViewById(R.id.right_tv);
        search_ll = findViewById(R.id.search_ll);
        searchEditTv = findViewById(R.id.search_edit_tv);
        rect_view = findViewById(R.id.rect_view);
        empty_ll = findViewById(R.id.empty_ll);
        view1 = findViewById(R.id.view1);
        search_rll = findViewById(R.id.search_rll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        // Registered here and unregistered in onDestroy, so statusEventScheduleMsg only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);
        titleTv.setText("选择参与者");
        titleTv.setVisibility(View.VISIBLE);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.search_icon1);
        // These extras can be null if the caller did not pass them; the update methods then create
        // empty lists.
        selectedIds = getIntent().getIntegerArrayListExtra("allUserIds");
        selectedNames = getIntent().getStringArrayListExtra("allNames");
        //设置fragment
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        structureFragment = SchedulePersonSelectFragment.newInstance();
        departmentFragment = DeptTreeFragment.newInstance(true);

        fragments.add(structureFragment);
        fragments.add(departmentFragment);
        vp.setAdapter(new PersonPagerAdapter(getSupportFragmentManager()));//将fragment添加到viewpage中
        vp.setCurrentItem(0);
        // Keeps both tab fragments alive, so switching tabs does not drop the selection state they
        // hold.
        vp.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vp, tabTitles);
        tabLayout.setCurrentTab(0);

        searchEditTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit rebuilds the results from allUsers; an empty field takes the else
                // branch and clears the list instead.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (!editable.toString().equals(keyword)) {
                        keyword = editable.toString();
                    }
                    if (searchResults == null) {
                        searchResults = new ArrayList<>();
                    }
                    searchResults.clear();
                    for (int position = 0; allUsers != null && position < allUsers.size() && keyword.equals(editable.toString()); position++) {
                        // The match is a case-sensitive substring test on the login name, so "Li"
                        // matches "Lily" but not "lily".
                        if (allUsers.get(position).getLoginName().contains(editable.toString())) {
                            searchResults.add(allUsers.get(position));
                        }
                    }
                    if (searchResults.size() == 0) {
                        empty_ll.setVisibility(View.VISIBLE);
                    } else {
                        empty_ll.setVisibility(View.GONE);
                    }
                    //搜索结果
                    if (adapter == null) {
                        adapter = new ScheduleSearchAdapter(SelectePersonActivity.this, searchResults);
                        rect_view.setAdapter(adapter);
                        //模糊搜索结果点击
                        adapter.setListener(new ScheduleSearchAdapter.OnSearchClickListener() {
                            @Override
                            public void onSearchItemClick(int position) {
                                //添加筛选结果
                                if (searchResults.get(position).getUserId() == MainApplication.Companion.getInstance().getAppBean().getUser_id()) {//点的是自己话，不做操作即可
                                    return;
                                }
                                if (searchResults.get(position).isClick()) {//是已选中的，则反选
                                    searchResults.get(position).setClick(false);
                                    // Integer.valueOf makes this remove the matching id value
                                    // rather than the element at that index.
                                    selectedIds.remove(Integer.valueOf(searchResults.get(position).getUserId()));
                                    selectedNames.remove(searchResults.get(position).getLoginName());
                                } else {
                                    searchResults.get(position).setClick(true);
                                    selectedIds.add(searchResults.get(position).getUserId());
                                    selectedNames.add(searchResults.get(position).getLoginName());
                                }
                                adapter.notifyDataSetChanged();
                                //更新显示
                                structureFragment.onVisible();
                                departmentFragment.onVisible();
                                personTv.setText("已选择(" + selectedNames.size() + "人)");
                            }
                        });
                    }
                    adapter.notifyDataSetChanged();
                } else {//没有任何搜索条件，直接隐藏
                    empty_ll.setVisibility(View.GONE);
                    keyword = null;
                    if (searchResults != null) {
                        searchResults.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {//返回
            finish();
        } else if (id == R.id.submit_btn) {//提交
            // Reuses the launching intent as the result, with the ids and names under "ids" and
            // "names" inside a bundle stored as "bundle".
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("ids", selectedIds);
            bundle.putStringArrayList("names", selectedNames);
            intent.putExtra("bundle", bundle);
            // The caller tells this result apart by code 2001.
            setResult(2001, intent);
            finish();
        } else if (id == R.id.right_img) {//搜索
            // Entering search mode swaps the search icon and back arrow for the cancel text and
            // shows the search box.
            tv_cancel.setVisibility(View.VISIBLE);
            rightImg.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
            search_rll.setVisibility(View.VISIBLE);
            leftImg.setVisibility(View.GONE);
        } else if (id == R.id.right_tv) {//取消
            DialogUtils.hideKeyboard(this);
            tv_cancel.setVisibility(View.GONE);
            rightImg.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.GONE);
            search_rll.setVisibility(View.GONE);
            // Clearing the text fires afterTextChanged, which also empties the results; the
            // explicit clear below does the same when the list exists.
            searchEditTv.setText("");
            leftImg.setVisibility(View.VISIBLE);
            if (searchResults != null) {
                searchResults.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //设置加载presenter
    @Override
    public SchedulePresenter initPresenter() {
        // The presenter is kept in a field so initData can start the load through it.
        presenter = new SchedulePresenter(this);
        return presenter;
    }

    /**
     * Pages come straight from the activity's fragments list, and titles come from tabTitles at
     * the same index.
     */
    public class PersonPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public PersonPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void onFailure(String info) {
        // A failed load is only logged, so allUsers stays null and searches show no results.
        ConsoleLogUtils.logDebug(info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the department picks, then rebuilds the selection. The current user comes first as
     * "我" unless the structure ids already hold that id, then every structure entry is added, then
     * the department ids not yet present. Example: current user 3, structure [5,7], department
     * [7,9] gives selectedIds [3,5,7,9]. If the user were 5 instead, there would be no "我" entry
     * and 5 would keep its structure name.
     */
    public void updateFromDepartments(List<Integer> ids, List<String> names) {
        if (structureUserIds == null) {
            structureUserIds = new ArrayList<>();
        }
        if (structureUserNames == null) {
            structureUserNames = new ArrayList<>();
        }
        if (departmentUserIds == null) {
            departmentUserIds = new ArrayList<>();
        } else {
            departmentUserIds.clear();
        }
        departmentUserIds.addAll(ids);
        if (departmentUserNames == null) {
            departmentUserNames = new ArrayList<>();
        } else {
            departmentUserNames.clear();
        }
        departmentUserNames.addAll(names);
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        if (selectedNames == null) {
            selectedNames = new ArrayList<>();
        }
        // The selection is rebuilt from scratch, so anything picked only through search is lost on
        // the next tab update.
        selectedNames.clear();
        selectedIds.clear();
        //架构添加到已选项中
        if (!structureUserIds.contains(MainApplication.Companion.getInstance().getAppBean().getUser_id())) {
            selectedIds.add(MainApplication.Companion.getInstance().getAppBean().getUser_id());
            selectedNames.add("我");
        }
        selectedIds.addAll(structureUserIds);
        selectedNames.addAll(structureUserNames);
        //部门id筛选重复的融入到已选项
        for (int i = 0; i < departmentUserIds.size(); i++) {
            // ids and names are read at the same index, so the fragment must pass parallel lists
            // of equal length.
            if (!selectedIds.contains(departmentUserIds.get(i))) {
                selectedIds.add(departmentUserIds.get(i));
                selectedNames.add(departmentUserNames.get(i));
            }
        }
        //架构id重复融入到已选项
        for (int i = 0; i < structureUserIds.size(); i++) {
            if (!selectedIds.contains(structureUserIds.get(i))) {
                selectedIds.add(structureUserIds.get(i));
                selectedNames.add(structureUserNames.get(i));
            }
        }
        // The count comes from the size of the names list, which grows together with the ids.
        personTv.setText("已选择(" + selectedNames.size() + "人)");
        syncClickStates();
    }

    /**
     * Returns the live list rather than a copy, so a fragment reading it sees every later merge.
     */
    public List getSelectedUserIds() {
        return selectedIds;
    }

    @Override
    public void onPersonByPost(SchedulePersonByPostBean bean) {
        //处理接口请求到的人员，根据职务并罗在一起（为了模糊搜索）
        List<SchedulePersonByPostBean.DataBean> data = bean.getData();
        allUsers = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getTusers().size(); j++) {
                allUsers.add(data.get(i).getTusers().get(j));
            }
        }
        // Sets the click flags for the initial selection, which arrived before the user list did.
        syncClickStates();
    }


    /**
     * Sets each user's click flag from whether selectedIds holds that user's id, so rows in the
     * search list show the current selection. It needs selectedIds to be non-null whenever
     * allUsers is set.
     */
    private void syncClickStates() {
        //同步点击选中状态，让选中了的布局显示状态
        if (allUsers != null) {
            for (int i = 0; i < allUsers.size(); i++) {
                if (selectedIds.contains(allUsers.get(i).getUserId())) {
                    allUsers.get(i).setClick(true);
                } else {
                    allUsers.get(i).setClick(false);
                }
            }
        }
    }

    /**
     * Mirror of updateFromDepartments: replaces the structure picks, puts "我" first unless the
     * department ids hold the current user, then adds all department entries, then any new ids
     * from this call.
     */
    public void updateFromStructures(List<Integer> ids, List<String> names) {
        if (departmentUserIds == null) {
            departmentUserIds = new ArrayList<>();
        }
        if (departmentUserNames == null) {
            departmentUserNames = new ArrayList<>();
        }
        if (structureUserIds == null) {
            structureUserIds = new ArrayList<>();
        } else {
            structureUserIds.clear();
        }
        structureUserIds.addAll(ids);
        if (structureUserNames == null) {
            structureUserNames = new ArrayList<>();
        } else {
            structureUserNames.clear();
        }
        structureUserNames.addAll(names);
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        if (selectedNames == null) {
            selectedNames = new ArrayList<>();
        }
        selectedNames.clear();
        selectedIds.clear();
        //部门添加到已选项中
        if (!departmentUserIds.contains(MainApplication.Companion.getInstance().getAppBean().getUser_id())) {
            selectedIds.add(MainApplication.Companion.getInstance().getAppBean().getUser_id());
            selectedNames.add("我");
        }
        selectedIds.addAll(departmentUserIds);
        selectedNames.addAll(departmentUserNames);
        //架构id筛选重复的融入到已选项
        for (int i = 0; i < ids.size(); i++) {
            if (!selectedIds.contains(ids.get(i))) {
                selectedIds.add(ids.get(i));
                selectedNames.add(names.get(i));
            }
        }
        //部门id重复融入到已选项
        for (int i = 0; i < departmentUserIds.size(); i++) {
            if (!selectedIds.contains(departmentUserIds.get(i))) {
                selectedIds.add(departmentUserIds.get(i));
                selectedNames.add(departmentUserNames.get(i));
            }
        }
        personTv.setText("已选择(" + selectedNames.size() + "人)");
        syncClickStates();
    }

    /**
     * Runs on the main thread; it removes one id by value and the first equal name, leaving the
     * counter text and the click flags as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventScheduleMsg(EventStatusBean bean) {
        selectedIds.remove(Integer.valueOf(bean.getId()));
        selectedNames.remove(bean.getMsg());
    }
}
