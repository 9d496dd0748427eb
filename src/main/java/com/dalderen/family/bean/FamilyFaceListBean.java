/*
 * Holds a status, message and data response whose payload is a photo count plus a list of photo
 * records. Each record carries ids, a phone, a photo URL and relation fields. Values are only
 * stored and returned; nothing here parses, validates or combines them. String setters and getters
 * both turn null into "", and the list getter turns a null list into an empty one. Only data and
 * the Object-typed fields can come back null.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class FamilyFaceListBean {

    /**
     * Stays null until setData is called, and getData returns that null unchanged, so a caller
     * must check it before reading photos or photoNum.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns "" instead of null, and this also covers a msg that was never set and still holds
     * its default null.
     */
    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null is stored as "", so after any call to this setter the field itself is never null.
     */
    public void setMsg(String msg) {
        if (msg == null) {
            this.msg = "";
        } else {
            this.msg = msg;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Set on its own, apart from photos; nothing keeps it equal to the list size, so a count
         * of 3 with a two-entry list is kept as given.
         */
        private int photoNum;
        private List<PhotosBean> photos;

        public int getPhotoNum() {
            return photoNum;
        }

        /**
         * A null list yields a new empty ArrayList that is not stored, so adding to it changes
         * nothing and the next call returns another list of size 0. Once a list is set, that same
         * instance is returned, so edits made through it show on later reads.
         */
        public List<PhotosBean> getPhotos() {
            if (photos == null) {
                return new ArrayList<>();
            }
            return photos;
        }

        public void setPhotoNum(int photoNum) {
            this.photoNum = photoNum;
        }

        public void setPhotos(List<PhotosBean> photos) {
            this.photos = photos;
        }

        public static class PhotosBean {

            /**
             * These three Object fields are returned exactly as stored and may be null, with no ""
             * default like the String fields.
             */
            private Object alterPeople;
            private Object alterTime;
            private int compId;
            private int createPeople;
            private String createTime;
            private int id;
            private int isDel;
            private String phone;
            private String photoUrl;
            private Object relationId;
            private String relationName;
            private int relationType;
            private int schoolId;
            private int stuId;

            public Object getAlterPeople() {
                return alterPeople;
            }

            public Object getAlterTime() {
                return alterTime;
            }

            public int getCompId() {
                return compId;
            }

            public int getCreatePeople() {
                return createPeople;
            }

            public String getCreateTime() {
                if (createTime == null) {
                    return "";
                }
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getPhone() {
                if (phone == null) {
                    return "";
                }
                return phone;
            }

            public String getPhotoUrl() {
                if (photoUrl == null) {
                    return "";
                }
                return photoUrl;
            }

            public Object getRelationId() {
                return relationId;
            }

            public String getRelationName() {
                if (relationName == null) {
                    return "";
                }
                return relationName;
            }

            public int getRelationType() {
                return relationType;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getStuId() {
                return stuId;
            }

            public void setAlterPeople(Object alterPeople) {
                this.alterPeople = alterPeople;
            }

            public void setAlterTime(Object alterTime) {
                this.alterTime = alterTime;
            }

            public void setCompId(int compId) {
                this.compId = compId;
            }

            public void setCreatePeople(int createPeople) {
                this.createPeople = createPeople;
            }

            /**
             * Same null-to-"" rule as the other String setters here, so a null input reads back
             * from getCreateTime as "".
             */
            public void setCreateTime(String createTime) {
                if (createTime == null) {
                    this.createTime = "";
                } else {
                    this.createTime = createTime;
                }
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setPhone(String phone) {
                if (phone == null) {
                    this.phone = "";
                } else {
                    this.phone = phone;
                }
            }

            public void setPhotoUrl(String photoUrl) {
                if (photoUrl == null) {
                    this.photoUrl = "";
                } else {
                    this.photoUrl = photoUrl;
                }
            }

            public void setRelationId(Object relationId) {
                this.relationId = relationId;
            }

            public void setRelationName(String relationName) {
                if (relationName == null) {
                    this.relationName = "";
                } else {
                    this.relationName = relationName;
                }
            }

            public void setRelationType(int relationType) {
                this.relationType = relationType;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }
        }
    }
}
