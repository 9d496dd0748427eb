/*
 * Holds a response with a status code, a message and a DataBean. The DataBean carries overall
 * integer counters, an attendance string, untyped id and className values and a list of
 * ClassListBean entries. Each ClassListBean repeats the counters for one entry but keeps notCome
 * and its own classList as untyped Object values, so callers must check the runtime type before
 * using them. Unlike BabyTodayClockBean, data and classList start as null, and the getters give
 * defaults only for strings and the list.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

public class BabyTodayClockYYTBean {

    /**
     * Not initialized, so getData returns null until setData is called with a non-null value;
     * callers need a null check before reading the counters.
     */
    private DataBean data;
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
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int allBaby;
        private int shiBaby;
        private int jia;
        private int signOut;
        private int notCome;
        private String attendance;
        /**
         * Typed as Object, so any value can be stored, and getId and getClassName return it
         * unchanged, null included.
         */
        private Object id;
        private Object className;
        private List<ClassListBean> classList;

        public int getAllBaby() {
            return allBaby;
        }

        public int getShiBaby() {
            return shiBaby;
        }

        public int getJia() {
            return jia;
        }

        public int getSignOut() {
            return signOut;
        }

        public int getNotCome() {
            return notCome;
        }

        public String getAttendance() {
            return attendance == null ? "" : attendance;
        }

        public Object getId() {
            return id;
        }

        public Object getClassName() {
            return className;
        }

        public List<ClassListBean> getClassList() {
            // A null field yields a new empty list on each call, so additions to that result are
            // lost. Otherwise the stored list is returned directly and shares changes with the
            // bean.
            return classList == null ? new ArrayList<>() : classList;
        }

        public void setAllBaby(int allBaby) {
            this.allBaby = allBaby;
        }

        public void setShiBaby(int shiBaby) {
            this.shiBaby = shiBaby;
        }

        public void setJia(int jia) {
            this.jia = jia;
        }

        public void setSignOut(int signOut) {
            this.signOut = signOut;
        }

        public void setNotCome(int notCome) {
            this.notCome = notCome;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance == null ? "" : attendance;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setClassName(Object className) {
            this.className = className;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        public static class ClassListBean {

            private int allBaby;
            private int shiBaby;
            private int jia;
            private int signOut;
            /**
             * Object rather than int, unlike the notCome counter in the outer DataBean, so a
             * caller has to check its type before treating it as a number and may receive null.
             */
            private Object notCome;
            private String attendance;
            private int id;
            /**
             * Untyped and separate from the outer DataBean's classList list; it is returned as
             * stored, null included.
             */
            private Object classList;
            private String className;

            public int getAllBaby() {
                return allBaby;
            }

            public int getShiBaby() {
                return shiBaby;
            }

            public int getJia() {
                return jia;
            }

            public int getSignOut() {
                return signOut;
            }

            public Object getNotCome() {
                return notCome;
            }

            public String getAttendance() {
                // Null reads as "" here, where the same getter in BabyTodayClockBean's
                // ClassListBean reads null as "0.0".
                return attendance == null ? "" : attendance;
            }

            public int getId() {
                return id;
            }

            public Object getClassList() {
                return classList;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public void setAllBaby(int allBaby) {
                this.allBaby = allBaby;
            }

            public void setShiBaby(int shiBaby) {
                this.shiBaby = shiBaby;
            }

            public void setJia(int jia) {
                this.jia = jia;
            }

            public void setSignOut(int signOut) {
                this.signOut = signOut;
            }

            public void setNotCome(Object notCome) {
                this.notCome = notCome;
            }

            public void setAttendance(String attendance) {
                this.attendance = attendance == null ? "" : attendance;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setClassList(Object classList) {
                this.classList = classList;
            }

            public void setClassName(String className) {
                this.className = className == null ? "" : className;
            }
        }
    }
}
