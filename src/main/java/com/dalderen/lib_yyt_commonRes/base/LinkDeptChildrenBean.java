/*
 * Describes one node under a department, with ids, names, a phone number, a role, a photo path,
 * counts and an isUnfold flag, plus two child lists: children holds the inner DataBean type and
 * children2 holds more nodes of this class. DataBean in turn has children of the inner
 * DataChildBean type, which has no child list, so that branch stops at three levels. Both inner
 * classes are non-static, so building them in code needs an enclosing instance at each level. Text
 * accessors on this outer class turn null into an empty string, while those on the two inner
 * classes store and return values unchanged.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.ArrayList;
import java.util.List;

public class LinkDeptChildrenBean {
    /**
     * Prints every outer field except children2 and isUnfold; the children list is printed through
     * DataBean.toString, which leaves out each DataBean's own children, emplId, mobilephone and
     * rolename.
     */
    @Override
    public String toString() {
        return "LinkDeptChildrenBean{" +
                "emplId=" + emplId +
                ", classname='" + classname + '\'' +
                ", photoPath='" + photoPath + '\'' +
                ", rolename='" + rolename + '\'' +
                ", departmentId=" + departmentId +
                ", mobilephone='" + mobilephone + '\'' +
                ", schoolId=" + schoolId +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", type=" + type +
                ", emcount=" + emcount +
                ", deptPid=" + deptPid +
                ", children=" + children +
                '}';
    }

    private int emplId;
    private String classname;
    private String photoPath;
    private String rolename;
    private int departmentId;
    private String mobilephone;
    private int schoolId;
    private String name;
    private int id;
    private int type;
    private int emcount;

    /**
     * Children of the inner DataBean type, a branch separate from children2.
     */
    private List<DataBean> children;



    /**
     * A second child list holding nodes of this same class, which lets this type nest to any depth
     * independently of the DataBean branch.
     */
    private List<LinkDeptChildrenBean> children2;

    /**
     * Returns a new empty list when children2 is null; additions to that returned list are not
     * kept, so use setChildren2 to attach nodes.
     */
    public List<LinkDeptChildrenBean> getChildren2() {
        return children2 == null ? new ArrayList<>() : children2;
    }

    public void setChildren2(List<LinkDeptChildrenBean> children2) {
        this.children2 = children2;
    }

    private int deptPid;
    /**
     * Starts false on each node and is never included in toString; each level of the tree keeps
     * its own flag.
     */
    private boolean isUnfold = false;

    public int getEmplId() {
        return emplId;
    }

    public String getClassname() {
        return classname == null ? "" : classname;
    }

    public String getPhotoPath() {
        return photoPath == null ? "" : photoPath;
    }

    public String getRolename() {
        return rolename == null ? "" : rolename;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getMobilephone() {
        return mobilephone == null ? "" : mobilephone;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getEmcount() {
        return emcount;
    }

    public int getDeptPid() {
        return deptPid;
    }

    /**
     * Returns the list as stored, so it may be null; contrast getChildren2, which never returns
     * null.
     */
    public List<DataBean> getChildren() {
        return children;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setEmplId(int emplId) {
        this.emplId = emplId;
    }

    /**
     * Strings are normalised on the way in and again on the way out, so a null from either path
     * reads back as an empty string; for example setClassname(null) followed by getClassname()
     * returns an empty string.
     */
    public void setClassname(String classname) {
        this.classname = classname == null ? "" : classname;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath == null ? "" : photoPath;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename == null ? "" : rolename;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone == null ? "" : mobilephone;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEmcount(int emcount) {
        this.emcount = emcount;
    }

    public void setDeptPid(int deptPid) {
        this.deptPid = deptPid;
    }

    public void setChildren(List<DataBean> children) {
        this.children = children;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    /**
     * Non-static, so each DataBean is tied to a LinkDeptChildrenBean and is built as node.new
     * DataBean(); its fields named like the outer ones shadow them, so code inside reads its own
     * values, not the outer node's.
     */
    public class DataBean {

        private String departmentName;
        private String name;
        private String photoPath;
        private int departmentId;
        private int emcount;
        private List<DataChildBean> children;
        private int id;
        private int type;
        private int deptPid;
        private boolean isUnfold = false;

        @Override
        public String toString() {
            // The output omits children, emplId, mobilephone and rolename, so two entries that
            // differ only in those print the same.
            return "DataBean{" +
                    "departmentName='" + departmentName + '\'' +
                    ", photoPath='" + photoPath + '\'' +
                    ", departmentId=" + departmentId +
                    ", name='" + name + '\'' +
                    ", emcount=" + emcount +
                    ", id=" + id +
                    ", type=" + type +
                    ", deptPid=" + deptPid +
                    '}';
        }



        /**
         * Returns children unchanged, possibly null, unlike the outer getChildren2 fallback.
         */
        public List<DataChildBean> getChildren() {
            return children;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getDeptPid() {
            return deptPid;
        }

        public int getEmcount() {
            return emcount;
        }

        /**
         * Reads DataBean's own emplId, which shadows the outer node's emplId, so the two ids can
         * differ.
         */
        public int getEmplId() {
            return emplId;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the value as stored, null included, with no empty-string fallback.
         */
        public String getMobilephone() {
            return mobilephone;
        }

        public String getName() {
            return name;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getRolename() {
            return rolename;
        }

        public int getType() {
            return type;
        }

        public boolean isUnfold() {
            return isUnfold;
        }

        public void setChildren(List<DataChildBean> children) {
            this.children = children;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDeptPid(int deptPid) {
            this.deptPid = deptPid;
        }

        public void setEmcount(int emcount) {
            this.emcount = emcount;
        }

        public void setEmplId(int emplId) {
            this.emplId = emplId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnfold(boolean unfold) {
            isUnfold = unfold;
        }


        /**
         * Non-static inner class of DataBean, so creating one needs a DataBean, which itself needs
         * a LinkDeptChildrenBean: node.new DataBean() then dataBean.new DataChildBean(). It has no
         * child list, so it ends this branch.
         */
        public class DataChildBean {

            private String departmentName;
            private String name;
            private String photoPath;
            private int departmentId;
            private int emcount;

            private int id;
            private int type;
            private int deptPid;
            private boolean isUnfold = false;

            /**
             * These three fields shadow the same-named fields of DataBean and of the outer node,
             * so each level keeps its own phone, role and employee id.
             */
            private String mobilephone;
            private String rolename;
            private int emplId;

            @Override
            public String toString() {
                // The label printed is DataBean, the same as the enclosing class, so log lines do
                // not show which of the two levels an entry came from; emplId, mobilephone and
                // rolename are left out.
                return "DataBean{" +
                        "departmentName='" + departmentName + '\'' +
                        ", photoPath='" + photoPath + '\'' +
                        ", departmentId=" + departmentId +
                        ", name='" + name + '\'' +
                        ", emcount=" + emcount +
                        ", id=" + id +
                        ", type=" + type +
                        ", deptPid=" + deptPid +
                        '}';
            }
            public int getDepartmentId() {
                return departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public int getDeptPid() {
                return deptPid;
            }

            public int getEmcount() {
                return emcount;
            }

            public int getEmplId() {
                return emplId;
            }

            public int getId() {
                return id;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getName() {
                return name;
            }

            public String getPhotoPath() {
                return photoPath;
            }

            public String getRolename() {
                return rolename;
            }

            public int getType() {
                return type;
            }

            /**
             * Each DataChildBean has its own flag, starting false, separate from the flags of its
             * DataBean and outer node.
             */
            public boolean isUnfold() {
                return isUnfold;
            }

            public void setDepartmentId(int departmentId) {
                this.departmentId = departmentId;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setDeptPid(int deptPid) {
                this.deptPid = deptPid;
            }

            public void setEmcount(int emcount) {
                this.emcount = emcount;
            }

            public void setEmplId(int emplId) {
                this.emplId = emplId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMobilephone(String mobilephone) {
                this.mobilephone = mobilephone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath;
            }

            public void setRolename(String rolename) {
                this.rolename = rolename;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnfold(boolean unfold) {
                isUnfold = unfold;
            }
        }

        /**
         * Although placed after DataChildBean, these belong to DataBean, not to the inner class;
         * they back DataBean's getMobilephone, getRolename and getEmplId and are null until set.
         */
        private String mobilephone;
        private String rolename;

        private int emplId;
    }
}
