/*
 * Holds a response with an int code, a message and a list of DataBean records, and each record
 * nests further holders: a list of TripArrangeBean entries, one ServiceContainsBean, a list of
 * ServiceShopBean entries and a list of ServiceChargeableBean entries. Every type is a plain set
 * of getter and setter pairs with no checks or copying. A caller reading a nested value must test
 * each level for null itself, for example getData(), then an element, then getService_contains(),
 * before reading one of its strings. All nested types are static, so each can be built on its own.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class SmallOrderDetail1Bean {

    /**
     * An int field defaults to 0, so a 0 cannot tell an unset code from one set to 0.
     */
    private int retcode;
    private String msg;
    /**
     * Stored and returned as the same list reference, so edits made by the caller after setData,
     * or through the list from getData, change this bean's contents.
     */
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

    /**
     * One record of the response; it is static, so it needs no SmallOrderDetail1Bean instance to
     * exist.
     */
    public static class DataBean {

        private String product_num;
        private String title;
        private String reserva;
        private String cate_title;
        /**
         * This record-level origin is a separate field from the origin inside each
         * TripArrangeBean, and setting one leaves the other unchanged.
         */
        private String origin;
        private String set_time;
        /**
         * This list, service_shop and service_chargeable are lists, while service_contains is a
         * single object. A null list and an empty list differ here: iterating over null throws,
         * while an empty list just yields no entries.
         */
        private List<TripArrangeBean> trip_arrange;
        /**
         * A single nested object, while service_notcontains below is a plain String, so the
         * included and not-included sides are read in different ways.
         */
        private ServiceContainsBean service_contains;
        private String service_notcontains;
        private String book_information;
        /**
         * Holds ServiceShopBean entries; the list is returned as stored, so it may be null if
         * never set.
         */
        private List<ServiceShopBean> service_shop;
        private List<ServiceChargeableBean> service_chargeable;

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReserva() {
            return reserva;
        }

        public void setReserva(String reserva) {
            this.reserva = reserva;
        }

        public String getCate_title() {
            return cate_title;
        }

        public void setCate_title(String cate_title) {
            this.cate_title = cate_title;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getSet_time() {
            return set_time;
        }

        public void setSet_time(String set_time) {
            this.set_time = set_time;
        }

        public List<TripArrangeBean> getTrip_arrange() {
            return trip_arrange;
        }

        public void setTrip_arrange(List<TripArrangeBean> trip_arrange) {
            this.trip_arrange = trip_arrange;
        }

        public ServiceContainsBean getService_contains() {
            return service_contains;
        }

        public void setService_contains(ServiceContainsBean service_contains) {
            this.service_contains = service_contains;
        }

        public String getService_notcontains() {
            return service_notcontains;
        }

        public void setService_notcontains(String service_notcontains) {
            this.service_notcontains = service_notcontains;
        }

        public String getBook_information() {
            return book_information;
        }

        public void setBook_information(String book_information) {
            this.book_information = book_information;
        }

        public List<ServiceShopBean> getService_shop() {
            return service_shop;
        }

        public void setService_shop(List<ServiceShopBean> service_shop) {
            this.service_shop = service_shop;
        }

        public List<ServiceChargeableBean> getService_chargeable() {
            return service_chargeable;
        }

        public void setService_chargeable(List<ServiceChargeableBean> service_chargeable) {
            this.service_chargeable = service_chargeable;
        }

        /**
         * Each entry keeps its own day, origin and destination strings; none of these fields is
         * parsed or checked against the record-level values.
         */
        public static class TripArrangeBean {

            private String day;
            private String origin;
            private String destination;
            /**
             * The meal and stay fields are free strings; no fixed set of values is enforced
             * anywhere in this class.
             */
            private String breakfast;
            private String lunch;
            private String dinner;
            private String live;
            private String scene;
            /**
             * shop_describe and project_describe here are separate fields from the fields of the
             * same names in ServiceShopBean and ServiceChargeableBean, and nothing links their
             * values.
             */
            private String shop_describe;
            private String project_describe;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public String getBreakfast() {
                return breakfast;
            }

            public void setBreakfast(String breakfast) {
                this.breakfast = breakfast;
            }

            public String getLunch() {
                return lunch;
            }

            public void setLunch(String lunch) {
                this.lunch = lunch;
            }

            public String getDinner() {
                return dinner;
            }

            public void setDinner(String dinner) {
                this.dinner = dinner;
            }

            public String getLive() {
                return live;
            }

            public void setLive(String live) {
                this.live = live;
            }

            public String getScene() {
                return scene;
            }

            public void setScene(String scene) {
                this.scene = scene;
            }

            public String getShop_describe() {
                return shop_describe;
            }

            public void setShop_describe(String shop_describe) {
                this.shop_describe = shop_describe;
            }

            public String getProject_describe() {
                return project_describe;
            }

            public void setProject_describe(String project_describe) {
                this.project_describe = project_describe;
            }
        }

        /**
         * Groups seven service strings in one object; reading any of them first needs
         * getService_contains() to return non-null.
         */
        public static class ServiceContainsBean {

            private String service_traffic;
            private String service_live;
            private String service_dining;
            private String service_tickets;
            private String service_guide;
            private String service_insurance;
            private String service_other;

            public String getService_traffic() {
                return service_traffic;
            }

            public void setService_traffic(String service_traffic) {
                this.service_traffic = service_traffic;
            }

            public String getService_live() {
                return service_live;
            }

            public void setService_live(String service_live) {
                this.service_live = service_live;
            }

            public String getService_dining() {
                return service_dining;
            }

            public void setService_dining(String service_dining) {
                this.service_dining = service_dining;
            }

            public String getService_tickets() {
                return service_tickets;
            }

            public void setService_tickets(String service_tickets) {
                this.service_tickets = service_tickets;
            }

            public String getService_guide() {
                return service_guide;
            }

            public void setService_guide(String service_guide) {
                this.service_guide = service_guide;
            }

            public String getService_insurance() {
                return service_insurance;
            }

            public void setService_insurance(String service_insurance) {
                this.service_insurance = service_insurance;
            }

            public String getService_other() {
                return service_other;
            }

            public void setService_other(String service_other) {
                this.service_other = service_other;
            }
        }

        /**
         * Element type of service_shop; each entry carries its own three strings with no checks.
         */
        public static class ServiceShopBean {

            private String shop;
            private String shop_describe;
            /**
             * stay_time is a String, so any duration math needs parsing first; this field is
             * separate from stay_time in ServiceChargeableBean.
             */
            private String stay_time;

            public String getShop() {
                return shop;
            }

            public void setShop(String shop) {
                this.shop = shop;
            }

            public String getShop_describe() {
                return shop_describe;
            }

            public void setShop_describe(String shop_describe) {
                this.shop_describe = shop_describe;
            }

            public String getStay_time() {
                return stay_time;
            }

            public void setStay_time(String stay_time) {
                this.stay_time = stay_time;
            }
        }

        /**
         * Element type of service_chargeable; fields are read and written as given, with no link
         * to the shop entries.
         */
        public static class ServiceChargeableBean {

            private String project;
            /**
             * Held as a String, so a total over several entries needs each value parsed first, and
             * non-numeric text fails only at that step.
             */
            private String price;
            private String stay_time;
            private String project_describe;

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStay_time() {
                return stay_time;
            }

            public void setStay_time(String stay_time) {
                this.stay_time = stay_time;
            }

            public String getProject_describe() {
                return project_describe;
            }

            public void setProject_describe(String project_describe) {
                this.project_describe = project_describe;
            }
        }
    }
}
