/*
 * Models a detail response made of a message, an integer status and one data entry. That entry
 * groups a user record, a message record, a read record, a boolean flag and two lists of selection
 * records. Callers reach the nested records through getData() and then the DataBean getters. The
 * top-level getters return fields as stored, so getData() and getMsg() give null when nothing was
 * set. In the nested beans, each String getter turns null into "" and the two list getters return
 * a fresh empty list for null, while every setter stores its argument unchanged. Instances share
 * no state.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class MsgNotificationDetailBean {

        /**
         * msg : 请求成功
         * status : 1
         */

        private DataBean data;
        /**
         * Unlike the list bean's message, this field has no null guard in its getter or setter, so
         * a missing message reaches callers as null.
         */
        private String msg;
        /**
         * An int with no range check that reads as 0 until it is set.
         */
        private int status;

        /**
         * Returns the entry as stored, with no fallback, so callers must check for null before
         * calling the nested getters.
         */
        public DataBean getData() {
            return data;
        }

        /**
         * Returns null when no message was set, where the list response's getMsg() would give "".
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

        /**
         * The payload of one detail response. The three record fields may be null and are returned
         * as held. The two lists are guarded on read only, and the boolean defaults to false.
         */
        public static class DataBean {
            /**
             * auser : {"address":"","age":0,"area":0,"baseChang":null,"classList":null,"createTime":null,"email":"","headPic":"","huanxinId":"","huanxinPassword":"","isDel":0,"kindergartenList":null,"level":"","loginName":"","mobilePhone":"","nickName":null,"password":"","roleId":0,"sex":0,"status":0,"type":0,"userActive":0,"userBean":0,"userFace":"","userId":0,"userRank":null,"userSignature":""}
             * funNmessageRead : {"id":12,"mid":2,"status":0,"userid":8}
             * funNmessageSelect : []
             * funNmessageSelectUser : []
             * guoQi : true
             */

            private AuserBean auser;
            /**
             * Message record for this entry; it has no fallback, so getFunNmessage() returns null
             * when it was never set.
             */
            private FunNmessageBean funNmessage;
            /**
             * Read record for this entry; like the other record fields, it is returned as held,
             * null included.
             */
            private FunNmessageReadBean funNmessageRead;
            /**
             * Primitive boolean, so an entry that never had it set reads as false.
             */
            private boolean guoQi;
            /**
             * The two list fields may be null; only their getters replace null, and their setters
             * store whatever list or null they receive.
             */
            private List<FunNmessageSelectBean> funNmessageSelect;
            private List<FunNmessageSelectUserBean> funNmessageSelectUser;

            public AuserBean getAuser() {
                return auser;
            }

            public FunNmessageBean getFunNmessage() {
                return funNmessage;
            }

            public FunNmessageReadBean getFunNmessageRead() {
                return funNmessageRead;
            }

            public boolean isGuoQi() {
                return guoQi;
            }

            public List<FunNmessageSelectBean> getFunNmessageSelect() {
                // A null field yields a new ArrayList on each call. If the field was never set,
                // two calls return two distinct empty lists, and adding to either one leaves the
                // field null. Once a list is set, this returns that same list, so changes to it
                // stay in the entry.
                return funNmessageSelect == null ? new ArrayList<FunNmessageSelectBean>() : funNmessageSelect;
            }

            public List<FunNmessageSelectUserBean> getFunNmessageSelectUser() {
                // Same rule as getFunNmessageSelect(): a fresh empty list for null, otherwise the
                // stored list itself.
                return funNmessageSelectUser == null ? new ArrayList<FunNmessageSelectUserBean>() : funNmessageSelectUser;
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

            public void setGuoQi(boolean guoQi) {
                this.guoQi = guoQi;
            }

            public void setFunNmessageSelect(List<FunNmessageSelectBean> funNmessageSelect) {
                // Keeps the caller's list reference without copying it, so later changes to that
                // list are seen through the getter.
                this.funNmessageSelect = funNmessageSelect;
            }

            public void setFunNmessageSelectUser(List<FunNmessageSelectUserBean> funNmessageSelectUser) {
                this.funNmessageSelectUser = funNmessageSelectUser;
            }

            /**
             * User record nested in the detail entry. It mixes three kinds of fields: ints that
             * default to 0, Strings whose getters turn null into "", and Object-typed fields that
             * are stored and returned with no conversion.
             */
            public static class AuserBean {
                /**
                 * address :
                 * age : 0
                 * area : 0
                 * baseChang : null
                 * classList : null
                 * createTime : null
                 * email :
                 * headPic :
                 * huanxinId :
                 * huanxinPassword :
                 * isDel : 0
                 * kindergartenList : null
                 * level :
                 * loginName :
                 * mobilePhone :
                 * nickName : null
                 * password :
                 * roleId : 0
                 * sex : 0
                 * status : 0
                 * type : 0
                 * userActive : 0
                 * userBean : 0
                 * userFace :
                 * userId : 0
                 * userRank : null
                 * userSignature :
                 */

                private String address;
                private int age;
                private int area;
                /**
                 * This field and the other Object-typed fields (classList, createTime,
                 * kindergartenList, nickName, userRank) have no fixed type here, so callers must
                 * check what they hold before casting, and they may be null.
                 */
                private Object baseChang;
                private Object classList;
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

                public String getAddress() {
                    // Example: after setAddress(null), the field holds null, yet getAddress()
                    // returns "". The same holds for every String getter in this class.
                    return address == null ? "" : address;
                }

                public int getAge() {
                    return age;
                }

                public int getArea() {
                    return area;
                }

                /**
                 * Returns the held Object unchanged, null included; none of the Object getters
                 * apply a fallback.
                 */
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
                    return email == null ? "" : email;
                }

                public String getHeadPic() {
                    return headPic == null ? "" : headPic;
                }

                public String getHuanxinId() {
                    return huanxinId == null ? "" : huanxinId;
                }

                public String getHuanxinPassword() {
                    return huanxinPassword == null ? "" : huanxinPassword;
                }

                public int getIsDel() {
                    return isDel;
                }

                public Object getKindergartenList() {
                    return kindergartenList;
                }

                public String getLevel() {
                    return level == null ? "" : level;
                }

                public String getLoginName() {
                    return loginName == null ? "" : loginName;
                }

                public String getMobilePhone() {
                    return mobilePhone == null ? "" : mobilePhone;
                }

                public Object getNickName() {
                    return nickName;
                }

                public String getPassword() {
                    return password == null ? "" : password;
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
                    return userFace == null ? "" : userFace;
                }

                public int getUserId() {
                    return userId;
                }

                public Object getUserRank() {
                    return userRank;
                }

                public String getUserSignature() {
                    return userSignature == null ? "" : userSignature;
                }

                public void setAddress(String address) {
                    // Stores the value as given, null included; the null-to-"" step happens only
                    // on read.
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
             * Message record for the detail entry. Its String getters turn null into "", its
             * setters store values unchanged, and its int fields read as 0 until set.
             */
            public static class FunNmessageBean {
                /**
                 * content : 11
                 * createid : 0
                 * haveread : 0
                 * id : 0
                 * isvote : 0
                 * title : 11
                 * type : 0
                 * unread : 0
                 * votenum : 0
                 * votestatus : 0
                 * votetime :
                 * votetitle :
                 * votetype : 0
                 */

                private String content;
                private int createid;
                private String createtime;
                private int haveread;
                private int id;
                private int isvote;
                private String title;
                private int type;
                private int unread;
                private int votenum;
                private int votestatus;
                private String votetime;
                private String votetitle;
                private int votetype;

                public String getContent() {
                    // Example: if content was never set or was set to null, this returns "", so
                    // callers cannot tell an empty content apart from a missing one.
                    return content == null ? "" : content;
                }

                public int getCreateid() {
                    return createid;
                }

                public String getCreatetime() {
                    return createtime == null ? "" : createtime;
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

                public String getTitle() {
                    return title == null ? "" : title;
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
                    return votetime == null ? "" : votetime;
                }

                public String getVotetitle() {
                    return votetitle == null ? "" : votetitle;
                }

                public int getVotetype() {
                    return votetype;
                }

                public void setContent(String content) {
                    // Unlike the list bean's entry, this setter keeps null in the field; only
                    // getContent() hides it.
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
             * Read record holding four int fields and no text; every getter returns the stored
             * value, and unset fields read as 0.
             */
            public static class FunNmessageReadBean {
                /**
                 * id : 12
                 * mid : 2
                 * status : 0
                 * userid : 8
                 */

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
             * One selection record in the funNmessageSelect list, holding an id, a mid, a count, a
             * text and a boolean flag.
             */
            public static class FunNmessageSelectBean {

                /**
                 * id : 238
                 * isClick : false
                 * mid : 88
                 * selectnum : 0
                 */

                private int id;
                /**
                 * The field is named isClick, while its accessors isClick() and setClick() follow
                 * the JavaBeans pattern for a boolean property named click.
                 */
                private boolean isClick;
                private int mid;
                /**
                 * Plain int with no range check; it reads as 0 until set.
                 */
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
                    // Turns null into "", so a record with no text reads as an empty string.
                    return votecontent==null?"":votecontent;
                }

                public boolean isClick() {
                    return isClick;
                }

                /**
                 * Sets the isClick field; the parameter name click differs from the field name, so
                 * no this. prefix is needed.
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
                    // Stores null as given; getVotecontent() is what turns it into "".
                    this.votecontent = votecontent;
                }
            }

            /**
             * Selection-user record in the funNmessageSelectUser list: four int fields with plain
             * getters and setters, each reading as 0 until set.
             */
            public static class FunNmessageSelectUserBean {
                /**
                 * id : 2
                 * mid : 1
                 * selectid : 1
                 * userid : 0
                 */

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
