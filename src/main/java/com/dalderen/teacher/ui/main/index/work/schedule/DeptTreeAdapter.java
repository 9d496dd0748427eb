/*
 * Backs a ListView that shows a department and people tree as a flat list of visible rows, with
 * check boxes for picking people. A row tap goes through selectNode, which either selects a
 * subtree through selectChildren and selectParents or clears it through deselectNode. Each of
 * these paths updates the per-node num counts, the click flags, and the parallel selectedNames and
 * selectedIds lists together. An arrow tap calls toggleExpand, which splices child rows into or
 * out of nodes in place. After each selection tap the adapter refreshes and posts both pick lists
 * on the event bus.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.EventBusSchedulePersonBean;
import com.dalderen.lib_yyt_commonRes.base.Node;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.LogHelper;

import app.core.MainApplication;

import eventbus.EventBusHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DeptTreeAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public Context context;
    /**
     * Ids of picked people, appended alongside selectedNames in selectChildren and removed with
     * them in deselectNode.
     */
    public List selectedIds;
    public Fragment fragment;
    /**
     * The visible rows, one Node each, in display order. toggleExpand edits this list in place, so
     * the caller's list passed to the constructor changes too.
     */
    public LinkedList nodes;
    /**
     * Running count of picked people, starting from the constructor value. It is raised in
     * selectChildren and lowered in deselectNode.
     */
    public int selectedCount;
    /**
     * Used only in getView, to give that person's row a fixed label instead of a name.
     */
    public int currentUserId;

    /**
     * When true, deselectNode will not clear the logged-in user's own row.
     */
    public boolean isSelectable;

    public DeptTreeAdapter(Context context, ListView listView, LinkedList nodes, Fragment fragment, int selectedCount, int currentUserId, boolean isSelectable) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fragment = fragment;
        this.nodes = nodes;
        this.selectedCount = selectedCount;
        this.currentUserId = currentUserId;
        this.isSelectable = isSelectable;
        selectedIds = new ArrayList();
        // Left padding per tree level. With a density of 2 this is (int)(5.5 + 10) = 15 px; the
        // first arrow tap changes it to (int)(20 + 0.5) = 20 px.
        indentPx = (int) (5.5f + 5 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Names of picked people, kept parallel to selectedIds. deselectNode removes by label, so only
     * the first equal name is dropped.
     */
    public List selectedNames = new ArrayList();

    /**
     * Walks from node up to the root, clearing the parentClick flag of every ancestor on the way.
     * At the root itself, which has no parent, it clears the click flag instead. deselectNode
     * calls this after any clear so that no ancestor stays marked as fully picked.
     */
    public final void updateParentsUnchecked(final Node node) {
        if (node != null) {
            if (node.getParent() != null) {
                List chileds = node.getParent().getChildenList();
                node.getParent().setParentClick(false);
                for (int i = 0; i < chileds.size(); i++) {
                    Node temp = (Node) node.getParent().getChildenList().get(i);
                    if (!temp.isClick()) {
                        temp.getParent().setParentClick(false);
                        break;
                    }
                }
                updateParentsUnchecked(node.getParent());
            } else {
                node.setClick(false);
            }
        }
    }

    /**
     * Marks node as picked and as a fully picked parent. It then climbs one level at a time while
     * every child of the current parent is clicked, stopping at the first parent with an unclicked
     * child or at the root.
     */
    public final void selectParents(Node node) {
        if (node != null) {
            node.setClick(true);//记录用户选择
            node.setParentClick(true);//记录父节点
            //当前组下子元素是否全部点击了
            if (node.getParent() != null) {
                if (isAllSiblingsClicked(node)) {
                    selectParents(node.getParent());
                }
            }
        }
    }

    /**
     * Returns false for a root; true only when every child of the parent is clicked, node
     * included.
     */
    public final boolean isAllSiblingsClicked(Node node) {
        Node parent = node.getParent();
        if (parent != null) {
            List children = parent.getChildenList();
            for (int i = 0; i < children.size(); i++) {
                Node child = (Node) children.get(i);
                if (!child.isClick()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A person counts once, guarded by isClick, and raises counts from its parent upward. For a
     * group, person children raise counts from themselves upward. Person children go into names
     * and ids, and nested groups recurse.
     */
    public final void selectChildren(Node node) {
        // Type 1 is a person row; any other type is handled as a group.
        if (node.getType() == 1) {
            // The isClick guard keeps an already picked person from being counted or listed twice.
            if (!node.isClick()) {
                selectedCount++;
                node.setClick(true);
                updateNum(node.getParent(), 0);
                selectedNames.add(node.getLabel());
                selectedIds.add((Integer) node.getId());
            }
        } else {
            if (node.getChildenList().size() > 0) {
                for (int i = 0; i < node.getChildenList().size(); i++) {
                    Node child = (Node) node.getChildenList().get(i);
                    child.setClick(true);
                    child.setParentClick(true);
                    if (child.getType() == 1) {
                        updateNum(child, 0);
                    }
                    if (child.getChildenList().size() > 0) {
                        selectChildren(child);
                    } else if (child.getType() == 1) {
                        selectedNames.add(child.getLabel());
                        selectedIds.add((Integer) child.getId());
                    }
                }
            }
        }
    }

    public int indentPx;

    /**
     * Creates the list on first use if it is null, then appends. The fragment calls this to
     * preload picks while it builds the tree.
     */
    public void addSelectedName(String name) {
        if (selectedNames == null) {
            selectedNames = new ArrayList();
        }
        selectedNames.add(name);
    }

    /**
     * Boxes userId into an Integer, matching the Integer values that deselectNode removes by
     * value.
     */
    public void addSelectedId(int userId) {
        if (selectedIds == null) {
            selectedIds = new ArrayList();
        }
        selectedIds.add(userId);
    }

    /**
     * Ignores leaf rows. Collapsing removes one row per direct child, right after position, after
     * first collapsing any expanded child so that child's own rows go before it. Example: a group
     * at row 2 whose first child, at row 3, is expanded with three children. collapseNode removes
     * row 4 three times, then row 3 goes, then the second child, now at row 3, goes.
     */
    public void toggleExpand(int position) {
        final Node parentNode = (Node) nodes.get(position);
        if ((parentNode != null) && (!parentNode.isLeaf())) {
            boolean expanded = parentNode.isExpand();
            if (expanded) {
                List children = parentNode.getChildenList();
                int n = children.size();
                for (int i = 0; i < n; i++) {
                    Node node = (Node) children.get(i);
                    if (node.isExpand()) {
                        collapseNode(node, position + 1);
                    }
                    nodes.remove(position + 1);
                }
            } else {
                // Expanding inserts only the direct children, in stored order, directly below the
                // parent row.
                nodes.addAll(position + 1, parentNode.getChildenList());
            }
            // Flipped after the row edits, because the branch above was chosen from the old state.
            parentNode.setExpand(!expanded);
            notifyDataSetChanged();
        }
    }

    /**
     * position is the row index of node; its visible children sit right after it. A child at
     * row 4 with two children removes row 5 twice.
     */
    public final void collapseNode(Node node, int position) {
        node.setExpand(false);
        List children = node.getChildenList();
        int n = children.size();
        for (int i = 0; i < n; i++) {
            Node child = (Node) children.get(i);
            if (child.isExpand()) {
                collapseNode(child, position + 1);
            }
            nodes.remove(position + 1);
        }
    }

    /**
     * Clears a person, or for a group every person below it, then clears parentClick up the tree.
     * Each person actually cleared lowers selectedCount and every ancestor's num by one, posts an
     * EventStatusBean with its id and label, and leaves both pick lists.
     */
    public final void deselectNode(final Node node) {
        if (node != null) {
            if (node.getType() == 1) {
                if (isSelectable) {
                    // In selectable mode the logged-in user, as reported by the application, is
                    // never cleared.
                    if (node.isClick() && (int) node.getId() != MainApplication.Companion.requireInstance().getAppBean().getUser_id()) {
                        selectedCount--;
                        updateNum(node.getParent(), 1);
                        node.setClick(false);
                        EventStatusBean eventStatus = new EventStatusBean();
                        eventStatus.setId((int) node.getId());
                        eventStatus.setMsg(node.getLabel());
                        EventBusHelper.getDefault().post(eventStatus);
                        selectedNames.remove(node.getLabel());
                        // The Integer cast selects remove(Object), so the id is removed by value
                        // rather than the element at that index.
                        selectedIds.remove((Integer) node.getId());
                    }
                } else {
                    if (node.isClick()) {
                        selectedCount--;
                        updateNum(node.getParent(), 1);
                        node.setClick(false);
                        EventStatusBean eventStatus = new EventStatusBean();
                        eventStatus.setId((int) node.getId());
                        eventStatus.setMsg(node.getLabel());
                        EventBusHelper.getDefault().post(eventStatus);
                        selectedNames.remove(node.getLabel());
                        selectedIds.remove((Integer) node.getId());
                    }
                }
            } else {
                if (node.getChildenList() != null && node.getChildenList().size() > 0) {
                    for (int i = 0; i < node.getChildenList().size(); i++) {
                        deselectNode((Node) node.getChildenList().get(i));
                    }
                }
            }
            updateParentsUnchecked(node);
        }
    }

    /**
     * Direction 0 adds one and any other value subtracts one, applied to node and every ancestor.
     * Example: a person under group A under root R, picked with updateNum(A, 0), raises A.num and
     * R.num by one each.
     */
    public final void updateNum(Node node, int direction) {
        if (node != null) {
            int n = node.getNum();
            if (direction == 0) {
                n = n + 1;
            } else {
                n = n - 1;
            }
            node.setNum(n);
            updateNum(node.getParent(), direction);
        }
    }

    /**
     * Toggles a row. A clicked person, or a group whose num is not 0, is cleared; otherwise the
     * row is selected, and if that completes its siblings the ancestors are marked picked. So
     * tapping a partly picked group clears it rather than filling it.
     */
    public final void selectNode(Node node) {
        if (node.getType() == 1) {
            if (node.isClick()) {
                deselectNode(node);
            } else {
                selectChildren(node);
                if (isAllSiblingsClicked(node)) {
                    selectParents(node.getParent());
                }
            }
        } else {
            if (node.getNum() != 0) {
                deselectNode(node);
            } else {
                selectChildren(node);
                if (isAllSiblingsClicked(node)) {
                    selectParents(node.getParent());
                }
            }
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        return nodes.size();
    }

    public Object getItem(int position) {
        return nodes.get(position);
    }

    /**
     * Counts type-1 nodes anywhere below node; a group with no children adds 0. getView compares
     * this count with num to choose the box icon.
     */
    private int countPeople(Node node) {
        int n = 0;
        List children = node.getChildenList();
        for (int i = 0; i < children.size(); i++) {
            Node child = (Node) children.get(i);
            n += child.getType() == 1 ? 1 : countPeople(child);
        }
        return n;
    }

    /**
     * Reuses the view holder stored in the row's tag. Listeners are set again on every bind
     * because a recycled row may now show a different node.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tree_schedule_dept, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.temp);
            holder.groupText = ((TextView) convertView.findViewById(R.id.group_tv));
            holder.itemName = ((TextView) convertView.findViewById(R.id.item_name));
            holder.peopleLayout = ((LinearLayout) convertView.findViewById(R.id.people_ll));
            holder.deptLayout = ((RelativeLayout) convertView.findViewById(R.id.dept_rl));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Node node = (Node) nodes.get(position);
        // Type 2 rows show the group layout and type 1 rows show the person layout.
        if (node.getType() == 2) {
            holder.deptLayout.setVisibility(View.VISIBLE);
            holder.peopleLayout.setVisibility(View.GONE);
            holder.groupText.setText(node.getLabel());
            holder.groupText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectNode(node);
                    notifyDataSetChanged();
                    LogHelper.logWarn("-------------------" + selectedNames.toString());
                    LogHelper.logWarn("-------------------" + selectedIds.toString());
                    // Posts the current pick lists so DeptTreeFragment can pass them on to the
                    // hosting activity.
                    EventBusHelper.getDefault().post(new EventBusSchedulePersonBean(selectedNames, selectedIds));
                }
            });
            holder.icon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    toggleExpand(position);
                    // The new indent takes effect when rows are bound again after toggleExpand's
                    // notifyDataSetChanged.
                    indentPx = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
                }
            });
            // Full box when num equals the number of people in the subtree and is nonzero, empty
            // at 0, partial otherwise.
            if (node.getNum() == countPeople(node) && node.getNum() != 0) {
                holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon), null, null, null);
            } else if (node.getNum() == 0) {
                holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_false_icon), null, null, null);
            } else {
                holder.groupText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_status_icon), null, null, null);
            }
            if (node.isExpand()) {
                holder.icon.setImageResource(R.drawable.arrow_true_icon);
            } else {
                holder.icon.setImageResource(R.drawable.arrow_false_icon);
            }
        } else if (node.getType() == 1) {
            holder.deptLayout.setVisibility(View.GONE);
            holder.peopleLayout.setVisibility(View.VISIBLE);
            // The row whose id equals currentUserId gets a fixed label instead of its name.
            String name = currentUserId == (int) node.getId() ? "我" : node.getLabel();
            holder.itemName.setText(name);
            if (node.isClick()) {
                holder.itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon), null, null, null);
            } else {
                holder.itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_false_icon), null, null, null);
            }
            holder.peopleLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Taps on the logged-in user's own row are ignored, so that person's pick
                    // never changes from here.
                    if ((int) node.getId() == MainApplication.Companion.requireInstance().getAppBean().getUser_id())
                        return;
                    selectNode(node);
                    notifyDataSetChanged();
                    LogHelper.logWarn("-------------------" + selectedNames.toString());
                    LogHelper.logWarn("-------------------" + selectedIds.toString());
                    EventBusHelper.getDefault().post(new EventBusSchedulePersonBean(selectedNames, selectedIds));
                }
            });
        }
        // Indent grows with depth: a level 2 row with indentPx 15 gets 30 px of left padding.
        convertView.setPadding(node.get_Level() * indentPx, 5, 5, 5);
        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView groupText;
        public TextView itemName;
        public LinearLayout peopleLayout;
        public RelativeLayout deptLayout;
    }
}
