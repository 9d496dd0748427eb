/*
 * Holds one student's health entry in an outer data/msg/status object, where data points to a
 * DataBean with allergy, disease, observations, temperature, obDate and two ids. String accessors
 * swap null for "" in both directions. obDate is an untyped Object passed through unchanged, and
 * the int ids read 0 until set.
 */
package com.dalderen.teacher.bean;

public class BabyHealthDetailsBean {

    private DataBean data;
    private String msg;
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

        private String allergy;
        private String disease;
        private int id;
        /**
         * Typed as Object, so callers must check its runtime type before use, and a null value is
         * returned as null.
         */
        private Object obDate;
        private String observations;
        private int stuId;
        /**
         * A String, so no numeric range or unit is enforced; any text, or "" for null, is kept.
         */
        private String temperature;

        public String getAllergy() {
            return allergy == null ? "" : allergy;
        }

        public String getDisease() {
            return disease == null ? "" : disease;
        }

        public int getId() {
            return id;
        }

        public Object getObDate() {
            return obDate;
        }

        public String getObservations() {
            return observations == null ? "" : observations;
        }

        public int getStuId() {
            return stuId;
        }

        public String getTemperature() {
            return temperature == null ? "" : temperature;
        }

        public void setAllergy(String allergy) {
            this.allergy = allergy == null ? "" : allergy;
        }

        public void setDisease(String disease) {
            this.disease = disease == null ? "" : disease;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setObDate(Object obDate) {
            this.obDate = obDate;
        }

        public void setObservations(String observations) {
            this.observations = observations == null ? "" : observations;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature == null ? "" : temperature;
        }
    }
}
