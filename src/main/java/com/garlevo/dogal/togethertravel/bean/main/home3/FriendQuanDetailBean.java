/*
 * Holds one response whose data list contains DataBean posts. Each post nests its own list of
 * JourneyReplyBean replies and a list of String path entries, giving a tree of response, then
 * posts, then replies. Reaching a reply means calling getData, picking a post, then calling
 * getJourney_reply; either list is null when its setter was never called. All methods are plain
 * accessors that store and return references as given, with no copying or checks.
 */
package com.garlevo.dogal.togethertravel.bean.main.home3;

import java.util.List;

public class FriendQuanDetailBean {

    /**
     * A primitive int, so it reads 0 when never set, just like a stored 0.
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

        /**
         * id and uid are two separate String fields with no rule tying them together in this
         * class.
         */
        private String id;
        private String uid;
        private String avatar;
        private String user_login;
        private String add_time;
        private String content;
        /**
         * praise is an int here but a String in JourneyReplyBean. Code handling both levels cannot
         * share one type for it, and a missing value reads as 0 here but as null in a reply.
         */
        private int praise;
        /**
         * An int with no initializer, so an unset praise_type reads as 0. The meaning of its
         * values is not defined in this class.
         */
        private int praise_type;
        /**
         * A String even though praise beside it is an int. Numeric use needs parsing, which throws
         * on null or non-numeric text. Nothing here keeps it in step with the size of
         * journey_reply.
         */
        private String reply_count;
        /**
         * A list of Strings with no size rule. It is null when unset, and the getter exposes this
         * same list rather than a copy.
         */
        private List<String> path;
        /**
         * Holds the replies for this one post. The setter keeps the caller's list itself, so later
         * changes to that list show through getJourney_reply.
         */
        private List<JourneyReplyBean> journey_reply;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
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

        public List<JourneyReplyBean> getJourney_reply() {
            return journey_reply;
        }

        public void setJourney_reply(List<JourneyReplyBean> journey_reply) {
            this.journey_reply = journey_reply;
        }

        /**
         * Follows the same accessor pattern one level down. It holds no reference back to its
         * parent DataBean, so a reply's post is known only from which post's list contains it.
         */
        public static class JourneyReplyBean {

            private String id;
            private String avatar;
            private String user_login;
            private String add_time;
            private String content;
            /**
             * praise and against are Strings here while praise_type stays an int, so the two kinds
             * of field need different handling when read.
             */
            private String praise;
            private String against;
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
