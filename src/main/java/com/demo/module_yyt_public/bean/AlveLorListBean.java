/*
 * Holds a parsed result whose data wraps a list of log records; each record carries text, a photo
 * string, notify targets, release, share and delete flags, and creator, updater and deleter names
 * and dates. The outer class stores a code, a status and two message strings next to the data.
 * DataBean returns an empty list when records is absent. A RecordsBean can be built three ways:
 * empty, copied from a NoteListDataInfoItem, or rebuilt from a Parcel. writeToParcel and
 * readFromParcel must use the same field order so that a record survives a trip through a Parcel.
 */
package com.demo.module_yyt_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalderen.lib_yyt_commonRes.bean.NoteListDataInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：日志结果列表
 */
public class AlveLorListBean {

    /**
     * code and status are both stored as given, and this class gives neither one a meaning.
     */
    private int code;
    private DataBean data;
    /**
     * message and msg are two separate fields whose getters return them raw, so either can be null
     * if it was never set.
     */
    private String message;
    private String msg;
    private int status;

    public int getCode() {
        return code;
    }

    /**
     * Unlike getRecords below, this returns null when data was never set, so check it before
     * reaching the list.
     */
    public DataBean getData() {
        return data;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            // When records is null this returns a new empty ArrayList that is not stored, so
            // adding to it leaves the bean unchanged; use setRecords to attach a list.
            return records==null?new ArrayList<>():records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Implements Parcelable so a record can be flattened into a Parcel and rebuilt from one
         * through CREATOR.
         */
        public static class RecordsBean implements Parcelable {

            private int id;
            private String title;
            private String content;
            private String photoUrl;//图片
            private String notifyPeopleId;
            private String notifyPeopleName;
            private int isRelease;
            private String releaseTime;
            private int isShare;
            private int schoolId;
            private int createPeople;
            private String createName;
            private String createDate;
            private String updatePeople;
            private String updateDate;
            private String delPeople;
            private String delReason;
            private int isDel;
            /**
             * Boxed Long so the value can stay null; for that reason it is written with writeValue
             * rather than writeLong.
             */
            private Long releaseTimestamp;

            /**
             * String getters in this class return "" in place of null, so a record with missing
             * text can be read without null checks; int getters give 0 for unset values.
             */
            public String getContent() {
                return content==null?"":content;
            }

            public String getCreateDate() {
                return createDate==null?"":createDate;
            }

            public String getCreateName() {
                return createName==null?"":createName;
            }

            public int getCreatePeople() {
                return createPeople;
            }

            public String getDelPeople() {
                return delPeople==null?"":delPeople;
            }

            public String getDelReason() {
                return delReason==null?"":delReason;
            }

            public int getId() {
                return id;
            }

            public int getIsDel() {
                return isDel;
            }

            public int getIsRelease() {
                return isRelease;
            }

            public int getIsShare() {
                return isShare;
            }

            public String getNotifyPeopleId() {
                return notifyPeopleId==null?"":notifyPeopleId;
            }

            public String getNotifyPeopleName() {
                return notifyPeopleName==null?"":notifyPeopleName;
            }

            public String getPhotoUrl() {
                return photoUrl==null?"":photoUrl;
            }

            public String getReleaseTime() {
                return releaseTime==null?"":releaseTime;
            }

            /**
             * Unlike the String getters this can return null, and unboxing it into a long then
             * throws NullPointerException.
             */
            public Long getReleaseTimestamp() {
                return releaseTimestamp;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getTitle() {
                return title==null?"":title;
            }

            public String getUpdateDate() {
                return updateDate==null?"":updateDate;
            }

            public String getUpdatePeople() {
                return updatePeople==null?"":updatePeople;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setCreatePeople(int createPeople) {
                this.createPeople = createPeople;
            }

            public void setDelPeople(String delPeople) {
                this.delPeople = delPeople;
            }

            public void setDelReason(String delReason) {
                this.delReason = delReason;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setIsRelease(int isRelease) {
                this.isRelease = isRelease;
            }

            public void setIsShare(int isShare) {
                this.isShare = isShare;
            }

            public void setNotifyPeopleId(String notifyPeopleId) {
                this.notifyPeopleId = notifyPeopleId;
            }

            public void setNotifyPeopleName(String notifyPeopleName) {
                this.notifyPeopleName = notifyPeopleName;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public void setReleaseTime(String releaseTime) {
                this.releaseTime = releaseTime;
            }

            public void setReleaseTimestamp(Long releaseTimestamp) {
                this.releaseTimestamp = releaseTimestamp;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdatePeople(String updatePeople) {
                this.updatePeople = updatePeople;
            }

            /**
             * Leaves every field at its default: ints are 0, and Strings and releaseTimestamp are
             * null.
             */
            public RecordsBean() {
            }

            /**
             * Copies only nine fields from the item: id, createPeople, title, content, photoUrl,
             * notifyPeopleId, notifyPeopleName, createName and createDate. The release, share,
             * school, update and delete fields and the timestamp stay at their defaults, and a
             * null item throws on the first call.
             */
            public RecordsBean(NoteListDataInfoItem bean) {
                this.id = bean.getId();
                this.createPeople = bean.getCreatePeople();
                this.title = bean.getTitle();
                this.content = bean.getContent();
                this.photoUrl = bean.getPhotoUrl();
                this.notifyPeopleId = bean.getNotifyPeopleId();
                this.notifyPeopleName = bean.getNotifyPeopleName();
                this.createName = bean.getCreateName();
                this.createDate = bean.getCreateDate();
            }

            /**
             * Parcelable存储读取对象
             */
            public RecordsBean(Parcel in) {
                // Delegates to readFromParcel so the read order is written in one place only.
                readFromParcel(in);
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: ints with readInt,
             * strings with readString, and the timestamp with readValue. Adding, removing or
             * moving a field on one side only shifts every later read and scrambles the record. It
             * can also be called on an existing instance to overwrite all of its fields.
             */
            public void readFromParcel(Parcel in) {
                id = in.readInt();
                title = in.readString();
                content = in.readString();
                photoUrl = in.readString();
                notifyPeopleId = in.readString();
                notifyPeopleName = in.readString();
                isRelease = in.readInt();
                releaseTime = in.readString();
                isShare = in.readInt();
                schoolId = in.readInt();
                createPeople = in.readInt();
                createName = in.readString();
                createDate = in.readString();
                updatePeople = in.readString();
                updateDate = in.readString();
                delPeople = in.readString();
                delReason = in.readString();
                isDel = in.readInt();
                // readValue gives back null when writeValue stored null, so a missing timestamp
                // stays null after the cast.
                releaseTimestamp = (Long) in.readValue(Long.class.getClassLoader());
            }

            /**
             * Parcelable classes expose this static CREATOR so instances can be rebuilt from a
             * Parcel; createFromParcel goes through the Parcel constructor.
             */
            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel in) {
                    return new RecordsBean(in);
                }

                @Override
                public RecordsBean[] newArray(int size) {
                    // Only allocates an array of nulls of the requested size.
                    return new RecordsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 means the flattened record contains no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the layout that readFromParcel reads back, so keep the two
                // sequences in step field by field.
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(content);
                dest.writeString(photoUrl);
                dest.writeString(notifyPeopleId);
                dest.writeString(notifyPeopleName);
                dest.writeInt(isRelease);
                dest.writeString(releaseTime);
                dest.writeInt(isShare);
                dest.writeInt(schoolId);
                dest.writeInt(createPeople);
                dest.writeString(createName);
                dest.writeString(createDate);
                dest.writeString(updatePeople);
                dest.writeString(updateDate);
                dest.writeString(delPeople);
                dest.writeString(delReason);
                dest.writeInt(isDel);
                // writeValue tags the value with its type, so a null timestamp round-trips as
                // null, which writeLong could not take.
                dest.writeValue(releaseTimestamp);
            }
        }
    }
}
