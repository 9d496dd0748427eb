/*
 * Holds one data record with a message and integer status; the record joins a single work entry
 * with a list of media entries. The work entry carries homeworkId, classId, userId and its own id,
 * answer text, comment text, level and status, a work status, creation and submit times kept as
 * strings, and an answertitle typed as Object. Each media entry has an id, image URL, peopletype,
 * pid and type. Outer getters hand back fields unchanged, while list and string getters in nested
 * types swap null for empty values.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkInfoDetailsBean {

    private DataBean data;
    private String   msg;
    private int      status;

    /**
     * Returns the stored record or null; nothing here creates a default.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns msg as stored, so null is possible here.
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
        /**
         * Single work entry; getHomeWorkInfo returns it unchanged, so it may be null when absent.
         */
        private HomeWorkInfoBean      homeWorkInfo;
        private List<MediaInfoBean> mediaInfo;

        public HomeWorkInfoBean getHomeWorkInfo() {
            return homeWorkInfo;
        }

        public List<MediaInfoBean> getMediaInfo() {
            // Substitutes a fresh empty list for a null mediaInfo on every call; the substitute is
            // not stored, so items added to it vanish.
            return mediaInfo == null ? new ArrayList<>() : mediaInfo;
        }

        public void setHomeWorkInfo(HomeWorkInfoBean homeWorkInfo) {
            this.homeWorkInfo = homeWorkInfo;
        }

        public void setMediaInfo(List<MediaInfoBean> mediaInfo) {
            this.mediaInfo = mediaInfo;
        }

        public static class HomeWorkInfoBean {
            private String answers;
            /**
             * Typed as Object, so it holds whatever value was set, and callers must check its
             * runtime type before casting.
             */
            private Object answertitle;
            private int    classId;
            private String commentContent;
            /**
             * Reads 0 when never set, which looks the same as an explicit level of 0.
             */
            private int    commentLevel;
            private int    commentStatus;
            private String createtime;
            private int    homeworkId;
            private int    id;
            /**
             * Submit time kept as text; getSubmittime returns an empty string both when it was
             * never set and when it was set to null.
             */
            private String submittime;
            private int    userId;
            private int    workstatus;

            public String getAnswers() {
                return answers == null ? "" : answers;
            }

            public Object getAnswertitle() {
                return answertitle;
            }

            public int getClassId() {
                return classId;
            }

            public String getCommentContent() {
                return commentContent == null ? "" : commentContent;
            }

            public int getCommentLevel() {
                return commentLevel;
            }

            public int getCommentStatus() {
                return commentStatus;
            }

            public String getCreatetime() {
                return createtime == null ? "" : createtime;
            }

            public int getHomeworkId() {
                return homeworkId;
            }

            public int getId() {
                return id;
            }

            public String getSubmittime() {
                return submittime == null ? "" : submittime;
            }

            public int getUserId() {
                return userId;
            }

            public int getWorkstatus() {
                return workstatus;
            }

            /**
             * Stores null unchanged; getAnswers converts it to an empty string on read.
             */
            public void setAnswers(String answers) {
                this.answers = answers;
            }

            public void setAnswertitle(Object answertitle) {
                this.answertitle = answertitle;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public void setCommentLevel(int commentLevel) {
                this.commentLevel = commentLevel;
            }

            public void setCommentStatus(int commentStatus) {
                this.commentStatus = commentStatus;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setHomeworkId(int homeworkId) {
                this.homeworkId = homeworkId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSubmittime(String submittime) {
                this.submittime = submittime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setWorkstatus(int workstatus) {
                this.workstatus = workstatus;
            }
        }

        public static class MediaInfoBean {
            private int    id;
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

            public int getType() {
                return type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgurl(String imgurl) {
                // Stores the URL as given, null included; getImgurl is what maps null to an empty
                // string.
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
    }
}
