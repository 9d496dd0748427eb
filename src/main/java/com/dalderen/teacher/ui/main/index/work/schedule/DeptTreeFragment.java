/*
 * Hosts the department tree in a ListView and turns the server's nested department data into the
 * flat Node lists that DeptTreeAdapter works on. initPrepare makes the presenter. initData then
 * registers for events, requests the departments and builds the adapter over visibleNodes.
 * onLinkDeptLoaded fills the tree when the answer arrives. Each time the page becomes visible,
 * onVisible rebuilds the nodes from the saved raw data so check marks follow the activity's
 * current selection, and picks made in the adapter come back over the event bus to
 * SelectePersonActivity.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.demo.module_yyt_public.R;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.base.Dept;
import com.dalderen.lib_yyt_commonRes.base.EventBusSchedulePersonBean;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.base.Node;
import com.dalderen.lib_yyt_commonRes.base.SelectDeptChildrenBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;

import app.core.MainApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import tree.TreeNodeHelper;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DeptTreeFragment extends BaseFragmentNew<SchedulePresenter> implements ScheduleView {

    /**
     * rootNodes holds every node of the tree, flattened depth first; displayNodes holds a copy of
     * its contents.
     */
    public LinkedList rootNodes, displayNodes;
    public DeptTreeAdapter adapter;

    /**
     * Shared by reference with the adapter as its row list, so it is cleared and refilled in place
     * rather than replaced.
     */
    public LinkedList visibleNodes = new LinkedList<>();

    /**
     * isDefault travels in the arguments and is read back in onViewCreated. The adapter uses it as
     * its isSelectable flag.
     */
    public static final DeptTreeFragment newInstance(boolean isDefault) {
        DeptTreeFragment fragment = new DeptTreeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDefault", isDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isDefault;
    public ListView treeView;
    public SchedulePresenter presenter;
    public List personList;

    /**
     * Same walk as the adapter's updateNum: direction 0 adds one to node and each ancestor, and
     * any other value subtracts one.
     */
    private void updateParentNum(Node node, int direction) {
        if (node != null) {
            int nodeNum = node.getNum();
            if (direction == 0) {
                nodeNum = nodeNum + 1;
            } else {
                nodeNum = nodeNum - 1;
            }
            node.setNum(nodeNum);
            updateParentNum(node.getParent(), direction);
        }
    }

    /**
     * Rebuilds num counts from click flags after the nodes are recreated. A clicked person raises
     * every ancestor by one, and a childless group is reset to 0. A group with children raises
     * itself and its ancestors once per child whose num is already above 0, then recurses into
     * that child.
     */
    private void updateChildNum(Node node) {
        if (node.getType() == 1) {
            if (node.isClick()) {
                updateParentNum(node.getParent(), 0);
            }
        } else if (node.getChildenList().size() == 0) {
            node.setNum(0);
        } else {
            for (int i = 0; i < node.getChildenList().size(); i++) {
                Node childNode = (Node) node.getChildenList().get(i);
                if (childNode.getNum() > 0) {
                    updateParentNum(node, 0);
                }
                updateChildNum(childNode);
            }
        }
    }

    public int schoolId;
    public int userId;
    /**
     * Kept from the last server answer so onVisible can rebuild the tree without another request.
     */
    public List<SelectDeptChildrenBean> rawDepts;

    /**
     * Person ids picked in the activity, read in onVisible; null until the page has been shown.
     */
    public List selectedIds;

    /**
     * Appends each node of the subtree to rootNodes depth first, a node before its own children. A
     * person's parent id is its department id, and a group's is its parent department id. Entries
     * whose id is in selectedIds are created checked, and a checked person also goes into the
     * adapter's pick lists, so the adapter must already exist.
     */
    private void buildChildren(List<SelectDeptChildrenBean> children) {
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                SelectDeptChildrenBean child = children.get(i);
                if (child.getType() == 1) {
                    if (selectedIds != null && selectedIds.contains(child.getId())) {
                        rootNodes.add(new Dept(child.getName(), child.getId(), child.getDepartmentId(), child.getType(), child.getDepartmentName(), child.getMobilephone(), child.getEmplId(), child.getClassname(), child.getEmcount(), true));
                        adapter.addSelectedName(child.getName());
                        adapter.addSelectedId(child.getId());
                    } else {
                        rootNodes.add(new Dept(child.getName(), child.getId(), child.getDepartmentId(), child.getType(), child.getDepartmentName(), child.getMobilephone(), child.getEmplId(), child.getClassname(), child.getEmcount(), false));
                    }
                } else {
                    if (selectedIds != null && selectedIds.contains(child.getId())) {
                        rootNodes.add(new Dept(child.getName(), child.getId(), child.getDeptPid(), child.getType(), child.getDepartmentName(), child.getMobilephone(), child.getEmplId(), child.getClassname(), child.getEmcount(), true));
                    } else {
                        rootNodes.add(new Dept(child.getName(), child.getId(), child.getDeptPid(), child.getType(), child.getDepartmentName(), child.getMobilephone(), child.getEmplId(), child.getClassname(), child.getEmcount(), false));
                    }
                }
                buildChildren(child.getChildren2());
            }
        }
    }

    @Override
    public void onLinkDeptLoaded(LinkDeptBean linkDeptBean) {
        LoadingDialogUtils.dismissLoading();
        // Serialising data and parsing it back with a TypeToken turns the untyped payload into a
        // typed list.
        List<SelectDeptChildrenBean> list = new Gson().fromJson(new Gson().toJson(linkDeptBean.getData()), new TypeToken<List<SelectDeptChildrenBean>>() {
        }.getType());
        rawDepts = list;
        // An answer without data leaves the tree empty.
        rootNodes = new LinkedList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                SelectDeptChildrenBean dept = list.get(i);
                rootNodes.add(new Dept(dept.getName(), dept.getId(), dept.getDeptPid(), dept.getType(), dept.getDepartmentName(), dept.getMobilephone(), dept.getEmplId(), dept.getClassname(), dept.getEmcount(), false));
                buildChildren(dept.getChildren2());
            }
        }
        displayNodes = new LinkedList();
        displayNodes.addAll(rootNodes);
        // The result of TreeNodeHelper.getVisibleNodes is appended to the list the adapter already
        // holds, so no new adapter is needed.
        visibleNodes.addAll(TreeNodeHelper.getVisibleNodes(rootNodes));
        for (int i = 0; i < visibleNodes.size(); i++) {
            Node visibleNode = (Node) visibleNodes.get(i);
            updateChildNum(visibleNode);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_frg_linkman_recycler_layout2;
    }

    @Override
    public void initData() {
        showContent();
        // Paired with the unregister in onDestroy.
        EventBusHelper.getDefault().register(this);
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        if (personList != null) {
            personList.clear();
        } else {
            personList = new ArrayList<>();
        }
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        LoadingDialogUtils.showLoading(mContext, null);
        presenter.loadDepartments();

        adapter = new DeptTreeAdapter(mContext, treeView, visibleNodes, this, 0, userId, isDefault);
        treeView.setAdapter(adapter);
    }

    @Override
    public void initPrepare() {
        // The presenter must exist before initData calls loadDepartments.
        presenter = new SchedulePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the flag stored by newInstance. getArguments() must not be null, so the fragment
        // is expected to be created through newInstance.
        isDefault = getArguments().getBoolean("isDefault");
        treeView = (ListView) view.findViewById(R.id.tree_view);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // 子节点显示当前选中的用户信息
        if (mContext != null) {
            // The host must be SelectePersonActivity for this cast to succeed.
            selectedIds = ((SelectePersonActivity) mContext).getSelectedUserIds();
        }
        // rawDepts is set only in onLinkDeptLoaded, which also creates displayNodes. So nothing is
        // rebuilt before the first server answer, and displayNodes is never null below.
        if (selectedIds != null && rawDepts != null) {
            rootNodes = new LinkedList<>();
            rootNodes.clear();
            // The adapter's picks are taken again from the selection below.
            adapter.selectedNames.clear();
            adapter.selectedIds.clear();
            for (int i = 0; i < rawDepts.size(); i++) {
                SelectDeptChildrenBean dept = rawDepts.get(i);
                if (selectedIds.contains(dept.getId())) {
                    // A top-level entry is checked if it was picked in the activity. An unpicked
                    // one is still checked when it is the logged-in user.
                    rootNodes.add(new Dept(dept.getName(), dept.getId(), dept.getDeptPid(), dept.getType(), dept.getRolename(), dept.getMobilephone(), dept.getEmplId(), dept.getClassname(), dept.getEmcount(), true));
                    adapter.addSelectedName(dept.getName());
                    adapter.addSelectedId(dept.getId());
                } else {
                    rootNodes.add(new Dept(dept.getName(), dept.getId(), dept.getDeptPid(), dept.getType(), dept.getRolename(), dept.getMobilephone(), dept.getEmplId(), dept.getClassname(), dept.getEmcount(), userId == dept.getId()));
                    // 判断是否默认选中当前用户
                }
                buildChildren(dept.getChildren2());
            }
            // Counts are built once over every node here, then again over the visible rows below.
            for (int i = 0; i < rootNodes.size(); i++) {
                Node visibleNode = (Node) rootNodes.get(i);
                updateChildNum(visibleNode);
            }
            displayNodes.clear();
            displayNodes.addAll(rootNodes);
            visibleNodes.clear();
            visibleNodes.addAll(TreeNodeHelper.getVisibleNodes(rootNodes));
            for (int i = 0; i < visibleNodes.size(); i++) {
                Node visibleNode = (Node) visibleNodes.get(i);
                updateChildNum(visibleNode);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventScheduleMsg(EventBusSchedulePersonBean event) {
        if (event != null) {
            ((SelectePersonActivity) mContext).updateFromDepartments(event.getUserIds(), event.getNames());
        }
    }
}
