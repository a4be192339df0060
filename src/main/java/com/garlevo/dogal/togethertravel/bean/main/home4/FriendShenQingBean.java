/*
 * Holds one response: an int retcode, a String msg and a list of DataBean records. Each record has
 * String fields, an int type and a String status. All methods are plain getters and setters that
 * keep references as given. Nothing validates or derives a value.
 */
package com.garlevo.dogal.togethertravel.bean.main.home4;

import java.util.List;

public class FriendShenQingBean {

    private int retcode;
    private String msg;
    /**
     * Null until setData is called, and returned by reference rather than copied.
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
         * The record's identifying field is pid; there is no id field, unlike the sibling beans.
         */
        private String pid;
        private String avatar;
        private String user_login;
        private String signature;
        private String content;
        private String add_time;
        /**
         * type is an int and reads 0 when never set, while status beside it is a String that reads
         * null. Code that checks both must handle the two defaults differently.
         */
        private int type;
        private String status;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
