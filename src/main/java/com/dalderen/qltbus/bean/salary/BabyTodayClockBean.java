/*
 * Holds a response made of a status code, a message and a DataBean of totals. The DataBean carries
 * overall integer counters, an attendance string, a term string and a list of ClassListBean
 * entries. Each entry repeats the counters for one class and adds an id and a class name. The
 * getters replace null strings and lists with defaults so callers can read without null checks.
 * Several setters rewrite null to an empty string first, which changes which default a later read
 * sees.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

public class BabyTodayClockBean {

    /**
     * Starts as an empty DataBean, but setData stores whatever it is given, so after setData(null)
     * getData returns null.
     */
    private DataBean data = new DataBean();
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {

        this.data = data;
    }

    public void setMsg(String msg) {
        // Null becomes "", so getMsg never returns null, whether the field was set here or left
        // unset.
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int allBaby = 0;
        private int shiBaby = 0;
        private int jia = 0;
        private int signOut = 0;
        private int notCome = 0;
        /**
         * Starts as "0", and getAttendance also maps null to "0", but setAttendance(null) stores
         * "", so a later read returns "" rather than "0".
         */
        private String attendance = "0";
        private String termInfoStr = "";
        /**
         * Starts empty, but setClassList can replace it with null, and getClassList then hands out
         * a fresh empty list on every call.
         */
        private List<ClassListBean> classList = new ArrayList<>();

        public int getAllBaby() {
            return allBaby;
        }

        public String getAttendance() {
            return attendance == null ? "0" : attendance;
        }

        public List<ClassListBean> getClassList() {
            // When the field is null each call returns a new list, so items added to that result
            // are not kept in the bean. When it is non-null the stored list itself is returned,
            // and changes to it change this bean.
            return classList == null ? new ArrayList<>() : classList;
        }

        public int getJia() {
            return jia;
        }

        public int getNotCome() {
            return notCome;
        }

        public int getShiBaby() {
            return shiBaby;
        }

        public int getSignOut() {
            return signOut;
        }

        public String getTermInfoStr() {
            return termInfoStr == null ? "" : termInfoStr;
        }

        public void setAllBaby(int allBaby) {
            this.allBaby = allBaby;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance == null ? "" : attendance;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        public void setJia(int jia) {
            this.jia = jia;
        }

        public void setNotCome(int notCome) {
            this.notCome = notCome;
        }

        public void setShiBaby(int shiBaby) {
            this.shiBaby = shiBaby;
        }

        public void setSignOut(int signOut) {
            this.signOut = signOut;
        }

        public void setTermInfoStr(String termInfoStr) {
            // Stores null as given, unlike the other String setters here; getTermInfoStr turns it
            // into "" on read.
            this.termInfoStr = termInfoStr;
        }

        public static class ClassListBean {
            private int allBaby;
            private String attendance;
            private String className;
            private int id;
            private int jia;
            private int notCome;
            private int shiBaby;
            private int signOut;

            /**
             * Compares allBaby, shiBaby, jia, signOut, attendance and className only, and ignores
             * id and notCome. For example, entries with ids 3 and 7 whose compared fields all
             * match are equal.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (obj == null)
                    return false;
                // Uses an exact class match rather than instanceof, so an instance of a subclass
                // never equals a ClassListBean.
                if (getClass() != obj.getClass())
                    return false;
                ClassListBean other = (ClassListBean) obj;
                if (allBaby != other.allBaby)
                    return false;
                if (shiBaby != other.shiBaby)
                    return false;
                if (jia != other.jia)
                    return false;
                if (signOut != other.signOut)
                    return false;
                // Null-aware string comparison: two null attendance values match, while null
                // against a non-null value does not; className below follows the same rule.
                if (attendance == null) {
                    if (other.attendance != null)
                        return false;
                } else if (!attendance.equals(other.attendance))
                    return false;
                if (className == null) {
                    if (other.className != null)
                        return false;
                } else if (!className.equals(other.className))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Gives every instance the same value, which keeps equal objects' hashes equal
                // whichever fields equals reads; hash-based collections then tell entries apart
                // through equals alone.
                return 1;
            }

            public int getAllBaby() {
                return allBaby;
            }

            public String getAttendance() {
                // Null reads as "0.0", a different default from the outer DataBean's "0". Because
                // setAttendance turns null into "", this default shows only while the field has
                // never been set through the setter.
                return attendance == null ? "0.0" : attendance;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public int getId() {
                return id;
            }

            public int getJia() {
                return jia;
            }

            public int getNotCome() {
                return notCome;
            }

            public int getShiBaby() {
                return shiBaby;
            }

            public int getSignOut() {
                return signOut;
            }

            public void setAllBaby(int allBaby) {
                this.allBaby = allBaby;
            }

            public void setAttendance(String attendance) {
                this.attendance = attendance == null ? "" : attendance;
            }

            public void setClassName(String className) {
                this.className = className == null ? "" : className;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJia(int jia) {
                this.jia = jia;
            }

            public void setNotCome(int notCome) {
                this.notCome = notCome;
            }

            public void setShiBaby(int shiBaby) {
                this.shiBaby = shiBaby;
            }

            public void setSignOut(int signOut) {
                this.signOut = signOut;
            }
        }
    }
}
