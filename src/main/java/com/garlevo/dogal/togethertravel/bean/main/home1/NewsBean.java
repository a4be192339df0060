/*
 * Holds a reply whose data is a list of DataBean entries, each with an int id and three Strings
 * for post title, post keywords and thumb; every member is a bare getter/setter pair with no
 * checks.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import java.util.List;

public class NewsBean {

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

        /**
         * Unlike the String ids in the other beans here, this id is an int, so a missing id reads
         * as 0 and a value beyond int range cannot be held.
         */
        private int id;
        private String post_title;
        private String post_keywords;
        private String thumb;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getPost_keywords() {
            return post_keywords;
        }

        public void setPost_keywords(String post_keywords) {
            this.post_keywords = post_keywords;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
