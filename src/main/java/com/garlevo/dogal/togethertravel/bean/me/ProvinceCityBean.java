/*
 * Holds a two-level grouping: a list of DataBean entries, each with a city String and a nested
 * list of LowBean entries that pair an id with their own city String. Finding an entry by id means
 * walking every DataBean and then its low list.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class ProvinceCityBean {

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

        private String city;
        /**
         * Null until setLow is called, so iterating it without a check throws NullPointerException
         * for a group that was never given one.
         */
        private List<LowBean> low;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<LowBean> getLow() {
            return low;
        }

        public void setLow(List<LowBean> low) {
            this.low = low;
        }

        public static class LowBean {

            private String id;
            private String city;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }
    }
}
