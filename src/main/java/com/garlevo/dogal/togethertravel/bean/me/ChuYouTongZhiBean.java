/*
 * Holds a result made of an int code, a message and a list of DataBean records. Each record groups
 * flat string and int fields with nested holder objects and three lists of per-item entries. Every
 * type is a mutable holder: values go in through setters and come back unchanged through getters,
 * with no validation, copying or derived values anywhere. No call order is required. Any field not
 * yet set reads as null, or 0 for the int fields. The nested classes are static, so each can be
 * created on its own without an enclosing instance.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

/**
 * Each field has exactly one getter and one setter whose names repeat the field name, underscores
 * included in the nested types. When renaming or adding a field, keep the field and its get/set
 * pair named alike so the pairing stays consistent.
 */
public class ChuYouTongZhiBean {

    /**
     * This is a primitive int, so a holder whose code was never set reads 0. Through this field
     * alone, an unset code looks the same as a real 0.
     */
    private int retcode;
    private String msg;
    /**
     * This stays null until setData is called, so callers that iterate it need a null check first.
     * An empty list passed in is kept as an empty list, not turned into null.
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

    /**
     * This returns the very list object that was stored, not a copy. Adding or removing items
     * through the result changes what this holder contains.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * This stores the caller's list reference as it is. Later changes the caller makes to that
     * list show up here too, and passing null clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is one record of the data list, with 31 fields: 17 strings, 3 ints, 8 nested holder
     * objects and 3 lists. Identifiers such as id, order_id, uid, product_id and cate_id are
     * strings. Compare them with equals rather than ==, and expect no numeric range check.
     */
    public static class DataBean {

        private String book_information;
        private String id;
        private String order_id;
        private String uid;
        private String order_num;
        private String title;
        private String note;
        /**
         * traffic_q and traffic_f use two separate classes with identical fields, so a value of
         * one type cannot be assigned to the other. Copying between them means moving each of the
         * three strings by hand.
         */
        private TrafficQBean traffic_q;
        private TrafficFBean traffic_f;
        private CollectionBean collection;
        /**
         * flight_q and flight_f are likewise two distinct classes holding the same two strings.
         * They are not interchangeable even though their contents match.
         */
        private FlightQBean flight_q;
        private FlightFBean flight_f;
        private GroupBean group;
        private String tips;
        private ComplaintsBean complaints;
        private String necessary;
        /**
         * Nothing here limits status to a fixed set of values. Any check against expected values
         * belongs to the code that reads it.
         */
        private String status;
        /**
         * This record-level set_time is a separate field from the set_time inside TrafficQBean and
         * TrafficFBean. Setting one never changes the others.
         */
        private String set_time;
        private String order_type;
        private String guide_id;
        private String guide_big;
        private String product_id;
        private String cate_id;
        /**
         * is_traffic_q, is_traffic_f and user_operat are ints, not booleans, and default to 0 when
         * never set. Nothing here ties is_traffic_q to whether traffic_q is null, so code reading
         * the traffic data may need to check both.
         */
        private int is_traffic_q;
        private int is_traffic_f;
        private int user_operat;
        /**
         * The included services are a structured holder, while service_notcontains just below is a
         * single plain string. The two sides are read differently.
         */
        private ServiceContainsBean service_contains;
        private String service_notcontains;
        /**
         * All three lists are null until their setters run. They are kept in whatever order they
         * were given, with no sorting or de-duplication.
         */
        private List<TripArrangeBean> trip_arrange;
        private List<ServiceShopBean> service_shop;
        private List<ServiceChargeableBean> service_chargeable;

        public String getBook_information() {
            return book_information;
        }

        public void setBook_information(String book_information) {
            this.book_information = book_information;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * This may return null when no holder was set, so check for null before reading its
         * set_time, set_origin or mobile.
         */
        public TrafficQBean getTraffic_q() {
            return traffic_q;
        }

        public void setTraffic_q(TrafficQBean traffic_q) {
            this.traffic_q = traffic_q;
        }

        public TrafficFBean getTraffic_f() {
            return traffic_f;
        }

        public void setTraffic_f(TrafficFBean traffic_f) {
            this.traffic_f = traffic_f;
        }

        public CollectionBean getCollection() {
            return collection;
        }

        public void setCollection(CollectionBean collection) {
            this.collection = collection;
        }

        public FlightQBean getFlight_q() {
            return flight_q;
        }

        public void setFlight_q(FlightQBean flight_q) {
            this.flight_q = flight_q;
        }

        public FlightFBean getFlight_f() {
            return flight_f;
        }

        public void setFlight_f(FlightFBean flight_f) {
            this.flight_f = flight_f;
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public ComplaintsBean getComplaints() {
            return complaints;
        }

        public void setComplaints(ComplaintsBean complaints) {
            this.complaints = complaints;
        }

        public String getNecessary() {
            return necessary;
        }

        public void setNecessary(String necessary) {
            this.necessary = necessary;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSet_time() {
            return set_time;
        }

        public void setSet_time(String set_time) {
            this.set_time = set_time;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getGuide_id() {
            return guide_id;
        }

        public void setGuide_id(String guide_id) {
            this.guide_id = guide_id;
        }

        public String getGuide_big() {
            return guide_big;
        }

        public void setGuide_big(String guide_big) {
            this.guide_big = guide_big;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        /**
         * This returns 0 for a record that was never given a value.
         */
        public int getIs_traffic_q() {
            return is_traffic_q;
        }

        public void setIs_traffic_q(int is_traffic_q) {
            this.is_traffic_q = is_traffic_q;
        }

        public int getIs_traffic_f() {
            return is_traffic_f;
        }

        public void setIs_traffic_f(int is_traffic_f) {
            this.is_traffic_f = is_traffic_f;
        }

        public int getUser_operat() {
            return user_operat;
        }

        public void setUser_operat(int user_operat) {
            this.user_operat = user_operat;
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

        /**
         * Like the other list getters, this hands back the stored list itself. Edits made through
         * it change this record.
         */
        public List<TripArrangeBean> getTrip_arrange() {
            return trip_arrange;
        }

        public void setTrip_arrange(List<TripArrangeBean> trip_arrange) {
            this.trip_arrange = trip_arrange;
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
         * Holds three strings: set_time, set_origin and mobile. None is checked for format, so a
         * time or phone value arrives exactly as it was set.
         */
        public static class TrafficQBean {

            private String set_time;
            private String set_origin;
            private String mobile;

            public String getSet_time() {
                return set_time;
            }

            public void setSet_time(String set_time) {
                this.set_time = set_time;
            }

            public String getSet_origin() {
                return set_origin;
            }

            public void setSet_origin(String set_origin) {
                this.set_origin = set_origin;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * This has the same three fields as TrafficQBean but is a separate type. An edit meant for
         * both classes must be made in each one.
         */
        public static class TrafficFBean {

            private String set_time;
            private String set_origin;
            private String mobile;

            public String getSet_time() {
                return set_time;
            }

            public void setSet_time(String set_time) {
                this.set_time = set_time;
            }

            public String getSet_origin() {
                return set_origin;
            }

            public void setSet_origin(String set_origin) {
                this.set_origin = set_origin;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Holds four strings. collection_time is text, so ordering or comparing times needs a
         * parse first, and a plain string sort only matches time order when every value has the
         * same fixed-width layout.
         */
        public static class CollectionBean {

            private String collection_time;
            private String collection_origin;
            private String collection_mark;
            private String mobile;

            public String getCollection_time() {
                return collection_time;
            }

            public void setCollection_time(String collection_time) {
                this.collection_time = collection_time;
            }

            public String getCollection_origin() {
                return collection_origin;
            }

            public void setCollection_origin(String collection_origin) {
                this.collection_origin = collection_origin;
            }

            public String getCollection_mark() {
                return collection_mark;
            }

            public void setCollection_mark(String collection_mark) {
                this.collection_mark = collection_mark;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Holds two strings, flight and flight_time, both free text with no validation.
         */
        public static class FlightQBean {

            private String flight;
            private String flight_time;

            public String getFlight() {
                return flight;
            }

            public void setFlight(String flight) {
                this.flight = flight;
            }

            public String getFlight_time() {
                return flight_time;
            }

            public void setFlight_time(String flight_time) {
                this.flight_time = flight_time;
            }
        }

        /**
         * This mirrors FlightQBean field for field as a separate class. Keep the two in step by
         * hand if either changes.
         */
        public static class FlightFBean {

            private String flight;
            private String flight_time;

            public String getFlight() {
                return flight;
            }

            public void setFlight(String flight) {
                this.flight = flight;
            }

            public String getFlight_time() {
                return flight_time;
            }

            public void setFlight_time(String flight_time) {
                this.flight_time = flight_time;
            }
        }

        /**
         * Like CollectionBean it has an origin, a mark and a mobile, but it has no time field.
         * Code that treats the two alike cannot read a time from this one.
         */
        public static class GroupBean {

            private String group_origin;
            private String group_mark;
            private String mobile;

            public String getGroup_origin() {
                return group_origin;
            }

            public void setGroup_origin(String group_origin) {
                this.group_origin = group_origin;
            }

            public String getGroup_mark() {
                return group_mark;
            }

            public void setGroup_mark(String group_mark) {
                this.group_mark = group_mark;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Holds three independent strings. The accessors appear in a different order from the
         * fields (travel before local), which has no effect on behaviour.
         */
        public static class ComplaintsBean {

            private String leader;
            private String local;
            private String travel;

            public String getLeader() {
                return leader;
            }

            public void setLeader(String leader) {
                this.leader = leader;
            }

            public String getTravel() {
                return travel;
            }

            public void setTravel(String travel) {
                this.travel = travel;
            }

            public String getLocal() {
                return local;
            }

            public void setLocal(String local) {
                this.local = local;
            }
        }

        /**
         * Holds seven independent strings, none required. Any subset may be null, so check each
         * one separately rather than assuming all are present once the holder exists.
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
         * One entry of trip_arrange, with 19 string fields. It repeats product_id and cate_id from
         * the enclosing record, but nothing checks that the two match.
         */
        public static class TripArrangeBean {

            private String id;
            private String product_id;
            private String cate_id;
            private String origin;
            private String destination;
            private String arrange;
            private String breakfast;
            private String lunch;
            private String dinner;
            private String shop;
            private String live;
            /**
             * day is a string, so sorting entries by it as text puts "10" before "2". Parse it to
             * a number before ordering entries by day.
             */
            private String day;
            private String scene;
            private String shop_describe;
            private String live_describe;
            private String dining_describe;
            private String project;
            /**
             * The price is held as text. For example, Integer.parseInt("12.5") throws
             * NumberFormatException, while new java.math.BigDecimal("12.5") accepts it, so choose
             * the parse to suit the values expected.
             */
            private String project_price;
            private String project_describe;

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

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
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

            public String getArrange() {
                return arrange;
            }

            public void setArrange(String arrange) {
                this.arrange = arrange;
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

            public String getShop() {
                return shop;
            }

            public void setShop(String shop) {
                this.shop = shop;
            }

            public String getLive() {
                return live;
            }

            public void setLive(String live) {
                this.live = live;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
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

            public String getLive_describe() {
                return live_describe;
            }

            public void setLive_describe(String live_describe) {
                this.live_describe = live_describe;
            }

            public String getDining_describe() {
                return dining_describe;
            }

            public void setDining_describe(String dining_describe) {
                this.dining_describe = dining_describe;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getProject_price() {
                return project_price;
            }

            public void setProject_price(String project_price) {
                this.project_price = project_price;
            }

            public String getProject_describe() {
                return project_describe;
            }

            public void setProject_describe(String project_describe) {
                this.project_describe = project_describe;
            }
        }

        /**
         * One entry of service_shop, with six strings. It shares the id, product_id, cate_id and
         * stay_time names with ServiceChargeableBean, but the two are unrelated types.
         */
        public static class ServiceShopBean {

            private String id;
            private String cate_id;
            private String product_id;
            private String shop;
            private String shop_describe;
            /**
             * stay_time is free text with no unit or format imposed here.
             */
            private String stay_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getStay_time() {
                return stay_time;
            }

            public void setStay_time(String stay_time) {
                this.stay_time = stay_time;
            }
        }

        /**
         * One entry of service_chargeable. Its price field is named price, whereas TripArrangeBean
         * calls the matching value project_price, so code that maps between the two must name each
         * field explicitly.
         */
        public static class ServiceChargeableBean {

            private String id;
            private String project;
            private String price;
            private String product_id;
            private String cate_id;
            private String stay_time;
            private String project_describe;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            /**
             * This returns text, so totals need each value parsed first. For example, "30" + "45"
             * with the string operator gives "3045", whereas parsing both and adding gives 75.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProject_describe() {
                return project_describe;
            }

            public void setProject_describe(String project_describe) {
                this.project_describe = project_describe;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            /**
             * This returns the stored text unchanged, and null if it was never set.
             */
            public String getStay_time() {
                return stay_time;
            }

            public void setStay_time(String stay_time) {
                this.stay_time = stay_time;
            }
        }
    }
}
