/*
 * Holds a login reply: an int retcode, a String msg and a nested DataBean with three String
 * fields. Every member is a private field read and written through a getter/setter pair with no
 * checks, so values come back exactly as set and unset ones stay at Java defaults.
 */
package com.garlevo.dogal.togethertravel.bean.login;

public class LoginBean {

    private int retcode;
    private String msg;
    /**
     * Null until setData is called, so getData().getId() needs a null check first.
     */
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

        private String id;
        private String mobile;
        private String r_token;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getR_token() {
            return r_token;
        }

        public void setR_token(String r_token) {
            this.r_token = r_token;
        }
    }
}
