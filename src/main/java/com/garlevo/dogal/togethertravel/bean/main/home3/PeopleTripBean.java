/*
 * Holds one response: an int retcode, a String msg and a list of DataBean trip entries. Besides
 * String fields and a String path list, each DataBean has a boolean expanded flag with its own
 * isExpanded and setExpanded pair. The flag starts false on a new record and changes only when
 * setExpanded is called. All other methods pass values straight through.
 */
package com.garlevo.dogal.togethertravel.bean.main.home3;

import java.util.List;

public class PeopleTripBean {

    private int retcode;
    private String msg;
    /**
     * Null until setData runs. The getter returns the stored list itself, so toggling expanded on
     * an element changes that element inside this response.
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

        private String id;
        private String avatar;
        private String user_login;
        private String add_time;
        private String content;
        private String city;
        private String address;
        /**
         * view, praise and journey_reply are all Strings here, so numeric use needs parsing.
         * journey_reply in particular is a single String, whereas the field of the same name in
         * FriendQuanDetailBean is a list of reply beans.
         */
        private String view;
        private String praise;
        private String journey_reply;
        /**
         * Null when unset, and handed out by reference, so a caller that edits it edits the
         * record.
         */
        private List<String> path;
        /**
         * A primitive boolean, so every new DataBean starts false. Its getter is named isExpanded,
         * following the boolean getter convention, unlike the get-prefixed getters beside it.
         */
        private boolean expanded;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getJourney_reply() {
            return journey_reply;
        }

        public void setJourney_reply(String journey_reply) {
            this.journey_reply = journey_reply;
        }

        public List<String> getPath() {
            return path;
        }

        public void setPath(List<String> path) {
            this.path = path;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }
}
