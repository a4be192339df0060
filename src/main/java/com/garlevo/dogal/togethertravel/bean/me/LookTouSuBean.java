/*
 * Holds a list of entries under a status code and message; each entry has only content text and an
 * add time, and both are Strings with no format enforced.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class LookTouSuBean {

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

        private String content;
        /**
         * add_time is text, so sorting by it orders characters, not times, unless it is parsed
         * first. For example, "9" sorts after "10".
         */
        private String add_time;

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
    }
}
