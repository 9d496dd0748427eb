/*
 * Holds a message, a status number and a list of class entries, each with its own baby list and
 * teacher list. Baby entries carry ids, a name, a code and a head picture. Teacher entries carry
 * ids, names, contact strings, int codes and a pair of huanxin strings. Null handling differs by
 * field: most String getters and the list getters return empty values, but the teacher's level,
 * loginName, mobilePhone and nickName getters return null when unset, and getBean returns whatever
 * was stored.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class LinkmanDataBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    /**
     * A null data field gives a fresh empty ArrayList on each call, and that list is not stored
     * back, so anything added to it is lost. A non-null list is returned as is, and changes to it
     * show up in this bean.
     */
    public List<DataBean> getData() {
        if(data==null)
            return new ArrayList<>();
        return data;
    }

    public String getMsg() {
        if(msg==null)
            return "";
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private String classDescription;
        private int classId;
        private String className;
        private int isDel;
        private int kindergartenId;
        /**
         * babyList and teacherList may each be null or empty on their own; their getters make both
         * cases look like an empty list.
         */
        private List<BabyListBean> babyList;
        private List<TeacherListBean> teacherList;

        /**
         * Same rule as getData: the empty list returned for null is new on each call and is not
         * kept.
         */
        public List<BabyListBean> getBabyList() {
            if(babyList==null)
                return new ArrayList<>();
            return babyList;
        }

        public String getClassDescription() {
            if(classDescription==null)
                return "";
            return classDescription;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            if(className==null)
                return "";
            return className;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        /**
         * Same as getBabyList: a null teacherList yields a new, unsaved empty list, while a list
         * that was set is returned itself.
         */
        public List<TeacherListBean> getTeacherList() {
            if(teacherList==null)
                return new ArrayList<>();
            return teacherList;
        }

        public void setBabyList(List<BabyListBean> babyList) {
            this.babyList = babyList;
        }

        public void setClassDescription(String classDescription) {
            this.classDescription = classDescription;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public void setTeacherList(List<TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }

        /**
         * Baby entries hold only ints and Strings. Each String getter returns "" for null, while
         * its setter keeps null as given.
         */
        public static class BabyListBean {
            private int babyId;
            private String babyName;
            /**
             * classId and kindergartenId here are set on their own and are not checked against the
             * enclosing class entry's values.
             */
            private int classId;
            private String code;
            private String headPic;
            /**
             * isDel is a plain int with no range check; an unset value reads as 0.
             */
            private int isDel;
            private int kindergartenId;

            public int getBabyId() {
                return babyId;
            }

            public String getBabyName() {
                if(babyName==null)
                    return "";
                return babyName;
            }

            public int getClassId() {
                return classId;
            }

            public String getCode() {
                if(code==null)
                    return "";
                return code;
            }

            public String getHeadPic() {
                if(headPic==null)
                    return "";
                return headPic;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setKindergartenId(int kindergartenId) {
                this.kindergartenId = kindergartenId;
            }
        }

        /**
         * Teacher entries mix three null rules: some setters replace null with "", some setters
         * and getters pass null through, and the Object field bean is kept untyped.
         */
        public static class TeacherListBean {
            private int age;
            /**
             * Typed as Object, so any value, of any type, or null, can be stored and is returned
             * unchanged; callers must check its type before use.
             */
            private Object bean;
            private int classId;
            private String createTime;
            private String headPic;
            private String huanxinId;
            private String huanxinPassword;
            private int isDel;
            private int kindergartenId;
            private String level;
            private String loginName;
            private String mobilePhone;
            private String nickName;
            private int pictureId;
            private int roleId;
            private int sex;
            /**
             * type, roleId, sex, isDel and age are bare ints with no range checks; any of them
             * reads as 0 when unset.
             */
            private int type;
            /**
             * userId and pictureId read as 0 when absent, which cannot be told apart from a real
             * 0.
             */
            private int userId;

            public int getAge() {
                return age;
            }

            public Object getBean() {
                return bean;
            }

            public int getClassId() {
                return classId;
            }

            public String getCreateTime() {
                if(createTime==null)
                    return "";
                return createTime;
            }

            public String getHeadPic() {
                if(headPic==null)
                    return "";
                return headPic;
            }

            public String getHuanxinId() {
                if(huanxinId==null)
                    return "";
                return huanxinId;
            }

            public String getHuanxinPassword() {
                if(huanxinPassword==null)
                    return "";
                return huanxinPassword;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getKindergartenId() {
                return kindergartenId;
            }

            /**
             * There is no null check here, nor in getLoginName, getMobilePhone or getNickName.
             * These four return null when the value was never set or was set to null, so callers
             * must guard them, unlike the other String getters.
             */
            public String getLevel() {
                return level;
            }

            public String getLoginName() {
                return loginName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPictureId() {
                return pictureId;
            }

            public int getRoleId() {
                return roleId;
            }

            public int getSex() {
                return sex;
            }

            public int getType() {
                return type;
            }

            public int getUserId() {
                return userId;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setBean(Object bean) {
                this.bean = bean;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            /**
             * setCreateTime, setHeadPic, setHuanxinId and setHuanxinPassword each replace null
             * with "" before storing, so once set these fields are never null. The getters still
             * check for null to cover fields that were never set.
             */
            public void setCreateTime(String createTime) {
                if(createTime==null)
                    createTime="";
                this.createTime = createTime;
            }

            public void setHeadPic(String headPic) {
                if(headPic==null)
                    headPic="";
                this.headPic = headPic;
            }

            public void setHuanxinId(String huanxinId) {
                if(huanxinId==null)
                    huanxinId="";
                this.huanxinId = huanxinId;
            }

            public void setHuanxinPassword(String huanxinPassword) {
                if(huanxinPassword==null)
                    huanxinPassword="";
                this.huanxinPassword = huanxinPassword;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setKindergartenId(int kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            /**
             * Stores null as given, so a null passed here comes back out of getLevel as null.
             */
            public void setLevel(String level) {
                this.level = level;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPictureId(int pictureId) {
                this.pictureId = pictureId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
