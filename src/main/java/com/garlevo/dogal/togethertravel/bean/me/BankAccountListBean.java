/*
 * Holds one response whose data is a single DataBean rather than a list, unlike the other response
 * beans here. That DataBean holds a String balance and a list of AccountBean entries with five
 * String fields each. Reading an account means calling getData, then getAccount, then indexing,
 * and each step can yield null. The accessors do nothing beyond storing and returning references.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class BankAccountListBean {

    private int retcode;
    private String msg;
    /**
     * One object, not a List, so getData().get(0) does not compile here. It stays null until
     * setData is called.
     */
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
         * Kept as a String, so arithmetic needs parsing, which throws on null or non-numeric text.
         * The String also keeps the exact text it was given.
         */
        private String balance;
        /**
         * Null when unset. The list is shared by reference with whoever called setAccount.
         */
        private List<AccountBean> account;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<AccountBean> getAccount() {
            return account;
        }

        public void setAccount(List<AccountBean> account) {
            this.account = account;
        }

        public static class AccountBean {

            private String id;
            /**
             * type is a String here, while fields named type in other beans are ints, so the two
             * cannot be compared directly.
             */
            private String type;
            private String account;
            private String real_name;
            private String bank;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }
        }
    }
}
