/*
 * Plain data holder for the friend-list reply: a status code and message, then a body with the
 * new-request value, the guide and the friend list. It only stores values; no method checks or
 * converts them, so object and string fields are null when never set. ContactAdapter reads
 * user_login, signature, avatar and letter from each friend to draw and index its rows.
 */
package com.garlevo.dogal.togethertravel.contactlist;

import java.util.List;

/**
 * Reply of my_friend: the friends (letter is filled in by the app for the index, not sent), whether
 * new friend requests wait, and the user's customer-service guide.
 */
public class Contact {

    /**
     * Status code of the reply; this class gives its values no meaning.
     */
    private int retcode;
    private String msg;
    /**
     * The reply body; its list is also named data, so getData().getData() reaches the friends.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * An int, 0 when never set; this class does not define what other values mean.
         */
        private int new_friend;
        /**
         * One guide per reply, not per friend.
         */
        private UserGuideBean user_guide;
        /**
         * Kept in the given order; ContactAdapter does not sort it and shows a letter header only
         * on the first row of each letter in this order.
         */
        private List<DataBean> data;

        public int getNew_friend() {
            return new_friend;
        }

        public void setNew_friend(int new_friend) {
            this.new_friend = new_friend;
        }

        public UserGuideBean getUser_guide() {
            return user_guide;
        }

        public void setUser_guide(UserGuideBean user_guide) {
            this.user_guide = user_guide;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * All fields are strings; nothing here parses them.
         */
        public static class UserGuideBean {

            private String guide_id;
            private String guide_name;
            private String guide_avatar;
            private String travel_name;

            public String getGuide_id() {
                return guide_id;
            }

            public void setGuide_id(String guide_id) {
                this.guide_id = guide_id;
            }

            public String getGuide_name() {
                return guide_name;
            }

            public void setGuide_name(String guide_name) {
                this.guide_name = guide_name;
            }

            public String getGuide_avatar() {
                return guide_avatar;
            }

            public void setGuide_avatar(String guide_avatar) {
                this.guide_avatar = guide_avatar;
            }

            public String getTravel_name() {
                return travel_name;
            }

            public void setTravel_name(String travel_name) {
                this.travel_name = travel_name;
            }
        }

        /**
         * One friend; ContactAdapter reads only user_login, signature, avatar and letter, the rest
         * are just held.
         */
        public static class DataBean {

            private String id;
            private String uid;
            private String pid;
            private String user_login;
            private String avatar;
            private String mobile;
            private String signature;
            private String content;
            private String status;
            private String type;
            /**
             * Kept as a string; no date parsing happens in this class.
             */
            private String add_time;
            /**
             * Only its first character counts: ContactAdapter upper-cases it and files anything
             * outside A to Z, or a null or empty value, under '#'. Example: "z" goes under Z, "3"
             * under #.
             */
            private String letter;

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

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getUser_login() {
                return user_login;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getLetter() {
                return letter;
            }

            /**
             * A changed letter shows under its new header only when the rows are bound again by
             * getView.
             */
            public void setLetter(String letter) {
                this.letter = letter;
            }
        }
    }
}
