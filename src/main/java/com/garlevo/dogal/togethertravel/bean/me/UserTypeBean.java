/*
 * Holds a status code, a message and one data object with two text fields for a user's status and
 * type, accessed only through plain getters and setters.
 */
package com.garlevo.dogal.togethertravel.bean.me;

public class UserTypeBean {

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

    public static class DataBean {

        /**
         * Both fields are Strings, so code branching on them must compare with equals rather than
         * ==, and a missing key leaves null.
         */
        private String user_status;
        private String user_type;

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }
}
