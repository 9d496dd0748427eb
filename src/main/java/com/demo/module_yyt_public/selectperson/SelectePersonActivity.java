/*
 * Lets the user pick schedule participants on two tabs, by post and by department, and hands the
 * picked ids and names back to the caller. The selection lives in two side-by-side lists, one of
 * ids and one of names. It is seeded from the launching intent and rebuilt by
 * refreshSelectedPersons or applyEventSelection. The presenter's schedule load fills a flat person
 * list, which drives both the checked flags and the in-page name search. Search mode swaps the
 * title bar for a search box, and tapping a result toggles that person and refreshes both
 * fragments. An EventBus message can remove a person, and submit finishes with result code 2001.
 */
package com.demo.module_yyt_public.selectperson;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.braveren.base.util.KeyboardUtil;
import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：拟选用的人员 日程使用
 */
public class SelectePersonActivity extends BaseActivity<SelectPersonPresenter> implements SelectPersonView {

    /**
     * Set in initPresenter; initData calls loadSchedule on it, so it must be assigned before
     * initData runs.
     */
    public SelectPersonPresenter presenter;
    public TextView titleText;
    public ImageView rightImage;
    public ImageView leftImage;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Titles by page index, so their order must match the order the fragments are added in
     * initView: post first, then department.
     */
    public String[] tabTitles = {"按岗位", "按部门"};
    public SelectPersonFragment2 postFragment;
    public SelectPersonFragment deptFragment;
    /**
     * Flat list of every person across all post groups, filled by onScheduleLoaded; it stays null
     * until a load succeeds.
     */
    public List postPersons;
    public TextView personCountText;
    // 已选择的人的id
    public ArrayList<Integer> selectedUserIds;
    // 已选择的人的name
    public ArrayList<String> selectedNames;
    // 下面四个是回显时，接收别的页面的数据依次比对
    // 预设的id
    public ArrayList<Integer> presetUserIds;
    // 预设的人名称
    public ArrayList<String> presetNames;
    // 日程传递的id
    public ArrayList<Integer> eventUserIds;
    // 日程传递的名称
    public ArrayList<String> eventNames;
    /**
     * Pages for the ViewPager: index 0 is the post fragment and index 1 is the department
     * fragment.
     */
    public List fragments;
    public TextView rightText;
    public LinearLayout searchLayout;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    /**
     * This same list instance is handed to personAdapter, so clearing or refilling it changes what
     * the adapter shows after notifyDataSetChanged.
     */
    public List<SchedulePersonByPostBean.DataBean.TusersBean> searchResults;
    /**
     * Last non-empty search text; reset to null when the box is emptied.
     */
    public String searchKeyword;
    public SearchPersonAdapter personAdapter;
    public LinearLayout emptyLayout;
    public View divider;
    // 是否默认
    public boolean isDefault;
    public RelativeLayout searchRelativeLayout;

    @Override
    public void onScheduleError(String msg) {
        // Load failures are only logged; the loading dialog still closes through the 2-second
        // timer started in initView.
        ConsoleLogUtils.logDebug(msg);
    }

    /**
     * 更新日程传递过来的已选名单，回显到选择人员界面
     */
    public void refreshSelectedPersons(List ids, List names) {
        // ids and names must be the same length and in step, because the loops below read names by
        // the index of ids.
        if (eventUserIds == null) {
            eventUserIds = new ArrayList<>();
        } else {
            eventUserIds.clear();
        }
        eventUserIds.addAll(ids);

        if (eventNames == null) {
            eventNames = new ArrayList<>();
        } else {
            eventNames.clear();
        }
        eventNames.addAll(names);

        if (presetUserIds == null) {
            presetUserIds = new ArrayList<>();
        } else {
            presetUserIds.clear();
        }
        presetUserIds.addAll(ids);

        if (presetNames == null) {
            presetNames = new ArrayList<>();
        } else {
            presetNames.clear();
        }
        presetNames.addAll(names);

        if (selectedUserIds == null) {
            selectedUserIds = new ArrayList<>();
        }
        if (selectedNames == null) {
            selectedNames = new ArrayList<>();
        }

        selectedNames.clear();
        selectedUserIds.clear();

        // Both presetUserIds and eventUserIds hold the given ids, so the two loops below find
        // every id already present. For ids [3, 5] and names [A, B] the selection ends as [3, 5] /
        // [A, B] and the label reads 已选择(2人).
        selectedUserIds.addAll(eventUserIds);
        selectedNames.addAll(eventNames);
        for (int i = 0; i < presetUserIds.size(); i++) {
            if (!selectedUserIds.contains(this.presetUserIds.get(i))) {
                selectedUserIds.add(this.presetUserIds.get(i));
                selectedNames.add(this.presetNames.get(i));
            }
        }

        for (int i = 0; i < eventUserIds.size(); i++) {
            if (!selectedUserIds.contains(this.eventUserIds.get(i))) {
                selectedUserIds.add(this.eventUserIds.get(i));
                selectedNames.add(this.eventNames.get(i));
            }
        }

        personCountText.setText("已选择(" + selectedNames.size() + "人)");
        // Refreshes the post fragment here, then resyncs the checked flags on the flat person
        // list.
        postFragment.onVisible();
        updateCheckedState();

    }

    /**
     * 加载日程岗位成功
     *
     * @param bean
     */
    @Override
    public void onScheduleLoaded(SchedulePersonByPostBean bean) {
        LoadingDialogUtils.dismissLoading();
        List<SchedulePersonByPostBean.DataBean> data = bean.getData();
        // Replaces any earlier list; a user returned under two posts is added once for each post.
        postPersons = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getTusers().size(); j++) {
                postPersons.add(data.get(i).getTusers().get(j));
            }
        }
        // Syncs the flags so that people already chosen through the intent show as checked in
        // search results.
        updateCheckedState();
        LoadingDialogUtils.dismissLoading();

    }

    /**
     * Returns the live list, so a caller that modifies it changes the activity's selection
     * directly.
     */
    public List getSelectedUserIds() {
        return selectedUserIds;
    }

    @Override
    public SelectPersonPresenter initPresenter() {
        presenter = new SelectPersonPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_select_person;
    }

    @Override
    public void initData() {
        // Reads the school id from shared preferences, or 0 when none is stored; the answer
        // arrives in onScheduleLoaded or onScheduleError.
        presenter.loadSchedule((Integer) SpUtil.getValue("schoolId", 0));
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        rightImage = (ImageView) findViewById(R.id.right_img);
        leftImage = (ImageView) findViewById(R.id.left_img);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.vp);
        personCountText = (TextView) findViewById(R.id.person_tv);
        rightText = (TextView) findViewById(R.id.right_tv);
        searchLayout = (LinearLayout) findViewById(R.id.search_ll);
        searchEdit = (EditText) findViewById(R.id.search_edit_tv);
        recyclerView = (RecyclerView) findViewById(R.id.rect_view);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);
        divider = (View) findViewById(R.id.view1);
        searchRelativeLayout = (RelativeLayout) findViewById(R.id.search_rll);
        //点击事件注册
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        // Needed for statusEventScheduleMsg to receive events; it is unregistered in onDestroy.
        EventBusHelper.getDefault().register(this);
        titleText.setText("选择参与者");
        titleText.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.search_icon1);
        LoadingDialogUtils.showLoading(this, null);
        // Hides the loading dialog after 2000 ms even if the schedule load has not answered yet.
        titleText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialogUtils.dismissLoading();
            }
        }, 2000);
        // 接收回显数据
        try {
            // Missing extras leave these lists empty. IsDefault falls back to true.
            selectedUserIds = getIntent().getIntegerArrayListExtra("allUserIds");
            selectedNames = getIntent().getStringArrayListExtra("allNames");
            isDefault = getIntent().getBooleanExtra("IsDefault", true);
            LogUtils.e("============接受的值：" + selectedUserIds);
            LogUtils.e("============接受的值：" + selectedNames);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Covers absent extras or a failed read, so the later add, remove and contains calls
        // always have a list to work on.
        if (selectedUserIds == null) {
            selectedUserIds = new ArrayList<>();
        }
        if (selectedNames == null) {
            selectedNames = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList();
        }
        // The fragments are built after isDefault is read, so both receive the intent's value.
        postFragment = SelectPersonFragment2.newInstance(isDefault);
        deptFragment = SelectPersonFragment.newInstance(isDefault);
        fragments.add(postFragment);
        fragments.add(deptFragment);
        viewPager.setAdapter(new PersonPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps both pages' fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setCurrentTab(0);

        // SEND and DONE both leave search mode the same way a tap on right_tv does, hiding the
        // keyboard through DialogUtils; IME_NULL only prints the text.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_NULL:
                    System.out.println("Done_content: " + v.getText());
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    DialogUtils.hideKeyboard(SelectePersonActivity.this);
                    rightText.setVisibility(View.GONE);
                    rightImage.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    searchRelativeLayout.setVisibility(View.GONE);
                    // Emptying the text fires afterTextChanged, which sets the cancel label and
                    // resets searchKeyword.
                    searchEdit.setText("");
                    leftImage.setVisibility(View.VISIBLE);
                    if (searchResults != null) {
                        searchResults.clear();
                    }
                    if (personAdapter != null) {
                        personAdapter.notifyDataSetChanged();
                    }

                    break;
                case EditorInfo.IME_ACTION_DONE:
                    // 隐藏软键盘
                    DialogUtils.hideKeyboard(SelectePersonActivity.this);
                    rightText.setVisibility(View.GONE);
                    rightImage.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    searchRelativeLayout.setVisibility(View.GONE);
                    searchEdit.setText("");
                    leftImage.setVisibility(View.VISIBLE);
                    if (searchResults != null) {
                        searchResults.clear();
                    }
                    if (personAdapter != null) {
                        personAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Non-empty text turns right_tv into a finish button; empty text turns it back
                    // to cancel.
                    rightText.setText(R.string.finish);
                    if (!s.toString().equals(searchKeyword)) {
                        searchKeyword = s.toString();
                    }
                    if (searchResults == null) {
                        searchResults = new ArrayList<>();
                    }
                    // Results are rebuilt from scratch on every change; the loop reads
                    // postPersons, so it depends on onScheduleLoaded having filled it.
                    searchResults.clear();
                    // Matching runs while the current text equals searchKeyword, which follows
                    // the latest non-empty text typed. Names are
                    // matched with a case-sensitive substring test on getLoginName.
                    for (int i = 0; i < postPersons.size() && searchKeyword.equals(s.toString()); i++) {
                        // For example, typing "Wang" keeps "Wang Fang" but drops "wang fang".
                        if (((SchedulePersonByPostBean.DataBean.TusersBean) postPersons.get(i)).getLoginName().contains(s.toString())) {
                            searchResults.add((SchedulePersonByPostBean.DataBean.TusersBean) postPersons.get(i));
                        }
                    }

                } else {
                    rightText.setText(R.string.cancel);
                    emptyLayout.setVisibility(View.GONE);
                    searchKeyword = null;
                    if (searchResults != null) {
                        searchResults.clear();
                    }
                    if (personAdapter != null) {
                        personAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                // The empty view appears only when a non-empty search matched nobody.
                if (searchResults.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                // The adapter and its click listener are created once, on the first non-empty
                // search, and stay bound to the searchResults list.
                if (personAdapter == null) {
                    personAdapter = new SearchPersonAdapter(SelectePersonActivity.this, searchResults);
                    recyclerView.setAdapter(personAdapter);
                    personAdapter.setListener(new SearchPersonAdapter.OnSearchItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // With isDefault, the signed-in user cannot be toggled from search,
                            // which keeps the default self-selection in place.
                            if (isDefault && searchResults.get(position).getUserId() == MainApplication.Companion.getInstance().getAppBean().getUser_id())
                                return;
                            if (searchResults.get(position).isClick()) {
                                searchResults.get(position).setClick(false);
                                // Integer.valueOf makes remove drop the id by value; an int
                                // argument would remove by index instead. Names are removed at
                                // their first equal entry.
                                selectedUserIds.remove(Integer.valueOf(searchResults.get(position).getUserId()));
                                selectedNames.remove(searchResults.get(position).getLoginName());
                            } else {
                                searchResults.get(position).setClick(true);
                                selectedUserIds.add(searchResults.get(position).getUserId());
                                selectedNames.add(searchResults.get(position).getLoginName());
                            }
                            personAdapter.notifyDataSetChanged();
                            // Both pages are refreshed so their check marks match the new
                            // selection.
                            postFragment.onVisible();
                            deptFragment.onVisible();
                            personCountText.setText("已选择(" + selectedNames.size() + "人)");
                        }
                    });
                }
                personAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the selection from presetUserIds, which this method keeps rather than clears, plus
     * each given id not already present. The names list must stay in step with ids.
     */
    public void applyEventSelection(List ids, List names) {

        LogUtils.e("============接受的值：Evenbus:" + ids.toString());
        LogUtils.e("============接受的值：Evenbus:" + names.toString());

        if (presetUserIds == null) {
            presetUserIds = new ArrayList<>();
        }

        if (presetNames == null) {
            presetNames = new ArrayList<>();
        }
        if (eventUserIds == null) {
            eventUserIds = new ArrayList<>();
        } else {
            eventUserIds.clear();
        }
        eventUserIds.addAll(ids);

        if (eventNames == null) {
            eventNames = new ArrayList<>();
        } else {
            eventNames.clear();
        }
        eventNames.addAll(names);

        if (selectedUserIds == null) {
            selectedUserIds = new ArrayList<>();
        }
        if (selectedNames == null) {
            selectedNames = new ArrayList<>();
        }

        selectedNames.clear();
        selectedUserIds.clear();

        // 默认选中当前用户
        if (isDefault && !presetUserIds.contains(MainApplication.Companion.getInstance().getAppBean().getUser_id())) {
            selectedUserIds.add(MainApplication.Companion.getInstance().getAppBean().getUser_id());
            selectedNames.add("我");
        }
        selectedUserIds.addAll(presetUserIds);
        selectedNames.addAll(presetNames);
        for (int i = 0; i < eventUserIds.size(); i++) {
            if (!selectedUserIds.contains(eventUserIds.get(i))) {
                selectedUserIds.add(eventUserIds.get(i));
                selectedNames.add(eventNames.get(i));
            }
        }

        // Every preset id was already added above, so this pass finds each one present.
        for (int i = 0; i < presetUserIds.size(); i++) {
            if (!selectedUserIds.contains(presetUserIds.get(i))) {
                selectedUserIds.add(presetUserIds.get(i));
                selectedNames.add(presetNames.get(i));
            }
        }

        personCountText.setText("已选择(" + selectedNames.size() + "人)");
        // Refreshes the department fragment through refreshCheckedState; the post fragment is not
        // refreshed in this method.
        deptFragment.refreshCheckedState();
        updateCheckedState();

    }


    /**
     * 更新每个人的选中状态字段
     */
    public final void updateCheckedState() {
        // Sets each person's click flag from the selection; it does nothing before the schedule
        // loads and needs selectedUserIds to be non-null, which initView ensures.
        if (postPersons != null) {
            for (int j = 0; j < postPersons.size(); j++) {
                if (selectedUserIds.contains(((SchedulePersonByPostBean.DataBean.TusersBean) postPersons.get(j)).getUserId())) {
                    ((SchedulePersonByPostBean.DataBean.TusersBean) postPersons.get(j)).setClick(true);
                } else {
                    ((SchedulePersonByPostBean.DataBean.TusersBean) postPersons.get(j)).setClick(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and removes the person from both lists: the id by value, and the
     * name at its first equal entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventScheduleMsg(EventStatusBean msg) {
        // 删除已选择的人
        selectedUserIds.remove(Integer.valueOf(msg.getId()));
        selectedNames.remove(msg.getMsg());
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.submit_btn) {
            // Reuses the launching intent as the result; the caller reads "ids" and "names" from
            // its "bundle" extra under result code 2001.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("ids", selectedUserIds);
            bundle.putStringArrayList("names", selectedNames);
            intent.putExtra("bundle", bundle);
            setResult(2001, intent);
            finish();
        } else if (id == R.id.right_img) {
            // Enters search mode by showing the search box and right_tv while hiding the back and
            // search icons.
            rightText.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchRelativeLayout.setVisibility(View.VISIBLE);
            leftImage.setVisibility(View.GONE);
            //弹出键盘
            KeyboardUtil.INSTANCE.showKeyboard(searchEdit);
        } else if (id == R.id.right_tv) {
            rightText.setVisibility(View.GONE);
            rightImage.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            searchRelativeLayout.setVisibility(View.GONE);
            // Clearing the text fires afterTextChanged, which resets the keyword and the results
            // before the list is cleared again below.
            searchEdit.setText("");
            leftImage.setVisibility(View.VISIBLE);
            KeyboardUtil.INSTANCE.hideKeyboard(SelectePersonActivity.this);
            if (searchResults != null) {
                searchResults.clear();
            }
            if (personAdapter != null) {
                personAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pages come from fragments by index and titles from tabTitles; both hold two entries in the
     * same order.
     */
    public class PersonPagerAdapter extends FragmentPagerAdapter {

        public PersonPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
