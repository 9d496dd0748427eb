/*
 * Shows people grouped by post in an expandable list and lets the user pick them one at a time or
 * a whole group at once, with a three-state group checkbox. The presenter loads the groups for the
 * stored school id. onScheduleLoaded pre-checks people the hosting SelectePersonActivity already
 * holds, builds the adapter and wires its click listener. Each click updates the person's click
 * flag, the group's num count and its isClick state, keeps selectedUserIds and selectedNames in
 * step, and hands both lists back to the activity. onVisible rebuilds the marks from the
 * activity's list, and an EventBus status event unchecks a person by id.
 */
package com.demo.module_yyt_public.selectperson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.core.MainApplication;
import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

/**
 * 按岗位分组选择人员
 */
public class SelectPersonFragment2 extends BaseFragment<SelectPersonPresenter> implements SelectPersonView {
    public SelectPersonPresenter presenter;
    public ScheduleFatherAdapter adapter;
    /**
     * Groups from the server; each holds its users (tusers), num as the count of checked users,
     * isClick as a tri-state (0 none, 1 some, 2 all) and a show flag for expansion.
     */
    public List<SchedulePersonByPostBean.DataBean> dataList;

    /**
     * Read from the fragment arguments; when true, tapping the current user's own row does
     * nothing, so they stay as they are.
     */
    public boolean isDefault;
    public int currentUserId; // 当前用户的Id

    /**
     * Ids already chosen, fetched from the host activity in onVisible; onScheduleLoaded reads it
     * to pre-check rows.
     */
    public List<Integer> selectedIds;
    /**
     * Kept parallel to selectedNames, so index i in one matches index i in the other; onChildClick
     * relies on this when it removes by index.
     */
    public List<Integer> selectedUserIds = new ArrayList<>(); // 维护的用户ID列表
    public List<String> selectedNames = new ArrayList<>();    // 维护的用户名字列表


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the key that newInstance writes, so the fragment is expected to be built through
        // newInstance.
        isDefault = getArguments().getBoolean("isDefault");
        recyclerView = view.findViewById(R.id.rect_view);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.yyt_frg_select_preson, container, false);
        return rootView;
    }

    @Override
    public void initPrepare() {
        presenter = new SelectPersonPresenter(this);
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so statusEventScheduleMsg receives events
        // while the fragment lives.
        EventBusHelper.getDefault().register(this);

        // 0 is passed as the fallback value for the stored school id.
        int schoolId = (int) SpUtils.getValue("schoolId", 0);
        currentUserId = MainApplication.getInstance().getAppBean().getUser_id();

        presenter.loadSchedule(schoolId);
        // The list is loaded in one request, so pull-to-refresh and load-more are switched off.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        selectedUserIds.clear();
        selectedNames.clear();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // mContext is cast to SelectePersonActivity, so the fragment must be hosted by that
        // activity.
        if (mContext != null) {
            selectedIds = ((SelectePersonActivity) mContext).getSelectedUserIds();
        }
        if (selectedIds != null && dataList != null) {
            if (selectedUserIds == null) {
                this.selectedUserIds = new ArrayList<>();
            }
            selectedUserIds.clear();
            if (selectedNames == null) {
                this.selectedNames = new ArrayList<>();
            }
            selectedNames.clear();
            // Rebuilds every mark from scratch. Counts and flags are reset first, so anyone
            // dropped in the activity is unchecked here. Example: a group of 3 with 2 of its ids
            // in selectedIds ends with num 2 and isClick 1.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setNum(0);
                for (int j = 0; j < dataList.get(i).getTusers().size(); j++) {
                    dataList.get(i).getTusers().get(j).setClick(false);
                    if (selectedIds.contains(dataList.get(i).getTusers().get(j).getUserId())) {
                        dataList.get(i).getTusers().get(j).setClick(true);
                        dataList.get(i).setNum(dataList.get(i).getNum() + 1);
                        // One person can sit in several groups; this check adds their id and name
                        // only once.
                        if (!selectedUserIds.contains(dataList.get(i).getTusers().get(j).getUserId())) {
                            selectedUserIds.add(dataList.get(i).getTusers().get(j).getUserId());
                            selectedNames.add(dataList.get(i).getTusers().get(j).getLoginName());
                        }
                    }
                }
                //当前：有或无或都有
                if (dataList.get(i).getNum() == 0) {//没有
                    dataList.get(i).setIsClick(0);
                } else if (dataList.get(i).getNum() == dataList.get(i).getTusers().size() && dataList.get(i).getTusers().size() > 0) {//全有
                    dataList.get(i).setIsClick(2);
                } else {//部分有
                    dataList.get(i).setIsClick(1);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onScheduleLoaded(SchedulePersonByPostBean bean) {
        // The loading dialog is hidden before the data is processed.
        LoadingDialogUtils.dismissLoading();
        dataList = bean.getData();

        // Marks people whose ids are already in selectedIds. The current user's entry is labelled
        // "我" (me), matched here by login name.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getTusers().size(); j++) {
                if (selectedIds.contains(dataList.get(i).getTusers().get(j).getUserId())) {
                    dataList.get(i).getTusers().get(j).setClick(true);
                    dataList.get(i).setNum(dataList.get(i).getNum() + 1);
                    if (!selectedUserIds.contains(dataList.get(i).getTusers().get(j).getUserId())) {
                        selectedUserIds.add(dataList.get(i).getTusers().get(j).getUserId());
                        selectedNames.add(MainApplication.getInstance().getAppBean().getLogin_name().equals(dataList.get(i).getTusers().get(j).getLoginName()) ? "我" : dataList.get(i).getTusers().get(j).getLoginName());
                    }
                }
            }
        }
        ((SelectePersonActivity) mContext).applyEventSelection(selectedUserIds, selectedNames);
        // The adapter shares dataList, so the listener below changes the beans in place and only
        // needs notifyDataSetChanged to redraw.
        adapter = new ScheduleFatherAdapter(mContext, dataList, currentUserId, isDefault);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ScheduleFatherAdapter.OnFatherClickListener() {

            @Override
            public void onFatherClick(int groupPosition) {
                // An empty group has nothing to toggle; without this return, the select-all branch
                // would set isClick 2 with num 0.
                if (dataList.get(groupPosition).getTusers().size() == 0) {
                    ConsoleLogUtils.logDebug("该分组暂无人员");
                    return;
                }
                //当前分组状态(2全有1半选0全没)
                if (dataList.get(groupPosition).getIsClick() != 1 && dataList.get(groupPosition).getIsClick() != 2) {
                    //0-完全未选：全部选中
                    dataList.get(groupPosition).setIsClick(2);
                    // Select-all sets num straight to the group size. Ids already chosen through
                    // another group are not added twice.
                    dataList.get(groupPosition).setNum(dataList.get(groupPosition).getTusers().size());
                    for (int j = 0; j < dataList.get(groupPosition).getTusers().size(); j++) {
                        dataList.get(groupPosition).getTusers().get(j).setClick(true);
                        if (!selectedUserIds.contains(dataList.get(groupPosition).getTusers().get(j).getUserId())) {
                            selectedUserIds.add(dataList.get(groupPosition).getTusers().get(j).getUserId());
                            selectedNames.add(dataList.get(groupPosition).getTusers().get(j).getLoginName());
                        }
                    }
                } else {
                    //1或2：取消选中，当前用户保持选中
                    dataList.get(groupPosition).setIsClick(0);
                    // The current user stays checked and still counts in num. Only other people
                    // who were checked lower it.
                    for (int j = 0; j < dataList.get(groupPosition).getTusers().size(); j++) {
                        if (dataList.get(groupPosition).getTusers().get(j).getUserId() == currentUserId) {
                            dataList.get(groupPosition).getTusers().get(j).setClick(true);
                        } else {
                            if (dataList.get(groupPosition).getTusers().get(j).isClick()) {
                                dataList.get(groupPosition).setNum(dataList.get(groupPosition).getNum() - 1);
                            }
                            dataList.get(groupPosition).getTusers().get(j).setClick(false);
                            // The cast to Integer makes List.remove take the id as a value rather
                            // than as an index.
                            selectedUserIds.remove((Integer) dataList.get(groupPosition).getTusers().get(j).getUserId());
                            selectedNames.remove(dataList.get(groupPosition).getTusers().get(j).getLoginName());
                        }

                    }
                }
                adapter.notifyDataSetChanged();
                ((SelectePersonActivity) mContext).applyEventSelection(selectedUserIds, selectedNames);

            }

            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                // When isDefault is set, the current user's row is locked.
                if (currentUserId == dataList.get(groupPosition).getTusers().get(childPosition).getUserId() && isDefault) {
                    return;
                }
                if (dataList.get(groupPosition).getTusers().get(childPosition).isClick()) {
                    dataList.get(groupPosition).getTusers().get(childPosition).setClick(false);
                    dataList.get(groupPosition).setNum(dataList.get(groupPosition).getNum() - 1);
                    // Removing at the same index from both lists keeps ids and names aligned.
                    // indexOf returns -1 when the id is absent, and the guard skips that case.
                    int index = selectedUserIds.indexOf(dataList.get(groupPosition).getTusers().get(childPosition).getUserId());
                    if (index >= 0) {
                        selectedUserIds.remove(index);
                        selectedNames.remove(index);
                    }
                } else {
                    dataList.get(groupPosition).getTusers().get(childPosition).setClick(true);
                    dataList.get(groupPosition).setNum(dataList.get(groupPosition).getNum() + 1);
                    if (!selectedUserIds.contains(dataList.get(groupPosition).getTusers().get(childPosition).getUserId())) {
                        selectedUserIds.add(dataList.get(groupPosition).getTusers().get(childPosition).getUserId());
                        // Labels the current user "我" (me), matched here by user id.
                        selectedNames.add(MainApplication.getInstance().getAppBean().getUser_id() == dataList.get(groupPosition).getTusers().get(childPosition).getUserId() ? "我" : dataList.get(groupPosition).getTusers().get(childPosition).getLoginName());
                    }
                }

                //当前：有或无或都有
                if (dataList.get(groupPosition).getNum() == 0) {
                    //没有
                    dataList.get(groupPosition).setIsClick(0);
                } else if (dataList.get(groupPosition).getNum() == dataList.get(groupPosition).getTusers().size() && dataList.get(groupPosition).getTusers().size() > 0) {
                    //全有
                    dataList.get(groupPosition).setIsClick(2);
                } else {
                    //部分有
                    dataList.get(groupPosition).setIsClick(1);
                }
                // Redraw first, then hand the updated lists to the activity so its selection
                // matches the rows.
                adapter.notifyDataSetChanged();
                ((SelectePersonActivity) mContext).applyEventSelection(selectedUserIds, selectedNames);

            }


            @Override
            public void onArrowClick(int groupPosition) {
                // Only the expand flag flips; the selection is untouched.
                if (dataList.get(groupPosition).isShow()) {
                    //收起
                    dataList.get(groupPosition).setShow(false);
                } else {
                    //展开
                    dataList.get(groupPosition).setShow(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.notifyDataSetChanged();
        LoadingDialogUtils.dismissLoading();
    }

    /**
     * Assigned in onViewCreated, then configured in initData and given the adapter in
     * onScheduleLoaded.
     */
    public XRecyclerView recyclerView;

    @Override
    public void onScheduleError(String msg) {
        // Hides the loading dialog and only logs the message; no adapter is set.
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(msg);
    }


    /**
     * Stores isDefault under the key that onViewCreated reads.
     */
    public static final SelectPersonFragment2 newInstance(boolean isDefault) {
        SelectPersonFragment2 fragment = new SelectPersonFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDefault", isDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so no events reach the fragment after it is
        // destroyed.
        EventBusHelper.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, so the adapter can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventScheduleMsg(EventStatusBean event) {
        // Unchecks the person with the event's id in every group they appear in, lowering num by
        // one per match. It then recomputes each group's tri-state. Example: a group of 2 with
        // both checked drops to num 1 and isClick 1. selectedUserIds and selectedNames are left
        // unchanged here.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getTusers().size(); j++) {
                if (dataList.get(i).getTusers().get(j).getUserId() == event.getId()) {
                    dataList.get(i).getTusers().get(j).setClick(false);
                    dataList.get(i).setNum(dataList.get(i).getNum() - 1);
                }
            }
            if (dataList.get(i).getNum() == 0) {
                //没有
                dataList.get(i).setIsClick(0);
            } else if (dataList.get(i).getNum() == dataList.get(i).getTusers().size() && dataList.get(i).getTusers().size() > 0) {
                //全有
                dataList.get(i).setIsClick(2);
            } else {
                //部分有
                dataList.get(i).setIsClick(1);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
