/*
 * Holds one incident record inside an outer data/msg/status object, where data points to a flat
 * DataBean of values and nothing is computed or validated. Every String getter except
 * getOccurTogether returns "" for null, and every String setter stores "" for null, so
 * getOccurTogether can yield null only before setOccurTogether is first called. Many int fields
 * have a String partner whose name adds Chinese, such as hurtType and hurtTypeChinese. Each field
 * of such a pair is set on its own, so changing one leaves the other as it was. Int and double
 * fields read 0 until set.
 */
package com.dalderen.teacher.bean;

public class BabyHarmDetailsBean {

    /**
     * Null until setData is called, and getData returns it as is, so callers must check it before
     * reading any field of the record.
     */
    private DataBean data;
    private String msg;
    /**
     * An int that reads 0 until set; nothing in this class gives its values meaning.
     */
    private int status;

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
         * A double, so fractional values are kept. It is stored independently of birthday and
         * never recomputed from it, so the two can disagree if only one is updated.
         */
        private double age;
        /**
         * An int here, unlike the Object-typed field of the same name in BBBean, so an unset value
         * reads as 0.
         */
        private int alterPeople;
        private String alterTime;
        /**
         * Kept as raw text with no parsing or format check; any string, including "", is accepted.
         */
        private String birthday;
        private int classId;
        private String className;
        private int createPeople;
        private String createTime;
        private String diagnoseSay;
        /**
         * A numeric code whose getters are named getGetWell and setGetWell by the usual get/set
         * prefixing. Its text partner getWellChinese is set separately and is not derived from it.
         */
        private int getWell;
        private String getWellChinese;
        /**
         * Kept as raw text like createTime and alterTime; nothing here parses or orders these
         * times.
         */
        private String happenTime;
        /**
         * Holds the count as an int, while hurtCountChinese holds text set on its own; neither is
         * derived from the other.
         */
        private int hurtCount;
        private String hurtCountChinese;
        private int hurtNature;
        private String hurtNatureChinese;
        private int hurtStyle;
        private String hurtStyleChinese;
        private int hurtType;
        private String hurtTypeChinese;
        private int id;
        private int isDel;
        private String leaderSay;
        /**
         * Unlike hurtType or thingType, this code-like field is a String, so its values are not
         * limited to numbers. The same holds for occurAddress, occurDoing, occurTogether and
         * thingNature.
         */
        private String marPlace;
        private String marPlaceChinese;
        private String occurAddress;
        private String occurAddressChinese;
        private String occurAfter;
        private String occurDoing;
        private String occurDoingChinese;
        private String occurTogether;
        private String occurTogetherChinese;
        private String principal;
        /**
         * Kept apart from registerUser; setting one does not change the other.
         */
        private String registerName;
        private int registerUser;
        private int schoolId;
        /**
         * A bare int that reads 0 until set; no allowed values are defined or checked here.
         */
        private int sex;
        private int stuId;
        private String stuName;
        /**
         * A String, while thingType is an int; each has its own text partner, and nothing checks
         * that the pairs agree.
         */
        private String thingNature;
        private String thingNatureChinese;
        private int thingType;
        private String thingTypeChinese;
        private int type;

        public double getAge() {
            return age;
        }

        public int getAlterPeople() {
            return alterPeople;
        }

        public String getAlterTime() {
            return alterTime == null ? "" : alterTime;
        }

        public String getBirthday() {
            return birthday == null ? "" : birthday;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDiagnoseSay() {
            return diagnoseSay == null ? "" : diagnoseSay;
        }

        public int getGetWell() {
            // Returns the int field getWell; the doubled prefix comes only from the field's name.
            return getWell;
        }

        public String getGetWellChinese() {
            return getWellChinese == null ? "" : getWellChinese;
        }

        public String getHappenTime() {
            return happenTime == null ? "" : happenTime;
        }

        public int getHurtCount() {
            return hurtCount;
        }

        public String getHurtCountChinese() {
            return hurtCountChinese == null ? "" : hurtCountChinese;
        }

        public int getHurtNature() {
            return hurtNature;
        }

        public String getHurtNatureChinese() {
            return hurtNatureChinese == null ? "" : hurtNatureChinese;
        }

        public int getHurtStyle() {
            return hurtStyle;
        }

        public String getHurtStyleChinese() {
            return hurtStyleChinese == null ? "" : hurtStyleChinese;
        }

        public int getHurtType() {
            return hurtType;
        }

        public String getHurtTypeChinese() {
            return hurtTypeChinese == null ? "" : hurtTypeChinese;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getLeaderSay() {
            return leaderSay == null ? "" : leaderSay;
        }

        public String getMarPlace() {
            return marPlace == null ? "" : marPlace;
        }

        public String getMarPlaceChinese() {
            return marPlaceChinese == null ? "" : marPlaceChinese;
        }

        public String getOccurAddress() {
            return occurAddress == null ? "" : occurAddress;
        }

        public String getOccurAddressChinese() {
            return occurAddressChinese == null ? "" : occurAddressChinese;
        }

        public String getOccurAfter() {
            return occurAfter == null ? "" : occurAfter;
        }

        public String getOccurDoing() {
            return occurDoing == null ? "" : occurDoing;
        }

        public String getOccurDoingChinese() {
            return occurDoingChinese == null ? "" : occurDoingChinese;
        }

        public String getOccurTogether() {
            // Returns the raw field, so it is null if setOccurTogether was never called, whereas
            // getOccurTogetherChinese returns "" in the same case.
            return occurTogether;
        }

        public String getOccurTogetherChinese() {
            return occurTogetherChinese == null ? "" : occurTogetherChinese;
        }

        public String getPrincipal() {
            return principal == null ? "" : principal;
        }

        public String getRegisterName() {
            return registerName == null ? "" : registerName;
        }

        public int getRegisterUser() {
            return registerUser;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public int getSex() {
            return sex;
        }

        public int getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public String getThingNature() {
            return thingNature == null ? "" : thingNature;
        }

        public String getThingNatureChinese() {
            return thingNatureChinese == null ? "" : thingNatureChinese;
        }

        public int getThingType() {
            return thingType;
        }

        public String getThingTypeChinese() {
            return thingTypeChinese == null ? "" : thingTypeChinese;
        }

        public int getType() {
            return type;
        }

        public void setAge(double age) {
            // Stored as given, with no lower bound, so zero or negative ages are accepted.
            this.age = age;
        }

        public void setAlterPeople(int alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime == null ? "" : alterTime;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday == null ? "" : birthday;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className == null ? "" : className;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setDiagnoseSay(String diagnoseSay) {
            this.diagnoseSay = diagnoseSay == null ? "" : diagnoseSay;
        }

        public void setGetWell(int getWell) {
            this.getWell = getWell;
        }

        public void setGetWellChinese(String getWellChinese) {
            this.getWellChinese = getWellChinese == null ? "" : getWellChinese;
        }

        public void setHappenTime(String happenTime) {
            this.happenTime = happenTime == null ? "" : happenTime;
        }

        public void setHurtCount(int hurtCount) {
            this.hurtCount = hurtCount;
        }

        public void setHurtCountChinese(String hurtCountChinese) {
            this.hurtCountChinese = hurtCountChinese == null ? "" : hurtCountChinese;
        }

        public void setHurtNature(int hurtNature) {
            this.hurtNature = hurtNature;
        }

        public void setHurtNatureChinese(String hurtNatureChinese) {
            this.hurtNatureChinese = hurtNatureChinese == null ? "" : hurtNatureChinese;
        }

        public void setHurtStyle(int hurtStyle) {
            this.hurtStyle = hurtStyle;
        }

        public void setHurtStyleChinese(String hurtStyleChinese) {
            this.hurtStyleChinese = hurtStyleChinese == null ? "" : hurtStyleChinese;
        }

        public void setHurtType(int hurtType) {
            this.hurtType = hurtType;
        }

        public void setHurtTypeChinese(String hurtTypeChinese) {
            this.hurtTypeChinese = hurtTypeChinese == null ? "" : hurtTypeChinese;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setLeaderSay(String leaderSay) {
            this.leaderSay = leaderSay == null ? "" : leaderSay;
        }

        public void setMarPlace(String marPlace) {
            this.marPlace = marPlace == null ? "" : marPlace;
        }

        public void setMarPlaceChinese(String marPlaceChinese) {
            this.marPlaceChinese = marPlaceChinese == null ? "" : marPlaceChinese;
        }

        public void setOccurAddress(String occurAddress) {
            this.occurAddress = occurAddress == null ? "" : occurAddress;
        }

        public void setOccurAddressChinese(String occurAddressChinese) {
            this.occurAddressChinese = occurAddressChinese == null ? "" : occurAddressChinese;
        }

        public void setOccurAfter(String occurAfter) {
            this.occurAfter = occurAfter == null ? "" : occurAfter;
        }

        public void setOccurDoing(String occurDoing) {
            this.occurDoing = occurDoing == null ? "" : occurDoing;
        }

        public void setOccurDoingChinese(String occurDoingChinese) {
            this.occurDoingChinese = occurDoingChinese == null ? "" : occurDoingChinese;
        }

        public void setOccurTogether(String occurTogether) {
            // Converts null to "", so after setOccurTogether(null), getOccurTogether() returns ""
            // rather than null.
            this.occurTogether = occurTogether == null ? "" : occurTogether;
        }

        public void setOccurTogetherChinese(String occurTogetherChinese) {
            this.occurTogetherChinese = occurTogetherChinese == null ? "" : occurTogetherChinese;
        }

        public void setPrincipal(String principal) {
            this.principal = principal == null ? "" : principal;
        }

        public void setRegisterName(String registerName) {
            this.registerName = registerName == null ? "" : registerName;
        }

        public void setRegisterUser(int registerUser) {
            this.registerUser = registerUser;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName == null ? "" : stuName;
        }

        public void setThingNature(String thingNature) {
            this.thingNature = thingNature == null ? "" : thingNature;
        }

        public void setThingNatureChinese(String thingNatureChinese) {
            this.thingNatureChinese = thingNatureChinese == null ? "" : thingNatureChinese;
        }

        public void setThingType(int thingType) {
            this.thingType = thingType;
        }

        public void setThingTypeChinese(String thingTypeChinese) {
            this.thingTypeChinese = thingTypeChinese == null ? "" : thingTypeChinese;
        }

        public void setType(int type) {
            // Stored as given; this int is independent of thingType and hurtType.
            this.type = type;
        }
    }
}
