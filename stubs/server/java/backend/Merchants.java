// Part of the backend stand-in: the Merchants area (the merchant and guide side: order board, seat
// confirmation, price adjustment, settlement, departure notices, history, bidding lobby, promotion
// tasks, travel agencies and binding, guide profile). Owns merchant_complaints, merchant_settlements,
// travels, regions, bid_rules, bid_slots, bid_switches and insurance_terms (data/merchants.json).
// Works on Trips' orders (data/merchants.json adds the orders sold through the board) and promotes,
// Accounts' informs (the departure notices) and reads Trips' products and cars and Accounts' users
// and order_complaints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.Store.str;

/**
 * Order statuses as the board shows them: "1" waiting to be taken, "2" seats to confirm, "3" unpaid,
 * "4" refund asked, "5"/"6" paid, "7" back and to review, "9" done, "10" closed. Route (status) and
 * product2-4 statuses: "1" not taken, "2" to confirm, "3" reserved, "10" no seats (or closed), "5"/"6" paid.
 * user_guide_id handles the order as the agency (user_operat 1: transport, insurance, settlement),
 * user_guidebig_id as the local guide running the route (user_operat 2). Merchant actions change
 * the traveller's order (Trips' `orders`) in place.
 */
class Merchants {
    private static final int PAGE = 10;
    private static final String[] LEGS = {"product2", "product3", "product4"};
    private static final String[] INFORM_FIELDS = {"traffic_q", "traffic_f", "collection", "flight_q", "flight_f", "group",
            "tips", "complaints", "necessary"};
    private static final List<String> RANKS = Arrays.asList("初级导游", "中级导游", "高级导游", "旅游顾问", "旅行社经理", "旅游业者");
    private static final List<String> PAID = Arrays.asList("4", "5", "6", "7", "9");

    private final Store st;

    private Merchants(Store st) {
        this.st = st;
    }

    static void register(StubServer s) {
        Merchants m = new Merchants(s.store);
        // order board
        s.on("dis_order", m::hall);
        s.on("yu_order", r -> m.board(r, "2"));
        s.on("sure_contract", r -> m.board(r, "3"));
        s.on("notice_inform", r -> m.board(r, "4", "5", "6"));
        s.on("order_evaluation", r -> m.board(r, "7", "9"));
        s.on("old_order", r -> m.board(r, "9", "10"));
        s.on("yu_order_view", m::orderView);
        s.on("rob_order", m::rob);
        s.on("save_order1", m::routeSeats);
        s.on("save_traffic", r -> m.legSeats(r, "product2", "product3"));
        s.on("save_insurance", r -> m.legSeats(r, "product4"));
        s.on("sure_order", m::confirm);
        s.on("del_order", m::close);
        s.on("order_product_view", m::routeDetail);
        s.on("order_car_view", m::carDetail);
        s.on("order_insurance_view", m::insuranceDetail);
        s.on("order_complaints_view", m::complaintList);
        s.on("del_complaints", m::withdrawComplaint);
        s.on("save_leave", m::leaveDecision);
        // prices and settlement
        s.on("adjust_price", m::adjustTotal);
        s.on("adjust_price1", m::adjustRoute);
        s.on("adjust_price2", r -> m.adjustLeg(r, "product2", "product3"));
        s.on("adjust_price4", r -> m.adjustLeg(r, "product4"));
        s.on("order_travel_price", m::settle);
        s.on("order_travel_account", m::settlements);
        // departure notices (a role that may not edit a part: 0 none)
        s.on("order_inform", m::inform);
        s.on("release_inform", m::releaseInform);
        s.on("no_release_inform", m::noInform);
        s.on("save_traffic_q", r -> m.saveInform(r, "traffic_q", 2, "set_time", "set_origin", "mobile"));
        s.on("save_traffic_f", r -> m.saveInform(r, "traffic_f", 2, "set_time", "set_origin", "mobile"));
        s.on("save_collection", r -> m.saveInform(r, "collection", 1, "collection_time", "collection_origin", "collection_mark", "mobile"));
        s.on("save_flight_q", r -> m.saveInform(r, "flight_q", 1, "flight", "flight_time"));
        s.on("save_flight_f", r -> m.saveInform(r, "flight_f", 1, "flight", "flight_time"));
        s.on("save_group", r -> m.saveInform(r, "group", 1, "group_origin", "group_mark", "mobile"));
        s.on("save_tips", r -> m.saveInform(r, "tips", 0, "tips"));
        s.on("save_complaints", r -> m.saveInform(r, "complaints", 0, "leader", "local", "travel"));
        s.on("save_necessary", r -> m.saveInform(r, "necessary", 2, "necessary"));
        // bidding lobby
        s.on("bid_province", m::bidProvinces);
        s.on("bid_city", r -> m.bidPlaces(r, false));
        s.on("bid_county", r -> m.bidPlaces(r, true));
        s.on("bid_adv", m::bidSlots);
        s.on("adv_bid", m::bidDetail);
        s.on("bid_user", r -> m.bid(r, true));
        s.on("bid_user_0", r -> m.bid(r, false));
        s.on("bid_switch", m::bidSwitch);
        // promotion tasks
        s.on("promote_city", m::promoteCities);
        s.on("travel_city", m::travelsOfCity);
        s.on("set_promote", m::setPromote);
        s.on("promote_num", m::promoteCounts);
        s.on("promote_type", m::promotedProducts);
        // travel agencies and binding
        s.on("is_bind_type", m::bindType);
        s.on("search_travel", m::searchTravel);
        s.on("choose_travel_city", m::travelCities);
        s.on("choose_travel_county", m::travelCounties);
        s.on("travel_list", m::travelList);
        s.on("travel_content", m::travelContent);
        s.on("bind_travel", m::bindTravel);
        s.on("del_travel", m::unbindTravel);
        s.on("travel_in", m::travelIn);
        // guide profile
        s.on("guide_rank", m::guideRank);
        s.on("save_guideavatar", r -> m.guideImage(r, "avatar", "guide_avatar", "请上传头像", "头像修改成功"));
        s.on("save_guidebackground", r -> m.guideImage(r, "background", "guide_background", "请上传背景图", "背景修改成功"));
    }

    // ---- orders as the merchant side sees them ----

    /** Every order (Trips' `orders`) as the merchant side sees it, newest first. */
    private List<JsonObject> all() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.list("orders")) out.add(merged(o));
        out.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
        return out;
    }

    private JsonObject view(String id) {
        JsonObject o = st.find("orders", "id", id);
        return o == null ? null : merged(o);
    }

    /** A copy of the order; the agency that sold it (merchant_uid) handles it unless one took it. */
    private static JsonObject merged(JsonObject o) {
        JsonObject v = o.deepCopy();
        if (!v.has("user_guide_id")) v.addProperty("user_guide_id", str(o, "merchant_uid"));
        if (!v.has("user_guidebig_id")) v.addProperty("user_guidebig_id", "");
        return v;
    }

    /** Changes the order itself; a key "product2.status" sets a field of that part (when the order has it). */
    private void write(String id, String key, JsonElement value) {
        JsonObject v = st.find("orders", "id", id);
        int dot = key.indexOf('.');
        if (dot > 0) {
            JsonElement part = v.get(key.substring(0, dot));
            if (part == null || !part.isJsonObject()) return;
            v = part.getAsJsonObject();
            key = key.substring(dot + 1);
        }
        v.add(key, value);
    }

    private void write(String id, String key, String value) {
        write(id, key, new JsonPrimitive(value));
    }

    private void write(String id, String key, int value) {
        write(id, key, new JsonPrimitive(value));
    }

    /** 1: handles the order as the agency, 2: as the local guide; others by whether they run an agency. */
    private int role(String uid, JsonObject v) {
        if (uid.isEmpty()) return 2;
        if (uid.equals(str(v, "user_guide_id"))) return 1;
        if (uid.equals(str(v, "user_guidebig_id"))) return 2;
        return st.find("travels", "uid", uid) != null ? 1 : 2;
    }

    private static boolean involved(String uid, JsonObject v) {
        return !uid.isEmpty() && (uid.equals(str(v, "user_guide_id")) || uid.equals(str(v, "user_guidebig_id")));
    }

    /** An order in the shape of ShangJiaDaTingJieDanDetailBean.DataBean, for this viewer. */
    private JsonObject row(JsonObject v, String uid) {
        JsonObject d = v.deepCopy();
        for (String f : new String[]{"abnormal_status", "is_evaluation", "status_inform", "travelprice_status"}) {
            if (str(d, f).isEmpty()) d.addProperty(f, "0");
        }
        for (String f : new String[]{"id", "uid", "order_num", "order_status", "status", "type", "title", "product_num", "note",
                "evaluation", "create_time", "set_time", "origin", "price"}) {
            if (!d.has(f) || d.get(f).isJsonNull()) d.addProperty(f, "");
        }
        for (String f : new String[]{"price_adultmarket", "price_childmarket", "price_srmarket", "price_adultsales", "price_childsales"}) {
            if (str(d, f).isEmpty()) d.addProperty(f, "0");
        }
        if (!d.has("product_people") || !d.get("product_people").isJsonArray()) d.add("product_people", new JsonArray());
        if (!d.has("price_scsales")) d.addProperty("price_scsales", num(d, "price_srmarket"));
        d.addProperty("user_operat", role(uid, v));
        person(d, "uid", "user_login", "user_mobile");
        person(d, "user_guide_id", "user_guide_login", "user_guide_mobile");
        person(d, "user_guidebig_id", "user_guidebig_login", "user_guidebig_mobile");
        String travel = travelName(str(v, "travel_id"));
        d.addProperty("travel_name", travel);
        if (str(d, "wholesalers").isEmpty()) d.addProperty("wholesalers", travel);
        int cost = routeCost(v);
        d.addProperty("product1_price", cost);
        d.addProperty("travelbig_price", Math.max(0, cost - settled(str(v, "id"))));
        d.addProperty("travel_price", String.valueOf(num(v, "order_price")));
        d.addProperty("status_inform", informStatus(v));
        d.addProperty("abnormal_status", abnormal(v));
        return d;
    }

    private void person(JsonObject d, String idField, String loginField, String mobileField) {
        JsonObject u = st.find("users", "id", str(d, idField));
        d.addProperty(idField, str(d, idField));
        d.addProperty(loginField, u == null ? "" : str(u, "user_login"));
        String mobile = u == null ? "" : str(u, "guide_mobile");
        d.addProperty(mobileField, mobile.isEmpty() && u != null ? str(u, "mobile") : mobile);
    }

    private String travelName(String travelId) {
        JsonObject t = st.find("travels", "id", travelId);
        return t == null ? "同行旅游" : str(t, "travel_name");
    }

    private static boolean hasRoute(JsonObject v) {
        return !str(v, "product1").isEmpty();
    }

    private static JsonObject leg(JsonObject v, String key) {
        JsonElement e = v.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** What the agency owes the route's guide: the route's cost prices times the people. */
    private static int routeCost(JsonObject v) {
        if (!hasRoute(v)) return 0;
        return num(v, "adult") * num(v, "price_adultcost") + num(v, "child") * num(v, "price_childcost")
                + num(v, "single") * num(v, "price_srcost");
    }

    /**
     * The order's total at its sales prices (a car priced per seat only for car_type "6"; a part
     * with no seats left out), plus a total adjustment.
     */
    private static int total(JsonObject v) {
        int t = 0;
        if (hasRoute(v)) {
            int single = v.has("price_scsales") ? num(v, "price_scsales") : num(v, "price_srmarket");
            t += num(v, "adult") * num(v, "price_adultsales") + num(v, "child") * num(v, "price_childsales") + num(v, "single") * single;
        }
        for (String k : new String[]{"product2", "product3"}) {
            JsonObject l = leg(v, k);
            if (l == null || "10".equals(str(l, "status"))) continue;
            t += "6".equals(str(l, "car_type"))
                    ? num(l, "adult_num") * num(l, "price_adultsales") + num(l, "child_num") * num(l, "price_childsales")
                    : num(l, "price_adultsales");
        }
        JsonObject ins = leg(v, "product4");
        if (ins != null && !"10".equals(str(ins, "status"))) t += num(v, "adult") * num(ins, "price_adultsales") + num(v, "child") * num(ins, "price_childsales");
        return t + num(v, "price_adjust");
    }

    private void reprice(String id) {
        int t = total(view(id));
        write(id, "order_price", t);
        write(id, "price", String.valueOf(t));
    }

    private int settled(String orderId) {
        int sum = 0;
        for (JsonObject s : st.where("merchant_settlements", "order_id", orderId)) sum += num(s, "amount");
        return sum;
    }

    private String informStatus(JsonObject v) {
        JsonObject i = st.find("informs", "order_id", str(v, "id"));
        if (i != null && !str(i, "status").isEmpty()) return str(i, "status");
        return str(v, "status_inform").isEmpty() ? "0" : str(v, "status_inform");
    }

    private String abnormal(JsonObject v) {
        String a = str(v, "abnormal_status");
        if (a.isEmpty() || "0".equals(a)) return complaints(v).isEmpty() ? "0" : "1";
        return a;
    }

    /** Complaints on the order: the merchant side's and those travellers sent (Accounts). */
    private List<JsonObject> complaints(JsonObject v) {
        List<JsonObject> out = new ArrayList<>(st.where("merchant_complaints", "order_id", str(v, "id")));
        if ("1".equals(str(v, "complaint_withdrawn")) || st.find("orders", "id", str(v, "id")) == null) return out;
        for (JsonObject c : st.list("order_complaints")) {
            String o = str(c, "order_id");
            if (o.equals(str(v, "id")) || o.equals(str(v, "order_num"))) out.add(c);
        }
        return out;
    }

    private Object list(List<JsonObject> rows, Req r, String uid) {
        int page = r.num("page", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Store.page(rows, page, PAGE)) out.add(row(v, uid));
        if (out.isEmpty() && page == 0) return fail(4000, "暂无订单");
        return ok(out);
    }

    // ---- order board ----

    /** Orders waiting to be taken, for the agency or for a local guide (who takes routes only). */
    private Object hall(Req r) {
        String uid = r.get("uid"), travel = r.get("travel_id");
        JsonObject u = st.find("users", "id", uid);
        if (u == null || !"3".equals(str(u, "user_type"))) return fail(4000, "您还未认证导游");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : all()) {
            if (!"1".equals(str(v, "order_status"))) continue;
            int role = role(uid, v);
            String slot = str(v, role == 1 ? "user_guide_id" : "user_guidebig_id");
            if (!slot.isEmpty() && !slot.equals(uid)) continue;
            if (role == 2 && !hasRoute(v)) continue;
            if (!travel.isEmpty() && !travel.equals(str(v, "travel_id")) && !slot.equals(uid)) continue;
            rows.add(v);
        }
        return list(rows, r, uid);
    }

    private Object board(Req r, String... statuses) {
        String uid = r.get("guide_id").isEmpty() ? r.get("uid") : r.get("guide_id");
        List<String> wanted = Arrays.asList(statuses);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : all()) {
            if (involved(uid, v) && wanted.contains(str(v, "order_status"))) rows.add(v);
        }
        return list(rows, r, uid);
    }

    private Object orderView(Req r) {
        JsonObject v = view(r.get("id"));
        if (v == null) return fail(4000, "订单不存在");
        List<JsonObject> out = new ArrayList<>();
        out.add(row(v, r.get("uid")));
        return ok(out);
    }

    /** Takes an order: user_operat 1 as the agency, 2 as the route's local guide. */
    private Object rob(Req r) {
        String id = r.get("order_id"), uid = r.get("guide_id");
        JsonObject v = view(id);
        if (v == null) return fail(4000, "订单不存在");
        if (st.find("users", "id", uid) == null) return fail(4000, "用户不存在，请重新登录");
        int role = r.num("user_operat", 0);
        if (role != 1 && role != 2) return fail(4000, "接单身份有误");
        if (!"1".equals(str(v, "order_status"))) return fail(4000, "该订单已被接单或已关闭");
        String slot = role == 1 ? "user_guide_id" : "user_guidebig_id";
        if (!str(v, slot).isEmpty() && !str(v, slot).equals(uid)) return fail(4000, "该订单已被其他商家接单");
        if (role == 2 && !hasRoute(v)) return fail(4000, "该订单没有旅游线路");
        write(id, slot, uid);
        String agency = role == 1 ? uid : str(v, "user_guide_id");
        String local = role == 2 ? uid : str(v, "user_guidebig_id");
        write(id, "order_status", "2");
        // a part nobody else confirms comes from the agency's own stock: reserved at once
        if (hasRoute(v)) write(id, "status", !local.isEmpty() && !local.equals(agency) ? "2" : "3");
        for (String k : LEGS) {
            if (leg(v, k) != null) write(id, k + ".status", agency.isEmpty() ? "3" : "2");
        }
        return ok("接单成功", null);
    }

    /** The local guide confirms the route's seats: type "2" reserved, "1" none left. */
    private Object routeSeats(Req r) {
        String id = r.get("id"), uid = r.get("uid");
        JsonObject v = view(id);
        if (v == null) return fail(4000, "订单不存在");
        if (uid.isEmpty() || !uid.equals(str(v, "user_guidebig_id"))) return fail(4000, "暂无操作权限");
        if (!"2".equals(str(v, "order_status")) || !"2".equals(str(v, "status"))) return fail(4000, "线路余位已确认，不能修改");
        String to = seatStatus(r.get("type"));
        if (to == null) return fail(4000, "请选择余位状态");
        write(id, "status", to);
        return ok("3".equals(to) ? "留位成功" : "已标记暂无余位", null);
    }

    private static String seatStatus(String type) {
        return "2".equals(type) ? "3" : "1".equals(type) ? "10" : null;
    }

    /** The agency confirms a transport or insurance part's seats (id: the part's id). */
    private Object legSeats(Req r, String... keys) {
        String uid = r.get("uid");
        JsonObject found = null;
        String foundKey = null;
        for (JsonObject v : all()) {
            if (uid.isEmpty() || !uid.equals(str(v, "user_guide_id"))) continue;
            for (String k : keys) {
                JsonObject l = leg(v, k);
                if (l != null && r.get("id").equals(str(l, "id")) && (found == null || "2".equals(str(l, "status")))) {
                    found = v;
                    foundKey = k;
                }
            }
        }
        if (found == null) return fail(4000, "暂无操作权限");
        if (!"2".equals(str(found, "order_status")) || !"2".equals(str(leg(found, foundKey), "status"))) {
            return fail(4000, "该产品余位已确认，不能修改");
        }
        String to = seatStatus(r.get("type"));
        if (to == null) return fail(4000, "请选择余位状态");
        write(str(found, "id"), foundKey + ".status", to);
        reprice(str(found, "id"));
        return ok("3".equals(to) ? "留位成功" : "已标记暂无余位", null);
    }

    /** Seats confirmed: the order goes to payment with the merchant's note. */
    private Object confirm(Req r) {
        String id = r.get("id"), uid = r.get("uid");
        JsonObject v = view(id);
        if (v == null) return fail(4000, "订单不存在");
        if (!involved(uid, v)) return fail(4000, "暂无操作权限");
        if (!"2".equals(str(v, "order_status"))) return fail(4000, "该订单不在待确认状态");
        if (hasRoute(v) && "10".equals(str(v, "status"))) return fail(4000, "旅游线路暂无余位，只能关闭订单");
        if (hasRoute(v) && "2".equals(str(v, "status"))) return fail(4000, "旅游线路余位尚未确认");
        for (String k : LEGS) {
            JsonObject l = leg(v, k);
            if (l != null && "2".equals(str(l, "status"))) return fail(4000, "还有产品余位尚未确认");
        }
        write(id, "note", r.get("note").trim());
        write(id, "order_status", "3");
        return ok("确认成功，等待游客付款", null);
    }

    private Object close(Req r) {
        String id = r.get("id");
        JsonObject v = view(id);
        if (v == null) return fail(4000, "订单不存在");
        if (!involved(r.get("uid"), v)) return fail(4000, "暂无操作权限");
        String s = str(v, "order_status");
        if ("10".equals(s)) return fail(4000, "订单已关闭");
        if (!Arrays.asList("1", "2", "3").contains(s)) return fail(4000, "订单已付款，不能关闭");
        write(id, "order_status", "10");
        write(id, "status", "10");
        for (String k : LEGS) write(id, k + ".status", "10");
        return ok("订单已关闭", null);
    }

    /** The route of an order (SmallOrderDetail1Bean), from its product's package (Trips). */
    private Object routeDetail(Req r) {
        JsonObject v = view(r.get("order_id"));
        if (v == null) return fail(4000, "订单不存在");
        if (!hasRoute(v)) return fail(4000, "该订单没有旅游线路");
        JsonObject p = st.find("products", "id", str(v, "product_id"));
        JsonObject cate = cate(p, str(v, "cate_id"));
        JsonObject d = new JsonObject();
        d.addProperty("product_num", str(v, "product_num"));
        d.addProperty("title", str(v, "product1"));
        d.addProperty("reserva", p == null ? "1" : str(p, "reservation"));
        d.addProperty("cate_title", cate == null ? str(v, "cate_title") : str(cate, "title"));
        d.addProperty("origin", str(v, "origin"));
        d.addProperty("set_time", str(v, "set_time"));
        d.add("trip_arrange", arrange(p, cate, "day", "origin", "destination", "breakfast", "lunch", "dinner", "live", "scene",
                "shop_describe", "project_describe"));
        d.add("service_contains", serviceContains(cate));
        d.addProperty("service_notcontains", text(cate, "service_notcontains"));
        d.addProperty("book_information", text(p, "buy_know"));
        d.add("service_shop", rows(cate, "shop", "shop", "shop_describe", "stay_time"));
        d.add("service_chargeable", rows(cate, "project", "project", "price", "stay_time", "project_describe"));
        return ok(one(d));
    }

    private static JsonObject cate(JsonObject p, String cateId) {
        if (p == null || !p.has("cate")) return null;
        JsonObject first = null;
        for (JsonElement e : p.getAsJsonArray("cate")) {
            JsonObject c = e.getAsJsonObject();
            if (first == null) first = c;
            if (cateId.equals(str(c, "id"))) return c;
        }
        return first;
    }

    private static JsonArray arrange(JsonObject p, JsonObject cate, String... fields) {
        JsonArray out = new JsonArray();
        if (cate == null || !cate.has("arrange")) return out;
        int n = 0;
        for (JsonElement e : cate.getAsJsonArray("arrange")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(++n));
            o.addProperty("product_id", str(p, "id"));
            o.addProperty("cate_id", str(cate, "id"));
            for (String f : fields) o.addProperty(f, str(a, f));
            out.add(o);
        }
        return out;
    }

    private static JsonObject serviceContains(JsonObject cate) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"service_traffic", "service_live", "service_dining", "service_tickets", "service_guide",
                "service_insurance", "service_other"}) {
            o.addProperty(f, text(cate, f));
        }
        return o;
    }

    private static JsonArray rows(JsonObject cate, String list, String... fields) {
        JsonArray out = new JsonArray();
        if (cate == null || !cate.has(list)) return out;
        for (JsonElement e : cate.getAsJsonArray(list)) {
            JsonObject o = new JsonObject();
            for (String f : fields) o.addProperty(f, str(e.getAsJsonObject(), f));
            out.add(o);
        }
        return out;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** The order that holds a part (product2-4) with this id, the order first and the part key second. */
    private Object[] part(String partId, String... keys) {
        for (JsonObject v : all()) {
            for (String k : keys) {
                JsonObject l = leg(v, k);
                if (l != null && partId.equals(str(l, "id"))) return new Object[]{v, k};
            }
        }
        return null;
    }

    /** A transport part (SmallOrderDetail2Bean), with what its car (Trips' cars) tells. */
    private Object carDetail(Req r) {
        Object[] found = part(r.get("order_id"), "product2", "product3");
        if (found == null) return fail(4000, "产品不存在");
        JsonObject v = (JsonObject) found[0], l = leg(v, (String) found[1]);
        JsonObject car = st.find("cars", "product_num", str(l, "product_num"));
        JsonObject d = Store.pick(l, "product_num", "title", "car_type", "origin_time", "origin_t", "destination_t", "flight", "flight_f");
        d.addProperty("adult_num", String.valueOf(num(l, "adult_num")));
        d.addProperty("child_num", String.valueOf(num(l, "child_num")));
        d.addProperty("contact_name", str(l, "contact_name").isEmpty() ? str(v, "contact_name") : str(l, "contact_name"));
        d.addProperty("contact_mobile", str(l, "contact_mobile").isEmpty() ? str(v, "contact_mobile") : str(l, "contact_mobile"));
        for (String f : new String[]{"type_p", "model", "wait_contract", "cancel_rules", "book_information"}) {
            d.addProperty(f, text(car, f));
        }
        return ok(one(d));
    }

    private Object insuranceDetail(Req r) {
        Object[] found = part(r.get("order_id"), "product4");
        if (found == null) return fail(4000, "产品不存在");
        JsonObject l = leg((JsonObject) found[0], "product4");
        JsonObject terms = st.find("insurance_terms", "product_num", str(l, "product_num"));
        JsonObject d = Store.pick(l, "product_num", "title");
        d.addProperty("insurance_briefly", text(terms, "insurance_briefly"));
        d.addProperty("insurance_clause", text(terms, "insurance_clause"));
        return ok(one(d));
    }

    private Object complaintList(Req r) {
        JsonObject v = view(r.get("order_id"));
        if (v == null) return fail(4000, "订单不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : complaints(v)) out.add(Store.pick(c, "content", "add_time"));
        if (out.isEmpty()) return fail(4000, "该订单暂无投诉");
        return ok(out);
    }

    private Object withdrawComplaint(Req r) {
        String id = r.get("order_id"), uid = r.get("uid");
        JsonObject v = view(id);
        if (v == null) return fail(4000, "订单不存在");
        if (!uid.equals(str(v, "uid")) && !involved(uid, v)) return fail(4000, "暂无操作权限");
        if (complaints(v).isEmpty()) return fail(4000, "该订单没有投诉");
        st.remove("merchant_complaints", "order_id", id);
        write(id, "complaint_withdrawn", "1");
        if ("1".equals(str(v, "abnormal_status"))) write(id, "abnormal_status", "0");
        return ok("投诉已撤销", null);
    }

    /** Answers a traveller's wish to leave the trip: type 1 agree (the order closes), 2 refuse. */
    private Object leaveDecision(Req r) {
        String id = r.get("order_id");
        JsonObject v = view(id);
        if (v == null) return fail(4000, "订单不存在");
        if (!involved(r.get("uid"), v)) return fail(4000, "暂无操作权限");
        if (!"2".equals(str(v, "abnormal_status"))) return fail(4000, "该订单没有退团申请");
        int type = r.num("type", 0);
        if (type != 1 && type != 2) return fail(4000, "请选择处理结果");
        write(id, "abnormal_status", type == 1 ? "3" : "4");
        write(id, "order_status", type == 1 ? "10" : "5");
        write(id, "status", type == 1 ? "10" : "5");
        return ok(type == 1 ? "已同意退团，请及时为游客退款" : "已驳回退团申请", null);
    }

    // ---- prices and settlement ----

    private static Integer price(String s) {
        try {
            int p = Integer.parseInt(s.trim());
            return p < 0 ? null : p;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Object adjustRoute(Req r) {
        String id = r.get("id");
        JsonObject v = view(id);
        if (v == null) return fail(4000, "订单不存在");
        if (!involved(r.get("uid"), v)) return fail(4000, "无操作权限");
        if (!"2".equals(str(v, "order_status"))) return fail(4000, "当前订单状态不能调价");
        if (!hasRoute(v)) return fail(4000, "该订单没有旅游线路");
        if (!"2".equals(str(v, "status"))) return fail(4000, "线路已留位，不能调价");
        Integer p = price(r.get("price"));
        if (p == null) return fail(4000, "请输入正确的价格");
        switch (r.get("type")) {
            case "1": write(id, "price_adultsales", String.valueOf(p)); break;
            case "2": write(id, "price_childsales", String.valueOf(p)); break;
            case "3": write(id, "price_scsales", p); break;
            default: return fail(4000, "调价类型有误");
        }
        reprice(id);
        return ok("调价成功", null);
    }

    /** A transport or insurance part's sales price (type 1 adult, 2 child); only the agency. */
    private Object adjustLeg(Req r, String... keys) {
        JsonObject v = view(r.get("order_id"));
        Object[] found = v != null ? null : part(r.get("id"), keys);
        if (found != null) v = (JsonObject) found[0];
        if (v == null) return fail(4000, "订单不存在");
        String key = null;
        for (String k : keys) {
            JsonObject l = leg(v, k);
            if (l != null && r.get("id").equals(str(l, "id"))) key = k;
        }
        if (key == null) return fail(4000, "产品不存在");
        if (!r.get("uid").equals(str(v, "user_guide_id"))) return fail(4000, "无操作权限");
        if (!"2".equals(str(v, "order_status"))) return fail(4000, "当前订单状态不能调价");
        if (!"2".equals(str(leg(v, key), "status"))) return fail(4000, "该产品已留位，不能调价");
        Integer p = price(r.get("price"));
        if (p == null) return fail(4000, "请输入正确的价格");
        String type = r.get("type");
        if (!"1".equals(type) && !"2".equals(type)) return fail(4000, "调价类型有误");
        String id = str(v, "id");
        write(id, key + ("1".equals(type) ? ".price_adultsales" : ".price_childsales"), String.valueOf(p));
        reprice(id);
        return ok("调价成功", null);
    }

    /** Sets the order's total: the difference to its parts is kept as an adjustment. */
    private Object adjustTotal(Req r) {
        String id = r.get("id");
        JsonObject v = view(id);
        if (v == null) return fail(4000, "订单不存在");
        if (!r.get("uid").equals(str(v, "user_guide_id"))) return fail(4000, "无操作权限");
        if (!"2".equals(str(v, "order_status"))) return fail(4000, "当前订单状态不能调价");
        Integer p = price(r.get("price"));
        if (p == null || p == 0) return fail(4000, "请输入正确的价格");
        write(id, "price_adjust", p - (total(v) - num(v, "price_adjust")));
        reprice(id);
        return ok("总价调整成功", null);
    }

    /** The agency pays the route's guide part of what it owes; all paid: travelprice_status "1". */
    private Object settle(Req r) {
        String id = r.get("order_id"), uid = r.get("uid");
        JsonObject v = view(id);
        if (v == null) return fail(4000, "订单不存在");
        if (uid.isEmpty() || !uid.equals(str(v, "user_guide_id"))) return fail(4000, "暂无操作权限");
        if (!PAID.contains(str(v, "order_status"))) return fail(4000, "游客付款后才能结算");
        if (!hasRoute(v)) return fail(4000, "该订单没有旅游线路");
        Integer p = price(r.get("price"));
        if (p == null || p == 0) return fail(4000, "请输入正确的结算金额");
        int open = routeCost(v) - settled(id);
        if (p > open) return fail(4000, "结算金额不能大于可结算金额" + open + "元");
        JsonObject s = new JsonObject();
        s.addProperty("order_id", id);
        s.addProperty("uid", uid);
        s.addProperty("amount", String.valueOf(p));
        s.addProperty("add_time", now());
        st.insert("merchant_settlements", s);
        if (p == open) write(id, "travelprice_status", "1");
        return ok(p == open ? "结算成功，该订单已全部结清" : "结算成功", null);
    }

    private Object settlements(Req r) {
        JsonObject v = view(r.get("order_id"));
        if (v == null) return fail(4000, "订单不存在");
        if (!involved(r.get("uid"), v)) return fail(4000, "暂无查看权限");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = st.where("merchant_settlements", "order_id", str(v, "id"));
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = new JsonObject();
            d.addProperty("order_num", str(v, "order_num"));
            d.addProperty("travel_name", travelName(str(v, "travel_id")));
            d.addProperty("amount", str(all.get(i), "amount"));
            d.addProperty("title", str(v, "title"));
            d.addProperty("add_time", str(all.get(i), "add_time"));
            out.add(d);
        }
        if (out.isEmpty()) return fail(4000, "暂无结算记录");
        return ok(Store.page(out, r.num("page", 0), PAGE));
    }

    // ---- departure notices ----

    /** The notice of an order (Accounts' informs, which the traveller reads); create: started when there is none. */
    private JsonObject informRecord(JsonObject v, boolean create) {
        JsonObject i = st.find("informs", "order_id", str(v, "id"));
        if (i != null || !create) return i;
        i = new JsonObject();
        i.addProperty("order_id", str(v, "id"));
        i.addProperty("status", informStatus(v));
        return st.insert("informs", i);
    }

    /** Fills a notice with what its order and product tell, so the traveller reads it whole. */
    private void complete(JsonObject rec, JsonObject v) {
        for (Map.Entry<String, JsonElement> e : notice(v, rec).entrySet()) rec.add(e.getKey(), e.getValue());
    }

    /** ChuYouTongZhiBean.DataBean of an order, for this viewer. */
    private Object inform(Req r) {
        String uid = r.get("uid");
        JsonObject v = view(r.get("order_id"));
        if (v == null) return fail(4000, "订单不存在");
        if (!involved(uid, v) && !uid.equals(str(v, "uid"))) return fail(4000, "暂无查看权限");
        JsonObject d = notice(v, informRecord(v, false));
        d.addProperty("user_operat", role(uid, v));
        return ok(one(d));
    }

    /** The notice's parts from its record (none yet: all null), the rest from the order and its product. */
    private JsonObject notice(JsonObject v, JsonObject rec) {
        JsonObject p = st.find("products", "id", str(v, "product_id"));
        JsonObject cate = cate(p, str(v, "cate_id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", rec != null ? str(rec, "id") : str(v, "id"));
        d.addProperty("order_id", str(v, "id"));
        d.addProperty("uid", str(v, "uid"));
        d.addProperty("order_num", str(v, "order_num"));
        d.addProperty("title", str(v, "title"));
        d.addProperty("note", str(v, "note"));
        d.addProperty("book_information", text(p, "buy_know"));
        for (String f : INFORM_FIELDS) {
            d.add(f, rec != null && rec.has(f) ? rec.get(f).deepCopy() : JsonNull.INSTANCE);
        }
        d.addProperty("status", informStatus(v));
        d.addProperty("set_time", str(v, "set_time"));
        d.addProperty("order_type", str(v, "order_type"));
        d.addProperty("guide_id", str(v, "user_guide_id"));
        d.addProperty("guide_big", str(v, "user_guidebig_id"));
        d.addProperty("product_id", str(v, "product_id"));
        d.addProperty("cate_id", str(v, "cate_id"));
        d.addProperty("is_traffic_q", transport(v, "product2"));
        d.addProperty("is_traffic_f", transport(v, "product3"));
        d.addProperty("user_operat", 0);
        d.add("service_contains", serviceContains(cate));
        d.addProperty("service_notcontains", text(cate, "service_notcontains"));
        JsonArray arrange = arrange(p, cate, "day", "origin", "destination", "arrange", "breakfast", "lunch", "dinner", "live",
                "live_describe", "dining_describe", "scene", "shop_describe", "project_describe");
        for (JsonElement e : arrange) {
            for (String f : new String[]{"shop", "project", "project_price"}) e.getAsJsonObject().addProperty(f, "");
        }
        d.add("trip_arrange", arrange);
        JsonArray shop = rows(cate, "shop", "shop", "shop_describe", "stay_time");
        JsonArray project = rows(cate, "project", "project", "price", "stay_time", "project_describe");
        int n = 0;
        for (JsonElement e : shop) ids(e.getAsJsonObject(), ++n, v);
        n = 0;
        for (JsonElement e : project) ids(e.getAsJsonObject(), ++n, v);
        d.add("service_shop", shop);
        d.add("service_chargeable", project);
        return d;
    }

    private static void ids(JsonObject o, int n, JsonObject v) {
        o.addProperty("id", String.valueOf(n));
        o.addProperty("product_id", str(v, "product_id"));
        o.addProperty("cate_id", str(v, "cate_id"));
    }

    private static int transport(JsonObject v, String key) {
        JsonObject l = leg(v, key);
        return l != null && !"10".equals(str(l, "status")) ? 1 : 0;
    }

    private Object releaseInform(Req r) {
        JsonObject v = view(r.get("order_id"));
        if (v == null) return fail(4000, "订单不存在");
        if (!involved(r.get("uid"), v)) return fail(4000, "暂无操作权限");
        String s = informStatus(v);
        if ("1".equals(s)) return fail(4000, "出团通知已发布");
        if ("2".equals(s)) return fail(4000, "该订单已设为无出团通知");
        if (!Arrays.asList("4", "5", "6").contains(str(v, "order_status"))) return fail(4000, "游客付款后才能发布出团通知");
        JsonObject rec = informRecord(v, true);
        rec.addProperty("status", "1");
        write(str(v, "id"), "status_inform", "1");
        complete(rec, v);
        return ok("出团通知发布成功", null);
    }

    private Object noInform(Req r) {
        JsonObject v = view(r.get("order_id"));
        if (v == null) return fail(4000, "订单不存在");
        if (!r.get("uid").equals(str(v, "user_guide_id"))) return fail(4000, "暂无操作权限");
        if (!"0".equals(informStatus(v))) return fail(4000, "出团通知已处理");
        JsonObject rec = informRecord(v, true);
        rec.addProperty("status", "2");
        write(str(v, "id"), "status_inform", "2");
        complete(rec, v);
        return ok("已设为无出团通知", null);
    }

    /** Saves one part of a notice not yet published; a part of one text field is kept as text. */
    private Object saveInform(Req r, String field, int forbidden, String... keys) {
        String uid = r.get("uid");
        JsonObject v = view(r.get("order_id"));
        if (v == null) return fail(4000, "订单不存在");
        if (!involved(uid, v) || role(uid, v) == forbidden) return fail(4000, "暂无操作权限");
        if ("1".equals(informStatus(v))) return fail(4000, "出团通知已发布，不能修改");
        JsonObject value = new JsonObject();
        for (String k : keys) {
            String s = r.get(k).trim();
            if (s.isEmpty()) return fail(4000, "请填写完整信息");
            if (k.equals("mobile") && !s.matches("[0-9-]{7,20}")) return fail(4000, "请输入正确的联系电话");
            value.addProperty(k, s);
        }
        JsonObject rec = informRecord(v, true);
        if (keys.length == 1 && keys[0].equals(field)) rec.add(field, value.get(field));
        else rec.add(field, value);
        complete(rec, v);
        return ok("保存成功", null);
    }

    // ---- bidding lobby: 35 advertising places per county, bid on from Sunday 12:00 to Monday 12:00 ----

    private Object bidProvinces(Req r) {
        JsonObject u = st.find("users", "id", r.get("uid"));
        if (u == null) return fail(4000, "用户不存在，请重新登录");
        JsonArray provinces = new JsonArray();
        for (JsonObject p : st.where("regions", "level", "1")) provinces.add(Store.pick(p, "id", "title"));
        Set<String> tags = new LinkedHashSet<>();
        if (!str(u, "county").isEmpty()) tags.add(str(u, "county"));
        for (JsonObject s : st.where("bid_slots", "uid", str(u, "id"))) tags.add(str(s, "title"));
        JsonArray title = new JsonArray();
        for (String t : tags) {
            JsonObject o = new JsonObject();
            o.addProperty("title", t);
            title.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("data", provinces);
        d.add("title", title);
        return ok(d);
    }

    /** The cities of a province, or the counties of a city with their agencies and people (10 a page). */
    private Object bidPlaces(Req r, boolean counties) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.where("regions", "pid", r.get("id"))) {
            if (!counties) {
                out.add(Store.pick(p, "id", "title"));
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", str(p, "title"));
            o.addProperty("travel_num", String.valueOf(st.where("travels", "county", str(p, "title")).size()));
            o.addProperty("people_num", String.valueOf(st.where("users", "county", str(p, "title")).size()));
            out.add(o);
        }
        if (out.isEmpty()) return fail(4000, "暂无数据");
        return ok(Store.page(out, r.num("page", 0), PAGE));
    }

    private JsonObject slot(String title, int location) {
        for (JsonObject s : st.where("bid_slots", "title", title)) {
            if (String.valueOf(location).equals(str(s, "location"))) return s;
        }
        return null;
    }

    private JsonObject rule(int location) {
        for (JsonObject b : st.list("bid_rules")) {
            if (location >= num(b, "from") && location <= num(b, "to")) return b;
        }
        return null;
    }

    private Object bidSlots(Req r) {
        String title = r.get("title");
        if (title.isEmpty()) return fail(4000, "请选择竞价地区");
        List<JsonObject> out = new ArrayList<>();
        for (int i = 1; i <= 35; i++) {
            JsonObject s = slot(title, i);
            JsonObject o = new JsonObject();
            o.addProperty("location", String.valueOf(i));
            o.addProperty("price", s == null ? "0" : String.valueOf(num(s, "price")));
            out.add(o);
        }
        return ok(out);
    }

    private Object bidDetail(Req r) {
        int location = r.num("location", 0);
        String title = r.get("title");
        JsonObject rule = rule(location);
        if (rule == null) return fail(4000, "竞价位置不存在");
        if (title.isEmpty()) return fail(4000, "请选择竞价地区");
        JsonObject sw = st.find("bid_switches", "uid", r.get("uid"));
        JsonObject d = new JsonObject();
        d.addProperty("bid_switch", sw == null ? "0" : str(sw, "bid_switch"));
        d.addProperty("people_num", String.valueOf(st.where("users", "county", title).size()));
        // the bidding window: this Sunday 12:00 to Monday 12:00, the next one once it is over
        Calendar start = st.now();
        long now = start.getTimeInMillis();
        start.add(Calendar.DATE, Calendar.SUNDAY - start.get(Calendar.DAY_OF_WEEK));
        start.set(Calendar.HOUR_OF_DAY, 12);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (now >= start.getTimeInMillis() + 86400000L) start.add(Calendar.DATE, 7);
        Date end = new Date(start.getTimeInMillis() + 86400000L);
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), day = new SimpleDateFormat("yyyy.MM.dd");
        JsonObject other = new JsonObject();
        other.addProperty("bid_start", day.format(end));
        other.addProperty("bid_end", day.format(new Date(end.getTime() + 6 * 86400000L)));
        other.addProperty("bid_start_time", full.format(start.getTime()));
        other.addProperty("bid_end_time", full.format(end));
        other.addProperty("bid_now_time", full.format(new Date(now)));
        other.addProperty("bid_clap", num(rule, "bid_clap"));
        other.addProperty("bid_add", num(rule, "bid_add"));
        d.add("other", other);
        JsonArray data = new JsonArray();
        JsonObject s = slot(title, location);
        if (s != null) {
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("travel_name", travelName(str(s, "travel_id")));
            o.addProperty("add_time", str(s, "add_time"));
            o.addProperty("price", num(s, "price"));
            o.addProperty("past_price", str(s, "past_price").isEmpty() ? "0" : str(s, "past_price"));
            data.add(o);
        }
        d.add("data", data);
        JsonArray travels = new JsonArray();
        for (JsonObject t : st.where("travels", "county", title)) {
            JsonObject o = new JsonObject();
            o.addProperty("travel_name", str(t, "travel_name"));
            o.addProperty("travel_people", String.valueOf(st.where("users", "travel_id", str(t, "id")).size()));
            travels.add(o);
        }
        d.add("travel_list", travels);
        return ok(d);
    }

    /** A bid for an agency: raise = on a place others bid on already, else the first bid. */
    private Object bid(Req r, boolean raise) {
        JsonObject u = st.find("users", "id", r.get("uid"));
        if (u == null) return fail(4000, "用户不存在，请重新登录");
        if (st.find("travels", "id", str(u, "travel_id")) == null) return fail(4000, "请先绑定旅行社");
        int location = r.num("location", 0);
        String title = r.get("title");
        JsonObject rule = rule(location);
        if (rule == null || title.isEmpty()) return fail(4000, "竞价位置不存在");
        Integer p = price(r.get("price"));
        if (p == null) return fail(4000, "请输入正确的竞价价格");
        JsonObject s = slot(title, location);
        if (raise && s == null) return fail(4000, "该位置暂无人出价，请刷新后重试");
        if (!raise && s != null) return fail(4000, "已有人出价，请刷新后重试");
        int low = (s == null ? num(rule, "bid_clap") : num(s, "price")) + num(rule, "bid_add");
        if (p < low) return fail(4000, "出价不能低于" + low + "元");
        if (s == null) {
            s = new JsonObject();
            s.addProperty("title", title);
            s.addProperty("location", String.valueOf(location));
            s.addProperty("past_price", "0");
            st.insert("bid_slots", s);
        }
        s.addProperty("price", p);
        s.addProperty("uid", str(u, "id"));
        s.addProperty("travel_id", str(u, "travel_id"));
        s.addProperty("add_time", now());
        return ok("竞价成功，当前价格" + p + "元", null);
    }

    private Object bidSwitch(Req r) {
        if (st.find("users", "id", r.get("uid")) == null) return fail(4000, "用户不存在，请重新登录");
        JsonObject sw = st.find("bid_switches", "uid", r.get("uid"));
        if (sw == null) {
            sw = new JsonObject();
            sw.addProperty("uid", r.get("uid"));
            st.insert("bid_switches", sw);
        }
        boolean on = "1".equals(r.get("type"));
        sw.addProperty("bid_switch", on ? "1" : "0");
        return ok(on ? "竞价提醒已开启" : "竞价提醒已关闭", null);
    }

    // ---- promotion tasks ----

    private Object promoteCities(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.where("regions", "level", "1")) {
            JsonArray low = new JsonArray();
            for (JsonObject c : st.where("regions", "pid", str(p, "id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "id"));
                o.addProperty("city", str(c, "title"));
                low.add(o);
            }
            if (low.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("city", str(p, "title"));
            o.add("low", low);
            out.add(o);
        }
        return ok(out);
    }

    /** The counties of a city, each with its agencies and how many people bound them. */
    private Object travelsOfCity(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("regions", "pid", r.get("id"))) {
            JsonArray travels = new JsonArray();
            for (JsonObject t : st.where("travels", "county", str(c, "title"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "id"));
                o.addProperty("travel_name", str(t, "travel_name"));
                o.addProperty("people_count", String.valueOf(st.where("users", "travel_id", str(t, "id")).size()));
                o.addProperty("isSelect", 0);
                travels.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("city", str(c, "title"));
            o.addProperty("isSelect", 0);
            o.add("travel", travels);
            out.add(o);
        }
        if (out.isEmpty()) return fail(4000, "暂无数据");
        return ok(out);
    }

    /** Puts a product out to the chosen agencies; its budget comes from the merchant's balance. */
    private Object setPromote(Req r) {
        String uid = r.get("uid");
        if (st.find("users", "id", uid) == null) return fail(4000, "用户不存在，请重新登录");
        if (st.find("travels", "id", r.get("travel_id")) == null) return fail(4000, "请先绑定旅行社");
        JsonObject p = st.find("products", "id", r.get("product_id"));
        if (p == null) return fail(4000, "产品不存在");
        BigDecimal total, one;
        try {
            total = new BigDecimal(r.get("price").trim());
            one = new BigDecimal(r.get("price_one").trim());
        } catch (NumberFormatException e) {
            return fail(4000, "请输入正确的金额");
        }
        if (total.signum() <= 0 || one.signum() <= 0) return fail(4000, "请输入正确的金额");
        if (one.compareTo(total) >= 0) return fail(4000, "浏览单价不能大于任务总额度");
        JsonArray targets = new JsonArray();
        for (String t : new LinkedHashSet<>(r.all("travel_all[]"))) {
            if (st.find("travels", "id", t) == null) return fail(4000, "所选旅行社不存在");
            targets.add(t);
        }
        if (targets.size() == 0) return fail(4000, "您尚未选择投放旅行社");
        if (!Accounts.changeMoney(st, uid, total.negate(), "2", "推广任务投放", str(p, "title"), "余额")) {
            return fail(4000, "余额不足，请先充值");
        }
        JsonObject o = new JsonObject();
        o.addProperty("product_id", str(p, "id"));
        o.addProperty("uid", uid);
        o.addProperty("travel_id", r.get("travel_id"));
        o.addProperty("price", total.toPlainString());
        o.addProperty("price_one", one.toPlainString());
        o.addProperty("remaining", total.toPlainString());
        o.addProperty("view", "0");
        o.addProperty("status", "1");
        o.add("travel_all", targets);
        o.addProperty("add_time", now());
        st.insert("promotes", o);
        return ok("投放成功", null);
    }

    /** Running products of an agency (type "5") or those promoted to it of a type (1, 2, 3). */
    private List<JsonObject> promoted(String travelId, String type) {
        List<JsonObject> out = new ArrayList<>();
        if ("5".equals(type)) {
            for (JsonObject p : st.where("products", "travel_id", travelId)) {
                if ("1".equals(str(p, "status"))) out.add(p);
            }
            return out;
        }
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject pr : st.where("promotes", "status", "1")) {
            JsonArray to = pr.getAsJsonArray("travel_all");
            if (travelId.equals(str(pr, "travel_id")) || to != null && to.contains(new JsonPrimitive(travelId))) {
                ids.add(str(pr, "product_id"));
            }
        }
        for (String id : ids) {
            JsonObject p = st.find("products", "id", id);
            if (p != null && type.equals(str(p, "type"))) out.add(p);
        }
        return out;
    }

    private Object promoteCounts(Req r) {
        String travel = r.get("travel_id");
        if (st.find("travels", "id", travel) == null) return fail(4000, "请先绑定旅行社");
        JsonObject d = new JsonObject();
        d.addProperty("product_promote", String.valueOf(promoted(travel, "5").size()));
        d.addProperty("outbound_promote", String.valueOf(promoted(travel, "1").size()));
        d.addProperty("domestic_promote", String.valueOf(promoted(travel, "2").size()));
        d.addProperty("surround_promote", String.valueOf(promoted(travel, "3").size()));
        return ok(d);
    }

    private Object promotedProducts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Store.page(promoted(r.get("travel_id"), r.get("type")), r.num("page", 0), PAGE)) {
            JsonObject o = Store.pick(p, "id", "product_num", "title", "thumb", "adv_pricture", "price", "integral", "promotion", "label");
            o.addProperty("type", num(p, "type"));
            if (!o.has("label")) o.add("label", new JsonArray());
            out.add(o);
        }
        if (out.isEmpty()) return fail(4000, "暂无线路");
        return ok(out);
    }

    // ---- travel agencies and binding (the binding is the user's travel_* fields) ----

    private Object bindType(Req r) {
        JsonObject u = st.find("users", "id", r.get("uid"));
        if (u == null) return fail(4000, "用户不存在，请重新登录");
        if ("3".equals(str(u, "user_type"))) return fail(4004, "您已是导游，请先取消导游身份");
        JsonObject d = new JsonObject();
        d.addProperty("travel", str(u, "travel_id"));
        if (st.find("travels", "id", str(u, "travel_id")) != null) {
            JsonObject o = StubServer.fail(4003, "您已绑定旅行社");
            o.add("data", d);
            return o;
        }
        return ok("未绑定旅行社", d);
    }

    private Object searchTravel(Req r) {
        String name = r.get("travel_name").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : st.where("travels", "status", "1")) {
            if (str(t, "travel_name").contains(name) || str(t, "travel_simplename").contains(name)) found.add(Store.pick(t, "id", "travel_name"));
        }
        int page = r.num("page", 0);
        List<JsonObject> out = Store.page(found, page, PAGE);
        if (out.isEmpty() && page == 0) return fail(4000, "没有找到相关旅行社");
        return ok(out);
    }

    private Object travelCities(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("regions", "level", "2")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id"));
            o.addProperty("title", str(c, "title"));
            out.add(o);
        }
        return ok(out);
    }

    private Object travelCounties(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("regions", "pid", r.get("id"))) out.add(Store.pick(c, "title"));
        if (out.isEmpty()) return fail(4000, "暂无数据");
        return ok(out);
    }

    /** Agencies in the place (a county or a city), and the others page by page. */
    private Object travelList(Req r) {
        String place = r.get("county").trim();
        String[] fields = {"id", "logo", "travel_name", "mobile", "province", "city", "county", "address"};
        JsonArray near = new JsonArray();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject t : st.where("travels", "status", "1")) {
            boolean here = !place.isEmpty() && (place.equals(str(t, "county")) || place.equals(str(t, "city")));
            if (here) near.add(Store.pick(t, fields));
            else others.add(Store.pick(t, fields));
        }
        JsonObject d = new JsonObject();
        d.add("data", near);
        d.add("data1", Store.array(Store.page(others, r.num("page", 0), PAGE)));
        return ok(d);
    }

    private Object travelContent(Req r) {
        JsonObject t = st.find("travels", "id", r.get("id"));
        if (t == null) return fail(4000, "旅行社不存在");
        return ok(Store.pick(t, "logo", "travel_simplename", "travel_name", "type", "license_card", "mobile", "create_time",
                "province", "city", "county", "address", "describe"));
    }

    private Object bindTravel(Req r) {
        JsonObject u = st.find("users", "id", r.get("uid"));
        if (u == null) return fail(4000, "用户不存在，请重新登录");
        JsonObject t = st.find("travels", "id", r.get("travel_id"));
        if (t == null) return fail(4000, "旅行社不存在");
        if (!str(u, "travel_id").isEmpty()) {
            return fail(4000, str(u, "travel_id").equals(str(t, "id")) ? "您已绑定该旅行社" : "您已绑定其他旅行社，请先解绑");
        }
        u.addProperty("travel_id", str(t, "id"));
        u.addProperty("travel_name", str(t, "travel_name"));
        u.addProperty("travel_logo", str(t, "logo"));
        u.addProperty("travel_mobile", str(t, "mobile"));
        return ok("绑定成功", null);
    }

    /** Unbinding clears the user's points, as the app warns; an agency's own head (pid 0) stays, a personal entry may go. */
    private Object unbindTravel(Req r) {
        JsonObject u = st.find("users", "id", r.get("uid"));
        if (u == null) return fail(4000, "用户不存在，请重新登录");
        String travel = r.get("travel_id");
        if (travel.isEmpty() || !travel.equals(str(u, "travel_id"))) return fail(4000, "您未绑定该旅行社");
        JsonObject t = st.find("travels", "id", travel);
        if (t != null && str(u, "id").equals(str(t, "uid")) && num(t, "pid") == 0) return fail(4000, "旅行社负责人不能解绑");
        for (String f : new String[]{"travel_id", "travel_name", "travel_logo", "travel_mobile"}) u.remove(f);
        int points = num(u, "user_integral");
        if (points > 0) Accounts.changeIntegral(st, str(u, "id"), -points, "2", "解绑旅行社", "解绑旅行社积分清零");
        return ok("解绑成功", null);
    }

    /** A person opens a personal travel business under an agency, and is bound to it. */
    private Object travelIn(Req r) {
        JsonObject u = st.find("users", "id", r.get("uid"));
        if (u == null) return fail(4000, "用户不存在，请重新登录");
        if (!str(u, "travel_id").isEmpty()) return fail(4000, "您已绑定旅行社，请先解绑");
        JsonObject parent = st.find("travels", "id", r.get("pid"));
        if (parent == null) return fail(4000, "请选择旅行社");
        if (r.get("travel_name").trim().isEmpty()) return fail(4000, "请输入名称");
        if (!r.get("mobile").trim().matches("[0-9-]{7,20}")) return fail(4000, "请输入正确的联系电话");
        JsonObject t = new JsonObject();
        t.addProperty("pid", str(parent, "id"));
        t.addProperty("uid", str(u, "id"));
        t.addProperty("logo", str(parent, "logo"));
        for (String f : new String[]{"travel_name", "travel_simplename", "license_card", "license", "mobile", "province", "city",
                "county", "address"}) {
            t.addProperty(f, r.get(f).trim());
        }
        t.addProperty("type", String.valueOf(r.num("type", 1)));
        t.addProperty("create_time", r.get("setup_time").trim().isEmpty() ? now().substring(0, 10) : r.get("setup_time").trim());
        t.addProperty("describe", "隶属" + str(parent, "travel_name") + "的个人全职旅游服务");
        t.addProperty("status", "1");
        st.insert("travels", t);
        u.addProperty("travel_id", str(t, "id"));
        u.addProperty("travel_name", str(t, "travel_name"));
        u.addProperty("travel_logo", str(t, "logo"));
        u.addProperty("travel_mobile", str(t, "mobile"));
        return ok("入驻成功", null);
    }

    // ---- guide profile (the guide_* fields of the user) ----

    private JsonObject guide(Req r) {
        JsonObject u = st.find("users", "id", r.get("uid"));
        return u != null && "3".equals(str(u, "user_type")) ? u : null;
    }

    private Object guideRank(Req r) {
        JsonObject u = guide(r);
        if (u == null) return fail(4000, "您还未认证导游");
        if (!RANKS.contains(r.get("guide_rank"))) return fail(4000, "请选择您的从业资质");
        u.addProperty("guide_rank", r.get("guide_rank"));
        return ok("修改成功", null);
    }

    /** Keeps an uploaded picture as its /upload/ path (the reply turns it into this server's URL). */
    private Object guideImage(Req r, String param, String field, String missing, String done) {
        JsonObject u = guide(r);
        if (u == null) return fail(4000, "您还未认证导游");
        String pic = r.get(param).trim();
        for (String dir : new String[]{"/upload/", "/images/"}) {
            if (pic.contains(dir)) pic = pic.substring(pic.indexOf(dir));
        }
        if (pic.isEmpty() || "null".equals(pic)) return fail(4000, missing);
        u.addProperty(field, pic);
        return ok(done, null);
    }

    // ---- small helpers ----

    /** An int field, from a number or from text ("" or unreadable: 0). */
    private static int num(JsonObject o, String f) {
        try {
            return new BigDecimal(str(o, f).trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject o, String f) {
        return o == null ? "" : str(o, f);
    }

    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(st.now().getTime());
    }
}
