/*
 * Loads a department tree with its people, builds it into Node objects and shows it through
 * PersonTreeAdapter, taking ticks from the ids that SelectePersonActivity reports as selected.
 * initData starts the load and creates the adapter; onDeptLoaded flattens the response into
 * deptNodes, builds rootNodes and applies the ticks. onVisible rebuilds the same tree from the
 * cached beans to pick up the activity's current selection. Selection changes from the adapter
 * come back over EventBus and go to the activity through statusEventScheduleMsg.
 */
package com.demo.module_yyt_public.selectperson;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.base.Dept;
import com.dalderen.lib_yyt_commonRes.base.EventBusSchedulePersonBean;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.base.Node;
import com.dalderen.lib_yyt_commonRes.base.SelectDeptChildrenBean;
import com.dalderen.lib_yyt_commonRes.base.SelectionState;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;

import app.core.MainApplication;
import eventbus.EventBusHelper;
import com.google.gson.reflect.TypeToken;
import tree.TreeHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class SelectPersonFragment extends BaseFragmentNew<SelectPersonPresenter> implements SelectPersonView {
    public ListView listView;
    public PersonTreeAdapter adapter;
    /**
     * Root rows shown by the adapter. The same list object is kept for the fragment's life and
     * refilled in place, because the adapter holds this reference.
     */
    public LinkedList<Node> rootNodes = new LinkedList<>();
    public LinkedList<Node> deptNodes;
    public List<SelectDeptChildrenBean> deptBeans;
    public List<Integer> checkedIds;
    /**
     * Every department and person node from the last build, used to reset the counters.
     */
    public LinkedList<Node> flatDepts;
    public int userId;
    public int schoolId;
    public boolean isDefault;
    public List<SchedulePersonByPostBean.DataBean.TusersBean> persons;
    public SelectPersonPresenter presenter;

    /**
     * Stores the flag in the arguments so it is kept when the fragment is re-created;
     * onViewCreated reads it back.
     */
    public static final SelectPersonFragment newInstance(boolean isDefault){
        SelectPersonFragment fragment = new SelectPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDefault",isDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*
    重新读取已选人员并刷新勾选状态
     */
    public void refreshCheckedState() {
        // Counts are zeroed first because propagateNum only adds, and refreshNode would otherwise
        // add on top of the previous totals.
        if (mContext != null) {
            checkedIds = ((SelectePersonActivity) mContext).getSelectedUserIds();
            if (flatDepts != null) {
                for (int i = 0; i < flatDepts.size(); i++) {
                    flatDepts.get(i).setNum(0);
                }
            }
            for (int i = 0; i < rootNodes.size(); i++) {
                refreshNode(rootNodes.get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_frg_linkman_recycler_layout2;
    }

    @Override
    public void initPrepare() {
        presenter = new SelectPersonPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is taken as non-null, which holds when the fragment is created through
        // newInstance.
        isDefault = getArguments().getBoolean("isDefault");
        listView = view.findViewById(R.id.tree_view);

    }

        @Override
    public void initData() {
        showContent();
        // Registered here and unregistered in onDestroy; required for statusEventScheduleMsg to
        // receive events.
        EventBusHelper.getDefault().register(this);
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();
        if(persons != null){
            persons.clear();
        }else {
            persons = new ArrayList<>();
        }
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
            // Starts the department load; onDeptLoaded later uses the adapter created just below.
            presenter.loadDepts();

         // The adapter wraps rootNodes directly, so filling rootNodes later and notifying is
         // enough to show the tree.
         adapter = new PersonTreeAdapter(mContext,listView,rootNodes,this,0,userId,isDefault);
        listView.setAdapter(adapter);
    }

    @Override
    public void onDeptLoaded(LinkDeptBean dataBean) {
        LoadingDialogUtils.dismissLoading();
        // Round-trips the response data through JSON to turn it into typed SelectDeptChildrenBean
        // objects.
        deptBeans = new Gson()
                .fromJson(new Gson().toJson(dataBean.getData()),
                        new TypeToken<List<SelectDeptChildrenBean>>() {}.getType());
    if(mContext != null) {
        checkedIds = ((SelectePersonActivity)mContext).getSelectedUserIds();
    }
        // Top-level beans become Dept nodes with the parent from getDeptPid and the state from
        // checkedIds. collectDepts then appends all their descendants, so deptNodes ends up as one
        // flat list.
        deptNodes = new LinkedList<>();
        if(deptBeans != null) {
        for (int i = 0; i < deptBeans.size(); i++) {
            SelectDeptChildrenBean bean = deptBeans.get(i);
            Dept dept = new Dept(bean.getName(), bean.getId(), bean.getDeptPid(), bean.getType(), bean.getDepartmentName(), bean.getMobilephone(), bean.getEmplId(), bean.getClassname(), bean.getEmcount(), false);
            if (checkedIds.contains(dept.getId())) {
                dept.setState(SelectionState.CHECKED);
            } else {
                dept.setState(SelectionState.UNCHECKED);
            }
            deptNodes.add(dept);

            collectDepts(bean.getChildren2());
        }
    }

    flatDepts = new LinkedList<>();
    flatDepts.addAll(deptNodes);

    // TreeHelper turns the flat list into root nodes; refreshNode then reapplies ticks and counts
    // through the whole tree.
    rootNodes.addAll(TreeHelper.buildRootNodes(deptNodes));

    for (int i = 0; i < rootNodes.size(); i++) {
        refreshNode(rootNodes.get(i));
    }
        adapter.notifyDataSetChanged();
        LoadingDialogUtils.dismissLoading();

    }


    /**
     * For a person (type 1), the tick comes from checkedIds, a ticked person adds 1 to num on
     * every ancestor, and updateParentState recomputes the ancestors' tri-state. For a department
     * with no children, num is set to 0. Otherwise each child whose num is above 0 adds 1 to this
     * node and its ancestors before that child is refreshed itself.
     */
    public final void refreshNode(Node node) {
        if (node.getType() == 1) {
            if (checkedIds.contains((Integer) node.getId())) {
                node.setClick(true);
                node.setState(SelectionState.CHECKED);
            } else {
                node.setClick(false);
                node.setState(SelectionState.UNCHECKED);
            }
        if (node.isClick()) {
            propagateNum(node.getParent(), 0);
        }
            adapter.updateParentState(node);
    } else {

        if (node.getChildenList().size() == 0) {
            node.setNum(0);
        } else
    {
        for (int i = 0; i < node.getChildenList().size(); i++) {
            Node child = (Node) node.getChildenList().get(i);
            if (child.getNum() > 0) {
                propagateNum(node, 0); // 更新父节点
            }
            refreshNode(child);
        }
    }
    }
}

/**
 * Walks from node up to the root, adding 1 to num when flag is 0 and subtracting 1 otherwise.
 * Example: a ticked person under department A under root R adds 1 to both A and R.
 */
public final void propagateNum(Node node, int flag) {
    if (node == null) return;
    node.setNum(flag == 0 ? node.getNum() + 1 : node.getNum() - 1);
    propagateNum(node.getParent(), flag); // 递归更新父节点
}
    /*
    递归遍历出所有科室和人员集合
     */
    public final void collectDepts(List<SelectDeptChildrenBean> beans) {
        // Depth first: each bean is added before its children, so deptNodes keeps
        // parent-before-child order. Persons take their parent id from getDepartmentId and other
        // types from getDeptPid; the last Dept argument records whether the id is in checkedIds.
        if(beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                SelectDeptChildrenBean bean = beans.get(i);
                if (bean.getType() == 1) {
                    if (checkedIds != null && checkedIds.contains(bean.getId())) {
                        deptNodes.add(new Dept(bean.getName(), bean.getId(), bean.getDepartmentId(), bean.getType(), bean.getDepartmentName(), bean.getMobilephone(), bean.getEmplId(), bean.getClassname(), bean.getEmcount(), true));
                        // Ticked persons are also seeded into the adapter's lists, so unticking
                        // them later finds them there.
                        adapter.addName(bean.getName());
                        adapter.addId(bean.getId());
                    } else {
                        deptNodes.add(new Dept(bean.getName(), bean.getId(), bean.getDepartmentId(), bean.getType(), bean.getDepartmentName(), bean.getMobilephone(), bean.getEmplId(), bean.getClassname(), bean.getEmcount(), false));
                    }
                } else {
                    if (checkedIds != null && checkedIds.contains(bean.getId())) {
                        deptNodes.add(new Dept(bean.getName(), bean.getId(), bean.getDeptPid(), bean.getType(), bean.getDepartmentName(), bean.getMobilephone(), bean.getEmplId(), bean.getClassname(), bean.getEmcount(), true));
                    } else {
                        deptNodes.add(new Dept(bean.getName(), bean.getId(), bean.getDeptPid(), bean.getType(), bean.getDepartmentName(), bean.getMobilephone(), bean.getEmplId(), bean.getClassname(), bean.getEmcount(), false));
                    }
                }

                collectDepts(bean.getChildren2());
            }
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (mContext != null) {
            checkedIds = ((SelectePersonActivity) mContext).getSelectedUserIds();
        }
        // Runs only after onDeptLoaded has filled deptBeans, which also means flatDepts exists for
        // the clear below.
        if (checkedIds != null && deptBeans != null) {
            deptNodes = new LinkedList<>();
            deptNodes.clear();
            for (int i = 0; i < deptBeans.size(); i++) {
                SelectDeptChildrenBean bean = deptBeans.get(i);

                if (checkedIds.contains(bean.getId())) {
                    Dept dept = new Dept(bean.getName(), bean.getId(), bean.getDeptPid(), bean.getType(), bean.getRolename(), bean.getMobilephone(), bean.getEmplId(), bean.getClassname(), bean.getEmcount(), true);
                    dept.setState(SelectionState.CHECKED);
                    deptNodes.add(dept);
                    adapter.addName(bean.getName());
                    adapter.addId(bean.getId());
                } else {
                    Dept dept = new Dept(bean.getName(), bean.getId(), bean.getDeptPid(), bean.getType(), bean.getRolename(), bean.getMobilephone(), bean.getEmplId(), bean.getClassname(), bean.getEmcount(), false);
                    dept.setState(SelectionState.UNCHECKED);
                    deptNodes.add(dept);
                }
                collectDepts(bean.getChildren2());

            }

            for (int i = 0; i < deptNodes.size(); i++) {
                refreshNode(deptNodes.get(i));
            }

            flatDepts.clear();
            flatDepts.addAll(deptNodes);

            // Cleared and refilled rather than replaced, because the adapter holds this list
            // object.
            rootNodes.clear();
            rootNodes.addAll(TreeHelper.buildRootNodes(deptNodes));

            for (int i = 0; i < rootNodes.size(); i++) {
                refreshNode(rootNodes.get(i));
            }
            adapter.notifyDataSetChanged();

        }
    }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Pairs with the register call in initData.
            EventBusHelper.getDefault().unregister(this);
        }



        /**
         * Delivered on the main thread. Forwards the ids and names posted by PersonTreeAdapter
         * taps to the activity.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void statusEventScheduleMsg(EventBusSchedulePersonBean object) {
            if(object != null) {
                ((SelectePersonActivity)mContext).refreshSelectedPersons(object.getUserIds(),object.getNames());
            }

        }
    }
