/*
 * Holds a path detail reply: status and message, then a DataBean split into three parts. top is
 * one TopBean with trip, teacher, car and plate strings, an emplId, and a maxDistance with its min
 * and max address names; center is one CenterBean with trip, address, time and count fields plus a
 * list of BabyListBean rows; under is a list of UnderBean stops, each with an id, a name and a
 * distance. Strings and lists default on read, but data, top and center are returned as stored and
 * can be null.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class ShcoolBusPathDetailsBean {

    private int status;
    private String msg;
    private DataBean data;

    /**
     * Null until set; chains like getData().getTop() throw NullPointerException when any step is
     * missing, so check each step.
     */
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

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * top and center are single objects while under is a list; of the three only getUnder
         * falls back to an empty value.
         */
        private TopBean top;
        private CenterBean center;
        private List<UnderBean> under;

        /**
         * Returns the stored CenterBean, or null if none was set; no default object is created.
         */
        public CenterBean getCenter() {
            return center;
        }

        public TopBean getTop() {
            return top;
        }

        /**
         * For a null list each call makes a new ArrayList that is not kept, so stops added through
         * this getter are lost; use setUnder to store a list.
         */
        public List<UnderBean> getUnder() {
            return under == null ? new ArrayList<>() : under;
        }

        public void setCenter(CenterBean center) {
            this.center = center;
        }

        public void setTop(TopBean top) {
            this.top = top;
        }

        /**
         * The list is stored as passed, not copied, so later changes made by the caller are
         * visible here.
         */
        public void setUnder(List<UnderBean> under) {
            this.under = under;
        }

        public static class TopBean {

            private String tripName;
            private String teacherName;
            /**
             * maxDistance is a double with no stated unit or range check; it reads 0.0 when unset,
             * and nothing here keeps it consistent with the UnderBean distances.
             */
            private double maxDistance;
            private String minAddressName;
            private String maxAddressName;
            private String carName;
            private String teacherPhone;
            private String licensePlate;
            /**
             * emplId reads 0 when unset, so through this getter 0 cannot be told apart from a
             * missing value.
             */
            private int emplId;

            public String getCarName() {
                return carName == null ? "" : carName;
            }

            public int getEmplId() {
                return emplId;
            }

            public String getLicensePlate() {
                return licensePlate == null ? "" : licensePlate;
            }

            public String getMaxAddressName() {
                return maxAddressName == null ? "" : maxAddressName;
            }

            public double getMaxDistance() {
                return maxDistance;
            }

            public String getMinAddressName() {
                return minAddressName == null ? "" : minAddressName;
            }

            public String getTeacherName() {
                return teacherName == null ? "" : teacherName;
            }

            public String getTeacherPhone() {
                return teacherPhone == null ? "" : teacherPhone;
            }

            public String getTripName() {
                return tripName == null ? "" : tripName;
            }

            public void setCarName(String carName) {
                this.carName = carName == null ? "" : carName;
            }

            public void setEmplId(int emplId) {
                this.emplId = emplId;
            }

            public void setLicensePlate(String licensePlate) {
                this.licensePlate = licensePlate == null ? "" : licensePlate;
            }

            public void setMaxAddressName(String maxAddressName) {
                this.maxAddressName = maxAddressName == null ? "" : maxAddressName;
            }

            public void setMaxDistance(double maxDistance) {
                this.maxDistance = maxDistance;
            }

            public void setMinAddressName(String minAddressName) {
                this.minAddressName = minAddressName == null ? "" : minAddressName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName == null ? "" : teacherName;
            }

            public void setTeacherPhone(String teacherPhone) {
                this.teacherPhone = teacherPhone == null ? "" : teacherPhone;
            }

            public void setTripName(String tripName) {
                this.tripName = tripName == null ? "" : tripName;
            }
        }

        /**
         * CenterBean keeps its own status and type ints, separate from the outer reply status; no
         * code here links them.
         */
        public static class CenterBean {

            private int status;
            private int schoolId;
            private int tripId;
            private int type;
            /**
             * actualBabyNum and comeBabyNum are separate counts; nothing here ties either to
             * babyList.size(), so any check between them must be done by the caller.
             */
            private int actualBabyNum;
            private int createPeople;
            /**
             * Times are raw strings; none is parsed here, so comparing departureTime with
             * arrivalTime needs parsing first.
             */
            private String departureTime;
            private String createTime;
            private String arrivalTime;
            private String addressName;
            private int addressId;
            private int id;
            private int comeBabyNum;
            /**
             * isDel is an Object, unlike the int fields around it, so its runtime type depends on
             * what was stored; check it before casting.
             */
            private Object isDel;
            private List<BabyListBean> babyList;

            public int getActualBabyNum() {
                return actualBabyNum;
            }

            public int getAddressId() {
                return addressId;
            }

            public String getAddressName() {
                return addressName == null ? "" : addressName;
            }

            public String getArrivalTime() {
                return arrivalTime == null ? "" : arrivalTime;
            }

            /**
             * Same rule as getUnder: a new, unstored empty list comes back until setBabyList
             * stores a real one.
             */
            public List<BabyListBean> getBabyList() {
                return babyList == null ? new ArrayList<>() : babyList;
            }

            public int getComeBabyNum() {
                return comeBabyNum;
            }

            public int getCreatePeople() {
                return createPeople;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getDepartureTime() {
                return departureTime == null ? "" : departureTime;
            }

            public int getId() {
                return id;
            }

            public Object getIsDel() {
                return isDel;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getStatus() {
                return status;
            }

            public int getTripId() {
                return tripId;
            }

            public int getType() {
                return type;
            }

            public void setActualBabyNum(int actualBabyNum) {
                this.actualBabyNum = actualBabyNum;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public void setAddressName(String addressName) {
                this.addressName = addressName == null ? "" : addressName;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime == null ? "" : arrivalTime;
            }

            /**
             * Keeps the caller's list reference; a null argument is stored as null and then reads
             * back as a fresh empty list.
             */
            public void setBabyList(List<BabyListBean> babyList) {
                this.babyList = babyList;
            }

            public void setComeBabyNum(int comeBabyNum) {
                this.comeBabyNum = comeBabyNum;
            }

            public void setCreatePeople(int createPeople) {
                this.createPeople = createPeople;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime == null ? "" : departureTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(Object isDel) {
                this.isDel = isDel;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTripId(int tripId) {
                this.tripId = tripId;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * One student row: an int id, an int type with no range check, and a stuName that
             * reads "" when null.
             */
            public static class BabyListBean {

                private int id;
                private int type;
                private String stuName;

                public int getId() {
                    return id;
                }

                public String getStuName() {
                    return stuName == null ? "" : stuName;
                }

                public int getType() {
                    return type;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setStuName(String stuName) {
                    this.stuName = stuName == null ? "" : stuName;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * One stop: distance is a double returned as stored and 0.0 when unset; id reads 0 and
         * addressName reads "" when missing.
         */
        public static class UnderBean {

            private double distance;
            private int id;
            private String addressName;

            public String getAddressName() {
                return addressName == null ? "" : addressName;
            }

            public double getDistance() {
                return distance;
            }

            public int getId() {
                return id;
            }

            public void setAddressName(String addressName) {
                this.addressName = addressName == null ? "" : addressName;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
