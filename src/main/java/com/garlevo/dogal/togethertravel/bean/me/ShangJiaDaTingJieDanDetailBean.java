/*
 * Holds a detailed order reply: a status code, a message and a list of DataBean rows. Each row is
 * a wide set of order, price, count and contact fields plus three nested product objects and a
 * passenger list. Scalars are split between int and String, so two fields with parallel names,
 * such as price_adultcost and price_adultmarket, need different handling before they are combined.
 * Nested values are reached by chaining getters, as in getData().get(0).getProduct2().getFlight(),
 * and every object or list link reads null until its setter runs.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class ShangJiaDaTingJieDanDetailBean {

    private int retcode;
    private String msg;
    /**
     * Null until setData runs, and getData returns the same list object, so sorting or removing
     * rows through it changes this bean. Reading the first row with get(0) throws
     * IndexOutOfBoundsException on an empty list and NullPointerException if the list was never
     * set.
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
     * Shares its simple name with the DataBean classes of the other beans in this package but is a
     * separate type. Importing two of them by simple name in one file is a compile error, so
     * qualify this one as ShangJiaDaTingJieDanDetailBean.DataBean when another DataBean is in
     * scope.
     */
    public static class DataBean {

        /**
         * id and uid are separate Strings with no link kept between them. Setting one never
         * changes the other, and each reads null until set.
         */
        private String id;
        private String uid;
        private String order_num;
        /**
         * order_status and status are two independent Strings. A change to one is not reflected in
         * the other, so a caller has to pick the right one explicitly.
         */
        private String order_status;
        private String status;
        private String type;
        private String title;
        /**
         * product_num and order_num appear both here and inside Product2Bean, Product3Bean and
         * Product4Bean. The outer values and the nested ones are stored separately, and nothing
         * here keeps them equal.
         */
        private String product_num;
        /**
         * product1 is a bare String with its price beside it as the int product1_price, while
         * product2 to product4 are objects carrying their own price fields. Code listing all four
         * products therefore reads product1 differently from the rest.
         */
        private String product1;
        private int product1_price;
        /**
         * Each of these three reads null until its setter runs, so getProduct3().getOrigin_t()
         * throws NullPointerException for a row where product3 was never set.
         */
        private Product2Bean product2;
        private Product3Bean product3;
        private Product4Bean product4;
        /**
         * Null until set. The getter hands out this same list, so appending an entry through it
         * changes this row directly.
         */
        private List<ProductPeopleBean> product_people;
        private String travel_name;
        /**
         * create_time and set_time are Strings, not date types, so ordering rows by them compares
         * text. That matches time order only when every value uses the same fixed-width format:
         * "09:00" sorts before "10:00", but "9:00" sorts after it.
         */
        private String create_time;
        private String set_time;
        private String origin;
        private String note;
        /**
         * adult, child and single are ints, so an unset count reads 0 and looks the same as a real
         * zero. adult 2 and child 1 sum to 3 with no conversion, and nothing here keeps these
         * counts equal to the size of product_people.
         */
        private int adult;
        private int child;
        private int single;
        /**
         * The three price fields differ in type: price is a String while order_price and
         * alway_price are ints. With price "480", Integer.parseInt gives 480 before any
         * arithmetic, but a value such as "480.00" makes parseInt throw NumberFormatException.
         */
        private String price;
        private int order_price;
        private int alway_price;
        /**
         * The three cost fields are ints, so they can enter int arithmetic with the counts above
         * without parsing: adult 2 times price_adultcost 300 gives 600. Int arithmetic wraps
         * silently past Integer.MAX_VALUE.
         */
        private int price_adultcost;
        private int price_childcost;
        private int price_srcost;
        /**
         * The three market fields are Strings, unlike the int cost fields just above, so comparing
         * price_adultmarket with price_adultcost needs parsing first. A value with a decimal
         * point, such as "299.5", makes Integer.parseInt throw.
         */
        private String price_adultmarket;
        private String price_childmarket;
        private String price_srmarket;
        /**
         * Two sales fields are Strings while price_scsales is an int, so the third breaks the
         * pattern of the first two. A loop over all three has to treat price_scsales separately.
         */
        private String price_adultsales;
        private String price_childsales;
        private int price_scsales;
        /**
         * An int that reads 0 when unset. Unlike the String status fields after it, it can be
         * compared with == directly.
         */
        private int user_operat;
        private String status_inform;
        /**
         * is_evaluation is a String rather than a boolean, so a test on it is a text comparison
         * with equals. Putting the expected constant on the left of equals avoids a
         * NullPointerException when the field was never set. evaluation is stored separately and
         * is not cleared when is_evaluation changes.
         */
        private String is_evaluation;
        private String evaluation;
        /**
         * abnormal_status and travelprice_status are independent Strings, not checked against
         * order_status or status. Compare them with equals, because == on Strings tests identity.
         */
        private String abnormal_status;
        private String travelprice_status;
        /**
         * travel_price is a String and travelbig_price an int. getTravelbig_price() can be used in
         * arithmetic directly, while getTravel_price() must be parsed and reads null rather than 0
         * when unset.
         */
        private String travel_price;
        private int travelbig_price;
        private String wholesalers;
        /**
         * user_login and user_mobile form the first of three contact groups, with the guide and
         * guidebig fields below. Every field is set on its own, so a half-filled group, such as an
         * id without a mobile, is possible, and readers should check each field.
         */
        private String user_login;
        private String user_mobile;
        private String user_guide_id;
        private String user_guide_login;
        private String user_guide_mobile;
        /**
         * The guidebig fields mirror the guide fields name for name but are stored separately.
         * Copying a guide into this slot takes all three setters, as in
         * setUser_guidebig_id(getUser_guide_id()), and likewise for login and mobile.
         */
        private String user_guidebig_id;
        private String user_guidebig_login;
        private String user_guidebig_mobile;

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

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public String getProduct1() {
            return product1;
        }

        public void setProduct1(String product1) {
            this.product1 = product1;
        }

        public int getProduct1_price() {
            return product1_price;
        }

        public void setProduct1_price(int product1_price) {
            this.product1_price = product1_price;
        }

        public Product2Bean getProduct2() {
            return product2;
        }

        public void setProduct2(Product2Bean product2) {
            this.product2 = product2;
        }

        public Product3Bean getProduct3() {
            return product3;
        }

        public void setProduct3(Product3Bean product3) {
            this.product3 = product3;
        }

        public Product4Bean getProduct4() {
            return product4;
        }

        public void setProduct4(Product4Bean product4) {
            this.product4 = product4;
        }

        public List<ProductPeopleBean> getProduct_people() {
            return product_people;
        }

        public void setProduct_people(List<ProductPeopleBean> product_people) {
            this.product_people = product_people;
        }

        public String getTravel_name() {
            return travel_name;
        }

        public void setTravel_name(String travel_name) {
            this.travel_name = travel_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSet_time() {
            return set_time;
        }

        public void setSet_time(String set_time) {
            this.set_time = set_time;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getAdult() {
            return adult;
        }

        public void setAdult(int adult) {
            this.adult = adult;
        }

        public int getChild() {
            return child;
        }

        public void setChild(int child) {
            this.child = child;
        }

        public int getSingle() {
            return single;
        }

        public void setSingle(int single) {
            this.single = single;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getOrder_price() {
            return order_price;
        }

        public void setOrder_price(int order_price) {
            this.order_price = order_price;
        }

        public int getAlway_price() {
            return alway_price;
        }

        public void setAlway_price(int alway_price) {
            this.alway_price = alway_price;
        }

        public int getPrice_adultcost() {
            return price_adultcost;
        }

        public void setPrice_adultcost(int price_adultcost) {
            this.price_adultcost = price_adultcost;
        }

        public int getPrice_childcost() {
            return price_childcost;
        }

        public void setPrice_childcost(int price_childcost) {
            this.price_childcost = price_childcost;
        }

        public int getPrice_srcost() {
            return price_srcost;
        }

        public void setPrice_srcost(int price_srcost) {
            this.price_srcost = price_srcost;
        }

        public String getPrice_adultmarket() {
            return price_adultmarket;
        }

        public void setPrice_adultmarket(String price_adultmarket) {
            this.price_adultmarket = price_adultmarket;
        }

        public String getPrice_childmarket() {
            return price_childmarket;
        }

        public void setPrice_childmarket(String price_childmarket) {
            this.price_childmarket = price_childmarket;
        }

        public String getPrice_srmarket() {
            return price_srmarket;
        }

        public void setPrice_srmarket(String price_srmarket) {
            this.price_srmarket = price_srmarket;
        }

        public String getPrice_adultsales() {
            return price_adultsales;
        }

        public void setPrice_adultsales(String price_adultsales) {
            this.price_adultsales = price_adultsales;
        }

        public String getPrice_childsales() {
            return price_childsales;
        }

        public void setPrice_childsales(String price_childsales) {
            this.price_childsales = price_childsales;
        }

        public int getPrice_scsales() {
            return price_scsales;
        }

        public void setPrice_scsales(int price_scsales) {
            this.price_scsales = price_scsales;
        }

        public int getUser_operat() {
            return user_operat;
        }

        public void setUser_operat(int user_operat) {
            this.user_operat = user_operat;
        }

        public String getStatus_inform() {
            return status_inform;
        }

        public void setStatus_inform(String status_inform) {
            this.status_inform = status_inform;
        }

        public String getIs_evaluation() {
            return is_evaluation;
        }

        public void setIs_evaluation(String is_evaluation) {
            this.is_evaluation = is_evaluation;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(String evaluation) {
            this.evaluation = evaluation;
        }

        public String getAbnormal_status() {
            return abnormal_status;
        }

        public void setAbnormal_status(String abnormal_status) {
            this.abnormal_status = abnormal_status;
        }

        public String getTravelprice_status() {
            return travelprice_status;
        }

        public void setTravelprice_status(String travelprice_status) {
            this.travelprice_status = travelprice_status;
        }

        public String getTravel_price() {
            return travel_price;
        }

        public void setTravel_price(String travel_price) {
            this.travel_price = travel_price;
        }

        public int getTravelbig_price() {
            return travelbig_price;
        }

        public void setTravelbig_price(int travelbig_price) {
            this.travelbig_price = travelbig_price;
        }

        public String getWholesalers() {
            return wholesalers;
        }

        public void setWholesalers(String wholesalers) {
            this.wholesalers = wholesalers;
        }

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getUser_guide_id() {
            return user_guide_id;
        }

        public void setUser_guide_id(String user_guide_id) {
            this.user_guide_id = user_guide_id;
        }

        public String getUser_guide_login() {
            return user_guide_login;
        }

        public void setUser_guide_login(String user_guide_login) {
            this.user_guide_login = user_guide_login;
        }

        public String getUser_guide_mobile() {
            return user_guide_mobile;
        }

        public void setUser_guide_mobile(String user_guide_mobile) {
            this.user_guide_mobile = user_guide_mobile;
        }

        public String getUser_guidebig_id() {
            return user_guidebig_id;
        }

        public void setUser_guidebig_id(String user_guidebig_id) {
            this.user_guidebig_id = user_guidebig_id;
        }

        public String getUser_guidebig_login() {
            return user_guidebig_login;
        }

        public void setUser_guidebig_login(String user_guidebig_login) {
            this.user_guidebig_login = user_guidebig_login;
        }

        public String getUser_guidebig_mobile() {
            return user_guidebig_mobile;
        }

        public void setUser_guidebig_mobile(String user_guidebig_mobile) {
            this.user_guidebig_mobile = user_guidebig_mobile;
        }

        /**
         * Product2Bean and Product3Bean declare the same fields with the same types but are
         * separate classes. A helper written for one won't accept the other, and a field added to
         * one is not added to the other.
         */
        public static class Product2Bean {

            private String id;
            private String order_id;
            private String order_num;
            private String product_num;
            private String title;
            private String status;
            /**
             * car_type, origin_t, destination_t and origin_time are Strings. origin_time holds its
             * value as text, so any time arithmetic needs it parsed in whatever format the value
             * uses.
             */
            private String car_type;
            /**
             * adult_num and child_num are stored apart from adult and child on the outer row.
             * Nothing here keeps them in step, and each reads 0 when unset.
             */
            private int adult_num;
            private int child_num;
            private String origin_t;
            private String destination_t;
            private String origin_time;
            /**
             * flight and flight_f are two separate Strings, and either may be null while the other
             * is set, so display code has to check each one.
             */
            private String flight;
            private String flight_f;
            /**
             * The same split as on the outer row: the two cost fields are ints and the market and
             * sales fields are Strings. price_adultcost 200 plus price_childcost 150 gives 350
             * directly, but price_adultsales must be parsed first.
             */
            private int price_adultcost;
            private int price_childcost;
            private String price_adultmarket;
            private String price_childmarket;
            private String price_adultsales;
            private String price_childsales;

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

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public int getAdult_num() {
                return adult_num;
            }

            public void setAdult_num(int adult_num) {
                this.adult_num = adult_num;
            }

            public int getChild_num() {
                return child_num;
            }

            public void setChild_num(int child_num) {
                this.child_num = child_num;
            }

            public String getOrigin_t() {
                return origin_t;
            }

            public void setOrigin_t(String origin_t) {
                this.origin_t = origin_t;
            }

            public String getDestination_t() {
                return destination_t;
            }

            public void setDestination_t(String destination_t) {
                this.destination_t = destination_t;
            }

            public String getOrigin_time() {
                return origin_time;
            }

            public void setOrigin_time(String origin_time) {
                this.origin_time = origin_time;
            }

            public String getFlight() {
                return flight;
            }

            public void setFlight(String flight) {
                this.flight = flight;
            }

            public String getFlight_f() {
                return flight_f;
            }

            public void setFlight_f(String flight_f) {
                this.flight_f = flight_f;
            }

            public int getPrice_adultcost() {
                return price_adultcost;
            }

            public void setPrice_adultcost(int price_adultcost) {
                this.price_adultcost = price_adultcost;
            }

            public int getPrice_childcost() {
                return price_childcost;
            }

            public void setPrice_childcost(int price_childcost) {
                this.price_childcost = price_childcost;
            }

            public String getPrice_adultmarket() {
                return price_adultmarket;
            }

            public void setPrice_adultmarket(String price_adultmarket) {
                this.price_adultmarket = price_adultmarket;
            }

            public String getPrice_childmarket() {
                return price_childmarket;
            }

            public void setPrice_childmarket(String price_childmarket) {
                this.price_childmarket = price_childmarket;
            }

            public String getPrice_adultsales() {
                return price_adultsales;
            }

            public void setPrice_adultsales(String price_adultsales) {
                this.price_adultsales = price_adultsales;
            }

            public String getPrice_childsales() {
                return price_childsales;
            }

            public void setPrice_childsales(String price_childsales) {
                this.price_childsales = price_childsales;
            }
        }

        /**
         * Identical in fields and types to Product2Bean above but its own type, so getProduct3()
         * returns this class and never a Product2Bean.
         */
        public static class Product3Bean {

            private String id;
            private String order_id;
            private String order_num;
            private String product_num;
            private String title;
            private String status;
            private String car_type;
            private int adult_num;
            private int child_num;
            private String origin_t;
            private String destination_t;
            private String origin_time;
            private String flight;
            private String flight_f;
            /**
             * Ints and Strings are split exactly as in Product2Bean, so code that parses
             * price_adultsales from one bean needs the same handling here.
             */
            private int price_adultcost;
            private int price_childcost;
            private String price_adultmarket;
            private String price_childmarket;
            private String price_adultsales;
            private String price_childsales;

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

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public int getAdult_num() {
                return adult_num;
            }

            public void setAdult_num(int adult_num) {
                this.adult_num = adult_num;
            }

            public int getChild_num() {
                return child_num;
            }

            public void setChild_num(int child_num) {
                this.child_num = child_num;
            }

            public String getOrigin_t() {
                return origin_t;
            }

            public void setOrigin_t(String origin_t) {
                this.origin_t = origin_t;
            }

            public String getDestination_t() {
                return destination_t;
            }

            public void setDestination_t(String destination_t) {
                this.destination_t = destination_t;
            }

            public String getOrigin_time() {
                return origin_time;
            }

            public void setOrigin_time(String origin_time) {
                this.origin_time = origin_time;
            }

            public String getFlight() {
                return flight;
            }

            public void setFlight(String flight) {
                this.flight = flight;
            }

            public String getFlight_f() {
                return flight_f;
            }

            public void setFlight_f(String flight_f) {
                this.flight_f = flight_f;
            }

            public int getPrice_adultcost() {
                return price_adultcost;
            }

            public void setPrice_adultcost(int price_adultcost) {
                this.price_adultcost = price_adultcost;
            }

            public int getPrice_childcost() {
                return price_childcost;
            }

            public void setPrice_childcost(int price_childcost) {
                this.price_childcost = price_childcost;
            }

            public String getPrice_adultmarket() {
                return price_adultmarket;
            }

            public void setPrice_adultmarket(String price_adultmarket) {
                this.price_adultmarket = price_adultmarket;
            }

            public String getPrice_childmarket() {
                return price_childmarket;
            }

            public void setPrice_childmarket(String price_childmarket) {
                this.price_childmarket = price_childmarket;
            }

            public String getPrice_adultsales() {
                return price_adultsales;
            }

            public void setPrice_adultsales(String price_adultsales) {
                this.price_adultsales = price_adultsales;
            }

            public String getPrice_childsales() {
                return price_childsales;
            }

            public void setPrice_childsales(String price_childsales) {
                this.price_childsales = price_childsales;
            }
        }

        /**
         * Shares the id, order fields, title, status and six price fields with Product2Bean. It
         * has end_time in place of car_type, the counts, the route and the flight fields, so
         * route-reading code cannot treat product4 like product2 or product3.
         */
        public static class Product4Bean {

            private String id;
            private String order_id;
            private String order_num;
            private String product_num;
            private String title;
            private String status;
            /**
             * end_time is a String, so, as with the outer time fields, text order matches time
             * order only when the format is fixed-width.
             */
            private String end_time;
            /**
             * The same int cost and String market and sales split as the other product beans:
             * unset ints read 0 and unset Strings read null.
             */
            private int price_adultcost;
            private int price_childcost;
            private String price_adultmarket;
            private String price_childmarket;
            private String price_adultsales;
            private String price_childsales;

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

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getPrice_adultcost() {
                return price_adultcost;
            }

            public void setPrice_adultcost(int price_adultcost) {
                this.price_adultcost = price_adultcost;
            }

            public int getPrice_childcost() {
                return price_childcost;
            }

            public void setPrice_childcost(int price_childcost) {
                this.price_childcost = price_childcost;
            }

            public String getPrice_adultmarket() {
                return price_adultmarket;
            }

            public void setPrice_adultmarket(String price_adultmarket) {
                this.price_adultmarket = price_adultmarket;
            }

            public String getPrice_childmarket() {
                return price_childmarket;
            }

            public void setPrice_childmarket(String price_childmarket) {
                this.price_childmarket = price_childmarket;
            }

            public String getPrice_adultsales() {
                return price_adultsales;
            }

            public void setPrice_adultsales(String price_adultsales) {
                this.price_adultsales = price_adultsales;
            }

            public String getPrice_childsales() {
                return price_childsales;
            }

            public void setPrice_childsales(String price_childsales) {
                this.price_childsales = price_childsales;
            }
        }

        /**
         * The widest ProductPeopleBean in this package: six Strings, adding idcard_type to the
         * five in OrderDetailBean's version. The classes remain separate types, so a list of one
         * can't be assigned to a field declared with another.
         */
        public static class ProductPeopleBean {

            private String title;
            private String type_p;
            /**
             * captain is a String, not a boolean, so testing it means comparing text. Put the
             * expected value on the left of equals so an unset field doesn't throw
             * NullPointerException.
             */
            private String captain;
            /**
             * idcard_type and idcard are stored separately. Setting idcard does not set or check
             * idcard_type, so a reader that interprets idcard by its type must check both for
             * null.
             */
            private String idcard_type;
            private String idcard;
            private String mobile;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_p() {
                return type_p;
            }

            public void setType_p(String type_p) {
                this.type_p = type_p;
            }

            public String getCaptain() {
                return captain;
            }

            public void setCaptain(String captain) {
                this.captain = captain;
            }

            public String getIdcard_type() {
                return idcard_type;
            }

            public void setIdcard_type(String idcard_type) {
                this.idcard_type = idcard_type;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
