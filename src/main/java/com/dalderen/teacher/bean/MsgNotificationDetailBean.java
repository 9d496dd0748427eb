/*
 * Holds one detail result: a status code, a message text and one DataBean. That DataBean groups a
 * user record, a message record, a read record, two lists of selection records and a boolean flag.
 * Unlike the list wrappers, no getter or setter here replaces null, so any text field, nested bean
 * or list can come back null. Ints default to 0 and booleans to false until set. The nested beans
 * are independent holders, and nothing in the code links them by id or keeps their counts in step.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class MsgNotificationDetailBean {

    /**
     * Null until setData is called, and getData returns it unchanged. On a fresh bean,
     * getData().getFunNmessage() throws NullPointerException.
     */
    private DataBean data;
    /**
     * Unlike the list wrappers, null is kept as is here, so getMsg can return null.
     */
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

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

    /**
     * Groups the parts of one detail. Each getter returns the stored reference itself, so changing
     * a returned list or nested bean changes this object too.
     */
    public static class DataBean {

        /**
         * Null until setAuser is called; nothing fills it from the other parts.
         */
        private AuserBean auser;
        private FunNmessageBean funNmessage;
        /**
         * A single read record rather than a list; it is set separately from the haveread and
         * unread ints in funNmessage, and nothing here keeps the two in agreement.
         */
        private FunNmessageReadBean funNmessageRead;
        /**
         * Stored as passed, not copied. It may be null or empty, and nothing ties its length to
         * the other list or to any count field.
         */
        private List<FunNmessageSelectBean> funNmessageSelect;
        private List<FunNmessageSelectUserBean> funNmessageSelectUser;
        /**
         * Plain boolean, false until setGuoQi(true). Its accessor is isGuoQi, following the bean
         * naming used for boolean properties.
         */
        private boolean guoQi;

        public AuserBean getAuser() {
            return auser;
        }

        public FunNmessageBean getFunNmessage() {
            return funNmessage;
        }

        public FunNmessageReadBean getFunNmessageRead() {
            return funNmessageRead;
        }

        public List<FunNmessageSelectBean> getFunNmessageSelect() {
            return funNmessageSelect;
        }

        public List<FunNmessageSelectUserBean> getFunNmessageSelectUser() {
            return funNmessageSelectUser;
        }

        public boolean isGuoQi() {
            return guoQi;
        }

        public void setAuser(AuserBean auser) {
            this.auser = auser;
        }

        public void setFunNmessage(FunNmessageBean funNmessage) {
            this.funNmessage = funNmessage;
        }

        public void setFunNmessageRead(FunNmessageReadBean funNmessageRead) {
            this.funNmessageRead = funNmessageRead;
        }

        public void setFunNmessageSelect(List<FunNmessageSelectBean> funNmessageSelect) {
            this.funNmessageSelect = funNmessageSelect;
        }

        public void setFunNmessageSelectUser(List<FunNmessageSelectUserBean> funNmessageSelectUser) {
            this.funNmessageSelectUser = funNmessageSelectUser;
        }

        public void setGuoQi(boolean guoQi) {
            this.guoQi = guoQi;
        }

        /**
         * A flat user record. Six fields are typed Object, so they accept any value, including
         * null. A reader must check the runtime type before casting.
         */
        public static class AuserBean {

            private String address;
            private int age;
            private int area;
            private Object baseChang;
            private Object classList;
            /**
             * Typed Object, unlike the String createtime in FunNmessageBean, so its value need not
             * be text. For example, an Integer passed to setCreateTime comes back as that Integer,
             * and casting it to String throws ClassCastException.
             */
            private Object createTime;
            private String email;
            private String headPic;
            private String huanxinId;
            private String huanxinPassword;
            private int isDel;
            private Object kindergartenList;
            private String level;
            private String loginName;
            private String mobilePhone;
            private Object nickName;
            private String password;
            /**
             * These int fields all read 0 until set, so a 0 from roleId, sex, status or type
             * cannot be told apart from a value never supplied.
             */
            private int roleId;
            private int sex;
            private int status;
            private int type;
            private int userActive;
            private int userBean;
            private String userFace;
            private int userId;
            private Object userRank;
            private String userSignature;

            /**
             * Like every accessor in this class, it returns or stores the field with no null check
             * or conversion.
             */
            public String getAddress() {
                return address;
            }

            public int getAge() {
                return age;
            }

            public int getArea() {
                return area;
            }

            public Object getBaseChang() {
                return baseChang;
            }

            public Object getClassList() {
                return classList;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public String getEmail() {
                return email;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getHuanxinId() {
                return huanxinId;
            }

            public String getHuanxinPassword() {
                return huanxinPassword;
            }

            public int getIsDel() {
                return isDel;
            }

            public Object getKindergartenList() {
                return kindergartenList;
            }

            public String getLevel() {
                return level;
            }

            public String getLoginName() {
                return loginName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public Object getNickName() {
                return nickName;
            }

            public String getPassword() {
                return password;
            }

            public int getRoleId() {
                return roleId;
            }

            public int getSex() {
                return sex;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public int getUserActive() {
                return userActive;
            }

            public int getUserBean() {
                return userBean;
            }

            public String getUserFace() {
                return userFace;
            }

            public int getUserId() {
                return userId;
            }

            public Object getUserRank() {
                return userRank;
            }

            public String getUserSignature() {
                return userSignature;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setArea(int area) {
                this.area = area;
            }

            public void setBaseChang(Object baseChang) {
                this.baseChang = baseChang;
            }

            public void setClassList(Object classList) {
                this.classList = classList;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setHuanxinId(String huanxinId) {
                this.huanxinId = huanxinId;
            }

            public void setHuanxinPassword(String huanxinPassword) {
                this.huanxinPassword = huanxinPassword;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setKindergartenList(Object kindergartenList) {
                this.kindergartenList = kindergartenList;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserActive(int userActive) {
                this.userActive = userActive;
            }

            public void setUserBean(int userBean) {
                this.userBean = userBean;
            }

            public void setUserFace(String userFace) {
                this.userFace = userFace;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserRank(Object userRank) {
                this.userRank = userRank;
            }

            public void setUserSignature(String userSignature) {
                this.userSignature = userSignature;
            }
        }

        /**
         * Holds the same vote and message fields as the notification list record, without its
         * kindergartenId, login_name, status and head_Pic fields. Here neither the getters nor the
         * setters guard null, and sendUserName and sendUserPic have no default, so they start as
         * null.
         */
        public static class FunNmessageBean {

            private String content;
            private int createid;
            private String createtime;
            private int haveread;
            private int id;
            private int isvote;
            private String sendUserName;
            private String sendUserPic;
            private String title;
            private int type;
            private int unread;
            /**
             * The votenum and votestatus ints are separate from the selectnum values in the
             * selection list. No code here derives one from the other, so they agree only if the
             * setters are given matching values.
             */
            private int votenum;
            private int votestatus;
            private String votetime;
            private String votetitle;
            private int votetype;

            public String getContent() {
                return content;
            }

            public int getCreateid() {
                return createid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getHaveread() {
                return haveread;
            }

            public int getId() {
                return id;
            }

            public int getIsvote() {
                return isvote;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public String getSendUserPic() {
                return sendUserPic;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public int getUnread() {
                return unread;
            }

            public int getVotenum() {
                return votenum;
            }

            public int getVotestatus() {
                return votestatus;
            }

            public String getVotetime() {
                return votetime;
            }

            public String getVotetitle() {
                return votetitle;
            }

            public int getVotetype() {
                return votetype;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateid(int createid) {
                this.createid = createid;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setHaveread(int haveread) {
                this.haveread = haveread;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsvote(int isvote) {
                this.isvote = isvote;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public void setSendUserPic(String sendUserPic) {
                this.sendUserPic = sendUserPic;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnread(int unread) {
                this.unread = unread;
            }

            public void setVotenum(int votenum) {
                this.votenum = votenum;
            }

            public void setVotestatus(int votestatus) {
                this.votestatus = votestatus;
            }

            public void setVotetime(String votetime) {
                this.votetime = votetime;
            }

            public void setVotetitle(String votetitle) {
                this.votetitle = votetitle;
            }

            public void setVotetype(int votetype) {
                this.votetype = votetype;
            }
        }

        /**
         * Four int fields, each 0 until set. Setting status here does not change haveread or
         * unread in FunNmessageBean.
         */
        public static class FunNmessageReadBean {

            private int id;
            private int mid;
            private int status;
            private int userid;

            public int getId() {
                return id;
            }

            public int getMid() {
                return mid;
            }

            public int getStatus() {
                return status;
            }

            public int getUserid() {
                return userid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }

        /**
         * One selectable entry. The isClick field is exposed as the bean property click, through
         * isClick and setClick, and it is false until setClick(true).
         */
        public static class FunNmessageSelectBean {

            private int id;
            private boolean isClick;
            private int mid;
            private int selectnum;
            private String votecontent;

            public int getId() {
                return id;
            }

            public int getMid() {
                return mid;
            }

            public int getSelectnum() {
                return selectnum;
            }

            public String getVotecontent() {
                return votecontent;
            }

            public boolean isClick() {
                return isClick;
            }

            /**
             * Assigns the field directly, so toggling it leaves selectnum unchanged; a caller that
             * counts clicks has to update selectnum itself.
             */
            public void setClick(boolean click) {
                isClick = click;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public void setSelectnum(int selectnum) {
                this.selectnum = selectnum;
            }

            public void setVotecontent(String votecontent) {
                this.votecontent = votecontent;
            }
        }

        /**
         * Holds four ints that pair a userid with a selectid. Nothing here checks that selectid
         * matches the id of any entry in the selection list, and duplicates are not rejected.
         */
        public static class FunNmessageSelectUserBean {

            private int id;
            private int mid;
            private int selectid;
            private int userid;

            public int getId() {
                return id;
            }

            public int getMid() {
                return mid;
            }

            public int getSelectid() {
                return selectid;
            }

            public int getUserid() {
                return userid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public void setSelectid(int selectid) {
                this.selectid = selectid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }
}
