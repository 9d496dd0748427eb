/*
 * Holds a response of a message, an int status and a nested data object of six int counters.
 * Accessors copy values in and out unchanged, and primitive fields fall back to 0 when never set.
 */
package com.demo.module_yyt_public.bean.scholarchives;

public class ApprovalStatusBean {

    private DataBean data;
    private String msg;
    /**
     * Primitive int, so a status never assigned reads as 0 and cannot be told apart from an
     * explicit 0.
     */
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

    /**
     * All six pack fields are primitive ints defaulting to 0, so getPack1 through getPack6 never
     * return null, and an unset pack looks the same as one set to 0.
     */
    public static class DataBean {

        private int pack1;
        private int pack2;
        private int pack3;
        private int pack4;
        private int pack5;
        private int pack6;

        public int getPack1() {
            return pack1;
        }

        public int getPack2() {
            return pack2;
        }

        public int getPack3() {
            return pack3;
        }

        public int getPack4() {
            return pack4;
        }

        public int getPack5() {
            return pack5;
        }

        public int getPack6() {
            return pack6;
        }

        /**
         * Setters store any int, including negatives, with no range check, and the getters return
         * exactly what was stored.
         */
        public void setPack1(int pack1) {
            this.pack1 = pack1;
        }

        public void setPack2(int pack2) {
            this.pack2 = pack2;
        }

        public void setPack3(int pack3) {
            this.pack3 = pack3;
        }

        public void setPack4(int pack4) {
            this.pack4 = pack4;
        }

        public void setPack5(int pack5) {
            this.pack5 = pack5;
        }

        public void setPack6(int pack6) {
            this.pack6 = pack6;
        }
    }
}
