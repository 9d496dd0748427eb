/*
 * Wraps a list of DataBean records in two levels. The outer SemesterBean holds code, dataList,
 * msg, status and one DataBeanX. DataBeanX repeats those four fields and adds the list. Many
 * fields are typed Object, so whatever value is set is returned as is, with no conversion or
 * check. Null fallbacks exist only for String fields, which read as "", and for DataBeanX's list,
 * which reads as a new empty ArrayList.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class SemesterBean {

    /**
     * code and dataList are Object, so a caller must check the runtime type before casting. Both
     * stay null unless set.
     */
    private Object code;
    private DataBeanX data;
    private Object dataList;
    private String msg;
    private int status;
    public Object getCode() {
        return code;
    }

    public DataBeanX getData() {
        // There is no null fallback here, unlike getMsg. A chain such as getData().getData() needs
        // a null check on the outer result first.
        return data;
    }

    public Object getDataList() {
        return dataList;
    }

    public String getMsg() {
        // getMsg and setMsg both map null to "", so msg reads as "" whether it was never set or
        // was set to null.
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setDataList(Object dataList) {
        this.dataList = dataList;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Has the same code, dataList, msg and status fields as the outer class. Values at the two
     * levels are separate and may differ, and setting one does not change the other.
     */
    public static class DataBeanX {

        private Object code;
        private Object dataList;
        private String msg;
        private int status;
        private List<DataBean> data;

        public Object getCode() {
            return code;
        }

        public List<DataBean> getData() {
            // The fallback list is new on each call and is not stored, so adding to it does not
            // change this bean. Use setData to attach a list.
            return data == null ? new ArrayList<>() : data;
        }

        public Object getDataList() {
            return dataList;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public int getStatus() {
            return status;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setDataList(Object dataList) {
            this.dataList = dataList;
        }

        public void setMsg(String msg) {
            // Same null-to-"" rule as the outer setMsg. msg at this level is a separate field.
            this.msg = msg == null ? "" : msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * A flat record with 51 fields: 11 int, 8 String and 32 Object. The 8 String fields get ""
         * in place of null in both getter and setter. The Object fields are stored and returned
         * unchanged, and the ints default to 0.
         */
        public static class DataBean {

            private Object alterPeople;
            private Object alterTime;
            /**
             * analyseType is a String, while the separate analysisType below is an Object. Setting
             * one leaves the other unchanged.
             */
            private String analyseType;
            private Object analysisType;
            private String appraiser;
            private Object assessmentFrom;
            private String childName;
            private int classId;
            private String className;
            private int compId;
            private Object comprehensive;
            private String condition;
            private Object content;
            private Object count;
            private Object createPeople;
            private Object createTime;
            /**
             * This data is a plain Object, unrelated to DataBeanX's typed list, and has no empty
             * fallback.
             */
            private Object data;
            private Object evaluateNum;
            private Object evaluationMethod;
            private Object fiveLevel;
            private Object folderId;
            private Object grade;
            private int id;
            private int isDel;
            private Object list;
            private Object marking;
            private Object oneLevel;
            /**
             * parentId is an Object here, so it can hold any value or null.
             */
            private Object parentId;
            private Object pitchOn;
            private Object regulation;
            private Object review;
            private Object reviewNote;
            private Object reviewSummary;
            private int schoolId;
            private String schoolYear;
            private Object secondLevel;
            private int semester;
            private Object setting;
            /**
             * show and state are ints defaulting to 0. The status below is an Object, unlike the
             * int status of both wrapper classes.
             */
            private int show;
            private int state;
            private Object status;
            private int stuId;
            private String summarize;
            private Object synthesize;
            /**
             * tableName is one of the 8 String fields, so its getter and setter turn null into "".
             */
            private String tableName;
            private int temple;
            private Object territory;
            private Object threeLevel;
            private Object url;
            private Object userId;
            private int weight;

            public Object getAlterPeople() {
                return alterPeople;
            }

            public Object getAlterTime() {
                return alterTime;
            }

            public String getAnalyseType() {
                // Returns "" for a null analyseType, as all 8 String getters in this class do for
                // their own fields.
                return analyseType == null ? "" : analyseType;
            }

            public Object getAnalysisType() {
                return analysisType;
            }

            public String getAppraiser() {
                return appraiser == null ? "" : appraiser;
            }

            public Object getAssessmentFrom() {
                return assessmentFrom;
            }

            public String getChildName() {
                return childName == null ? "" : childName;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public int getCompId() {
                return compId;
            }

            public Object getComprehensive() {
                return comprehensive;
            }

            public String getCondition() {
                return condition == null ? "" : condition;
            }

            public Object getContent() {
                return content;
            }

            public Object getCount() {
                // Returns whatever was set with no cast. After setCount("5"), this gives back a
                // String, not a number.
                return count;
            }

            public Object getCreatePeople() {
                return createPeople;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getData() {
                // Gives the stored Object, possibly null. It is independent of DataBeanX.getData,
                // which returns a list.
                return data;
            }

            public Object getEvaluateNum() {
                return evaluateNum;
            }

            public Object getEvaluationMethod() {
                return evaluationMethod;
            }

            public Object getFiveLevel() {
                return fiveLevel;
            }

            public Object getFolderId() {
                return folderId;
            }

            public Object getGrade() {
                return grade;
            }

            public int getId() {
                return id;
            }

            public int getIsDel() {
                return isDel;
            }

            public Object getList() {
                // list is an Object, so a caller must check its runtime type before treating it as
                // a collection.
                return list;
            }

            public Object getMarking() {
                return marking;
            }

            public Object getOneLevel() {
                return oneLevel;
            }

            public Object getParentId() {
                return parentId;
            }

            public Object getPitchOn() {
                return pitchOn;
            }

            public Object getRegulation() {
                return regulation;
            }

            public Object getReview() {
                return review;
            }

            public Object getReviewNote() {
                return reviewNote;
            }

            public Object getReviewSummary() {
                return reviewSummary;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getSchoolYear() {
                return schoolYear == null ? "" : schoolYear;
            }

            public Object getSecondLevel() {
                return secondLevel;
            }

            public int getSemester() {
                // semester is an int and defaults to 0 when never set.
                return semester;
            }

            public Object getSetting() {
                return setting;
            }

            public int getShow() {
                return show;
            }

            public int getState() {
                return state;
            }

            public Object getStatus() {
                // Returns the Object status as stored, which may be null, unlike the int getStatus
                // of the wrappers.
                return status;
            }

            public int getStuId() {
                return stuId;
            }

            public String getSummarize() {
                return summarize == null ? "" : summarize;
            }

            public Object getSynthesize() {
                return synthesize;
            }

            public String getTableName() {
                return tableName == null ? "" : tableName;
            }

            public int getTemple() {
                return temple;
            }

            public Object getTerritory() {
                return territory;
            }

            public Object getThreeLevel() {
                return threeLevel;
            }

            public Object getUrl() {
                return url;
            }

            public Object getUserId() {
                return userId;
            }

            public int getWeight() {
                return weight;
            }

            public void setAlterPeople(Object alterPeople) {
                this.alterPeople = alterPeople;
            }

            public void setAlterTime(Object alterTime) {
                this.alterTime = alterTime;
            }

            public void setAnalyseType(String analyseType) {
                // Null becomes "" on the way in, so getAnalyseType never sees null, whether the
                // field was never set or was set to null.
                this.analyseType = analyseType == null ? "" : analyseType;
            }

            public void setAnalysisType(Object analysisType) {
                this.analysisType = analysisType;
            }

            public void setAppraiser(String appraiser) {
                this.appraiser = appraiser == null ? "" : appraiser;
            }

            public void setAssessmentFrom(Object assessmentFrom) {
                this.assessmentFrom = assessmentFrom;
            }

            public void setChildName(String childName) {
                this.childName = childName == null ? "" : childName;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className == null ? "" : className;
            }

            public void setCompId(int compId) {
                this.compId = compId;
            }

            public void setComprehensive(Object comprehensive) {
                this.comprehensive = comprehensive;
            }

            public void setCondition(String condition) {
                this.condition = condition == null ? "" : condition;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            public void setCreatePeople(Object createPeople) {
                this.createPeople = createPeople;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setData(Object data) {
                // Accepts any object, including null, and stores it unchanged.
                this.data = data;
            }

            public void setEvaluateNum(Object evaluateNum) {
                this.evaluateNum = evaluateNum;
            }

            public void setEvaluationMethod(Object evaluationMethod) {
                this.evaluationMethod = evaluationMethod;
            }

            public void setFiveLevel(Object fiveLevel) {
                this.fiveLevel = fiveLevel;
            }

            public void setFolderId(Object folderId) {
                this.folderId = folderId;
            }

            public void setGrade(Object grade) {
                this.grade = grade;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public void setMarking(Object marking) {
                this.marking = marking;
            }

            public void setOneLevel(Object oneLevel) {
                this.oneLevel = oneLevel;
            }

            public void setParentId(Object parentId) {
                // Any object is stored as is. Nothing converts it to the int used for ids such as
                // classId.
                this.parentId = parentId;
            }

            public void setPitchOn(Object pitchOn) {
                this.pitchOn = pitchOn;
            }

            public void setRegulation(Object regulation) {
                this.regulation = regulation;
            }

            public void setReview(Object review) {
                this.review = review;
            }

            public void setReviewNote(Object reviewNote) {
                this.reviewNote = reviewNote;
            }

            public void setReviewSummary(Object reviewSummary) {
                this.reviewSummary = reviewSummary;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setSchoolYear(String schoolYear) {
                // Same null-to-"" rule as the other String setters in this class.
                this.schoolYear = schoolYear == null ? "" : schoolYear;
            }

            public void setSecondLevel(Object secondLevel) {
                this.secondLevel = secondLevel;
            }

            public void setSemester(int semester) {
                this.semester = semester;
            }

            public void setSetting(Object setting) {
                this.setting = setting;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStatus(Object status) {
                // Takes an Object, so a boxed number, a string or null are all kept exactly as
                // passed.
                this.status = status;
            }

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }

            public void setSummarize(String summarize) {
                this.summarize = summarize == null ? "" : summarize;
            }

            public void setSynthesize(Object synthesize) {
                this.synthesize = synthesize;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName == null ? "" : tableName;
            }

            public void setTemple(int temple) {
                // temple is a plain int with no range check. Any value, negative ones included, is
                // stored.
                this.temple = temple;
            }

            public void setTerritory(Object territory) {
                this.territory = territory;
            }

            public void setThreeLevel(Object threeLevel) {
                this.threeLevel = threeLevel;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public void setWeight(int weight) {
                // weight is stored as given, with no clamping, unlike the getNum clamp in
                // SchedulePersonByPostBean.
                this.weight = weight;
            }
        }
    }
}
