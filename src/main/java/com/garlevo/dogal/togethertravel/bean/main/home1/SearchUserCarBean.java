/*
 * Holds a search reply whose data is a list of DataBean items made only of String fields. Price
 * sorting or type matching must therefore parse or compare text outside this class, and every
 * member is an unchecked getter/setter pair.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import java.util.List;

public class SearchUserCarBean {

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
        private String title;
        private String thumb;
        /**
         * type_p and car_type are two separate strings; nothing here links them or checks one
         * against the other.
         */
        private String type_p;
        private String car_type;
        /**
         * Text, not a number: sorting these strings puts "1000" before "200" because the
         * comparison goes character by character.
         */
        private String price;
        /**
         * May be long or null; this class does not trim or limit it.
         */
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getType_p() {
            return type_p;
        }

        public void setType_p(String type_p) {
            this.type_p = type_p;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
