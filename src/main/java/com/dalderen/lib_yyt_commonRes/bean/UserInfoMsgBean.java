/*
 * Wraps an int status, a message and one DataBean that bundles a user record, a service phone
 * string, lists of schools and companies, and a list of integer menu values. Most string and list
 * getters put an empty string or a fresh empty list in place of null. getData, getUserInfo,
 * getServicePhone and both getRoleName methods return null as stored. Object-typed fields in
 * UserInfoBean accept any value and are returned without conversion, except relation. toString on
 * the response reaches down through DataBean into the school list.
 */
package com.dalderen.lib_yyt_commonRes.bean;

import java.util.ArrayList;
import java.util.List;

public class UserInfoMsgBean {

    private int status;
    private String msg;
    private DataBean data;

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

    /**
     * Null becomes an empty string on the way in, but a message that was never set is still null
     * in the field and prints as null in toString, which reads the field directly.
     */
    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, which prints null fields as the word null; data
        // adds its own toString output.
        return "UserInfoMsgBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {


        /**
         * Reads the fields directly rather than through the getters, so unset lists print as null
         * instead of []. userInfo prints in the default Object form, class name and hash, because
         * UserInfoBean does not override toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "userInfo=" + userInfo +
                    ", schoolList=" + schoolList +
                    ", companyList=" + companyList +
                    ", appMenuList=" + appMenuList +
                    '}';
        }

        private UserInfoBean userInfo;
        private String servicePhone;
        private List<SchoolListBean> schoolList;
        private List<CompanyListBean> companyList;
        /**
         * These are integer values with no meaning given in this class; a null list reads back as
         * a fresh empty list that is not stored.
         */
        private List<Integer> appMenuList;

        public List<Integer> getAppMenuList() {
            return appMenuList == null ? new ArrayList<>() : appMenuList;
        }

        public List<CompanyListBean> getCompanyList() {
            return companyList == null ? new ArrayList<>() : companyList;
        }

        public List<SchoolListBean> getSchoolList() {
            return schoolList == null ? new ArrayList<>() : schoolList;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Returns null when unset, unlike the list getters of this class.
         */
        public String getServicePhone() {
            return servicePhone;
        }

        public void setAppMenuList(List<Integer> appMenuList) {
            this.appMenuList = appMenuList;
        }

        public void setCompanyList(List<CompanyListBean> companyList) {
            this.companyList = companyList;
        }

        public void setSchoolList(List<SchoolListBean> schoolList) {
            this.schoolList = schoolList;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        /**
         * Several fields are typed Object, so their setters accept any value and their getters
         * return it as is. Callers must cast or check the type with instanceof before using such a
         * value.
         */
        public static class UserInfoBean {

            private int uid;
            private String password;
            private String loginName;
            private String userFace;
            private String address;
            private String email;
            private int sex;
            private int age;
            private String createTime;
            private Object alterPeople;
            private String alterTime;
            private Object code;
            private Object relation;
            private int departmentId;
            private int roleId;
            private String roleName;
            private int userId;
            private Object kindergartenId;
            private int isDel;
            private Object status;
            private Object type;
            private String huanxinPassword;
            private String userSignature;
            private String huanxinId;
            private String level;
            private String mobilePhone;
            private String nickName;
            private String position;
            private int userActive;
            private int userRank;
            private int userBean;
            private int empId;
            private String headPic;

            public String getAddress() {
                return address == null ? "" : address;
            }

            public int getAge() {
                return age;
            }

            public Object getAlterPeople() {
                return alterPeople;
            }

            public String getAlterTime() {
                return alterTime == null ? "" : alterTime;
            }

            public Object getCode() {
                return code;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public int getDepartmentId() {
                return departmentId;
            }

            /**
             * departmentName is declared just below this getter; Java resolves fields across the
             * whole class body, so the order has no effect.
             */
            public String getDepartmentName() {
                return departmentName == null ? "" : departmentName;
            }

            private String departmentName;


            public String getEmail() {
                return email == null ? "" : email;
            }

            public int getEmpId() {
                return empId;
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

            public Object getKindergartenId() {
                return kindergartenId;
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

            public String getNickName() {
                return nickName == null ? "" : nickName;
            }

            public String getPassword() {
                return password == null ? "" : password;
            }

            public String getPosition() {
                return position == null ? "" : position;
            }

            /**
             * Returns an empty String in place of null, so callers always get a non-null value
             * even though the type is Object; a stored value comes back unchanged, with its own
             * type.
             */
            public Object getRelation() {
                return relation == null ? "" : relation;
            }

            public int getRoleId() {
                return roleId;
            }

            /**
             * Returns null when unset, unlike the string getters around it that substitute an
             * empty string.
             */
            public String getRoleName() {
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

            public int getUid() {
                return uid;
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

            public int getUserRank() {
                return userRank;
            }

            public String getUserSignature() {
                return userSignature == null ? "" : userSignature;
            }

            /**
             * Setters here store their arguments unchanged, null included; where a getter has an
             * empty-string default, it applies that on read.
             */
            public void setAddress(String address) {
                this.address = address;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAlterPeople(Object alterPeople) {
                this.alterPeople = alterPeople;
            }

            public void setAlterTime(String alterTime) {
                this.alterTime = alterTime;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDepartmentId(int departmentId) {
                this.departmentId = departmentId;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEmpId(int empId) {
                this.empId = empId;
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

            public void setKindergartenId(Object kindergartenId) {
                this.kindergartenId = kindergartenId;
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

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setRelation(Object relation) {
                this.relation = relation;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public void setRoleName(String roleName) {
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

            public void setUid(int uid) {
                this.uid = uid;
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

            public void setUserRank(int userRank) {
                this.userRank = userRank;
            }

            public void setUserSignature(String userSignature) {
                this.userSignature = userSignature;
            }
        }

        /**
         * Holds one school entry. The schoolName and schoolNo setters store an empty string for
         * null, so those fields are non-null once set, while roleName is stored and returned as
         * given.
         */
        public static class SchoolListBean {

            private int schoolId;
            private String schoolName;
            private String schoolNo;
            private int companyId;
            private int schoolStyle;
            private String roleName;

            public int getCompanyId() {
                return companyId;
            }

            public String getRoleName() {
                return roleName;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName == null ? "" : schoolName;
            }

            public String getSchoolNo() {
                return schoolNo == null ? "" : schoolNo;
            }

            public int getSchoolStyle() {
                return schoolStyle;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName == null ? "" : schoolName;
            }

            public void setSchoolNo(String schoolNo) {
                this.schoolNo = schoolNo == null ? "" : schoolNo;
            }

            public void setSchoolStyle(int schoolStyle) {
                this.schoolStyle = schoolStyle;
            }

            /**
             * Prints schoolId, schoolName, schoolNo, companyId and schoolStyle by reading the
             * fields directly; a string field never set prints as null.
             */
            @Override
            public String toString() {
                return "SchoolListBean{" +
                        "schoolId=" + schoolId +
                        ", schoolName='" + schoolName + '\'' +
                        ", schoolNo='" + schoolNo + '\'' +
                        ", companyId=" + companyId +
                        ", schoolStyle=" + schoolStyle +
                        '}';
            }
        }

        /**
         * Both the setter and the getter of company_name turn null into an empty string, so it
         * reads as non-null whether or not it was set; id reads 0 when unset.
         */
        public static class CompanyListBean {

            private int id;
            private String company_name;

            public String getCompany_name() {
                return company_name == null ? "" : company_name;
            }

            public int getId() {
                return id;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name == null ? "" : company_name;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
