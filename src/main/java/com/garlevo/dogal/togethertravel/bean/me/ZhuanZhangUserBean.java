/*
 * Holds a status code, a message and a list of user entries with id, avatar, real name, login and
 * mobile, all text, set and read through plain getters and setters.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class ZhuanZhangUserBean {

    private int retcode;
    private String msg;
    /**
     * Null until setData runs. getData returns the stored list itself, so clearing or adding
     * through it changes this object.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String id, so lookups by it compare text, and "07" and "7" count as different ids.
         */
        private String id;
        private String avatar;
        private String real_name;
        private String user_login;
        /**
         * Stored as text, which keeps leading zeros and a plus sign intact.
         */
        private String mobile;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
