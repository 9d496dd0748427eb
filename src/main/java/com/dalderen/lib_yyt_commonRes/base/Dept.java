package com.dalderen.lib_yyt_commonRes.base;

/**
 * A department, class or person in the pick-from-the-school tree. type 1 is a person; a node made
 * with selected true starts checked.
 */
public class Dept extends Node<Integer> {

    private final int id;
    private final int pId;
    private final String name;
    private int type;
    private String rolename;
    private String mobilephone;
    private int emplId;
    private String classname;
    private int emcount;

    public Dept(String name, int id, int pId, boolean selected) {
        this.name = name;
        this.id = id;
        this.pId = pId;
        if (selected) {
            setState(SelectionState.CHECKED);
        }
    }

    public Dept(String name, int id, int pId, int type, String rolename, String mobilephone, int emplId,
                String classname, int emcount, boolean selected) {
        this(name, id, pId, selected);
        this.type = type;
        this.rolename = rolename;
        this.mobilephone = mobilephone;
        this.emplId = emplId;
        this.classname = classname;
        this.emcount = emcount;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public Integer getParentId() {
        return pId;
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public int getEmcount() {
        return emcount;
    }

    @Override
    public int getUserId() {
        return id;
    }

    @Override
    public String getMobilephone() {
        return mobilephone;
    }

    @Override
    public String getClassname() {
        return classname;
    }

    @Override
    public String getRolename() {
        return rolename;
    }

    @Override
    public int getEmplId() {
        return emplId;
    }

    /** Whether this node is the parent of the given one. */
    @Override
    public boolean parent(Node node) {
        return node.getParentId() != null && node.getParentId().equals(id);
    }

    /** Whether this node is a child of the given one. */
    @Override
    public boolean child(Node node) {
        return node.getId() != null && node.getId().equals(pId);
    }
}
