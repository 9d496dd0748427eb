/*
 * Lets the user pick a notice's recipients, either classes from the app's class list (modes 1 and
 * 3) or departments from a tree (mode 4), and returns them to AddNoticeFragment. initView reads
 * the earlier ids and mode from the intent, sets up the class list, requests the tree, and replays
 * a tap on the mode's checkbox. showDeptTree flattens the departments under a "全部" root with id
 * 8888, marks earlier choices and hands the visible rows to NodeTreeAdapter. Confirming collects
 * the ids and returns them with the mode under result code 100.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.ChildrenBean;
import com.dalderen.lib_yyt_commonRes.base.Dept;
import com.dalderen.lib_yyt_commonRes.base.DeptBean;
import com.dalderen.lib_yyt_commonRes.base.Node;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import util.ColorUtils;
import tree.TreeNodeHelper;

public class SelectObjActivity extends BaseActivityNew<AddNoticePresenter> implements NoticeAddView {

    public TextView titleTv;
    public TextView rightTv;
    public ImageView selectAll1Img;
    public ImageView selectAll3Img;
    public ImageView selectAll4Img;
    public ImageView selectAll5Img;
    public RecyclerView recyclerView;
    public ListView treeView;

    public TextView titleSelectTv;
    public LinearLayout btnLayout3;

    /**
     * Classes from the app bean; their check state lives on each bean through isClick and
     * setClick, not in a separate set.
     */
    public List classList;
    public ClassSelectAdapter classAdapter;

    /**
     * 部门树列表
     */
    public LinkedList deptList;
    /**
     * Holds the same Dept rows as deptList once they are marked; confirming reads the checked
     * state from these rows.
     */
    public LinkedList deptListBackup;
    /**
     * Reused across confirms and cleared each time; a set, so a parent id shared by several
     * checked departments is returned once.
     */
    public Set selectedSet;

    /**
     * Ids the notice screen passed in, used to pre-check departments while the tree is built; null
     * when none were passed.
     */
    public ArrayList selectedIds;//待选中项


    /**
     * Set by scanning the classes and stopping at the first unchecked one, so [checked, unchecked,
     * checked] ends at 0. An empty list leaves the previous value.
     */
    public int allCheckedFlag;//全选为1，否则为0
    /**
     * The argument the select-all row passes to selectAllClasses: true after all were checked, so
     * the next tap clears them, and false after clearing.
     */
    public boolean selectAllState = false;

    public AddNoticePresenter presenter;
    public NodeTreeAdapter deptAdapter;


    /**
     * 选择类型，4 为按部门选择
     */
    public int votStatus = 1;
    /**
     * Rows shown by the tree adapter, cleared and refilled from TreeNodeHelper.getVisibleNodes
     * when a tree arrives.
     */
    public LinkedList treeNodes = new LinkedList();


    /**
     * Sets the field as it returns, and initView calls loadDeptTree on that field.
     */
    @Override
    public AddNoticePresenter initPresenter() {
        return presenter = new AddNoticePresenter(this);
    }

    /**
     * 勾选或取消某一项，并判断是否全选中，图标是否要变换勾选状态
     */
    private void toggleClassItem(int position){
        // Flips one class, then rescans all of them; the select_all3 icon shows checked only when
        // no class is left unchecked.
        SchoolClassBean.DataBean bean = (SchoolClassBean.DataBean) classList.get(position);
        if (bean.isClick()){
            bean.setClick(false);
        } else {
            bean.setClick(true);
        }
            for (int i = 0; i < classList.size(); i++) {
            if (((SchoolClassBean.DataBean)classList.get(i)).isClick()){
                allCheckedFlag = 1;
            }else {
                allCheckedFlag = 0;
                break;
            }
        }
        if (allCheckedFlag == 0){
            selectAll3Img.setImageResource(R.drawable.unselect_check_box_icon);
        }else {
            selectAll3Img.setImageResource(R.drawable.select_check_box_icon);
        }
        classAdapter.notifyDataSetChanged();
    }
    /**
     * 全选或反选某一版块所有班级
     */
    public final void selectAllClasses(boolean isSelectAll) {
        // The argument means the classes are currently all checked: true unchecks every class and
        // false checks every class, with selectAllState and the icon following. Mode switches call
        // it with true only to clear the checks.
        if (isSelectAll) {
            //已全选
            selectAllState = false;
            selectAll3Img.setImageResource(R.drawable.unselect_check_box_icon);
            for (int i = 0; i < classList.size(); i++) {
                SchoolClassBean.DataBean bean = (SchoolClassBean.DataBean) classList.get(i);
                bean.setClick(false);
            }
        } else {
            //未全选
            selectAllState = true;
            selectAll3Img.setImageResource(R.drawable.select_check_box_icon);
            for (int i = 0; i < classList.size(); i++) {
                SchoolClassBean.DataBean bean = (SchoolClassBean.DataBean) classList.get(i);
                bean.setClick(true);
            }
        }
        classAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the subtree depth first, each child right after its parent and before that child's
     * siblings: 全部 (8888) with A (1, child C 3) and B (2) yields 全部, A, C, B. A row starts checked
     * when its id is in selectedIds; a null or empty child list ends the branch.
     */
    public final void addChildDepts(ChildrenBean bean) {
        List<ChildrenBean> beans = bean.getChildren();
        if (beans != null) {
            if (beans.size() > 0) {
                for (int j = 0; j < beans.size(); j++) {
                    ChildrenBean childBean = beans.get(j);
                    if (selectedIds == null)
                        deptList.add(new Dept(childBean.getDeptName(), childBean.getDeptId(), childBean.getDeptPid(), false));
                    else {
                        if (selectedIds.contains(childBean.getDeptId())) {
                            deptList.add(new Dept(childBean.getDeptName(), childBean.getDeptId(), childBean.getDeptPid(), true));
                        } else {
                            deptList.add(new Dept(childBean.getDeptName(), childBean.getDeptId(), childBean.getDeptPid(), false));
                        }
                    }
                    addChildDepts(childBean);
                }
            }
        }
    }

    /**
     * 对需要勾选的项目标记勾选，供部门回显使用
     */
    public final void markCheckedDepts(LinkedList deptNodes) {

        // Index i of deptNodes is paired with index i of deptList, so the two must line up;
        // showDeptTree passes deptList itself. With no selectedIds every row ends unchecked.
        if (deptNodes != null) {
            if (deptNodes.size() > 0) {
                for (int i = 0; i < deptNodes.size(); i++) {
                    Node node = (Node) deptNodes.get(i);
                    if (selectedIds != null && selectedIds.size() != 0) {
                        if (selectedIds.contains((Integer) node.getId())) {
                            ((Node) deptList.get(i)).setClick(true);
                        } else {
                            ((Node) deptList.get(i)).setClick(false);
                        }
                    } else
                        ((Node) deptList.get(i)).setClick(false);

                }
            }
        }
    }

    @Override
    public void showDeptTree(DeptBean deptBean) {
        // An empty tree builds no adapter, so deptListBackup stays null and confirming in
        // department mode only logs.
        if (deptBean.getData().isEmpty()) {
            return;
        }
        // Converting to JSON and back re-reads the items of getData as a List<ChildrenBean>.
        String schoolList = new Gson().toJson(deptBean.getData());
        Type listType = new TypeToken<List<ChildrenBean>>() {
        }.getType();
        Gson gson = new Gson();
        List<ChildrenBean> childrenBeans = gson.fromJson(schoolList, listType);
        if (childrenBeans.isEmpty())
            return;
        // Parent 8888 nests each top-level department under the root added next; because
        // confirming returns parent ids, this is how 8888 reaches the notice screen.
        for (int i = 0; i < childrenBeans.size(); i++) {
            ChildrenBean childrenBean = childrenBeans.get(i);
            childrenBean.setDeptPid(8888);
        }
        List<ChildrenBean> childrenBeansAll = new ArrayList<>();
        ChildrenBean deptSelf = new ChildrenBean();
        deptSelf.setDeptName("全部");
        deptSelf.setDeptId(8888);
        deptSelf.setDeptPid(0);
        deptSelf.setSchoolId(childrenBeans.get(0).getSchoolId());
        deptSelf.setChildren(childrenBeans);
        childrenBeansAll.add(deptSelf);

        deptList = new LinkedList<Dept>();
        // childrenBeansAll holds only the root, so this adds the root and, through addChildDepts,
        // every department below it.
        for (int i = 0; i < childrenBeansAll.size(); i++) {
            ChildrenBean bean = childrenBeansAll.get(i);
            if (selectedIds == null)
                deptList.add(new Dept(bean.getDeptName(), bean.getDeptId(), bean.getDeptPid(), false));
            else {
                if (selectedIds != null && selectedIds.contains(bean.getDeptId())) {
                    deptList.add(new Dept(bean.getDeptName(), bean.getDeptId(), bean.getDeptPid(), true));
                } else {
                    deptList.add(new Dept(bean.getDeptName(), bean.getDeptId(), bean.getDeptPid(), false));
                }
            }
            addChildDepts(bean);

        }
        //勾选项标记
        markCheckedDepts(deptList);
        // Taken after marking, so it holds the final checked state; the adapter gets its own list
        // of visible rows.
        deptListBackup = new LinkedList<Dept>();
        deptListBackup.addAll(deptList);
        treeNodes.clear();
        treeNodes.addAll(TreeNodeHelper.getVisibleNodes(deptList));
        deptAdapter = new NodeTreeAdapter(this, treeView, treeNodes);
        treeView.setAdapter(deptAdapter);
        //默认展开全部
        deptAdapter.toggleExpand(0);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_select_obj;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        selectAll1Img = (ImageView) findViewById(R.id.select_all1);
        selectAll3Img = (ImageView) findViewById(R.id.select_all3);
        selectAll4Img = (ImageView) findViewById(R.id.select_all4);
        selectAll5Img = (ImageView) findViewById(R.id.select_all5);
        recyclerView = (RecyclerView) findViewById(R.id.recye_view1);
        treeView = (ListView) findViewById(R.id.tree_view);
        titleSelectTv = (TextView) findViewById(R.id.title_select_tv);
        btnLayout3 = (LinearLayout) findViewById(R.id.btn_ll3);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_all1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_ll1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_all3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_ll3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_all4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_ll4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_all5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_ll5).setOnClickListener(this::onViewClicked);
        showContent();
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("选择发布对象");
        rightTv.setText("确定");
        rightTv.setTextColor(ColorUtils.getColor(SelectObjActivity.this, R.color.app_color));
        rightTv.setVisibility(View.VISIBLE);
        selectedIds = getIntent().getIntegerArrayListExtra("classList");
        classList = MainApplication.Companion.getInstance().getAppBean().getSchoolClassList();
        // Without a class list the screen shows its empty state and stops, so the department tree
        // is not requested either.
        if (classList == null){
            showEmpty();
            ConsoleLogUtils.logDebug("暂无班级");
            return;
        }
        // The tree arrives later in showDeptTree; the class list below is set up at once.
        presenter.loadDeptTree();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new ClassSelectAdapter(this, classList);
        recyclerView.setAdapter(classAdapter);
        // Same scan as in toggleClassItem, giving the starting icon from checks already on the
        // class beans.
        for (int i = 0; i < classList.size(); i++) {
            if (((SchoolClassBean.DataBean)classList.get(i)).isClick()){
                allCheckedFlag = 1;
            }else {
                allCheckedFlag = 0;
                break;
            }
        }
        if (allCheckedFlag == 0){
            selectAll3Img.setImageResource(R.drawable.unselect_check_box_icon);
        }else {
            selectAll3Img.setImageResource(R.drawable.select_check_box_icon);
        }
        classAdapter.setItemClickListener(position -> {
            toggleClassItem(position);
        });

        // The mode the notice screen last used, 4 when absent. votStatus is set before each
        // replayed tap, so that branch sees no mode change and existing class checks survive in
        // modes 1 and 3; mode 4 clears them regardless. Mode 2 only sets icons and replays
        // nothing.
        int fromActivity = getIntent().getIntExtra("votStatus", 4);
        titleSelectTv.setText("按班级通知");
        if (fromActivity == 1) {
            btnLayout3.setVisibility(View.VISIBLE);
            selectAll1Img.setImageResource(R.drawable.select_check_box_icon);
            selectAll4Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll5Img.setImageResource(R.drawable.unselect_check_box_icon);
            votStatus = 1;
            onViewClicked(selectAll1Img);

        } else if (fromActivity == 2) {
            btnLayout3.setVisibility(View.VISIBLE);
            selectAll1Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll4Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll5Img.setImageResource(R.drawable.unselect_check_box_icon);
            votStatus = 2;

        } else if (fromActivity == 3){
            btnLayout3.setVisibility(View.VISIBLE);
            selectAll1Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll4Img.setImageResource(R.drawable.select_check_box_icon);
            selectAll5Img.setImageResource(R.drawable.unselect_check_box_icon);
            votStatus = 3;
            onViewClicked(selectAll4Img);
        }else {
            btnLayout3.setVisibility(View.GONE);
            selectAll1Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll4Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll5Img.setImageResource(R.drawable.select_check_box_icon);
            votStatus = 4;
            titleSelectTv.setText("按部门通知");
            onViewClicked(selectAll5Img);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The handler picks its branch by view id alone, so a checkbox image and its row behave alike
     * and initView can pass a checkbox to replay a tap.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            // Leaves without setResult, so the notice screen gets the cancel code and keeps its
            // earlier choice.
            finish();
        } else if (id == R.id.right_tv) {
            ArrayList<Integer> selected = new ArrayList<>();
            // Department mode: each checked row adds its own id and its parent's, so department 5
            // under top-level department 2 gives {5, 2}, in the set's own order. No choice is
            // demanded here; an empty list is turned away by the notice screen's recipient check.
            if (votStatus == 4){
                if (deptListBackup == null){
                    ConsoleLogUtils.logDebug("暂无数据");
                    return;
                }
                if (selectedSet == null)
                    selectedSet = new HashSet();
                selectedSet.clear();
                for (int i = 0; i < deptListBackup.size(); i++) {
                    if (((Node)deptListBackup.get(i)).isClick()){
                        selectedSet.add((Integer) ((Node)deptListBackup.get(i)).getId());
                        selectedSet.add((Integer) ((Node)deptListBackup.get(i)).getParentId());
                    }
                }
                Iterator iterator = selectedSet.iterator();
                while (iterator.hasNext()) {
                    selected.add((Integer) iterator.next());
                }
            } else {
                //是否选中班级
                if (classList==null||classList.size() == 0){
                    ConsoleLogUtils.logDebug("暂无数据");
                    return;
                }
                for (int i = 0; i < classList.size(); i++) {
                    SchoolClassBean.DataBean bean = (SchoolClassBean.DataBean) classList.get(i);
                    if (bean.isClick())
                        selected.add(bean.getId());
                }
                if (selected.size() == 0) {
                    ConsoleLogUtils.logDebug("请选择班级");
                    return;
                }
            }
            // The incoming intent is reused as the result, with ids and mode wrapped in a Bundle
            // under "classList"; 100 is the code the notice screen switches on.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("classList", selected);
            bundle.putInt("votStatus", votStatus);
            intent.putExtra("classList", bundle);
            setResult(100, intent);
            finish();
        } else if ((id == R.id.select_all1||(id == R.id.btn_ll1))) {
            // Mode 1 shows the class list instead of the tree and clears the checks only when
            // arriving from another mode.
            treeView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (votStatus != 1)
                selectAllClasses(true);
            btnLayout3.setVisibility(View.VISIBLE);
            selectAll1Img.setImageResource(R.drawable.select_check_box_icon);
            selectAll4Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll5Img.setImageResource(R.drawable.unselect_check_box_icon);
            titleSelectTv.setText("按班级通知");
            votStatus = 1;
        } else if ((id == R.id.select_all3)||(id == R.id.btn_ll3)) {
            // Toggles through selectAllState; ignored in department mode, where the btn_ll3 row is
            // hidden.
            if (votStatus != 4)
                selectAllClasses(selectAllState);
        } else if ((id == R.id.select_all4)||(id == R.id.btn_ll4)) {
            // Mode 3 uses the same class list as mode 1 and differs in its checkbox and the
            // votStatus returned.
            selectAll1Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll4Img.setImageResource(R.drawable.select_check_box_icon);
            selectAll5Img.setImageResource(R.drawable.unselect_check_box_icon);
            treeView.setVisibility(View.GONE);
            btnLayout3.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            if (votStatus != 3)
                selectAllClasses(true);
            votStatus = 3;
            titleSelectTv.setText("按班级通知");
        } else if ((id == R.id.select_all5)||(id ==R.id.btn_ll5) ) {
            // Department mode shows the tree, hides the select-all row and clears the class checks
            // regardless of the previous mode.
            selectAll1Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll4Img.setImageResource(R.drawable.unselect_check_box_icon);
            selectAll5Img.setImageResource(R.drawable.select_check_box_icon);
            treeView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            titleSelectTv.setText("按部门通知");
            btnLayout3.setVisibility(View.GONE);
            votStatus = 4;
            selectAllClasses(true);
        }
    }
}
