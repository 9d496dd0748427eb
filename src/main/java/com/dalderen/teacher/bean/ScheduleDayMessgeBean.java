/*
 * Holds a status code, a message and a list of DataBean schedule entries; only the entry type is
 * Parcelable, so single entries can be put into an Intent or Bundle while the outer object cannot.
 * Each entry stores title, type, content, start and end text, a site, publishing and participating
 * user details, status fields and a list of photo URLs. Getters for most String fields and for the
 * lists return empty values instead of null, but setters store values as given, so the fields
 * themselves may still hold null, and that null is what gets written to a Parcel.
 */
package com.dalderen.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDayMessgeBean {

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
        // Stored as given, including null; getMsg hides the null on read.
        this.msg = msg;
    }

    public List<DataBean> getData() {
        // Returns a new empty list each time data is null; it is not stored, so items added to it
        // are lost.
        if (data==null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean implements Parcelable {

        private String end;
        private int id;
        private String partUserId;
        private String partUserName;
        private int publishUserId;
        private String publishUserName;
        private String scheduleContent;
        private int scheduleStatus;
        private String scheduleType;
        private int scope;
        private String site;
        private String start;
        /**
         * Per-entry status, separate from the outer response status and from scheduleStatus; all
         * three are plain ints that read as 0 when unset.
         */
        private int status;
        private String title;
        private int isRemind;
        /**
         * May hold null; getPhotoUrlList reads it as empty, while writeToParcel writes the null
         * itself.
         */
        private List<String> photoUrlList;

        public String getEnd() {
            if (end==null){
                return "";
            }
            return end;
        }

        public int getId() {
            return id;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public String getPartUserId() {
            if (partUserId==null){
                return "";
            }
            return partUserId;
        }

        public String getPartUserName() {
            if (partUserName==null){
                return "";
            }
            return partUserName;
        }

        public List<String> getPhotoUrlList() {
            if (photoUrlList==null){
                return new ArrayList<>();
            }
            return photoUrlList;
        }

        public int getPublishUserId() {
            return publishUserId;
        }

        public String getPublishUserName() {
            if (publishUserName==null){
                return "";
            }
            return publishUserName;
        }

        /**
         * Unlike the other String getters, this one returns the field as is, so it can be null.
         */
        public String getScheduleContent() {
            return scheduleContent;
        }

        public int getScheduleStatus() {
            return scheduleStatus;
        }

        public String getScheduleType() {
            if (scheduleType==null){
                return "";
            }
            return scheduleType;
        }

        public int getScope() {
            return scope;
        }

        public String getSite() {
            if (site==null){
                return "";
            }
            return site;
        }

        public String getStart() {
            if (start==null){
                return "";
            }
            return start;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            if (title==null){
                return "";
            }
            return title;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public void setPartUserId(String partUserId) {
            this.partUserId = partUserId;
        }

        public void setPartUserName(String partUserName) {
            this.partUserName = partUserName;
        }

        public void setPhotoUrlList(List<String> photoUrlList) {
            this.photoUrlList = photoUrlList;
        }

        public void setPublishUserId(int publishUserId) {
            this.publishUserId = publishUserId;
        }

        public void setPublishUserName(String publishUserName) {
            this.publishUserName = publishUserName;
        }

        public void setScheduleContent(String scheduleContent) {
            this.scheduleContent = scheduleContent;
        }

        public void setScheduleStatus(int scheduleStatus) {
            this.scheduleStatus = scheduleStatus;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public void setScope(int scope) {
            this.scope = scope;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {this.title = title; }

        /**
         * No-arg constructor kept beside the Parcel one so entries can also be built empty and
         * filled with setters.
         */
        public DataBean() { super(); }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() { return 0; }

        /**
         * Writes the fields in a fixed order that readFromParcel and the Parcel constructor read
         * back in the same order; adding, removing or reordering a field here without the same
         * change in both readers shifts every later value, e.g. swapping title and scheduleType
         * would read each into the other.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.scheduleType);
            dest.writeString(this.scheduleContent);
            dest.writeString(this.start);
            dest.writeString(this.end);
            dest.writeInt(this.status);
            dest.writeString(this.publishUserName);
            dest.writeInt(this.publishUserId);
            dest.writeString(this.partUserName);
            dest.writeString(this.partUserId);
            dest.writeString(this.site);
            dest.writeInt(this.scope);
            // writeStringList writes a length first, or -1 for a null list, so
            // createStringArrayList on the reading side gives back null for null and an ArrayList
            // otherwise.
            dest.writeStringList(this.photoUrlList);
            dest.writeInt(this.scheduleStatus);
            dest.writeInt(this.isRemind);
        }

        /**
         * Refills this existing object from a Parcel in the same order as writeToParcel; it
         * duplicates the Parcel constructor, so both must change together.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readInt();
            this.title = source.readString();
            this.scheduleType = source.readString();
            this.scheduleContent = source.readString();
            this.start = source.readString();
            this.end = source.readString();
            this.status = source.readInt();
            this.publishUserName = source.readString();
            this.publishUserId = source.readInt();
            this.partUserName = source.readString();
            this.partUserId = source.readString();
            this.site = source.readString();
            this.scope = source.readInt();
            this.photoUrlList = source.createStringArrayList();
            this.scheduleStatus = source.readInt();
            this.isRemind = source.readInt();
        }

        /**
         * Used by CREATOR to rebuild an entry; reads the same sequence as readFromParcel.
         */
        public DataBean(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.scheduleType = in.readString();
            this.scheduleContent = in.readString();
            this.start = in.readString();
            this.end = in.readString();
            this.status = in.readInt();
            this.publishUserName = in.readString();
            this.publishUserId = in.readInt();
            this.partUserName = in.readString();
            this.partUserId = in.readString();
            this.site = in.readString();
            this.scope = in.readInt();
            this.photoUrlList = in.createStringArrayList();
            this.scheduleStatus = in.readInt();
            this.isRemind = in.readInt();
        }

        /**
         * Lets Parcel and Bundle code rebuild entries and arrays of entries; newArray only
         * allocates, leaving every slot null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) { return new DataBean(source); }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
