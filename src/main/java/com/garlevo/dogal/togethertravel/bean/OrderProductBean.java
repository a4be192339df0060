/*
 * Holds a reply with retcode, msg and one data object carrying an order's id, number and
 * reservation, all as Strings. Getters return what was stored and nothing checks or converts the
 * values, so an unset field reads null, or 0 for retcode.
 */
package com.garlevo.dogal.togethertravel.bean;

public class OrderProductBean {

    private int retcode;
    private String msg;
    private DataBean data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Type of the single data object; its field names keep their snake_case spelling, so any
     * mapping by field name needs keys spelled the same way.
     */
    public static class DataBean {

        private String order_id;
        private String order_num;
        private String reservation;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getReservation() {
            return reservation;
        }

        public void setReservation(String reservation) {
            this.reservation = reservation;
        }
    }
}
