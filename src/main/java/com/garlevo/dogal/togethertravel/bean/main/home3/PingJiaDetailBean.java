/*
 * Holds one response whose data list holds DataBean entries. Each entry has String fields, an int
 * praise_type, a list of String path entries and a nested list of ReplyEvaluationBean replies,
 * forming a tree of response, then entries, then replies. Reading replies means calling getData,
 * choosing an entry, then calling getReply_evaluation; either list is null until set. The
 * accessors store and return references without copies or checks, so values come back exactly as
 * stored.
 */
package com.garlevo.dogal.togethertravel.bean.main.home3;

import java.util.List;

public class PingJiaDetailBean {

    /**
     * A primitive int, so a response that was never given a retcode reports 0.
     */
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
        /**
         * product_id and order_num are Strings, so any leading zeros in them survive, which a
         * numeric type would drop.
         */
        private String product_id;
        private String order_num;
        private String title;
        private String avatar;
        private String user_login;
        private String add_time;
        /**
         * score is a String. Comparing or averaging scores needs parsing, which throws on null or
         * non-numeric text.
         */
        private String score;
        private String content;
        /**
         * praise and against are Strings while praise_type is an int, so a missing count reads as
         * null but a missing praise_type reads as 0.
         */
        private String praise;
        private String against;
        private int praise_type;
        /**
         * Set on its own through setReply_count. Nothing in this class ties it to the size of
         * reply_evaluation, so the two can differ.
         */
        private String reply_count;
        private List<String> path;
        /**
         * Null when unset. The getter returns this same list, so changes made through it reach the
         * entry.
         */
        private List<ReplyEvaluationBean> reply_evaluation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getAgainst() {
            return against;
        }

        public void setAgainst(String against) {
            this.against = against;
        }

        public int getPraise_type() {
            return praise_type;
        }

        public void setPraise_type(int praise_type) {
            this.praise_type = praise_type;
        }

        public String getReply_count() {
            return reply_count;
        }

        public void setReply_count(String reply_count) {
            this.reply_count = reply_count;
        }

        public List<String> getPath() {
            return path;
        }

        public void setPath(List<String> path) {
            this.path = path;
        }

        public List<ReplyEvaluationBean> getReply_evaluation() {
            return reply_evaluation;
        }

        public void setReply_evaluation(List<ReplyEvaluationBean> reply_evaluation) {
            this.reply_evaluation = reply_evaluation;
        }

        /**
         * Has the same fields and types as FriendQuanDetailBean.JourneyReplyBean but is a separate
         * class. Java will not accept one where the other is expected, so shared display code
         * needs a conversion or two overloads.
         */
        public static class ReplyEvaluationBean {

            private String id;
            private String avatar;
            private String user_login;
            private String add_time;
            private String content;
            private String praise;
            private String against;
            /**
             * An int with no initializer, so an unset reply reads 0 here.
             */
            private int praise_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_login() {
                return user_login;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getAgainst() {
                return against;
            }

            public void setAgainst(String against) {
                this.against = against;
            }

            public int getPraise_type() {
                return praise_type;
            }

            public void setPraise_type(int praise_type) {
                this.praise_type = praise_type;
            }
        }
    }
}
