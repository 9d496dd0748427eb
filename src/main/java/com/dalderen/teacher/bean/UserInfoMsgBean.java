/*
 * Models one server response as a three-level tree of plain getter/setter objects. At the top is
 * an envelope with data, msg and status. Its DataBean holds one UserInfoBean plus lists of menu
 * ids, schools and companies, and the row types for those lists sit below it. Field names follow
 * the sample JSON kept in the doc comments. No method calls another, and there is no shared state
 * or call order. String accessors turn null into "" on both read and write, while object, list and
 * Object-typed members pass null through, and int members default to 0.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * Top-level envelope holding data beside msg and status; only msg gets null-to-"" handling, while
 * data is returned exactly as stored.
 */
public class UserInfoMsgBean {

    /**
     * data : {"userInfo":{"address":"","age":0,"alterPeople":null,"alterTime":"","code":null,"createTime":"","email":"","empId":0,"headPic":"","huanxinId":"","huanxinPassword":"","isDel":0,"kindergartenId":null,"level":"","loginName":"","mobilePhone":"","nickName":"","password":"","relation":null,"roleId":0,"roleName":null,"sex":0,"status":null,"type":null,"uid":null,"userActive":0,"userBean":0,"userFace":"","userId":0,"userRank":0,"userSignature":""},"appMenuList":[0],"schoolList":[{"companyId":0,"schoolId":0,"schoolName":"","schoolNo":""}],"companyList":[{"company_name":"","id":0}]}
     * msg :
     * status : 0
     */

    private DataBean data;
    private String msg;
    /**
     * A primitive int, so an instance whose setStatus was never called reads 0, the same as an
     * explicit 0.
     */
    private int status;

    /**
     * Returns the stored DataBean as is, which is null until setData is given a value; userInfo
     * and the lists are reached through it, so callers need a null check first.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Reads null as "". The setter already swaps null for "", but a field that was never set still
     * starts as null, so the check is needed here too: a new instance returns "" rather than null.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stores "" in place of null, so once this setter has run the field is never null.
     */
    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload: one UserInfoBean and three lists, each held by reference exactly as passed to its
     * setter.
     */
    public static class DataBean {
        /**
         * userInfo : {"address":"","age":0,"alterPeople":null,"alterTime":"","code":null,"createTime":"","email":"","empId":0,"headPic":"","huanxinId":"","huanxinPassword":"","isDel":0,"kindergartenId":null,"level":"","loginName":"","mobilePhone":"","nickName":"","password":"","relation":null,"roleId":0,"roleName":null,"sex":0,"status":null,"type":null,"uid":null,"userActive":0,"userBean":0,"userFace":"","userId":0,"userRank":0,"userSignature":""}
         * appMenuList : [0]
         * schoolList : [{"companyId":0,"schoolId":0,"schoolName":"","schoolNo":""}]
         * companyList : [{"company_name":"","id":0}]
         */

        private UserInfoBean userInfo;
        /**
         * List of plain Integer values; the sample shows one entry of 0. The getter returns the
         * same list object the setter stored, so edits made through getAppMenuList change what the
         * bean holds.
         */
        private List<Integer> appMenuList;
        private List<SchoolListBean> schoolList;
        private List<CompanyListBean> companyList;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Unlike the String getters, the list getters do not replace null, so a DataBean whose
         * list was never set returns null, not an empty list.
         */
        public List<Integer> getAppMenuList() {
            return appMenuList;
        }

        public List<SchoolListBean> getSchoolList() {
            return schoolList;
        }

        public List<CompanyListBean> getCompanyList() {
            return companyList;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public void setAppMenuList(List<Integer> appMenuList) {
            this.appMenuList = appMenuList;
        }

        public void setSchoolList(List<SchoolListBean> schoolList) {
            this.schoolList = schoolList;
        }

        public void setCompanyList(List<CompanyListBean> companyList) {
            this.companyList = companyList;
        }

        /**
         * Per-user record whose accessors fall into three kinds by field type: String fields read
         * and write "" in place of null, int fields start at 0, and Object fields store and return
         * whatever they are given, including null.
         */
        public static class UserInfoBean {
            /**
             * address :
             * age : 0
             * alterPeople : null
             * alterTime :
             * code : null
             * createTime :
             * email :
             * empId : 0
             * headPic :
             * huanxinId :
             * huanxinPassword :
             * isDel : 0
             * kindergartenId : null
             * level :
             * loginName :
             * mobilePhone :
             * nickName :
             * password :
             * relation : null
             * roleId : 0
             * roleName : null
             * sex : 0
             * status : null
             * type : null
             * uid : null
             * userActive : 0
             * userBean : 0
             * userFace :
             * userId : 0
             * userRank : 0
             * userSignature :
             */

            private String address;
            /**
             * age, empId, isDel, roleId, sex, userActive, userBean, userId and userRank are ints,
             * so unset ones read 0 and cannot show absence the way the Object fields can.
             */
            private int age;
            /**
             * Typed Object because the sample value is null; any value set is returned unchanged,
             * so a reader must check its runtime type before casting. The same holds for code,
             * kindergartenId, relation, roleName, status, type and uid.
             */
            private Object alterPeople;
            private String alterTime;
            private Object code;
            private String createTime;
            private String email;
            private int empId;
            private String headPic;
            private String huanxinId;
            private String huanxinPassword;
            private int isDel;
            private Object kindergartenId;
            private String level;
            private String loginName;
            private String mobilePhone;
            private String nickName;
            private String password;
            private Object relation;
            private int roleId;
            private Object roleName;
            private int sex;
            private Object status;
            private Object type;
            private Object uid;
            private int userActive;
            private int userBean;
            private String userFace;
            private int userId;
            private int userRank;
            private String userSignature;

            /**
             * Same null-to-"" rule as the other String getters here: with address never set,
             * getAddress() returns "", so getAddress().isEmpty() is true without a null check.
             */
            public String getAddress() {
                return address==null?"":address;
            }

            public int getAge() {
                return age;
            }

            /**
             * No coalescing: returns null when nothing was set, as do the other Object getters in
             * this class.
             */
            public Object getAlterPeople() {
                return alterPeople;
            }

            public String getAlterTime() {
                return alterTime== null?"":alterTime;
            }

            public Object getCode() {
                return code;
            }

            public String getCreateTime() {
                return createTime==null?"":createTime;
            }

            public String getEmail() {
                return email==null?"":email;
            }

            public int getEmpId() {
                return empId;
            }

            public String getHeadPic() {
                return headPic==null?"":headPic;
            }

            public String getHuanxinId() {
                return huanxinId==null?"":huanxinId;
            }

            public String getHuanxinPassword() {
                return huanxinPassword==null?"":huanxinPassword;
            }

            public int getIsDel() {
                return isDel;
            }

            public Object getKindergartenId() {
                return kindergartenId;
            }

            public String getLevel() {
                return level==null?"":level;
            }

            public String getLoginName() {
                return loginName==null?"":loginName;
            }

            public String getMobilePhone() {
                return mobilePhone==null?"":mobilePhone;
            }

            public String getNickName() {
                return nickName==null?"":nickName;
            }

            public String getPassword() {
                return password==null?"":password;
            }

            public Object getRelation() {
                return relation;
            }

            public int getRoleId() {
                return roleId;
            }

            public Object getRoleName() {
                return roleName;
            }

            public int getSex() {
                return sex;
            }

            public Object getStatus() {
                return status;
            }

            public Object getType() {
                return type;
            }

            public Object getUid() {
                return uid;
            }

            public int getUserActive() {
                return userActive;
            }

            public int getUserBean() {
                return userBean;
            }

            public String getUserFace() {
                return userFace==null?"":userFace;
            }

            public int getUserId() {
                return userId;
            }

            public int getUserRank() {
                return userRank;
            }

            public String getUserSignature() {
                return userSignature==null?"":userSignature;
            }

            /**
             * Writes "" for null, so after setAddress(null) the field holds "" and getAddress
             * returns it from the stored value rather than from its own fallback.
             */
            public void setAddress(String address) {
                this.address = address==null?"":address;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAlterPeople(Object alterPeople) {
                this.alterPeople = alterPeople;
            }

            public void setAlterTime(String alterTime) {
                this.alterTime = alterTime==null?"":alterTime;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime==null?"":createTime;
            }

            public void setEmail(String email) {
                this.email = email==null?"":email;
            }

            public void setEmpId(int empId) {
                this.empId = empId;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic==null?"":headPic;
            }

            public void setHuanxinId(String huanxinId) {
                this.huanxinId = huanxinId==null?"":huanxinId;
            }

            public void setHuanxinPassword(String huanxinPassword) {
                this.huanxinPassword = huanxinPassword==null?"":huanxinPassword;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setKindergartenId(Object kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            public void setLevel(String level) {
                this.level = level==null?"":level;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName==null?"":loginName;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone==null?"":mobilePhone;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName==null?"":nickName;
            }

            public void setPassword(String password) {
                this.password = password==null?"":password;
            }

            public void setRelation(Object relation) {
                this.relation = relation;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public void setRoleName(Object roleName) {
                this.roleName = roleName;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public void setUserActive(int userActive) {
                this.userActive = userActive;
            }

            public void setUserBean(int userBean) {
                this.userBean = userBean;
            }

            public void setUserFace(String userFace) {
                this.userFace = userFace==null?"":userFace;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserRank(int userRank) {
                this.userRank = userRank;
            }

            public void setUserSignature(String userSignature) {
                this.userSignature = userSignature==null?"":userSignature;
            }
        }

        /**
         * One entry of schoolList: two int ids that read 0 when unset and two Strings that read ""
         * when unset or set to null.
         */
        public static class SchoolListBean {
            /**
             * companyId : 0
             * schoolId : 0
             * schoolName :
             * schoolNo :
             */

           private int companyId;
            private int schoolId;
            private String schoolName;
            private String schoolNo;

            public int getCompanyId() {
                return companyId;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName==null?"":schoolName;
            }

            public String getSchoolNo() {
                return schoolNo==null?"":schoolNo;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName==null?"":schoolName;
            }

            public void setSchoolNo(String schoolNo) {
                this.schoolNo = schoolNo==null?"":schoolNo;
            }
        }

        /**
         * One entry of companyList. Its name field keeps the underscore spelling of the sample key
         * company_name, unlike the camelCase keys used elsewhere in this file, and its accessors
         * carry the same spelling.
         */
        public static class CompanyListBean {
            /**
             * company_name :
             * id : 0
             */

            private String company_name;
            private int id;

            /**
             * Returns "" when the name was never set or was set to null.
             */
            public String getCompany_name() {
                return company_name==null?"":company_name;
            }

            public int getId() {
                return id;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name==null?"":company_name;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
