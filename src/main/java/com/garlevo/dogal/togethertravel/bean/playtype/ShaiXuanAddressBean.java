/*
 * Holds a three-level tree of titled nodes. Each DataBean has a title and a city_2 list, each
 * City2Bean has a title and a city_3 list, and City3Bean is a leaf with only a title. To walk it,
 * call getData(), then getCity_2() on each element, then getCity_3() on each of those. No setter
 * rejects null, so every level needs a null check.
 */
package com.garlevo.dogal.togethertravel.bean.playtype;

import java.util.List;

public class ShaiXuanAddressBean {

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

        private String title;
        /**
         * This is the child list of the node. Calling setCity_2 replaces the whole subtree below
         * this node at once.
         */
        private List<City2Bean> city_2;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<City2Bean> getCity_2() {
            return city_2;
        }

        public void setCity_2(List<City2Bean> city_2) {
            this.city_2 = city_2;
        }

        public static class City2Bean {

            private String title;
            private List<City3Bean> city_3;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<City3Bean> getCity_3() {
                return city_3;
            }

            public void setCity_3(List<City3Bean> city_3) {
                this.city_3 = city_3;
            }

            /**
             * The leaf level has no child list, so the tree is at most three levels deep.
             */
            public static class City3Bean {

                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
