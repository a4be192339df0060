/*
 * Holds a reply whose data is typed Object, so readers must test its runtime type with instanceof
 * before casting; retcode and msg are plain getter/setter pairs.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

public class UserJiFenBean {

    private int retcode;
    private String msg;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
