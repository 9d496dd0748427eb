/*
 * Holds a status code, a message and one DataBean health record whose text fields never read back
 * as null. Null handling runs on both sides: each String setter swaps null for a default before
 * storing, and each String getter repeats the check so that a record whose fields were never set
 * still reads the same defaults.
 */
package com.dalderen.family.bean;

public class BabyHealthDetailsBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private String allergy;//过敏源
        private String disease;//患病经历
        private int id;
        private String obDate;
        private String observations;
        private int stuId;
        private String temperature;

        /**
         * allergy, disease, observations and temperature all use the same placeholder text as
         * their null default, so reading alone cannot tell a stored placeholder from a missing
         * value.
         */
        public String getAllergy() {
            if (allergy==null){
                return "暂无记录";
            }
            return allergy;
        }

        public String getDisease() {
            if (disease==null){
                return "暂无记录";
            }
            return disease;
        }

        public int getId() {
            return id;
        }

        /**
         * obDate alone defaults to an empty string rather than the placeholder, so an unset date
         * reads as a string of length 0.
         */
        public String getObDate() {
            if (obDate==null){
                return "";
            }
            return obDate;
        }

        public String getObservations() {
            if (observations==null){
                return "暂无记录";
            }
            return observations;
        }

        public int getStuId() {
            return stuId;
        }

        public String getTemperature() {
            if (temperature==null){
                return "暂无记录";
            }
            return temperature;
        }

        /**
         * Because the setters replace null before storing, the field holds the placeholder after
         * setAllergy(null), not null; the getter's check only matters for a field that was never
         * set.
         */
        public void setAllergy(String allergy) {
            if (allergy==null){
                allergy="暂无记录";
            }
            this.allergy = allergy;
        }

        public void setDisease(String disease) {
            if (disease==null){
                disease="暂无记录";
            }
            this.disease = disease;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setObDate(String obDate) {
            if (obDate==null){
                obDate="";
            }
            this.obDate = obDate;
        }

        public void setObservations(String observations) {
            if (observations==null){
                observations="暂无记录";
            }
            this.observations = observations;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setTemperature(String temperature) {
            if (temperature==null){
                temperature="暂无记录";
            }
            this.temperature = temperature;
        }
    }
}
