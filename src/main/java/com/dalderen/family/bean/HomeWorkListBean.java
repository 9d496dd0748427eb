/*
 * Carries a list of per-work summary records with a message and integer status; each record gives
 * a work id and title, class name, creation time, an aid, sex and photo path, an emplName, and
 * counts for unread, total submitted and submitted work. Both getters and setters of every string
 * field here turn null into an empty string, so a string field reads as empty whether it was set
 * to null or never set.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkListBean {

    private List<DataBean> data;
    private String         msg;
    private int            status;

    public List<DataBean> getData() {
        // Returns a fresh empty list each time data is null; writes to that list are not kept, so
        // callers wanting to add records must first call setData.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        // Stores the list as given, null included; the reference itself is kept, so later changes
        // to the caller's list show through getData.
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private String className;
        private String workTitle;//作业名字
        private int    sex;//学生性别
        private int    commentStatus;//批阅状态
        private String createTime;//时间
        private int    id;//作业编号
        private int    aid;//学生编号
        private String photoPath;//学生头像
        private int    unRead;//未读
        /**
         * Both counts are set independently and read 0 until set; any relation between them is up
         * to whoever fills them.
         */
        private int    totalSubmitted;//提交总数
        private int    submitted;//已经提交作业数量
        private String emplName;

        public int getAid() {
            return aid;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getEmplName() {
            return emplName == null ? "" : emplName;
        }

        public int getId() {
            return id;
        }

        public String getPhotoPath() {
            return photoPath == null ? "" : photoPath;
        }

        public int getSex() {
            return sex;
        }

        public int getSubmitted() {
            return submitted;
        }

        public int getTotalSubmitted() {
            return totalSubmitted;
        }

        public int getUnRead() {
            return unRead;
        }

        public String getWorkTitle() {
            return workTitle == null ? "" : workTitle;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setClassName(String className) {
            // Normalises null to an empty string on write, so the field is never null after this
            // call, matching the getter's fallback.
            this.className = className == null ? "" : className;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName == null ? "" : emplName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath == null ? "" : photoPath;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSubmitted(int submitted) {
            this.submitted = submitted;
        }

        public void setTotalSubmitted(int totalSubmitted) {
            this.totalSubmitted = totalSubmitted;
        }

        public void setUnRead(int unRead) {
            this.unRead = unRead;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle == null ? "" : workTitle;
        }
    }
}
