/*
 * Holds one list result as a tree of mutable holder objects. The outer object carries code,
 * status, message and msg plus a list of DataBeanX entries. Each entry points to an
 * ApplyWarehouseInfoBean, a DepartmentInfoBean and a DataBean, and that DataBean holds a
 * LeaveDurationDetailsVOBean whose list holds LeaveTimeCollectionVOSBean rows. Every getter
 * returns its field unchanged and every setter stores the argument reference as given, so a null
 * list or null nested object reaches the caller as null. Callers walking the tree, for example
 * getData().get(i).getData().getLeaveDurationDetailsVO(), must check each level before
 * dereferencing. No method here computes, validates or requires a call order.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * Unlike MenuListBean and MonitoringListDataBean, no getter in this tree substitutes a default for
 * null, so every reference-typed value must be null-checked by the reader.
 */
public class ListMyTaskBean {

    /**
     * code and status are separate ints, and message and msg are separate Strings; nothing ties
     * one of a pair to the other, so setting only one leaves its partner at 0 or null.
     */
    private int code;
    private String message;
    private String msg;
    private int status;
    /**
     * The setter keeps the caller's list object itself, so later changes made through that list
     * are also seen through getData.
     */
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A missing list and an empty list read differently: the first returns null, the second a list
     * of size 0.
     */
    public List<DataBeanX> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One entry of the outer list; the identifiers approveInstId, approveNo and workTableId are
     * kept as Strings while startUserId is an int.
     */
    public static class DataBeanX {

        private ApplyWarehouseInfoBean applyWarehouseInfo;
        private String approveInstId;
        private String approveNo;
        /**
         * approveStatus and approveTypeCode accept any int with no range check, and an unset value
         * reads as 0, which cannot be told apart from an explicit 0.
         */
        private int approveStatus;
        private int approveTypeCode;
        /**
         * This field reuses the name data but has type DataBean, not a list, so it is unrelated to
         * the outer getData list.
         */
        private DataBean data;
        private DepartmentInfoBean departmentInfo;
        /**
         * parentApproveNo and position are typed Object, so whatever value is stored comes back as
         * is; callers must test the runtime type before casting.
         */
        private Object parentApproveNo;
        private Object position;
        /**
         * Kept as a raw String with no parsing; DataBean and LeaveTimeCollectionVOSBean each have
         * their own startTime field, and none of the three is kept in step with the others.
         */
        private String startTime;
        private int startUserId;
        private String startUserName;
        private String tableName;
        private String workTableId;

        public ApplyWarehouseInfoBean getApplyWarehouseInfo() {
            return applyWarehouseInfo;
        }

        public String getApproveInstId() {
            return approveInstId;
        }

        public String getApproveNo() {
            return approveNo;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public int getApproveTypeCode() {
            return approveTypeCode;
        }

        public DataBean getData() {
            return data;
        }

        public DepartmentInfoBean getDepartmentInfo() {
            return departmentInfo;
        }

        public Object getParentApproveNo() {
            return parentApproveNo;
        }

        public Object getPosition() {
            return position;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStartUserId() {
            return startUserId;
        }

        public String getStartUserName() {
            return startUserName;
        }

        public String getTableName() {
            return tableName;
        }

        public String getWorkTableId() {
            return workTableId;
        }

        public void setApplyWarehouseInfo(ApplyWarehouseInfoBean applyWarehouseInfo) {
            this.applyWarehouseInfo = applyWarehouseInfo;
        }

        public void setApproveInstId(String approveInstId) {
            this.approveInstId = approveInstId;
        }

        public void setApproveNo(String approveNo) {
            this.approveNo = approveNo;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setApproveTypeCode(int approveTypeCode) {
            this.approveTypeCode = approveTypeCode;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setDepartmentInfo(DepartmentInfoBean departmentInfo) {
            this.departmentInfo = departmentInfo;
        }

        public void setParentApproveNo(Object parentApproveNo) {
            this.parentApproveNo = parentApproveNo;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStartUserId(int startUserId) {
            this.startUserId = startUserId;
        }

        public void setStartUserName(String startUserName) {
            this.startUserName = startUserName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public void setWorkTableId(String workTableId) {
            this.workTableId = workTableId;
        }

        /**
         * Has the same three fields as DepartmentInfoBean (id, name, type), but the two are
         * distinct nested classes, so an instance of one cannot be passed where the other is
         * expected and must be copied field by field.
         */
        public static class ApplyWarehouseInfoBean {

            /**
             * id and name are typed Object, so a number or a string is held without conversion and
             * getId or getName returns it in whatever form it was stored.
             */
            private Object id;
            private Object name;
            private int type;

            public Object getId() {
                return id;
            }

            public Object getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Holds the detail of one entry; attachmentUrls is a List of unknown element type, so its
         * elements can only be read as Object and nothing but null can be added to it through this
         * getter.
         */
        public static class DataBean {

            private List<?> attachmentUrls;
            /**
             * startTime and endTime are raw Strings with no ordering check, so an endTime earlier
             * than startTime is stored as given.
             */
            private String endTime;
            private int leaveDuration;
            private LeaveDurationDetailsVOBean leaveDurationDetailsVO;
            private int leaveType;
            /**
             * leaveUnit also exists in LeaveDurationDetailsVOBean; nothing keeps the two equal, so
             * setting one leaves the other unchanged.
             */
            private int leaveUnit;
            private String remark;
            private String startTime;
            private String userType;

            public List<?> getAttachmentUrls() {
                return attachmentUrls;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getLeaveDuration() {
                return leaveDuration;
            }

            public LeaveDurationDetailsVOBean getLeaveDurationDetailsVO() {
                return leaveDurationDetailsVO;
            }

            public int getLeaveType() {
                return leaveType;
            }

            public int getLeaveUnit() {
                return leaveUnit;
            }

            public String getRemark() {
                return remark;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getUserType() {
                return userType;
            }

            public void setAttachmentUrls(List<?> attachmentUrls) {
                this.attachmentUrls = attachmentUrls;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setLeaveDuration(int leaveDuration) {
                this.leaveDuration = leaveDuration;
            }

            public void setLeaveDurationDetailsVO(LeaveDurationDetailsVOBean leaveDurationDetailsVO) {
                this.leaveDurationDetailsVO = leaveDurationDetailsVO;
            }

            public void setLeaveType(int leaveType) {
                this.leaveType = leaveType;
            }

            public void setLeaveUnit(int leaveUnit) {
                this.leaveUnit = leaveUnit;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            /**
             * The totals here are stored ints, not computed from leaveTimeCollectionVOS: two rows
             * with durationOfLeave 3 and 4 can sit beside totalTimeOff 0, because no method sums
             * the rows.
             */
            public static class LeaveDurationDetailsVOBean {

                private int accountId;
                private int convertTime;
                private List<LeaveTimeCollectionVOSBean> leaveTimeCollectionVOS;
                private int leaveUnit;
                private int schoolId;
                /**
                 * showTotalTimeOff, totalRestTime and totalTimeOff are set independently; changing
                 * one does not update the others.
                 */
                private int showTotalTimeOff;
                private int totalRestTime;
                private int totalTimeOff;

                public int getAccountId() {
                    return accountId;
                }

                public int getConvertTime() {
                    return convertTime;
                }

                public List<LeaveTimeCollectionVOSBean> getLeaveTimeCollectionVOS() {
                    return leaveTimeCollectionVOS;
                }

                public int getLeaveUnit() {
                    return leaveUnit;
                }

                public int getSchoolId() {
                    return schoolId;
                }

                public int getShowTotalTimeOff() {
                    return showTotalTimeOff;
                }

                public int getTotalRestTime() {
                    return totalRestTime;
                }

                public int getTotalTimeOff() {
                    return totalTimeOff;
                }

                public void setAccountId(int accountId) {
                    this.accountId = accountId;
                }

                public void setConvertTime(int convertTime) {
                    this.convertTime = convertTime;
                }

                public void setLeaveTimeCollectionVOS(List<LeaveTimeCollectionVOSBean> leaveTimeCollectionVOS) {
                    this.leaveTimeCollectionVOS = leaveTimeCollectionVOS;
                }

                public void setLeaveUnit(int leaveUnit) {
                    this.leaveUnit = leaveUnit;
                }

                public void setSchoolId(int schoolId) {
                    this.schoolId = schoolId;
                }

                public void setShowTotalTimeOff(int showTotalTimeOff) {
                    this.showTotalTimeOff = showTotalTimeOff;
                }

                public void setTotalRestTime(int totalRestTime) {
                    this.totalRestTime = totalRestTime;
                }

                public void setTotalTimeOff(int totalTimeOff) {
                    this.totalTimeOff = totalTimeOff;
                }

                /**
                 * One row of the time list; the date and the start, stop and break times are raw
                 * Strings, while durationOfLeave and lengthOfRest are ints. No relation between
                 * the break times and the start and stop times is enforced.
                 */
                public static class LeaveTimeCollectionVOSBean {

                    private int attendanceStatus;
                    private String breakStartTime;
                    private String breakStopTime;
                    /**
                     * An unset durationOfLeave or lengthOfRest reads as 0, so a caller cannot tell
                     * a missing value from a zero one.
                     */
                    private int durationOfLeave;
                    private String leaveDate;
                    private int lengthOfRest;
                    private String startTime;
                    private String stopTime;

                    public int getAttendanceStatus() {
                        return attendanceStatus;
                    }

                    public String getBreakStartTime() {
                        return breakStartTime;
                    }

                    public String getBreakStopTime() {
                        return breakStopTime;
                    }

                    public int getDurationOfLeave() {
                        return durationOfLeave;
                    }

                    public String getLeaveDate() {
                        return leaveDate;
                    }

                    public int getLengthOfRest() {
                        return lengthOfRest;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public String getStopTime() {
                        return stopTime;
                    }

                    public void setAttendanceStatus(int attendanceStatus) {
                        this.attendanceStatus = attendanceStatus;
                    }

                    public void setBreakStartTime(String breakStartTime) {
                        this.breakStartTime = breakStartTime;
                    }

                    public void setBreakStopTime(String breakStopTime) {
                        this.breakStopTime = breakStopTime;
                    }

                    public void setDurationOfLeave(int durationOfLeave) {
                        this.durationOfLeave = durationOfLeave;
                    }

                    public void setLeaveDate(String leaveDate) {
                        this.leaveDate = leaveDate;
                    }

                    public void setLengthOfRest(int lengthOfRest) {
                        this.lengthOfRest = lengthOfRest;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setStopTime(String stopTime) {
                        this.stopTime = stopTime;
                    }
                }
            }
        }

        /**
         * Mirrors ApplyWarehouseInfoBean field for field, with id and name typed Object and type
         * an int that reads 0 when unset.
         */
        public static class DepartmentInfoBean {

            private Object id;
            private Object name;
            private int type;

            public Object getId() {
                return id;
            }

            public Object getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
