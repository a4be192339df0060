/*
 * Holds only an int status code and a message string, with no data field; a missing code reads as
 * 0.
 */
package com.garlevo.dogal.togethertravel.bean.me;

public class ZhiFuBaoBean {

    private int retcode;
    private String msg;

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
}
