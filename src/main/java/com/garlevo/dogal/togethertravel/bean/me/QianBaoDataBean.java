/*
 * Holds a status code, a message and one DataBean with two String amounts, user_money and
 * user_integral.
 */
package com.garlevo.dogal.togethertravel.bean.me;

public class QianBaoDataBean {

    private int retcode;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both amounts are Strings, so arithmetic needs parsing. A value such as "10.50" suits a
         * decimal parser like BigDecimal, while Integer.parseInt throws on it.
         */
        private String user_money;
        private String user_integral;

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getUser_integral() {
            return user_integral;
        }

        public void setUser_integral(String user_integral) {
            this.user_integral = user_integral;
        }
    }
}
