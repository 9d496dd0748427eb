/*
 * Holds one detailed work record under data with a message and integer status. The record gathers
 * a class entry with id and name, a creator entry with login and nick names, picture path and id,
 * a work entry with creator id, times, description, title and type, a list of media entries and a
 * list of user entries. Top-level and record getters pass single objects through unchanged, so any
 * of them may be null, while list getters and the string getters of nested entries return empty
 * values in place of null. Setters throughout store what they receive, null included.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeWrokDetailsBean {

    private DataBean data;
    private String   msg;
    private int      status;

    /**
     * Returns the record or null; readers must check it before calling getClassInfo and the other
     * nested getters.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Passes msg through unchanged, so a null message stays null.
     */
    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private ClassInfoBean classInfo;
        private CreateUserBean createUser;
        private FunHomeworkBean funHomework;
        //作业资源
        private List<FunHomeworkMediaBean> funHomeworkMedia;
        /**
         * Named with a leading capital F, unlike the sibling fields; getFunHomeworkUser and
         * setFunHomeworkUser read and write it under that exact name.
         */
        private List<FunHomeworkUserBean>  FunHomeworkUser;

        /**
         * This getter and the two after it return their fields as stored, so each may be null when
         * that part was not set.
         */
        public ClassInfoBean getClassInfo() {
            return classInfo;
        }

        public CreateUserBean getCreateUser() {
            return createUser;
        }

        public FunHomeworkBean getFunHomework() {
            return funHomework;
        }

        public List<FunHomeworkMediaBean> getFunHomeworkMedia() {
            // Returns a new empty list whenever the media list is null; that list is not stored,
            // so adding to it has no effect on this record.
            return funHomeworkMedia == null ? new ArrayList<>() : funHomeworkMedia;
        }

        public List<FunHomeworkUserBean> getFunHomeworkUser() {
            return FunHomeworkUser == null ? new ArrayList<>() : FunHomeworkUser;
        }

        public void setClassInfo(ClassInfoBean classInfo) {
            this.classInfo = classInfo;
        }

        public void setCreateUser(CreateUserBean createUser) {
            this.createUser = createUser;
        }

        public void setFunHomework(FunHomeworkBean funHomework) {
            this.funHomework = funHomework;
        }

        /**
         * Stores the caller's list reference itself, so later changes made through either
         * reference are seen by both.
         */
        public void setFunHomeworkMedia(
                List<FunHomeworkMediaBean> funHomeworkMedia) {
            this.funHomeworkMedia = funHomeworkMedia;
        }

        public void setFunHomeworkUser(List<FunHomeworkUserBean> FunHomeworkUser) {
            this.FunHomeworkUser = FunHomeworkUser;
        }

        public static class ClassInfoBean {
            private int    class_id;
            private String class_name;

            public int getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                // Null class names read as an empty string, while setClass_name still stores null
                // as given.
                return class_name == null ? "" : class_name;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }

        public static class CreateUserBean {
            private String head_Pic;
            private String login_name;
            private String nick_name;
            /**
             * Int id reading 0 until set, so 0 cannot be told apart from an absent user_id.
             */
            private int    user_id;

            public String getHead_Pic() {
                return head_Pic == null ? "" : head_Pic;
            }

            public String getLogin_name() {
                return login_name == null ? "" : login_name;
            }

            public String getNick_name() {
                return nick_name == null ? "" : nick_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setHead_Pic(String head_Pic) {
                this.head_Pic = head_Pic;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }

        public static class FunHomeworkBean {
            //创建人
            private int    createid;
            //创建时间
            private String createtime;
            private int    id;
            //截止时间
            private String stoptime;
            //作业详情
            private String workstate;
            //作业标题
            private String worktitle;
            //作业类型
            private int    worktype;

            public int getCreateid() {
                return createid;
            }

            public String getCreatetime() {
                return createtime == null ? "" : createtime;
            }

            public int getId() {
                return id;
            }

            public String getStoptime() {
                return stoptime == null ? "" : stoptime;
            }

            public String getWorkstate() {
                return workstate == null ? "" : workstate;
            }

            public String getWorktitle() {
                return worktitle == null ? "" : worktitle;
            }

            public int getWorktype() {
                return worktype;
            }

            public void setCreateid(int createid) {
                this.createid = createid;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStoptime(String stoptime) {
                this.stoptime = stoptime;
            }

            public void setWorkstate(String workstate) {
                this.workstate = workstate;
            }

            public void setWorktitle(String worktitle) {
                this.worktitle = worktitle;
            }

            public void setWorktype(int worktype) {
                this.worktype = worktype;
            }
        }

        public static class FunHomeworkMediaBean {
            private int    id;
            /**
             * Stored as given by setImgurl; getImgurl maps null to an empty string, so a missing
             * URL reads as empty text.
             */
            private String imgurl;
            private int    peopletype;
            private int    pid;
            private int    type;

            public int getId() {
                return id;
            }

            public String getImgurl() {
                return imgurl == null ? "" : imgurl;
            }

            public int getPeopletype() {
                return peopletype;
            }

            public int getPid() {
                return pid;
            }

            /**
             * type, pid and peopletype are plain ints that default to 0, with no range checks in
             * this class.
             */
            public int getType() {
                return type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public void setPeopletype(int peopletype) {
                this.peopletype = peopletype;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One entry of the FunHomeworkUser list, with class id, user id, login name and picture
         * path; its string getters fall back to empty strings.
         */
        public static class FunHomeworkUserBean {
            private int    classId;
            private String head_Pic;
            private String login_name;
            private int    user_id;

            public int getClassId() {
                return classId;
            }

            public String getHead_Pic() {
                return head_Pic == null ? "" : head_Pic;
            }

            public String getLogin_name() {
                return login_name == null ? "" : login_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setHead_Pic(String head_Pic) {
                this.head_Pic = head_Pic;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
