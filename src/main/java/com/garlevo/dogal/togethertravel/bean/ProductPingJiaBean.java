/*
 * Holds a reply whose data is a list of entries. Each entry has id, avatar, user_login, add_time,
 * score, content and a list of path strings. Every scalar value, including score and add_time, is
 * kept as a String, so callers must parse it if they need a number or a time. Lists are stored and
 * returned by reference, and an absent list stays null rather than empty.
 */
package com.garlevo.dogal.togethertravel.bean;

import java.util.List;

public class ProductPingJiaBean {

    private int retcode;
    private String msg;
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

        private String id;
        private String avatar;
        private String user_login;
        private String add_time;
        /**
         * Kept as text, so sorting or averaging scores needs each one parsed first.
         */
        private String score;
        private String content;
        /**
         * Path strings per entry, null when never set; getPath hands out the stored list itself,
         * so changes made through it show in the bean.
         */
        private List<String> path;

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

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getPath() {
            return path;
        }

        public void setPath(List<String> path) {
            this.path = path;
        }
    }
}
