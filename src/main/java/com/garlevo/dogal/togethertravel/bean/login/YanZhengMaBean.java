/*
 * Holds a reply of an int retcode, a String msg and a plain String data, each stored and returned
 * unchanged by its getter/setter with no validation.
 */
package com.garlevo.dogal.togethertravel.bean.login;

public class YanZhengMaBean {

    private int retcode;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
