/*
 * Holds a reply whose data is a list of DataBean items that carry only a title, read and written
 * through unchecked getter/setter pairs.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import java.util.List;

public class CuXiaoXinXiBean {

    private int retcode;
    private String msg;
    /**
     * The setter keeps the list reference it is given, so later changes to that list show through
     * getData; a null stays null.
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

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
