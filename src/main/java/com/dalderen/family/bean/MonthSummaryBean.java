/*
 * Holds a status, a message and one data object of int counters with a nested teacher record.
 * Unlike the other beans here, the outer getters do no null checks: getMsg and getData return null
 * when unset, so callers must guard both before use. The counters are bare ints that read as 0
 * when absent, while every String getter of the nested teacher record returns "" for null.
 */
package com.dalderen.family.bean;

public class MonthSummaryBean {
    private DataBean data;
    private int status;
    private String msg;

    /**
     * Returns null if data was never set. getTeacherInformation can also return null, so reaching
     * the teacher fields needs two null checks.
     */
    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * There is no "" default here, unlike getMsg in the other beans; a missing message comes back
     * as null.
     */
    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * These counters are separate ints set one by one. Nothing here derives one from another
         * or checks that they add up to any total, so each holds only what its own setter was
         * given.
         */
        private int chiDao;
        private int chiDaoJiaZaoTui;
        private int qingJia;
        private int shiJi;
        /**
         * No default object is created; the field stays null until setTeacherInformation is
         * called.
         */
        private TeacherInformationBean teacherInformation;
        private int yingChuQin;
        private int zaoTui;
        private int zhengChang;

        /**
         * Each counter getter returns the stored int as is, with no clamping, so negative values
         * pass through unchanged.
         */
        public int getChiDao() {
            return chiDao;
        }

        public int getChiDaoJiaZaoTui() {
            return chiDaoJiaZaoTui;
        }

        public int getQingJia() {
            return qingJia;
        }

        public int getShiJi() {
            return shiJi;
        }

        /**
         * Returns the stored object itself, so changes made through it show up in this bean.
         */
        public TeacherInformationBean getTeacherInformation() {
            return teacherInformation;
        }

        public int getYingChuQin() {
            return yingChuQin;
        }

        public int getZaoTui() {
            return zaoTui;
        }

        public int getZhengChang() {
            return zhengChang;
        }

        public void setChiDao(int chiDao) {
            this.chiDao = chiDao;
        }

        public void setChiDaoJiaZaoTui(int chiDaoJiaZaoTui) {
            this.chiDaoJiaZaoTui = chiDaoJiaZaoTui;
        }

        public void setQingJia(int qingJia) {
            this.qingJia = qingJia;
        }

        public void setShiJi(int shiJi) {
            this.shiJi = shiJi;
        }

        public void setTeacherInformation(TeacherInformationBean teacherInformation) {
            this.teacherInformation = teacherInformation;
        }

        public void setYingChuQin(int yingChuQin) {
            this.yingChuQin = yingChuQin;
        }

        public void setZaoTui(int zaoTui) {
            this.zaoTui = zaoTui;
        }

        public void setZhengChang(int zhengChang) {
            this.zhengChang = zhengChang;
        }

        /**
         * A teacher record of ints and Strings. Every String getter returns "" for null, but the
         * setters store null as given, so the field itself can still be null.
         */
        public static class TeacherInformationBean {
            private int age;
            private int classId;
            private String headPic;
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
             * type, roleId, sex, isDel and age are plain ints with no range check.
             */
            private int type;
            /**
             * userId, classId, kindergartenId and pictureId read as 0 when absent, which cannot be
             * told apart from a real 0.
             */
            private int userId;

            public int getAge() {
                return age;
            }

            public int getClassId() {
                return classId;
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

            public String getLevel() {
                if(level==null)
                    return "";
                return level;
            }

            public String getLoginName() {
                if(loginName==null)
                    return "";
                return loginName;
            }

            public String getMobilePhone() {
                if(mobilePhone==null)
                    return "";
                return mobilePhone;
            }

            public String getNickName() {
                if(nickName==null)
                    return "";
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

            public void setClassId(int classId) {
                this.classId = classId;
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

            /**
             * Like the other setters here, this keeps a null level, and getLevel then reports it
             * as "".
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
