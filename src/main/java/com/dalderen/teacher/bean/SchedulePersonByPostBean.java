/*
 * Holds a status code, a message and a list of DataBean groups, each with a role id and name,
 * counts, flags and a list of TusersBean people carrying department, login, phone, photo path and
 * user ids. All three levels are Parcelable and nest: the outer writeToParcel writes data as a
 * typed list, each DataBean writes its tusers with writeList, and each TusersBean writes its own
 * fields, so the whole tree travels in one Parcel. Getters turn null Strings and lists into empty
 * values while setters store what they are given.
 */
package com.dalderen.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SchedulePersonByPostBean implements Parcelable {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        if (msg==null){
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        // Stored as given; a null msg is written to a Parcel as null and getMsg shows it as empty.
        this.msg = msg;
    }

    public List<DataBean> getData() {
        // A null list yields a fresh empty ArrayList that is not stored, so adding to it does not
        // change data.
        if (data==null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        /**
         * Used by createTypedArrayList in the outer class to rebuild each group; newArray only
         * allocates an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        private int num;
        private int roleId;
        private String roleName;
        private List<TusersBean> tusers;
        private int schoolId;
        private int compId;
        /**
         * isClick is an int here while TusersBean.isClick is a boolean, so the two go into a
         * Parcel differently: writeInt here, a single byte there.
         */
        private int isClick;
        private int roleNum;
        private boolean isShow;

        public int getCompId() {
            return compId;
        }

        public int getIsClick() {
            return isClick;
        }

        public int getNum() {
            // Negative counts read as 0, e.g. num = -3 gives 0 and num = 5 gives 5; the field
            // itself keeps -3, and writeToParcel writes that raw value.
            if (num<0){
                return 0;
            }
            return num;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            if (roleName==null){
                return "";
            }
            return roleName;
        }

        public int getRoleNum() {
            return roleNum;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public List<TusersBean> getTusers() {
            if (tusers==null){
                return new ArrayList<>();
            }
            return tusers;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setCompId(int compId) {
            this.compId = compId;
        }

        public void setIsClick(int isClick) {
            this.isClick = isClick;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRoleNum(int roleNum) {
            this.roleNum = roleNum;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setTusers(List<TusersBean> tusers) {
            this.tusers = tusers;
        }

        public static class TusersBean implements Parcelable {
            /**
             * Needed by readList as well: for each Parcelable element written by writeList, Parcel
             * finds this CREATOR through the class loader passed to readList.
             */
            public static final Creator<TusersBean> CREATOR = new Creator<TusersBean>() {
                @Override
                public TusersBean createFromParcel(Parcel in) {
                    return new TusersBean(in);
                }

                @Override
                public TusersBean[] newArray(int size) {
                    return new TusersBean[size];
                }
            };

            private int deptId;
            private String deptName;
            private int empId;
            private String loginName;
            private String mobilePhone;
            private String photoPath;
            private int userId;
            /**
             * Boolean flag that, unlike most plain fields, is also carried through the Parcel, as
             * one byte.
             */
            private boolean isClick;

            public int getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                if (deptName==null){
                    return "";
                }
                return deptName;
            }

            public int getEmpId() {
                return empId;
            }

            public String getLoginName() {
                if (loginName==null){
                    return "";
                }
                return loginName;
            }

            public String getMobilePhone() {
                if (mobilePhone==null){
                    return "";
                }
                return mobilePhone;
            }

            public String getPhotoPath() {
                if (photoPath==null){
                    return "";
                }
                return photoPath;
            }

            public int getUserId() {
                return userId;
            }

            public boolean isClick() {
                return isClick;
            }

            public void setClick(boolean click) {
                isClick = click;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setEmpId(int empId) {
                this.empId = empId;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public TusersBean() {
                super();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Order here must match readFromParcel and the Parcel constructor field by field; the
             * boolean goes out as byte 1 or 0 and is read back as true for any non-zero byte.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.empId);
                dest.writeString(this.loginName);
                dest.writeString(this.mobilePhone);
                dest.writeString(this.deptName);
                dest.writeInt(this.deptId);
                dest.writeInt(this.userId);
                dest.writeString(this.photoPath);
                dest.writeByte(this.isClick ? (byte) 1 : (byte) 0);
            }

            /**
             * Refills an existing person in the writeToParcel order; it repeats the Parcel
             * constructor, so both need the same edits.
             */
            public void readFromParcel(Parcel source) {
                this.empId = source.readInt();
                this.loginName = source.readString();
                this.mobilePhone = source.readString();
                this.deptName = source.readString();
                this.deptId = source.readInt();
                this.userId = source.readInt();
                this.photoPath = source.readString();
                this.isClick = source.readByte() != 0;
            }

            public TusersBean(Parcel in) {
                this.empId = in.readInt();
                this.loginName = in.readString();
                this.mobilePhone = in.readString();
                this.deptName = in.readString();
                this.deptId = in.readInt();
                this.userId = in.readInt();
                this.photoPath = in.readString();
                this.isClick = in.readByte() != 0;
            }

        }

        public DataBean() {
            super();
        }

        @Override
        public int describeContents() { return 0; }

        /**
         * Both readers follow this order exactly; because tusers has variable length, any mismatch
         * before it leaves num and every later group read from the wrong bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.roleId);
            dest.writeString(this.roleName);
            dest.writeInt(this.schoolId);
            dest.writeInt(this.roleNum);
            dest.writeInt(this.compId);
            dest.writeInt(this.isClick);
            dest.writeByte(this.isShow?(byte)1:(byte)0);
            // writeList writes a count then each element through writeValue, which records the
            // element's class; a null tusers is written as count -1, and readList then adds
            // nothing, so it comes back as an empty list rather than null.
            dest.writeList(this.tusers);
            dest.writeInt(this.num);
        }

        public void readFromParcel(Parcel source) {
            this.roleId = source.readInt();
            this.roleName = source.readString();
            this.schoolId = source.readInt();
            this.roleNum = source.readInt();
            this.compId = source.readInt();
            this.isClick = source.readInt();
            this.isShow = source.readByte() != 0;
            // A new list is made first because readList adds into the list it is given rather than
            // returning one.
            this.tusers = new ArrayList();
            source.readList(this.tusers, TusersBean.class.getClassLoader());
            this.num = source.readInt();
        }

        public DataBean(Parcel in) {
            this.roleId = in.readInt();
            this.roleName = in.readString();
            this.schoolId = in.readInt();
            this.roleNum = in.readInt();
            this.compId = in.readInt();
            this.isClick = in.readInt();
            this.isShow = in.readByte() != 0;
            this.tusers = new ArrayList();
            in.readList(this.tusers, TusersBean.class.getClassLoader());
            this.num = in.readInt();
        }


    }

    public SchedulePersonByPostBean() {
        super();
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        // writeTypedList writes a count and then each group without a class name, which is why the
        // reader must pass DataBean.CREATOR explicitly; a null data list is written as -1 and read
        // back as null.
        dest.writeTypedList(this.data);
    }

    /**
     * Duplicates the Parcel constructor below; keep both in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.status = source.readInt();
        this.msg = source.readString();
        this.data = source.createTypedArrayList(DataBean.CREATOR);
    }

    public SchedulePersonByPostBean(Parcel in) {
        this.status = in.readInt();
        this.msg = in.readString();
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Lets a whole response, with all its groups and people, be read back from a Parcel in one
     * call.
     */
    public static final Creator<SchedulePersonByPostBean> CREATOR = new Creator<SchedulePersonByPostBean>() {
        @Override
        public SchedulePersonByPostBean createFromParcel(Parcel source) {
            return new SchedulePersonByPostBean(source);
        }

        @Override
        public SchedulePersonByPostBean[] newArray(int size) {
            return new SchedulePersonByPostBean[size];
        }
    };

}
