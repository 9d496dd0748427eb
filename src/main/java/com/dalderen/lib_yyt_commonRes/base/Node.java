/*
 * Abstract tree node for a nested list: each node keeps its parent, its children and view state
 * (expanded, clickable, selection state, icon, a count), while subclasses supply the id, parent
 * id, label and person fields through abstract getters. The depth is computed lazily from the
 * parent chain and then cached, so parents should be linked before get_Level is first called.
 * setExpand also overwrites the icon, so between setExpand and setIcon whichever runs last decides
 * _icon.
 */
package com.dalderen.lib_yyt_commonRes.base;

import com.dalderen.lib_yyt_commonRes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于多重 ListView 数据表示
 *
 */
public abstract class Node<T> {

    /**
     * 当前的级别
     */
    private int _level = -1;

    /**
     * 孩子
     */
    private List<Node> childenList = new ArrayList<Node>();

    /**
     * 父亲
     */
    private Node _parent;

    /**
     * item上图片的ID
     */
    private int _icon;

    //点击状态
    private boolean isClick      = true; //默认为可选，false不可选
    /**
     * Starts false; setExpand is the only way to change it, and that call also resets _icon.
     */
    private boolean isExpand     = false; //是否展开，false为关闭
    private boolean isParentClick= false; //父节点是否可选，false为不可选
    /**
     * May be set negative, but getNum reports any negative value as 0.
     */
    private int num;
    /**
     * Every node starts UNCHECKED; nothing in this class derives one node's state from its
     * children's states.
     */
    private SelectionState state = SelectionState.UNCHECKED;

    public List<Node> getChildenList() {
        // A null list (only possible after setChildenList(null)) yields a new empty list that is
        // not stored, so adding to it has no effect.
        return childenList == null ? new ArrayList<Node>() : childenList;
    }

    public int getIcon() {
        return _icon;
    }

    public int getNum() {
        // Clamps below zero: after setNum(-3) this returns 0, after setNum(5) it returns 5.
        return num < 0 ? 0:num;
    }

    public Node getParent() {
        return _parent;
    }

    public abstract int getType();

    public abstract T getId();

    public abstract T getParentId();

    public abstract String getLabel();

    public abstract int getEmcount();

    public abstract int getUserId();

    public abstract String getMobilephone();

    public abstract String getClassname();

    public abstract String getRolename();

    public abstract int getEmplId();

    public SelectionState getState() {
        return state;
    }

    public int get_Level() {
        // -1 means not yet computed. A root gets 1 and each child its parent's level plus one, so
        // root, child and grandchild give 1, 2 and 3; the value is cached, so a node moved to
        // another parent keeps its old level unless set_Level(-1) is called first.
        if (_level == -1) {
            _level = _parent == null ? 1 : _parent.get_Level() + 1;
        }
        return _level;
    }

    public boolean isClick() {
        return isClick;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isLeaf() {
        // Reads the field directly, so unlike getChildenList it throws NullPointerException if the
        // list was set to null.
        return childenList.size() > 0 ?false:true;
    }

    public boolean isParentClick() {
        return isParentClick;
    }

    public boolean isRoot() {
        return _parent == null;
    }

    public abstract boolean parent(Node node);

    public abstract boolean child(Node node);

    public void setChildenList(List<Node> childen) {
        this.childenList = childen;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
        if (expand){
            this._icon = R.drawable.three_no;
        }else {
            this._icon = R.drawable.three_ok;
        }
    }

    public void setIcon(int icon) {
        this._icon = icon;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setParent(Node parent) {
        this._parent = parent;
    }

    public void setParentClick(boolean parentClick) {
        isParentClick = parentClick;
    }

    public void setState(SelectionState state) {
        this.state = state;
    }

    public void set_Level(int level) {
        this._level = level;
    }

    @Override
    public String toString() {
        // Prints only the parent's id, not the parent node, so printing a node, which prints its
        // children, does not recurse back up into the parent and loop.
        return "Nodes{" +
                "_level=" + _level +
                ", childenList=" + childenList +
                ", _parent=" + (_parent == null ? null : _parent.getId()) +
                ", _icon=" + _icon +
                ", isClick=" + isClick +
                ", isExpand=" + isExpand +
                ", isParentClick=" + isParentClick +
                '}';
    }
}
