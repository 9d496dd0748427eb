/*
 * Lets the user choose and order the menus shown on the index page. The presenter loads a
 * MoreMenuListBean, and showMenus splits it into the chosen list myMenu and the remaining groups
 * in otherMenu, then gives each to its own adapter. Add and delete callbacks move beans between
 * the two lists, and the edit button switches edit mode on and off. While editing, an
 * ItemTouchHelper on the chosen grid reorders myMenu by drag. Leaving edit mode sends the ids in
 * their current order to the presenter, and onMenuSaved posts refresh events and closes the
 * screen.
 */
package com.dalderen.teacher.ui.main.index;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SerializeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MoreMenuListBean;
import com.dalderen.teacher.ui.main.index.work.IndexWorkAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ColorUtils;
import eventbus.EventBusHelper;
import app.menu.MenuAdapter;
import app.menu.MenuPresenter;
import app.menu.MenuView;

/**
 * @Description:功能描述:应用管理   移动排序
 */
public class MenuSetUpActivity extends BaseActivity<MenuPresenter> implements MenuView {
    private TextView titleView;
    private MyRecyclerView selectedRecyclerView;
    private MyRecyclerView unselectedRecyclerView;
    private TextView editButton;
    private TextView tempView;
    private MenuPresenter presenter;
    /**
     * Chosen menus as MenuBean items, in display order; the same list object is handed to the
     * selected adapter, so changes made here show there after a notify.
     */
    private List myMenu;
    /**
     * Serialized deep copy of the groups taken before chosen beans are removed, so it keeps every
     * group's full membership; the delete callback uses it to find which group a removed menu
     * returns to.
     */
    private List otherMenuCopy = new ArrayList();
    /**
     * Groups of AppMenuBean still offered for adding; cleared and refilled on each load and shared
     * with otherMenuAdapter.
     */
    private List otherMenu = new ArrayList();
    /**
     * True between the two taps of the edit button; decides whether the next tap enters edit mode
     * or saves.
     */
    private boolean editing;
    private ItemTouchHelper itemTouchHelper;
    private MenuAdapter selectedMenuAdapter;
    private IndexWorkAdapter otherMenuAdapter;

    /**
     * Parallel lists filled in showMenus: for each chosen menu found in a group, its group index,
     * its child index and the matching bean.
     */
    private List selectedGroupIndexes = new ArrayList();
    private List selectedChildIndexes = new ArrayList();
    private List selectedBeans = new ArrayList();

    @Override
    public MenuPresenter initPresenter() {
        // Kept in a field as well as returned, so initView and the save path can call it directly.
        presenter = new MenuPresenter(this);
        return presenter;
    }

    @Override
    public void showMenus(MoreMenuListBean menuBean) {


        List<AppMenuBean> otherMenus = menuBean.getData().getOtherMenu();

        myMenu = menuBean.getData().getMyMenu();


        otherMenu.clear();
        otherMenu.addAll(otherMenus);

        try {
            // The copy is taken before the removal loop below, so it still holds the chosen menus;
            // serialization failures are rethrown unchecked.
            otherMenuCopy = SerializeUtils.copyList(otherMenu);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }


        // For each chosen menu, every group is searched by id. A match is recorded, hidden in the
        // copy with setVisible(false), and removed from the live group so it is offered in only
        // one list. Example: if myMenu holds id 7 and child 0 of group 2 has id 7, indexes 2 and 0
        // are recorded and that bean leaves group 2 of otherMenu.
        for (int i = 0; i < myMenu.size(); i++) {

            MenuBean bean = (MenuBean) myMenu.get(i);

            for (int j = 0; j < otherMenu.size(); j++) {
                for (int k = 0; k < ((AppMenuBean) otherMenu.get(j)).getData().size(); k++) {
                    MenuBean otherBean = ((AppMenuBean) otherMenu.get(j)).getData().get(k);

                    if (otherBean.getId() == bean.getId()) {
                        selectedGroupIndexes.add(j);
                        selectedChildIndexes.add(k);
                        selectedBeans.add(otherBean);

                        for (MenuBean copyBean : ((AppMenuBean) otherMenuCopy.get(j)).getData()) {
                            if (copyBean.getId() == otherBean.getId()) {
                                copyBean.setVisible(false);
                            }
                        }

                        ((AppMenuBean) otherMenu.get(j)).getData().remove(otherBean);
                    }
                }
            }
        }


        otherMenuAdapter = new IndexWorkAdapter(this, otherMenu, MenuSetUpActivity.this, false, 0);
        // An added menu moves from its group to the end of myMenu, and is saved with it.
        otherMenuAdapter.callback = menu -> {
            myMenu.add(menu);
            for (Object group : otherMenu) {
                ((AppMenuBean) group).getData().remove(menu);
            }
            otherMenuAdapter.notifyDataSetChanged();
            selectedMenuAdapter.notifyDataSetChanged();
        };
        selectedMenuAdapter = new MenuAdapter(this, myMenu, itemTouchHelper, true);
        // A deleted menu moves from myMenu back to the end of its group, found by id in the full copy.
        selectedMenuAdapter.listener = menu -> {
            myMenu.remove(menu);
            // Group index j comes from the copy but is used on otherMenu; this works because both
            // lists were built from the same groups in the same order. A menu whose id matches in
            // several groups is added to each of them.
            for (int j = 0; j < otherMenuCopy.size(); j++) {
                for (MenuBean copyBean : ((AppMenuBean) otherMenuCopy.get(j)).getData()) {
                    if (copyBean.getId() == menu.getId()) {
                        ((AppMenuBean) otherMenu.get(j)).getData().add(menu);
                    }
                }
            }
            otherMenuAdapter.notifyDataSetChanged();
            selectedMenuAdapter.notifyDataSetChanged();
        };


        selectedRecyclerView.setAdapter(selectedMenuAdapter);
        unselectedRecyclerView.setAdapter(otherMenuAdapter);

    }

    @Override
    public void showSaveError(String msg) {
        // Errors are only logged and the screen stays as it is.
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void showLoadError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_act_menu_setup;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        titleView = findViewById(R.id.title_tv);
        selectedRecyclerView = findViewById(R.id.select_rect_view);
        unselectedRecyclerView = findViewById(R.id.un_select_rect_view);
        editButton = findViewById(R.id.right_tv);
        tempView = findViewById(R.id.temp);

        // Both header views share onViewClicked, which branches on the view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);


        titleView.setVisibility(View.VISIBLE);
        titleView.setText("应用列表");
        editButton.setText("编辑");
        editButton.setTextColor(ColorUtils.getColor(this, R.color.teacher_theme_color));
        editButton.setVisibility(View.VISIBLE);

        presenter.loadMenus();

        // The chosen grid has four columns and never scrolls vertically on its own.
        selectedRecyclerView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // Drag only: swipe flags are 0, so swiping is off and onSwiped is never reached. The
        // helper is attached only while editing.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Grids can drag in all four directions; other layouts only up and down.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper. UP |
                            ItemTouchHelper. DOWN |
                            ItemTouchHelper. LEFT
                            | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper. UP |
                            ItemTouchHelper. DOWN, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int position = source.getAdapterPosition();
                int targetPosition = target.getAdapterPosition();

                // Moves the dragged item one step at a time with swaps of neighbours, so every
                // item in between shifts by one. Example: dragging from 1 to 3 swaps (1,2) and
                // then (2,3); the item lands at 3 and the old items 2 and 3 move to 1 and 2.
                if (position < targetPosition) {
                    for (int i = position; i < targetPosition; i++) {
                        Collections.swap(myMenu, i, i + 1);
                    }
                } else {
                    for (int i = position; i > targetPosition; i--) {
                        Collections.swap(myMenu, i, i - 1);
                    }
                }

                // Tells the adapter that one item moved, instead of rebinding the whole list.
                selectedMenuAdapter.notifyItemMoved(position, targetPosition);
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // The background is set to transparent whenever the state is not
                    // idle.
                    viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Keeps the item's background transparent after the drop as well as during the
                // drag.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posts the same isRefresh event as the back arrow, so listeners get the same signal
        // whichever way the user leaves.
        super.onBackPressed();
        EventStatusBean bean = new EventStatusBean();
        bean.setType("isRefresh");
        EventBusHelper.getDefault().post(bean);
    }

    @Override
    public void initData() {


    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {// 左边的返回箭头
            EventStatusBean bean = new EventStatusBean();
            bean.setType("isRefresh");
            EventBusHelper.getDefault().post(bean);
            finish();
        } else if (id == R.id.right_tv) {
            // Taps are ignored until showMenus has built both adapters.
            if (selectedMenuAdapter == null || otherMenuAdapter == null) {
                return;
            }
            // Finishing an edit: the chosen ids are collected in display order and sent to the
            // presenter, and drag is turned off by detaching the helper.
            if (editing) {
                editButton.setText("编辑");
                editing = false;
                tempView.setVisibility(View.GONE);
                selectedMenuAdapter.setEditMode(false);
                otherMenuAdapter.setEditMode(false);
                selectedMenuAdapter.notifyDataSetChanged();

                List<Integer> ids = new ArrayList();

                for (int i = 0; i < myMenu.size(); i++) {
                    ids.add(((MenuBean) myMenu.get(i)).getId());
                }


                presenter.saveMenus(ids);


                itemTouchHelper.attachToRecyclerView(null);
            } else {
                // Starting an edit: drag is enabled on the chosen grid and both adapters are put
                // into edit mode.
                editButton.setText("完成");
                tempView.setVisibility(View.VISIBLE);
                itemTouchHelper.attachToRecyclerView(selectedRecyclerView);
                if (selectedMenuAdapter != null) {

                    selectedMenuAdapter.setEditMode(true);
                }
                if (otherMenuAdapter != null) {
                    otherMenuAdapter.setEditMode(true);
                }
                editing = true;
            }
            otherMenuAdapter.notifyDataSetChanged();
            selectedMenuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMenuSaved(ResultBean resultBean) {
        // After a successful save, update_index and then isRefresh are posted, and then the screen
        // closes.
        EventStatusBean bean = new EventStatusBean();
        bean.setType("update_index");
        EventBusHelper.getDefault().post(bean);

        EventStatusBean refreshBean = new EventStatusBean();
        refreshBean.setType("isRefresh");
        EventBusHelper.getDefault().post(refreshBean);

        finish();
    }
}
