/*
 * Read-only holder for a status code, a message and a DataBean of two lists, activities and
 * referrals; most of its String and list getters replace null with empty values. The outer class
 * and DataBean declare no setters, and ActivityBean is filled only through its seven-argument
 * constructor, so any other field keeps its Java default unless written by reflection.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class NoticeListBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        if (msg == null){
            return "";
        }
        return msg;
    }

    /**
     * Unlike the list getters below, this returns null when data is unset, so callers must check
     * it first.
     */
    public DataBean getData() {
        return data;

    }

    public static class DataBean {
        private List<ActivityBean> activity;
        private List<ReferralsBean> referrals;

        /**
         * A null list yields a new empty ArrayList on every call, and that list is never stored,
         * so adding to it does not change this bean; a caller that needs a stable list should keep
         * the result.
         */
        public List<ActivityBean> getActivity() {
            if (activity == null){
                return new ArrayList<>();
            }
            return activity;
        }

        public List<ReferralsBean> getReferrals() {
            if (referrals == null){
                return new ArrayList<>();
            }
            return referrals;
        }

        public static class ActivityBean {
            private int id;
            private int reading;
            private int share;
            private int type;
            private String name;
            private String introduction;
            private String pic;
            private String url;
            private int status;
            private String releaseTime;
            private String createTime;
            private String alterTime;
            private int isDel;
            private String content;
            private String schoolName;

            /**
             * Sets seven of the fields. reading, share, type, status and isDel stay 0, and
             * createTime, alterTime and content stay null, which their getters turn into empty
             * strings.
             */
            public ActivityBean(int id, String name, String introduction, String pic, String url, String releaseTime, String schoolName) {
                this.id = id;
                this.name = name;
                this.introduction = introduction;
                this.pic = pic;
                this.url = url;
                this.releaseTime = releaseTime;
                this.schoolName = schoolName;
            }

            public int getId() {
                return id;
            }

            public int getReading() {
                return reading;
            }

            public int getShare() {
                return share;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                if (name == null){
                    return "";
                }
                return name;
            }

            public String getIntroduction() {
                if (introduction == null){
                    return "";
                }
                return introduction;
            }

            public String getPic() {
                if (pic == null){
                    return "";
                }
                return pic;
            }

            public String getUrl() {
                if (url == null){
                    return "";
                }
                return url;
            }

            public int getStatus() {
                return status;
            }

            public String getReleaseTime() {
                if (releaseTime == null){
                    return "";
                }
                return releaseTime;
            }

            public String getCreateTime() {
                if (createTime == null){
                    return "";
                }
                return createTime;
            }

            public String getAlterTime() {
                if (alterTime == null){
                    return "";
                }
                return alterTime;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getContent() {
                if (content == null){
                    return "";
                }
                return content;
            }

            /**
             * The only String getter in this class without a null guard, so a null schoolName
             * passed to the constructor comes back as null.
             */
            public String getSchoolName() {
                return schoolName;
            }
        }

        /**
         * Has no constructor or setters, so url and name stay null unless written reflectively;
         * their getters then return empty strings.
         */
        public static class ReferralsBean {
            private String url;
            private String name;

            public String getUrl() {
                if (url==null){
                    return "";
                }
                return url;
            }

            public String getName() {
                if (name == null){
                    return "";
                }
                return name;
            }
        }
    }
}
