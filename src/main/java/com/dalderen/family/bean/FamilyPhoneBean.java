/*
 * Holds a status, message and data response whose payload is one phone record with an id, phone,
 * relation name and relation type. The String fields turn null into "" on both write and read. The
 * data field stays null until set and is returned as it is.
 */
package com.dalderen.family.bean;

public class FamilyPhoneBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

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
         * The int fields default to 0 when never set, so an id of 0 cannot be told apart from an
         * unset one.
         */
        private int id;
        private String phone;
        private String relationName;
        private int relationType;

        public int getId() {
            return id;
        }

        public String getPhone() {
            if (phone == null) {
                return "";
            }
            return phone;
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

        public void setId(int id) {
            this.id = id;
        }

        /**
         * A null phone is stored as "", so getPhone gives "" whether this setter got null or was
         * never called.
         */
        public void setPhone(String phone) {
            if (phone == null) {
                this.phone = "";
            } else {
                this.phone = phone;
            }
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
    }
}
