/*
 * Shows a tree of Node objects in a flat ListView: nodes holds only the visible rows, in display
 * order, with an expanded node's children placed right after it. A row tap toggles expansion by
 * inserting or removing child rows in that list. The select button marks or clears a node's whole
 * subtree and then recomputes every ancestor's flag. getView indents each row by its level and
 * picks the check and unfold icons from the node's state. Each change ends with
 * notifyDataSetChanged so the list redraws.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.Node;
import com.dalderen.teacher.R;

import java.util.LinkedList;
import java.util.List;

public class NodeTreeAdapter extends BaseAdapter {

    /**
     * Row indent per tree level in pixels, about 10dp.
     */
    public int indent;//缩进

    public LayoutInflater inflater;

    public Context context;

    /**
     * Visible rows only; this same list is edited in place by toggleExpand and collapse.
     */
    public LinkedList<Node> nodes;

    public NodeTreeAdapter(Context context, ListView listView, LinkedList<Node> nodes) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.nodes = nodes;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleExpand(position);// 根据position改变分支的开合状态
            }
        });
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. density 2.75 gives 27.5
        // + 0.5 = 28.
        indent = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5f);
    }

    /**
     * level is the list index of n, not its tree depth, so n's children start at level+1.
     */
    public final void collapse(Node n, int level) {
        n.setExpand(false);
        List<Node> child = n.getChildenList();
        for (int i = 0, size = child.size(); i < size; i++) {
            Node tmp = child.get(i);
            if (tmp.isExpand()) {
                collapse(tmp, level + 1);// 收缩所有子项的后代
            }
            // Because every earlier sibling and its descendants are already gone, the next child
            // always sits at level+1.
            nodes.remove(level + 1);// 子项的后代已被移除, 所以直接移除level+1位置项
        }
    }

    // 根据position改变分支的开合状态
    public void toggleExpand(int position) {
        // Positions come from the ListView, so they match the current contents of nodes.
        Node n = nodes.get(position);
        if (n == null || n.isLeaf()) {
            return;
        }

        boolean old = n.isExpand();
        // Children are removed one at a time from position+1, each after its own descendants. E.g.
        // n at 3 with A (open, children A1, A2) and B: collapse(A,4) removes A1 and A2, then A at
        // 4, then B, which has moved to 4.
        if (old) {//收缩
            List<Node> child = n.getChildenList();
            for (int i = 0, size = child.size(); i < size; i++) {
                Node tmp = child.get(i);
                if (tmp.isExpand()) {//子节点树如果是打开的，先收缩
                    collapse(tmp, position + 1);
                }
                nodes.remove(position + 1);
            }
        } else {//展开
            // Only direct children are inserted, so each shows as collapsed until it is tapped.
            nodes.addAll(position + 1, n.getChildenList());
        }
        // The flag is flipped after the list edits, since the branch above depends on the old
        // value.
        n.setExpand(!old);

        // 更新adapter
        notifyDataSetChanged();
    }

    /**
     * Clears the clicked flag on node and, by recursion, on every descendant; a null or empty
     * child list ends the recursion.
     */
    public final void deselectAll(Node node) {
        if (node != null) {
            node.setClick(false);
            if (node.getChildenList() != null && node.getChildenList().size() > 0) {
                for (int i = 0; i < node.getChildenList().size(); i++) {
                    ((Node) node.getChildenList().get(i)).setClick(false);
                    deselectAll((Node) node.getChildenList().get(i));
                }
            }
        }
    }

    /**
     * Sets the parent as clicked, then clears it if any of its children is unclicked, and repeats
     * upward. E.g. children X clicked and Y unclicked leave the parent unclicked, and so does
     * every ancestor above it.
     */
    public final void updateParentSelection(Node node) {
        if (node != null && node.getParent() != null) {
            node.getParent().setClick(true);
            
            // 检查所有兄弟节点是否都被选中
            for (int j = 0; j < node.getParent().getChildenList().size(); j++) {
                Node nd = (Node) node.getParent().getChildenList().get(j);
                if (!nd.isClick()) {
                    nd.getParent().setClick(false);
                    break;
                }
            }
            
            // 递归更新父节点
            updateParentSelection(node.getParent());
        }
    }

    /**
     * Marks node and every descendant as clicked, recursing through each non-empty child list.
     */
    public final void selectAll(Node node) {
        if (node != null) {
            node.setClick(true);
            if (node.getChildenList() != null && node.getChildenList().size() > 0) {
                for (int i = 0; i < node.getChildenList().size(); i++) {
                    Node nd = (Node) node.getChildenList().get(i);
                    nd.setClick(true);
                    selectAll(nd);
                }
            }
        }
    }

    /**
     * The subtree is changed first because updateParentSelection reads the children's flags to
     * decide each ancestor's state.
     */
    public final void toggleSelection(Node node) {
        if (node.isClick()) {
            // 如果当前节点被选中，则取消所有子节点的选择
            deselectAll(node);
        } else {
            // 如果当前节点未被选中，则选中所有子节点
            selectAll(node);
        }
        
        // 更新父节点的选中状态
        updateParentSelection(node);
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across expand or collapse.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 复用convertView
        ItemViewHolder holder;
        if (convertView == null) {
            // On first use a row is inflated and its views are cached in the tag, so later binds
            // skip the lookups.
            convertView = inflater.inflate(R.layout.item_permission, null);
            holder = new ItemViewHolder();
            holder.unfoldIcon = convertView.findViewById(R.id.unfold_icon);
            holder.selectButton = convertView.findViewById(R.id.select_btn);
            holder.nameText = convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        Node node = nodes.get(position);

        // 设置标签文本
        holder.nameText.setText(node.getLabel());

        // 根据节点图标设置可见性
        if (node.getIcon() == -1) {
            holder.selectButton.setVisibility(View.VISIBLE);
            holder.unfoldIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectButton.setVisibility(View.VISIBLE);
            holder.unfoldIcon.setVisibility(View.VISIBLE);
        }

        // 设置选择按钮图标
        if (node.isClick()) {
            holder.selectButton.setImageResource(R.drawable.select_check_box_icon);
        } else {
            holder.selectButton.setImageResource(R.drawable.unselect_check_box_icon);
        }

        // 处理节点展开/折叠状态
        if (node.getChildenList() != null && node.getChildenList().size() != 0) {
            holder.unfoldIcon.setVisibility(View.VISIBLE);
            if (node.isExpand()) {
                holder.unfoldIcon.setImageResource(R.drawable.three_ok);
            } else {
                holder.unfoldIcon.setImageResource(R.drawable.three_no);
            }
        } else {
            holder.unfoldIcon.setVisibility(View.INVISIBLE);
        }

        // 设置选择监听器
        holder.selectButton.setTag(position);
        // A new listener is set on each bind, holding the node for this row, so a reused view
        // never acts on an old node.
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(node);
                // A full redraw is needed because toggleSelection can change the flags on rows
                // above and below this one.
                notifyDataSetChanged();
            }
        });

        // 设置缩进
        convertView.setPadding(node.get_Level() * indent, 5, 5, 5);

        return convertView;
    }

    // ViewHolder类用于缓存视图
    public static class ItemViewHolder {
        public ImageView unfoldIcon;
        public ImageView selectButton;
        public TextView nameText;
    }
}
