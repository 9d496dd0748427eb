/*
 * Holds a result whose DataBean groups an ApplyDataBean, a processStatus string, lists of assignee
 * and notice people, and a list of process steps. The nested types are plain holders with getters
 * and setters. Nothing copies the lists, and nothing checks that the String lists inside
 * ApplyDataBean match the people lists beside it. NoticePeopleBean and AssigneePeopleBean have the
 * same three fields but are distinct types, so one cannot be passed where the other is expected.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * Every field is null or 0 until its setter runs. getData must be null-checked before reaching
 * into applyData or the lists.
 */
public class Text {

    private DataBean data;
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

    public static class DataBean {

        /**
         * applyData may be null even when the lists are set; nothing here ties their presence
         * together.
         */
        private ApplyDataBean applyData;
        /**
         * processStatus is a free String. No set of allowed values is enforced here.
         */
        private String processStatus;
        /**
         * Assignees are full objects here, while ApplyDataBean.assigneeList holds only Strings.
         * The two are stored separately and can differ in size or order.
         */
        private List<AssigneePeopleBean> assigneePeople;
        private List<NoticePeopleBean> noticePeople;
        /**
         * Steps stay in the order given. Nothing here sorts them by create_time or id.
         */
        private List<ProcessBean> process;

        public ApplyDataBean getApplyData() {
            return applyData;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public List<AssigneePeopleBean> getAssigneePeople() {
            return assigneePeople;
        }

        public List<NoticePeopleBean> getNoticePeople() {
            return noticePeople;
        }

        public List<ProcessBean> getProcess() {
            return process;
        }

        public void setApplyData(ApplyDataBean applyData) {
            this.applyData = applyData;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public void setAssigneePeople(List<AssigneePeopleBean> assigneePeople) {
            this.assigneePeople = assigneePeople;
        }

        public void setNoticePeople(List<NoticePeopleBean> noticePeople) {
            this.noticePeople = noticePeople;
        }

        public void setProcess(List<ProcessBean> process) {
            this.process = process;
        }

        /**
         * Mixes String, int and List<String> fields. schoolId and sex are ints, so they read 0
         * when unset, while every String and list reads null.
         */
        public static class ApplyDataBean {

            private String creator;
            private String datasetType;
            private String procInstId;
            private String remarks;
            private int schoolId;
            private String sealType;
            private int sex;
            /**
             * useSealDate is a String with no date parsing, so its format depends entirely on what
             * was set.
             */
            private String useSealDate;
            private String useSealDep;
            private String useSealFileName;
            private String useSealFileNum;
            private String userName;
            private List<String> assigneeList;
            /**
             * fileNames and urls are separate lists. Nothing here ensures they have the same
             * length or line up by index.
             */
            private List<String> fileNames;
            /**
             * noticePeopleList holds Strings only and is kept apart from the NoticePeopleBean list
             * in the outer DataBean.
             */
            private List<String> noticePeopleList;
            private List<String> urls;

            public List<String> getAssigneeList() {
                return assigneeList;
            }

            public String getCreator() {
                return creator;
            }

            public String getDatasetType() {
                return datasetType;
            }

            public List<String> getFileNames() {
                return fileNames;
            }

            public List<String> getNoticePeopleList() {
                return noticePeopleList;
            }

            public String getProcInstId() {
                return procInstId;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getSealType() {
                return sealType;
            }

            public int getSex() {
                return sex;
            }

            public List<String> getUrls() {
                return urls;
            }

            public String getUseSealDate() {
                return useSealDate;
            }

            public String getUseSealDep() {
                return useSealDep;
            }

            public String getUseSealFileName() {
                return useSealFileName;
            }

            public String getUseSealFileNum() {
                return useSealFileNum;
            }

            public String getUserName() {
                return userName;
            }

            public void setAssigneeList(List<String> assigneeList) {
                this.assigneeList = assigneeList;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setDatasetType(String datasetType) {
                this.datasetType = datasetType;
            }

            public void setFileNames(List<String> fileNames) {
                this.fileNames = fileNames;
            }

            public void setNoticePeopleList(List<String> noticePeopleList) {
                this.noticePeopleList = noticePeopleList;
            }

            public void setProcInstId(String procInstId) {
                this.procInstId = procInstId;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setSealType(String sealType) {
                this.sealType = sealType;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            public void setUseSealDate(String useSealDate) {
                this.useSealDate = useSealDate;
            }

            public void setUseSealDep(String useSealDep) {
                this.useSealDep = useSealDep;
            }

            public void setUseSealFileName(String useSealFileName) {
                this.useSealFileName = useSealFileName;
            }

            public void setUseSealFileNum(String useSealFileNum) {
                this.useSealFileNum = useSealFileNum;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Same shape as AssigneePeopleBean (headPic, loginName, userId) yet a separate class, so
         * converting between the two means copying the fields one by one.
         */
        public static class NoticePeopleBean {

            private String headPic;
            private String loginName;
            private int userId;

            public String getHeadPic() {
                return headPic;
            }

            public String getLoginName() {
                return loginName;
            }

            public int getUserId() {
                return userId;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * userId is an int that reads 0 when unset; headPic and loginName read null.
         */
        public static class AssigneePeopleBean {

            private String headPic;
            private String loginName;
            private int userId;

            public String getHeadPic() {
                return headPic;
            }

            public String getLoginName() {
                return loginName;
            }

            public int getUserId() {
                return userId;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Uses snake_case names, unlike the camelCase people beans, and its accessors keep them,
         * for example getLogin_name rather than getLoginName.
         */
        public static class ProcessBean {

            /**
             * approval_result is a free String; no allowed values are checked here.
             */
            private String approval_result;
            private String create_time;
            /**
             * id and user_id are ints, so an unset step reads 0 for both.
             */
            private int id;
            private String login_name;
            private int user_id;

            public String getApproval_result() {
                return approval_result;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public String getLogin_name() {
                return login_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setApproval_result(String approval_result) {
                this.approval_result = approval_result;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setId(int id) {
                this.id = id;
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
