/*
 * Lets the user pick people from the school's staff, grouped by post, by ticking single people or
 * whole posts. The presenter loads the groups, and onPersonByPost builds the adapter and its click
 * handlers. Every tick change updates the post's count and its state flag, the parallel lists
 * selectedUserIds and selectedNames, and the host activity through updateFromStructures. onVisible
 * rebuilds all ticks from the host's own list, and an event-bus message unticks one person. Both
 * dataList and the two selection lists are shared by all of these paths.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.SchedulePersonByPostBean;

import app.core.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchedulePersonSelectFragment extends BaseFragment<SchedulePresenter> implements ScheduleView {
    /**
     * Set in onViewCreated. initData relies on it already being set.
     */
    public XRecyclerView recyclerView;
    public PostFatherAdapter adapter;
    /**
     * Kept parallel with selectedNames, so index k in one matches index k in the other. The event
     * handler removes from both lists by the same index.
     */
    public List<Integer> selectedUserIds = new ArrayList<>();
    public List<String> selectedNames = new ArrayList<>();
    /**
     * The logged-in user. Whole-post unticking never unticks this person, and their own row
     * ignores clicks.
     */
    public int currentUserId;
    /**
     * Null until the presenter answers. onVisible skips its rebuild while this is null.
     */
    public List<SchedulePersonByPostBean.DataBean> dataList;
    /**
     * Read from the host activity in onVisible. It holds the ids that start out ticked when the
     * data arrives.
     */
    public List<Integer> preselectedUserIds;
    /**
     * Created in initPrepare. initData uses it to start the load.
     */
    public SchedulePresenter presenter;

    /**
     * The bundle carries no arguments. This only gives the fragment empty arguments.
     */
    public static final SchedulePersonSelectFragment newInstance() {
        SchedulePersonSelectFragment fragment = new SchedulePersonSelectFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so EventBus messages reach
        // statusEventScheduleMsg.
        EventBus.getDefault().register(this);
        int schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        currentUserId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        // The dialog is closed in both onPersonByPost and onFailure, whichever the presenter
        // calls.
        LoadingDialogUtils.showLoading(mContext, null);
        presenter.loadPersonsByPost(schoolId);
        recyclerView.setLoadingMoreEnabled(false);

        // Starts each load with empty selections. onPersonByPost then refills them from the
        // preselected ids.
        selectedUserIds.clear();
        selectedNames.clear();
    }

    @Override
    public void onFailure(String message) {  //失败
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(message);
    }

    /**
     * Marks preselected people as ticked and counts ticks per post. It then hands the selection to
     * the host and creates the adapter with its click handlers.
     */
    @Override
    public void onPersonByPost(SchedulePersonByPostBean bean) {
        LoadingDialogUtils.dismissLoading();
        dataList = bean.getData();

        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getTusers().size(); j++) {
                // A person listed under two posts is ticked in both, but the contains check below
                // adds their id and name only once.
                if (preselectedUserIds.contains(dataList.get(i).getTusers().get(j).getUserId())) {
                    dataList.get(i).getTusers().get(j).setClick(true);
                    dataList.get(i).setNum(dataList.get(i).getNum() + 1);
                    if (!selectedUserIds.contains(dataList.get(i).getTusers().get(j).getUserId())) {
                        selectedUserIds.add(dataList.get(i).getTusers().get(j).getUserId());
                        // The current user is shown as "我". They are matched by login name here.
                        selectedNames.add(
                                MainApplication.Companion.requireInstance().getAppBean().getLogin_name().equals(dataList.get(i).getTusers().get(j).getLoginName()) ?
                                        "我" : dataList.get(i).getTusers().get(j).getLoginName());

                    }
                }
            }
            // Sets the post's isClick from its count. For example, a post of 3 people with 2
            // ticked gets 1.
            updatePostState(i);

        }


        ((SelectePersonActivity) mContext).updateFromStructures(selectedUserIds, selectedNames);
        // The adapter shares dataList, so changing its items and calling notifyDataSetChanged is
        // what redraws the rows.
        adapter = new PostFatherAdapter(mContext, dataList, currentUserId);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PostFatherAdapter.OnPostClickListener() {
            @Override
            public void onFatherClick(int position) {
                // A post that is partly (1) or fully (2) ticked is cleared. Any other state ticks
                // the whole post.
                if (dataList.get(position).getIsClick() == 1 || dataList.get(position).getIsClick() == 2) {
                    dataList.get(position).setIsClick(0);
                    for (int j = 0; j < dataList.get(position).getTusers().size(); j++) {
                        // The current user stays ticked when their post is cleared.
                        if (dataList.get(position).getTusers().get(j).getUserId() == currentUserId) {
                            dataList.get(position).getTusers().get(j).setClick(true);
                        } else {
                            dataList.get(position).getTusers().get(j).setClick(false);
                            dataList.get(position).setNum(dataList.get(position).getNum() - 1);
                            // The id is boxed so that List.remove(Object) removes the value;
                            // remove(int) would treat it as an index. One still ticked under
                            // another post stays selected.
                            if (!isClickedInAnyPost(dataList.get(position).getTusers().get(j).getUserId())) {
                                selectedUserIds.remove(Integer.valueOf(dataList.get(position).getTusers().get(j).getUserId()));
                                selectedNames.remove(dataList.get(position).getTusers().get(j).getLoginName());
                            }
                        }
                    }
                } else {
                    dataList.get(position).setIsClick(2);
                    // The count is set straight to the post's size, so updatePostState is not
                    // needed for the full state 2.
                    dataList.get(position).setNum(dataList.get(position).getTusers().size());
                    for (int j = 0; j < dataList.get(position).getTusers().size(); j++) {
                        dataList.get(position).getTusers().get(j).setClick(true);
                        // The id and name are added only if the id is not already in the list.
                        // This avoids duplicates when the person is also ticked under another
                        // post.
                        if (!selectedUserIds.contains(dataList.get(position).getTusers().get(j).getUserId())) {
                            selectedUserIds.add(dataList.get(position).getTusers().get(j).getUserId());
                            selectedNames.add(dataList.get(position).getTusers().get(j).getLoginName());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                ((SelectePersonActivity) mContext).updateFromStructures(selectedUserIds, selectedNames);
            }

            @Override
            public void onChildClick(int fatherPosition, int childPosition) {
                //如果点击的是当前用户
                if (currentUserId == dataList.get(fatherPosition).getTusers().get(childPosition).getUserId()) {
                    // Clicks on the current user's own row change nothing and skip the refresh
                    // below.
                    return;
                } else {
                    // A click on a ticked person unticks them. A click on an unticked person ticks
                    // them.
                    if (dataList.get(fatherPosition).getTusers().get(childPosition).isClick()) {
                        dataList.get(fatherPosition).getTusers().get(childPosition).setClick(false);
                        dataList.get(fatherPosition).setNum(dataList.get(fatherPosition).getNum() - 1);
                        // One still ticked under another post stays selected.
                        if (!isClickedInAnyPost(dataList.get(fatherPosition).getTusers().get(childPosition).getUserId())) {
                            selectedUserIds.remove(Integer.valueOf(dataList.get(fatherPosition).getTusers().get(childPosition).getUserId()));
                            selectedNames.remove(dataList.get(fatherPosition).getTusers().get(childPosition).getLoginName());
                        }
                    } else {
                        dataList.get(fatherPosition).getTusers().get(childPosition).setClick(true);
                        dataList.get(fatherPosition).setNum(dataList.get(fatherPosition).getNum() + 1);
                        if (!selectedUserIds.contains(dataList.get(fatherPosition).getTusers().get(childPosition).getUserId())) {
                            selectedUserIds.add(dataList.get(fatherPosition).getTusers().get(childPosition).getUserId());
                            selectedNames.add(MainApplication.Companion.requireInstance().getAppBean().getUser_id() == dataList.get(fatherPosition).getTusers().get(childPosition).getUserId() ? "我" : dataList.get(fatherPosition).getTusers().get(childPosition).getLoginName());

                        }
                    }
                }
                // Recomputes the post's state from the new count. For example, unticking one of 3
                // in a full post drops the count to 2 and the state to 1.
                updatePostState(fatherPosition);
                adapter.notifyDataSetChanged();
                ((SelectePersonActivity) mContext).updateFromStructures(selectedUserIds, selectedNames);
            }

            // Only flips whether the post's people are shown. The selection is not touched.
            @Override
            public void onArrowClick(int position) {
                if (dataList.get(position).isShow()) {
                    dataList.get(position).setShow(false);
                } else {
                    dataList.get(position).setShow(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPrepare() {
        presenter = new SchedulePresenter(this);
    }

    /**
     * Inflates the layout. The recycler view is looked up later, in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yyt_frg_select_preson, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);

    }

    /**
     * Runs each time the fragment is shown. The host's list may have changed in the meantime, for
     * example after unticking in its search.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (mContext != null) {
            // The cast assumes the host is a SelectePersonActivity.
            preselectedUserIds = ((SelectePersonActivity) mContext).getSelectedUserIds();
        }
        // 检查预选ID列表和数据列表是否不为空
        if (preselectedUserIds != null && dataList != null) {
            // 如果已选用户ID列表未初始化，则初始化
            if (selectedUserIds == null) {
                // The lists are rebuilt from scratch. They then follow the order of dataList, not
                // the earlier order of clicks.
                selectedUserIds = new ArrayList<>();
            }
            // 清空已选用户ID列表和名字列表
            selectedUserIds.clear();
            if (selectedNames == null) {
                selectedNames = new ArrayList<>();
            }
            selectedNames.clear();
            // 遍历数据列表中的每个父级项
            for (int i = 0; i < dataList.size(); i++) {
                // The post's count is taken again from the ticks below.
                dataList.get(i).setNum(0);
                // 遍历每个父级项下的子项
                for (int j = 0; j < dataList.get(i).getTusers().size(); j++) {
                    // 检查子项是否在预选ID列表中
                    if (preselectedUserIds.contains(dataList.get(i).getTusers().get(j).getUserId())) {
                        // 标记子项为已选
                        dataList.get(i).getTusers().get(j).setClick(true);
                        // One person under two posts adds to both posts' counts. Their id is added
                        // only once below.
                        dataList.get(i).setNum(dataList.get(i).getNum() + 1);
                        // 如果已选用户ID列表不包含当前子项的ID，则添加其ID和名字
                        if (!selectedUserIds.contains(dataList.get(i).getTusers().get(j).getUserId())) {
                            selectedUserIds.add(dataList.get(i).getTusers().get(j).getUserId());
                            // Unlike onPersonByPost, the raw login name is used here, even for the
                            // current user.
                            selectedNames.add(dataList.get(i).getTusers().get(j).getLoginName());
                        }
                    } else {
                        // One no longer in the host's list (unticked in its search) is unticked.
                        dataList.get(i).getTusers().get(j).setClick(false);
                    }
                }
                // 根据已选子项数量设置父级项的点击状态
                if (dataList.get(i).getNum() == 0) {
                    // This sets the same states that updatePostState derives from the count.
                    dataList.get(i).setIsClick(0); // 无子项已选
                } else if (dataList.get(i).getNum() == dataList.get(i).getTusers().size() && dataList.get(i).getTusers().size() > 0) {
                    dataList.get(i).setIsClick(2); // 全部子项已选
                } else {
                    dataList.get(i).setIsClick(1); // 部分子项已选
                }
            }

            // 通知适配器数据已更新
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread. It unticks every row of the person with the given id and lowers
     * each affected post's count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventScheduleMsg(EventStatusBean message) {
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getTusers().size(); j++) {
                if (dataList.get(i).getTusers().get(j).getUserId() == message.getId()) {
                    dataList.get(i).getTusers().get(j).setClick(false);
                    dataList.get(i).setNum(dataList.get(i).getNum() - 1);
                }
            }
            updatePostState(i);
        }
        // Removes by index so the entry at the same place in selectedNames goes too. A missing id
        // gives -1 and nothing is removed.
        int index = selectedUserIds.indexOf(message.getId());
        if (index >= 0) {
            selectedUserIds.remove(index);
            selectedNames.remove(index);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Whether the person is ticked under any post; one listed under two posts can be ticked in
     * both.
     */
    private boolean isClickedInAnyPost(int userId) {
        // Checks every post and returns as soon as any row with this id is ticked.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getTusers().size(); j++) {
                if (dataList.get(i).getTusers().get(j).getUserId() == userId && dataList.get(i).getTusers().get(j).isClick()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a post's count to isClick: 0 for none, 2 for all, 1 for some. For example, 0 of 4 gives
     * 0, 4 of 4 gives 2, and 1 of 4 gives 1. An empty post has a count of 0, so it gets 0.
     */
    private void updatePostState(int position) {
        if (dataList.get(position).getNum() == 0) {
            dataList.get(position).setIsClick(0);
        } else if (dataList.get(position).getNum() == dataList.get(position).getTusers().size() && dataList.get(position).getTusers().size() > 0) {
            dataList.get(position).setIsClick(2);
        } else {
            dataList.get(position).setIsClick(1);
        }
    }
}
