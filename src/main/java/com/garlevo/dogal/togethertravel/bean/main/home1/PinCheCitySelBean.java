/*
 * Holds a three-level tree: data lists DataBean nodes, each DataBean holds a title and a list of
 * TwoBean, and each TwoBean holds a title and a list of ThreeBean leaves that have a title and a
 * type. Reading a leaf means walking getData().get(i).getTwo().get(j).getThree().get(k), and any
 * list on that path may be null or empty.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import java.util.List;

public class PinCheCitySelBean {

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
         * Each node's list is set on its own, so a null here ends the walk for this node even when
         * other nodes at the same level have children.
         */
        private List<TwoBean> two;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TwoBean> getTwo() {
            return two;
        }

        public void setTwo(List<TwoBean> two) {
            this.two = two;
        }

        public static class TwoBean {

            private String title;
            private List<ThreeBean> three;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ThreeBean> getThree() {
                return three;
            }

            public void setThree(List<ThreeBean> three) {
                this.three = three;
            }

            public static class ThreeBean {

                private String title;
                /**
                 * Kept as a String, unlike the int type fields in other beans here, so compare it
                 * with equals, not ==.
                 */
                private String type;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
