/*
 * Carries one student's class, grade, sex, face and name fields and moves them through an Android
 * Parcel. writeToParcel writes ten values in a fixed order, and both the Parcel constructor
 * (reached through CREATOR) and readFromParcel read them back in exactly that order. The getters
 * and setters read and write the same fields, and the no-argument constructor leaves them at Java
 * defaults.
 */
package com.demo.module_yyt_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StuInfsBean implements Parcelable {

    private int classId;
    private int gradeId;
    private int stuId;
    private int sex;
    private String classNo;
    private String faceCode;
    private String className;
    private int id;
    private String stuName;
    private String facePath;


    /**
     * Reads the ten values in the order writeToParcel wrote them: four ints, then three strings,
     * an int, and two strings. A Parcel carries no field names, so any change to either list must
     * be mirrored here, or values land in the wrong fields.
     */
    public StuInfsBean(Parcel in) {
        classId = in.readInt();
        gradeId = in.readInt();
        stuId = in.readInt();
        sex = in.readInt();
        classNo = in.readString();
        faceCode = in.readString();
        className = in.readString();
        id = in.readInt();
        stuName = in.readString();
        facePath = in.readString();
    }

    /**
     * Required by Parcelable for unmarshalling. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<StuInfsBean> CREATOR = new Creator<StuInfsBean>() {
        @Override
        public StuInfsBean createFromParcel(Parcel in) {
            return new StuInfsBean(in);
        }

        @Override
        public StuInfsBean[] newArray(int size) {
            return new StuInfsBean[size];
        }
    };

    /**
     * Leaves ints at 0 and strings at null; fill the fields with the setters before parcelling.
     */
    public StuInfsBean() {

    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassNo() {
        return classNo;
    }

    public String getFaceCode() {
        return faceCode;
    }

    public String getFacePath() {
        return facePath;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getId() {
        return id;
    }

    public int getSex() {
        return sex;
    }

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    /**
     * Overwrites every field of an existing instance using the same read sequence as the Parcel
     * constructor, so both must stay identical to the write order.
     */
    public void readFromParcel(Parcel in) {
        classId = in.readInt();
        gradeId = in.readInt();
        stuId = in.readInt();
        sex = in.readInt();
        classNo = in.readString();
        faceCode = in.readString();
        className = in.readString();
        id = in.readInt();
        stuName = in.readString();
        facePath = in.readString();
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public void setFaceCode(String faceCode) {
        this.faceCode = faceCode;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The write order defines the parcel layout. id sits between className and stuName, so moving
     * or inserting a line here shifts every later read. A null string is written as null and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(classId);
        parcel.writeInt(gradeId);
        parcel.writeInt(stuId);
        parcel.writeInt(sex);
        parcel.writeString(classNo);
        parcel.writeString(faceCode);
        parcel.writeString(className);
        parcel.writeInt(id);
        parcel.writeString(stuName);
        parcel.writeString(facePath);

    }
}
