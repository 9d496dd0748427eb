/*
 * Three nested Parcelable levels let the whole tree pass through an Android Parcel. The outer
 * object holds status, msg and a list of DataBean. Each DataBean holds role-level values plus a
 * list of TusersBean. Each class writes its fields in a fixed order in writeToParcel. Its Parcel
 * constructor and readFromParcel read them back in exactly that order. List getters return a new
 * empty ArrayList when the field is null, but that list is never stored in the field.
 */
package com.demo.module_yyt_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SchedulePersonByPostBean implements Parcelable {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // The empty list returned for a null field is not assigned back. Items added to it are
        // lost, so use setData to attach a list.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor. Both must keep
     * writeToParcel's order: status, msg, then the typed list.
     */
    public void readFromParcel(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        // createTypedArrayList with DataBean.CREATOR pairs with writeTypedList in writeToParcel.
        // Changing one side without the other breaks reading.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * The platform finds this static field by name to rebuild instances from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<SchedulePersonByPostBean> CREATOR = new Parcelable.Creator<SchedulePersonByPostBean>() {

        @Override
        public SchedulePersonByPostBean createFromParcel(Parcel source) {
            return new SchedulePersonByPostBean(source);
        }

        @Override
        public SchedulePersonByPostBean[] newArray(int size) {
            return new SchedulePersonByPostBean[size];
        }
    };

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returning 0 flags no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout. Adding a field means adding it at the same
        // position in the Parcel constructor and in readFromParcel.
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeTypedList(data);
    }

    public SchedulePersonByPostBean() {
    }

    public SchedulePersonByPostBean(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * One role-level entry with its own list of TusersBean. It is written to the parcel field by
     * field, with the user list as an untyped list rather than a typed one.
     */
    public static class DataBean implements Parcelable {

        private int roleId;
        private String roleName;
        private int schoolId;
        private int roleNum;
        private int compId;
        private int isClick;
        private boolean isShow;
        private int num;
        private List<TusersBean> tusers;

        public int getCompId() {
            return compId;
        }

        public int getIsClick() {
            return isClick;
        }

        public int getNum() {
            // Negative stored values are clamped, so a stored -3 reads as 0. setNum keeps the raw
            // value, and writeToParcel sends the raw num, not the clamped one.
            return num < 0 ? 0 : num;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName == null ? "" : roleName;
        }

        public int getRoleNum() {
            return roleNum;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public List<TusersBean> getTusers() {
            // As with the outer getData, the fallback list is new on each call and is not kept.
            return tusers == null ? new ArrayList<>() : tusers;
        }

        public boolean isShow() {
            return isShow;
        }

        public void readFromParcel(Parcel in) {
            roleId = in.readInt();
            roleName = in.readString();
            schoolId = in.readInt();
            roleNum = in.readInt();
            compId = in.readInt();
            isClick = in.readInt();
            // The boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads
            // back as true.
            isShow = in.readByte() != 0;
            // A new list is created first because readList adds the parcel's items into the list
            // it is given. The TusersBean class loader lets the parcel resolve those Parcelable
            // items.
            tusers = new ArrayList<>();
            in.readList(tusers, TusersBean.class.getClassLoader());
            // num is written last, after the user list, so it must also be read last. Reading it
            // earlier would shift every later value.
            num = in.readInt();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable
                .Creator<DataBean>() {

            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor and readFromParcel. isShow goes
            // as a byte, tusers through writeList, and num at the end.
            dest.writeInt(roleId);
            dest.writeString(roleName);
            dest.writeInt(schoolId);
            dest.writeInt(roleNum);
            dest.writeInt(compId);
            dest.writeInt(isClick);
            dest.writeByte(isShow ? (byte) 1 : (byte) 0);
            dest.writeList(tusers);
            dest.writeInt(num);
        }

        public DataBean() {
        }

        public DataBean(Parcel in) {
            roleId = in.readInt();
            roleName = in.readString();
            schoolId = in.readInt();
            roleNum = in.readInt();
            compId = in.readInt();
            isClick = in.readInt();
            isShow = in.readByte() != 0;
            // The raw ArrayList has the same effect as the new ArrayList<>() in readFromParcel.
            tusers = new ArrayList();
            in.readList(tusers, TusersBean.class.getClassLoader());
            num = in.readInt();
        }

        /**
         * One user-level entry inside a DataBean. isClick here is a boolean that travels through
         * the parcel as a byte, while DataBean's isClick is an int.
         */
        public static class TusersBean implements Parcelable {

            private int empId;
            private String loginName;
            private String mobilePhone;
            private String deptName;
            private int deptId;
            private int userId;
            private String photoPath;
            private boolean isClick;

            public int getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                // Like the other String getters in this class, this turns null into "". The
                // setters store null unchanged.
                return deptName == null ? "" : deptName;
            }

            public int getEmpId() {
                return empId;
            }

            public String getLoginName() {
                return loginName == null ? "" : loginName;
            }

            public String getMobilePhone() {
                return mobilePhone == null ? "" : mobilePhone;
            }

            public String getPhotoPath() {
                return photoPath == null ? "" : photoPath;
            }

            public int getUserId() {
                return userId;
            }

            public boolean isClick() {
                return isClick;
            }

            public void readFromParcel(Parcel in) {
                empId = in.readInt();
                loginName = in.readString();
                mobilePhone = in.readString();
                deptName = in.readString();
                deptId = in.readInt();
                userId = in.readInt();
                photoPath = in.readString();
                // Nonzero byte means true, matching the 1 or 0 that writeToParcel writes.
                isClick = in.readByte() != 0;
            }

            public static final Parcelable.Creator<TusersBean> CREATOR = new Parcelable
                    .Creator<TusersBean>() {

                @Override
                public TusersBean createFromParcel(Parcel source) {
                    return new TusersBean(source);
                }

                @Override
                public TusersBean[] newArray(int size) {
                    return new TusersBean[size];
                }
            };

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eight values go out in a fixed order: five ints and strings, then photoPath,
                // then isClick as a byte. The Parcel constructor and readFromParcel read the same
                // order.
                dest.writeInt(empId);
                dest.writeString(loginName);
                dest.writeString(mobilePhone);
                dest.writeString(deptName);
                dest.writeInt(deptId);
                dest.writeInt(userId);
                dest.writeString(photoPath);
                dest.writeByte(isClick ? (byte) 1 : (byte) 0);
            }

            public TusersBean() {
            }

            /**
             * Keep this sequence identical to readFromParcel. The two are separate copies, and
             * editing only one makes them disagree.
             */
            public TusersBean(Parcel in) {
                empId = in.readInt();
                loginName = in.readString();
                mobilePhone = in.readString();
                deptName = in.readString();
                deptId = in.readInt();
                userId = in.readInt();
                photoPath = in.readString();
                isClick = in.readByte() != 0;
            }
        }
    }
}
