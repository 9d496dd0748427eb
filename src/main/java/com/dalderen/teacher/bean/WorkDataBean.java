/*
 * Holds a code, a status and a message plus a payload that groups a message-count record and five
 * lists: commission, menu, new-affiche, schedule and viewpager entries. Apart from
 * NewAfficheBean.setReleaseTime, no member writes a field, so values arrive through reflection or
 * stay at their defaults (0 for ints, null for references). List getters return a new empty list
 * when their field is null. Schedule entries nest a further list of timed items whose string
 * getters never return null.
 */
package com.dalderen.teacher.bean;

import com.dalderen.lib_yyt_commonRes.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class WorkDataBean {

    private int code;
    private DataBean data;
    private String msg;
    private int status;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when no payload was set; the null fallbacks in the getters only begin below
     * this level.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public int getStatus() {
        return status;
    }


    public static class DataBean {

        private MessageBean message;
        private List<BackLogBean> commission;
        private List<MenuBean> myMenu;
        private List<NewAfficheBean> newAffiche;
        private List<ScheduleBean> schedule;
        private List<ViewpagerBean> viewpager;

        /**
         * A null list yields a new ArrayList on each call that is never stored, so changes to it
         * don't reach the bean; the other four list getters behave the same way.
         */
        public List<BackLogBean> getCommission() {
            return commission==null?new ArrayList<>():commission;
        }

        /**
         * Unlike the lists, this returns null when absent, so reading its counts needs a null
         * check first.
         */
        public MessageBean getMessage() {
            return message;
        }

        public List<MenuBean> getMyMenu() {
            return myMenu==null?new ArrayList<>():myMenu;
        }

        public List<NewAfficheBean> getNewAffiche() {
            return newAffiche==null?new ArrayList<>():newAffiche;
        }

        public List<ScheduleBean> getSchedule() {
            return schedule==null?new ArrayList<>():schedule;
        }

        public List<ViewpagerBean> getViewpager() {
            return viewpager==null?new ArrayList<>():viewpager;
        }

        /**
         * Three counters kept as given; total is not computed from the other two here, so it may
         * differ from notifyMessage plus systemMessage.
         */
        public static class MessageBean {

            private int notifyMessage;
            private int systemMessage;
            private int total;

            public int getNotifyMessage() {
                return notifyMessage;
            }

            public int getSystemMessage() {
                return systemMessage;
            }

            public int getTotal() {
                return total;
            }
        }

        /**
         * Only name and url fall back to an empty string; introduction, pic, releaseTime and
         * schoolName can be returned as null.
         */
        public static class NewAfficheBean {

            private int id;
            private String introduction;
            private String name;
            private String pic;
            private String releaseTime;
            private String schoolName;
            private String url;

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getName() {
                return name==null?"":name;
            }

            public String getPic() {
                return pic;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getUrl() {
                return url==null?"":url;
            }

            /**
             * The only setter in this file; it lets callers replace the stored release time
             * string, and a null argument is stored as given.
             */
            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
            }
        }

        public static class ScheduleBean {

            private String days;
            private int isHave;
            private List<ScheduleDTOListBean> scheduleDTOList;

            public String getDays() {
                return days==null?"":days;
            }

            public int getIsHave() {
                return isHave;
            }

            public List<ScheduleDTOListBean> getScheduleDTOList() {
                return scheduleDTOList==null?new ArrayList<>():scheduleDTOList;
            }

            /**
             * Every getter maps null to an empty string, so start and end times can be shown or
             * compared without null checks; an empty string means the value is absent.
             */
            public static class ScheduleDTOListBean {

                private String endTime;
                private String scheduleContent;
                private String scheduleName;
                private String scheduleType;
                private String site;
                private String startTime;

                public String getEndTime() {
                    return endTime==null?"":endTime;
                }

                public String getScheduleContent() {
                    return scheduleContent==null?"":scheduleContent;
                }

                public String getScheduleName() {
                    return scheduleName==null?"":scheduleName;
                }

                public String getScheduleType() {
                    return scheduleType==null?"":scheduleType;
                }

                public String getSite() {
                    return site==null?"":site;
                }

                public String getStartTime() {
                    return startTime == null ? "" : startTime;
                }
            }
        }

        /**
         * Here pic and url fall back to an empty string, while name, introduction and schoolName
         * may be null, the reverse of NewAfficheBean for name and pic.
         */
        public static class ViewpagerBean {

            private int id;
            private String introduction;
            private String name;
            private String pic;
            private String schoolName;
            private String url;

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic==null?"":pic;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getUrl() {
                return url==null?"":url;
            }
        }
    }
}
