/*
 * Holds a response made of a code, a status, a message and a list of records. Each record nests
 * three more list levels: DataBean holds ListBeanX items, each ListBeanX holds List2Bean items,
 * and each List2Bean holds ListBean items. Every value sits in a private field behind a getter and
 * setter, and the nested types are static and Serializable while the outer class is not. The
 * getters of the three nested lists turn a null field into a new empty list, so callers can walk
 * the tree below DataBean without null checks. The top-level getData and most string getters
 * return the stored value as is, null included.
 */
package com.demo.module_yyt_public.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer envelope. It does not implement Serializable, so only its DataBean items, not the envelope
 * itself, can be passed where Serializable is required.
 */
public class EvaluateBean {

    /**
     * code and status are two separate ints with their own getters and setters, and nothing here
     * links them. Both read 0 until set.
     */
    private int code;
    private int status;
    private String msg;
    /**
     * The top-level list has no null guard, so getData returns null until setData supplies a list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored reference directly, so changes made through it affect this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the response. Serializing it succeeds at run time only if the list objects
     * stored in list and the levels below are themselves serializable, as ArrayList is.
     */
    public static class DataBean implements Serializable{
        private String appraiser;
        private int assessmentFrom;
        private int classId;
        private String className;
        private int compId;
        private int count;
        private String createTime;
        private int evaluateNum;
        private int evaluationMethod;
        private String fiveLevel;
        private int folderId;
        private String grade;
        private int id;
        private String marking;
        private String oneLevel;
        private int parentId;
        private int pitchOn;
        private String regulation;
        private int schoolId;
        private String schoolYear;
        private String secondLevel;
        private int semester;
        /**
         * Held as an int here, while ListBeanX and List2Bean keep a field of the same name as a
         * String, so values cannot be copied between levels without conversion.
         */
        private int setting;
        private String show;
        private int state;
        private int status;
        private String tableName;
        private int temple;
        private String threeLevel;
        private int weight;
        /**
         * Child items of this record, read through getList, which never returns null.
         */
        private List<ListBeanX> list;

        public String getAppraiser() {
            return appraiser;
        }

        public int getAssessmentFrom() {
            return assessmentFrom;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getCompId() {
            return compId;
        }

        public int getCount() {
            return count;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public int getEvaluationMethod() {
            return evaluationMethod;
        }

        public String getFiveLevel() {
            return fiveLevel;
        }

        public int getFolderId() {
            return folderId;
        }

        public String getGrade() {
            return grade;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns a fresh empty ArrayList when the field is null but does not store it. Anything
         * added to that returned list is therefore not kept, and each call yields a different list
         * object until setList supplies one.
         */
        public List<ListBeanX> getList() {
            if (list == null){
                return new ArrayList<>();
            }
            return list;
        }

        public String getMarking() {
            return marking;
        }

        public String getOneLevel() {
            return oneLevel;
        }

        public int getParentId() {
            return parentId;
        }

        public int getPitchOn() {
            return pitchOn;
        }

        public String getRegulation() {
            return regulation;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolYear() {
            return schoolYear;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public int getSemester() {
            return semester;
        }

        public int getSetting() {
            return setting;
        }

        public String getShow() {
            return show;
        }

        public int getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public String getTableName() {
            return tableName;
        }

        public int getTemple() {
            return temple;
        }

        public String getThreeLevel() {
            return threeLevel;
        }

        public int getWeight() {
            return weight;
        }

        public void setAppraiser(String appraiser) {
            this.appraiser = appraiser;
        }

        public void setAssessmentFrom(int assessmentFrom) {
            this.assessmentFrom = assessmentFrom;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCompId(int compId) {
            this.compId = compId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEvaluateNum(int evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        public void setEvaluationMethod(int evaluationMethod) {
            this.evaluationMethod = evaluationMethod;
        }

        public void setFiveLevel(String fiveLevel) {
            this.fiveLevel = fiveLevel;
        }

        public void setFolderId(int folderId) {
            this.folderId = folderId;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stores the reference as given, null included. A null here makes getList fall back to a
         * new empty list again.
         */
        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public void setMarking(String marking) {
            this.marking = marking;
        }

        public void setOneLevel(String oneLevel) {
            this.oneLevel = oneLevel;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPitchOn(int pitchOn) {
            this.pitchOn = pitchOn;
        }

        public void setRegulation(String regulation) {
            this.regulation = regulation;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolYear(String schoolYear) {
            this.schoolYear = schoolYear;
        }

        public void setSecondLevel(String secondLevel) {
            this.secondLevel = secondLevel;
        }

        public void setSemester(int semester) {
            this.semester = semester;
        }

        public void setSetting(int setting) {
            this.setting = setting;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public void setTemple(int temple) {
            this.temple = temple;
        }

        public void setThreeLevel(String threeLevel) {
            this.threeLevel = threeLevel;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Second level of the tree. It has the same fields as List2Bean, except that its children
         * sit in a field named list2 rather than list.
         */
        public static class ListBeanX implements Serializable{

            private int titleId;
            private String oneLevel;
            private String secondLevel;
            private String setting;
            private int compId;
            private int schoolId;
            private String createTime;
            private int id;
            private String regulation;
            private int isSynthesize;
            private int isDel;
            /**
             * Children of this item, read through getList2, which never returns null.
             */
            private List<List2Bean> list2;

            public int getTitleId() {
                return titleId;
            }

            public String getOneLevel() {
                return oneLevel;
            }

            public String getSecondLevel() {
                return secondLevel;
            }

            public String getSetting() {
                return setting;
            }

            public int getCompId() {
                return compId;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            /**
             * Null reads back as an empty string. The guard is needed alongside the setter's
             * because the field is still null whenever setRegulation has never been called, so a
             * fresh item returns "" here.
             */
            public String getRegulation() {
                if (regulation == null){
                    return "";
                }
                return regulation;
            }

            public int getIsSynthesize() {
                return isSynthesize;
            }

            public int getIsDel() {
                return isDel;
            }

            /**
             * Same fallback as DataBean.getList: a null field yields a new, unstored empty list on
             * each call.
             */
            public List<List2Bean> getList2() {
                if (list2 == null){
                    return new ArrayList<>();
                }
                return list2;
            }

            public void setTitleId(int titleId) {
                this.titleId = titleId;
            }

            public void setOneLevel(String oneLevel) {
                this.oneLevel = oneLevel;
            }

            public void setSecondLevel(String secondLevel) {
                this.secondLevel = secondLevel;
            }

            public void setSetting(String setting) {
                this.setting = setting;
            }

            public void setCompId(int compId) {
                this.compId = compId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Stores an empty string in place of null, so once this setter has run the field is
             * never null. Other strings, including "", are kept unchanged.
             */
            public void setRegulation(String regulation) {
                if (regulation == null) {
                    this.regulation = "";
                }else {
                    this.regulation = regulation;
                }
            }

            public void setIsSynthesize(int isSynthesize) {
                this.isSynthesize = isSynthesize;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            /**
             * No null mapping here, unlike setRegulation. A null list is stored and then masked by
             * getList2 on read.
             */
            public void setList2(List<List2Bean> list2) {
                this.list2 = list2;
            }

            /**
             * Third level, with the same fields as ListBeanX. Its children of type ListBean are
             * kept in a field named list.
             */
            public static class List2Bean implements Serializable{

                private int titleId;
                private String oneLevel;
                private String secondLevel;
                private String setting;
                private int compId;
                private int schoolId;
                private String createTime;
                private int id;
                private String regulation;
                private int isSynthesize;
                private int isDel;
                /**
                 * Children of this item, read through getList, which never returns null.
                 */
                private List<ListBean> list;

                public int getTitleId() {
                    return titleId;
                }

                public String getOneLevel() {
                    return oneLevel;
                }

                public String getSecondLevel() {
                    return secondLevel;
                }

                public String getSetting() {
                    return setting;
                }

                public int getCompId() {
                    return compId;
                }

                public int getSchoolId() {
                    return schoolId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                /**
                 * Null becomes "" on read, matching setRegulation, which never stores null.
                 */
                public String getRegulation() {
                    if (regulation == null){
                        return "";
                    }
                    return regulation;
                }

                public int getIsSynthesize() {
                    return isSynthesize;
                }

                public int getIsDel() {
                    return isDel;
                }

                /**
                 * A null list is reported as a new empty ArrayList that is not kept, so additions
                 * to it do not reach this object.
                 */
                public List<ListBean> getList() {
                    if (list == null){
                        return new ArrayList<>();
                    }
                    return list;
                }

                public void setTitleId(int titleId) {
                    this.titleId = titleId;
                }

                public void setOneLevel(String oneLevel) {
                    this.oneLevel = oneLevel;
                }

                public void setSecondLevel(String secondLevel) {
                    this.secondLevel = secondLevel;
                }

                public void setSetting(String setting) {
                    this.setting = setting;
                }

                public void setCompId(int compId) {
                    this.compId = compId;
                }

                public void setSchoolId(int schoolId) {
                    this.schoolId = schoolId;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Same mapping as ListBeanX.setRegulation: null is stored as "", any other value
                 * as given.
                 */
                public void setRegulation(String regulation) {
                    if (regulation == null) {
                        this.regulation = "";
                    }else {
                        this.regulation = regulation;
                    }
                }

                public void setIsSynthesize(int isSynthesize) {
                    this.isSynthesize = isSynthesize;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * Leaf level of the tree. Unlike the levels above, it holds no list of its own and
                 * carries per-entry fields such as stuId, userId, typeId and rating. Its two text
                 * fields, description and tempDescription, handle empty and null values in
                 * opposite ways.
                 */
                public static class ListBean implements Serializable{

                    private int titleId;
                    private int stuId;
                    private int compId;
                    private int schoolId;
                    private int typeId;
                    private int classId;
                    private int rating;
                    private String description;
                    private String appraiser;
                    private int state;
                    private int id;
                    private int userId;
                    private int isDel;
                    private String tempDescription;

                    public int getTitleId() {
                        return titleId;
                    }

                    public int getStuId() {
                        return stuId;
                    }

                    public int getCompId() {
                        return compId;
                    }

                    public int getSchoolId() {
                        return schoolId;
                    }

                    public int getTypeId() {
                        return typeId;
                    }

                    public int getClassId() {
                        return classId;
                    }

                    public int getRating() {
                        return rating;
                    }

                    /**
                     * Maps the empty string to null, the reverse of the null-to-empty mapping used
                     * elsewhere in this file. After setDescription("") this returns null, and
                     * after setDescription("abc") it returns "abc", so callers must null-check the
                     * result. The literal is written first so that a null field does not throw and
                     * simply falls through to return null.
                     */
                    public String getDescription() {
                        if (("").equals(description)){
                            return null;
                        }
                        return description;
                    }

                    public String getAppraiser() {
                        return appraiser;
                    }

                    public int getState() {
                        return state;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getUserId() {
                        return userId;
                    }

                    public int getIsDel() {
                        return isDel;
                    }

                    public void setTitleId(int titleId) {
                        this.titleId = titleId;
                    }

                    public void setStuId(int stuId) {
                        this.stuId = stuId;
                    }

                    public void setCompId(int compId) {
                        this.compId = compId;
                    }

                    public void setSchoolId(int schoolId) {
                        this.schoolId = schoolId;
                    }

                    public void setTypeId(int typeId) {
                        this.typeId = typeId;
                    }

                    public void setClassId(int classId) {
                        this.classId = classId;
                    }

                    public void setRating(int rating) {
                        this.rating = rating;
                    }

                    /**
                     * Stores the value unchanged. The empty-to-null mapping happens only on read,
                     * so the field itself may hold "".
                     */
                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public void setAppraiser(String appraiser) {
                        this.appraiser = appraiser;
                    }

                    public void setState(int state) {
                        this.state = state;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setUserId(int userId) {
                        this.userId = userId;
                    }

                    public void setIsDel(int isDel) {
                        this.isDel = isDel;
                    }

                    /**
                     * Null reads back as "", so unlike getDescription this never returns null, and
                     * a fresh item returns "".
                     */
                    public String getTempDescription() {
                        if (tempDescription == null){
                            return "";
                        }
                        return tempDescription;
                    }

                    /**
                     * Null is stored as "", which keeps the field non-null once this setter has
                     * run. getTempDescription covers the case where it never ran.
                     */
                    public void setTempDescription(String tempDescription) {
                        if (tempDescription == null){
                            this.tempDescription = "";
                        }else {
                            this.tempDescription = tempDescription;
                        }
                    }
                }
            }
        }
    }
}
