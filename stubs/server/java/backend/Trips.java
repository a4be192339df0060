// Part of the backend stand-in: the Trips area (the product set and every list computed from it,
// search and filters, product detail, favourites and browsing history, reviews, travellers, trip
// and car orders with their payment, cancellation and refund, car use). Owns the `products` and
// `orders` collections (data/trips.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static backend.StubServer.fail;
import static backend.StubServer.ok;

/**
 * Products: type 1 outbound / 2 domestic / 3 surround, trip "1" group tour / "2" free travel; each
 * has packages (cate), departure dates (times: cate_id, origin, days ahead of today, prices, seats)
 * and insurances. Order statuses (order_status, as OrderAdapter shows them): "1" waiting for the
 * merchant's confirmation, "3" unpaid, "5"/"6" paid and waiting for travel, "4" refund requested,
 * "7" waiting for a review, "9" done, "10" closed. order_type "1" trip order, "2" car order.
 */
class Trips {
    private static final int PAGE = 10;
    private static final String[] BENDI = {"id", "title", "thumb", "price", "promotion", "integral", "label"};
    private static final String[] PLAY = {"id", "title", "adv_pricture", "thumb", "price", "promotion", "integral", "label"};
    private static final String[] FULL = {"id", "type", "product_num", "title", "adv_pricture", "thumb", "price", "promotion", "integral", "label"};
    private static final String[] TYPED = {"id", "type", "title", "adv_pricture", "thumb", "price", "promotion", "integral", "label"};
    private static final String[] OUTBOUND_HOME = {"id", "title", "adv_pricture", "price", "promotion", "integral", "label"};
    private static final String[] CATE = {"title", "thumb", "trip_description", "service_traffic", "service_live", "service_dining",
            "service_tickets", "service_guide", "service_insurance", "service_other", "service_notcontains", "arrange", "shop", "project"};
    private static final String[] TIME = {"id", "title", "price_adultmarket", "price_childmarket", "price_srmarket", "ticketCount"};
    private static final String[] CAR = {"id", "product_num", "type", "price", "begin_time", "way", "car_type", "rebate",
            "province_c", "city_c", "county_c", "address_c", "province_m", "city_m", "county_m", "address_m", "travel_id",
            "travel_big", "content", "title", "type_p", "thumb", "wait_contract", "cancel_rules", "book_information", "model",
            "price_adultmarket", "price_adultcost", "price_adultsales", "price_childmarket", "price_childcost", "price_childsales"};
    private static final String[] ADDRESS = {"id", "type", "province", "city", "county", "area", "address"};
    /** A traveller's documents: the name the app shows, then the fields of the document. */
    private static final String[][] DOCS = {
            {"身份证", "idcard1", "idcard", "idcard_effective"},
            {"护照", "passport1", "passport", "passport_effective", "passport_issue"},
            {"港澳通行证", "hongkong1", "hongkong_macaupass", "hongkong_effective", "hongkong_issue", "hongkong_visa", "macau_visa"},
            {"台湾通行证", "taiwan1", "taiwan_pass", "taiwan_effective", "taiwan_issue"},
            {"军官证", "come1", "come", "come_effective"},
            {"出生证明", "birth_certificate1", "birth_certificate"},
            {"户口本", "residence1", "residence"},
            {"其他", "other1", "other"}};
    private static final String[] CONTACT = {"name", "english_x", "english_m", "mobile", "idcard", "idcard_effective",
            "passport", "passport_effective", "passport_issue", "hongkong_macaupass", "hongkong_effective", "hongkong_issue",
            "hongkong_visa", "macau_visa", "taiwan_pass", "taiwan_effective", "taiwan_issue", "come", "come_effective",
            "birth_certificate", "other", "residence", "type_p", "type", "province", "city", "county", "area", "address"};

    private final Store st;

    private Trips(Store st) {
        this.st = st;
    }

    static void register(StubServer s) {
        Trips t = new Trips(s.store);
        t.datesFromToday();
        // home tab, play types, filters and search
        s.on("index_index", t::home);
        s.on("destination", t::destination);
        s.on("destination_list", t::localTrips);
        s.on("destination_city", t::cities);
        s.on("destination_county", t::counties);
        s.on("outbound", r -> t.typeBanner(1, "outbound"));
        s.on("domestic", r -> t.typeBanner(2, "domestic"));
        s.on("surround", r -> t.typeBanner(3, "surround"));
        s.on("free", r -> t.freeBanner());
        s.on("outbound_list", r -> t.typeList(r, 1));
        s.on("domestic_list", r -> t.typeList(r, 2));
        s.on("surround_list", r -> t.typeList(r, 3));
        s.on("free_list", t::freeList);
        s.on("outbound_city_3", r -> t.placeTree(1));
        s.on("domestic_city_3", r -> t.placeTree(2));
        s.on("surround_city_3", r -> t.placeTree(3));
        s.on("product_screen", t::screen);
        s.on("search_product", t::searchProduct);
        s.on("search_city", t::searchCity);
        s.on("news", t::news);
        s.on("get_promotion", t::promotions);
        s.on("promote_list", t::promoteList);
        s.on("share_promote", t::sharePromote);
        s.on("add_renwuaccount", t::taskAccount);
        // people
        s.on("guide_list_all", r -> t.people(r, "3"));
        s.on("escort_list", r -> t.people(r, "4"));
        s.on("encounter", r -> t.people(r, "2"));
        // product detail, favourites, history, reviews
        s.on("product_view", t::productView);
        s.on("add_collection", t::addCollection);
        s.on("del_collection", t::delCollection);
        s.on("my_collection", t::myCollection);
        s.on("product_browse", t::browses);
        s.on("del_product_browse", t::delBrowse);
        s.on("is_bind", t::isBind);
        s.on("product_choose", t::choose);
        s.on("product_evaluation_list", t::evaluations);
        s.on("evaluation", t::evaluate);
        // booking
        s.on("get_travel_integral", t::travelIntegral);
        s.on("choose_car", t::chooseCar);
        s.on("order", t::order);
        s.on("get_mycontact", t::contacts);
        s.on("add_contact", t::addContact);
        s.on("del_contact", t::delContact);
        s.on("getone_contact", t::contact);
        s.on("save_contact", t::saveContact);
        s.on("setup_am", t::setSelf);
        // my orders and payment
        s.on("my_order", t::myOrders);
        s.on("order_view", t::orderView);
        s.on("delete_order", t::cancelOrder);
        s.on("close_order", t::deleteOrder);
        s.on("leave", t::refund);
        s.on("balance_pay", t::balancePay);
        s.on("pay_integral", t::buyIntegral);
        s.on("wxpay_order", t::wxpay);
        s.on("alipay_order", t::alipay);
        // car use
        s.on("car_region", r -> t.carRegions("_c"));
        s.on("car_region_m", r -> t.carRegions("_m"));
        s.on("search_car", t::searchCar);
        s.on("car_view", t::carView);
        s.on("order_car", t::orderCar);
        s.on("get_user_address", t::addresses);
        s.on("add_user_address", t::addAddress);
        s.on("del_user_address", t::delAddress);
    }

    /** Departure dates are kept as days ahead of the start day; each gets its date as "title". */
    private void datesFromToday() {
        for (JsonObject p : st.list("products")) {
            for (JsonObject t : objects(p, "times")) {
                if (!t.has("title")) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, t.get("offset").getAsInt());
                    t.addProperty("title", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                }
            }
        }
    }

    // ---- home tab ----

    private Object home(Req r) {
        List<JsonObject> all = nearFirst(onSale(), r.get("county"));
        JsonObject d = new JsonObject();
        d.add("product_outbound", rows(first(ofType(all, 1), 4), OUTBOUND_HOME));
        d.add("product_domestic", rows(first(ofType(all, 2), 4), BENDI));
        d.add("product_surround", rows(first(ofType(all, 3), 4), BENDI));
        d.add("product_like", rows(first(flagged(all, "recommend"), 6), TYPED));
        JsonArray promote = new JsonArray();
        for (JsonObject pr : first(activePromotes(), 3)) {
            JsonObject row = promoteRow(pr);
            row.remove("view");
            row.remove("remaining");
            promote.add(row);
        }
        d.add("promote", promote);
        return ok(d);
    }

    private Object destination(Req r) {
        String county = r.get("county");
        List<JsonObject> local = local(county);
        boolean found = !local.isEmpty();
        if (!found) local = onSale();
        JsonObject d = new JsonObject();
        // type 1: products of the user's place; otherwise the app says it shows other places
        d.addProperty("type", found ? 1 : 0);
        d.addProperty("destination_banner", cityOf(county) == null ? "" : Store.str(cityOf(county), "banner"));
        JsonArray scene = new JsonArray();
        JsonArray adv = new JsonArray();
        for (JsonObject p : local) {
            if (!Store.str(p, "scene").isEmpty() && !scene.contains(p.get("scene"))) scene.add(p.get("scene"));
            if ("1".equals(Store.str(p, "adv"))) {
                JsonObject a = Store.pick(p, "adv_pricture");
                a.addProperty("product_id", Store.str(p, "id"));
                adv.add(a);
            }
        }
        d.add("scene", scene);
        d.add("adv_destination", adv);
        d.add("destination_recommend", cards(first(flagged(local, "recommend"), 3)));
        d.add("destination_preferential", cards(first(flagged(local, "preferential"), 2)));
        d.add("car", carCards(nearCars(county)));
        JsonArray guides = new JsonArray();
        for (JsonObject u : first(usersOfType("3", county, ""), 6)) {
            JsonObject g = Store.pick(u, "id", "user_login", "guide_rank", "guide_age");
            g.addProperty("avatar", or(u, "guide_avatar", "avatar"));
            guides.add(g);
        }
        d.add("guide_service", guides);
        List<JsonObject> met = usersOfType("2", county, r.get("uid"));
        met.addAll(usersOfType("4", county, r.get("uid")));
        JsonArray encounter = new JsonArray();
        for (JsonObject u : first(met, 6)) encounter.add(Store.pick(u, "id", "avatar", "user_login", "sex", "user_type"));
        d.add("encounter", encounter);
        return ok(d);
    }

    /** Local trips of the county, filtered by days ("1" 1-3 … "4" 10 and more), scene and label. */
    private Object localTrips(Req r) {
        List<JsonObject> list = local(r.get("county"));
        if (list.isEmpty()) list = onSale();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) {
            if (days(p, r.get("day")) && (r.get("scene").isEmpty() || r.get("scene").equals(Store.str(p, "scene")))
                    && hasLabel(p, r.get("label"))) out.add(p);
        }
        return page(out, r, BENDI, "暂无符合条件的产品");
    }

    private Object cities(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.list("home_cities")) out.add(idTitle(c));
        return ok(out);
    }

    private Object counties(Req r) {
        JsonObject city = st.find("home_cities", "id", r.get("id"));
        JsonArray out = new JsonArray();
        if (city != null) {
            for (JsonObject c : objects(city, "counties")) out.add(idTitle(c));
        }
        return ok(out);
    }

    // ---- play types ----

    private Object typeBanner(int type, String key) {
        List<JsonObject> list = groupTours(type);
        JsonObject d = new JsonObject();
        d.add(key + "_banner", banners(list));
        d.add(key + "_preferential", cards(first(flagged(list, "preferential"), 2)));
        d.add(key + "_recommend", cards(first(flagged(list, "recommend"), 3)));
        JsonArray cities = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject p : ofType(onSale(), type)) {
            if (seen.add(Store.str(p, "destination"))) cities.add(title(Store.str(p, "destination")));
        }
        d.add(key + "_city", cities);
        d.add("car", carCards(st.list("cars")));
        return ok(d);
    }

    private Object freeBanner() {
        List<JsonObject> list = freeTrips();
        JsonObject d = new JsonObject();
        d.add("free_banner", banners(list));
        d.add("free_preferential", cards(first(flagged(list, "preferential"), 2)));
        d.add("free_recommend", cards(first(flagged(list, "recommend"), 3)));
        d.add("car", carCards(st.list("cars")));
        return ok(d);
    }

    private Object typeList(Req r, int type) {
        return ok(rows(Store.page(groupTours(type), r.num("page", 0), PAGE), PLAY));
    }

    private Object freeList(Req r) {
        return ok(rows(Store.page(freeTrips(), r.num("page", 0), PAGE), FULL));
    }

    /** Places of the type's products: area, then country or province, then city. */
    private Object placeTree(int type) {
        Map<String, Map<String, Set<String>>> tree = new LinkedHashMap<>();
        for (JsonObject p : ofType(onSale(), type)) {
            tree.computeIfAbsent(Store.str(p, "area"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Store.str(p, "region"), k -> new LinkedHashSet<>()).add(Store.str(p, "destination"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, Set<String>>> a : tree.entrySet()) {
            JsonArray two = new JsonArray();
            for (Map.Entry<String, Set<String>> b : a.getValue().entrySet()) {
                JsonArray three = new JsonArray();
                for (String c : b.getValue()) three.add(title(c));
                JsonObject o = title(b.getKey());
                o.add("city_3", three);
                two.add(o);
            }
            JsonObject o = title(a.getKey());
            o.add("city_2", two);
            out.add(o);
        }
        return ok(out);
    }

    /** The filter screen: type 1-3, trip "1" group / "2" free, days, label, quarter, destination. */
    private Object screen(Req r) {
        String type = r.get("type"), trip = r.get("trip"), month = r.get("month"), city = r.get("city");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : onSale()) {
            if (type.matches("[123]") && !type.equals(Store.str(p, "type"))) continue;
            if (!trip.isEmpty() && !trip.equals(Store.str(p, "trip"))) continue;
            if (!days(p, r.get("day")) || !hasLabel(p, r.get("label")) || !inQuarter(p, month)) continue;
            if (!like(city, p, "destination", "region", "area")) continue;
            out.add(p);
        }
        return page(out, r, FULL, "暂无数据");
    }

    private Object searchProduct(Req r) {
        String key = r.get("title").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : onSale()) {
            boolean hit = key.isEmpty() || hasLabel(p, key);
            for (String f : new String[]{"title", "destination", "region", "area"}) hit |= Store.str(p, f).contains(key);
            if (hit) out.add(p);
        }
        return page(out, r, TYPED, "没有找到相关产品");
    }

    private Object searchCity(Req r) {
        String key = r.get("title").trim(), type = r.get("type");
        Set<String> found = new LinkedHashSet<>();
        for (JsonObject p : onSale()) {
            if (type.matches("[123]") && !type.equals(Store.str(p, "type"))) continue;
            for (String f : new String[]{"destination", "region", "area"}) {
                if (Store.str(p, f).contains(key)) found.add(Store.str(p, "destination"));
            }
        }
        if (found.isEmpty()) return fail(4000, "没有找到相关城市");
        JsonArray out = new JsonArray();
        for (String c : Store.page(new ArrayList<>(found), r.num("page", 0), PAGE)) out.add(title(c));
        return ok(out);
    }

    private Object news(Req r) {
        List<JsonObject> all = newestFirst(st.list("news"));
        JsonArray out = new JsonArray();
        for (JsonObject n : Store.page(all, r.num("page", 0), PAGE)) {
            JsonObject o = Store.pick(n, "post_title", "post_keywords", "thumb");
            o.addProperty("id", Integer.parseInt(Store.str(n, "id")));
            out.add(o);
        }
        return ok(out);
    }

    private Object promotions(Req r) {
        JsonObject p = product(r.get("id"));
        if (p == null) return fail(4000, "产品不存在或已下架");
        if (objects(p, "promotions").isEmpty()) return fail(4000, "暂无优惠信息");
        return ok(Store.array(Store.page(objects(p, "promotions"), r.num("page", 0), PAGE)));
    }

    // ---- promotion tasks (share a trip, earn points per view) ----

    private Object promoteList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject pr : Store.page(activePromotes(), r.num("page", 0), PAGE)) {
            JsonObject row = promoteRow(pr);
            JsonObject task = task(r.get("uid"), Store.str(pr, "product_id"));
            row.addProperty("view", task == null ? "false" : Store.str(task, "view"));
            out.add(row);
        }
        return ok(out);
    }

    /** Sharing a promoted trip takes its task: it shows in the user's tasks (my_tasks). */
    private Object sharePromote(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        JsonObject pr = st.find("promotes", "id", r.get("promote_id"));
        if (pr == null) return fail(4000, "推广任务不存在");
        if (!"1".equals(Store.str(pr, "status")) || num(pr, "remaining") <= 0) return fail(4000, "该推广任务已结束");
        JsonObject p = product(Store.str(pr, "product_id"));
        if (p == null) return fail(4000, "产品不存在或已下架");
        if (task(Store.str(u, "id"), Store.str(p, "id")) == null) {
            JsonObject t = new JsonObject();
            t.addProperty("uid", Store.str(u, "id"));
            t.addProperty("status", "1");
            t.addProperty("promote_id", Store.str(pr, "id"));
            t.addProperty("product_id", Store.str(p, "id"));
            t.addProperty("product_title", Store.str(p, "title"));
            t.addProperty("product_thumb", Store.str(p, "thumb"));
            t.addProperty("product_adv_pricture", Store.str(p, "adv_pricture"));
            t.addProperty("product_promotion", Store.str(p, "promotion"));
            t.addProperty("view", "0");
            t.addProperty("promote_price", Store.str(pr, "price"));
            t.addProperty("promote_price_one", Store.str(pr, "price_one"));
            t.addProperty("complete", "0");
            t.addProperty("remaining", Store.str(pr, "remaining"));
            st.insert("my_tasks", t);
        }
        pr.addProperty("share", String.valueOf((int) num(pr, "share") + 1));
        return ok("分享成功", null);
    }

    /** Links a third-party account (type, token) to the user for share-to-earn tasks. */
    private Object taskAccount(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        if (r.get("token").isEmpty() || r.get("type").isEmpty()) return fail(4000, "授权信息不完整");
        JsonObject a = null;
        for (JsonObject o : st.where("renwu_accounts", "uid", Store.str(u, "id"))) {
            if (r.get("type").equals(Store.str(o, "type"))) a = o;
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("uid", Store.str(u, "id"));
            st.insert("renwu_accounts", a);
        }
        for (String f : new String[]{"token", "type", "m_type", "s_id", "r_id"}) a.addProperty(f, r.get(f));
        a.addProperty("add_time", now());
        return ok("绑定成功", null);
    }

    // ---- guides (user_type "3"), companions ("4") and fellow travellers ("2"), nearest first ----

    private Object people(Req r, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject u : Store.page(usersOfType(type, r.get("county"), r.get("uid")), r.num("page", 0), PAGE)) {
            JsonObject o;
            if ("3".equals(type)) {
                o = Store.pick(u, "id", "user_login", "sex", "county", "guide_rank", "guide_age");
                o.addProperty("guide_avatar", or(u, "guide_avatar", "avatar"));
                o.addProperty("guide_signature", or(u, "guide_signature", "signature"));
            } else {
                o = Store.pick(u, "id", "avatar", "user_login", "sex", "age", "county", "signature");
                // the feed's variant of encounter sends no uid and reads rows without id
                if (!r.params.containsKey("uid")) o.remove("id");
            }
            out.add(o);
        }
        return ok(out);
    }

    // ---- product detail ----

    private Object productView(Req r) {
        JsonObject p = product(r.get("id"));
        if (p == null) return fail(4000, "产品不存在或已下架");
        JsonObject u = user(r);
        p.addProperty("views", String.valueOf((int) num(p, "views") + 1));
        if (u != null) {
            browse(Store.str(u, "id"), Store.str(p, "id"));
        }
        List<JsonObject> evals = productEvaluations(Store.str(p, "id"));
        JsonObject d = new JsonObject();
        d.addProperty("views", Store.str(p, "views"));
        JsonArray path = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("path")) {
            JsonObject o = new JsonObject();
            o.add("path", e);
            path.add(o);
        }
        d.add("path", path);
        JsonObject prod = Store.pick(p, "id", "title", "product_num", "reservation", "promotion", "buy_know");
        prod.addProperty("type", Store.str(p, "type"));
        prod.addProperty("price", (int) num(p, "price"));
        prod.addProperty("product_score", score(p, evals));
        prod.addProperty("evaluation_count", String.valueOf(evals.size()));
        d.add("product", prod);
        JsonObject owner = st.find("users", "id", Store.str(p, "uid"));
        JsonObject users = new JsonObject();
        users.addProperty("uid", owner == null ? "" : Store.str(owner, "id"));
        users.addProperty("user_login", owner == null ? "" : Store.str(owner, "user_login"));
        users.addProperty("guide_mobile", owner == null ? "" : or(owner, "guide_mobile", "mobile"));
        users.addProperty("sc", u != null && collected(Store.str(u, "id"), Store.str(p, "id")) != null ? 1 : 0);
        d.add("users", users);
        d.add("promotion", p.get("promotions").deepCopy());
        // the next departure dates, each with its lowest adult price
        Map<String, Integer> dates = new TreeMap<>();
        for (JsonObject t : upcoming(p)) {
            int price = (int) num(t, "price_adultmarket");
            dates.merge(Store.str(t, "title"), price, Math::min);
        }
        JsonArray times = new JsonArray();
        for (Map.Entry<String, Integer> e : dates.entrySet()) {
            if (times.size() == 4) break;
            JsonObject o = title(e.getKey());
            o.addProperty("price_adultmarket", String.valueOf(e.getValue()));
            times.add(o);
        }
        d.add("product_time", times);
        JsonArray ev = new JsonArray();
        for (JsonObject e : first(evals, 3)) {
            JsonObject o = Store.pick(e, "add_time", "content");
            addAuthor(o, Store.str(e, "uid"));
            ev.add(o);
        }
        d.add("product_evaluation", ev);
        d.add("product_cate", rows(objects(p, "cate"), CATE));
        return ok(d);
    }

    private void browse(String uid, String productId) {
        st.list("browses").removeIf(b -> uid.equals(Store.str(b, "uid")) && productId.equals(Store.str(b, "product_id")));
        JsonObject b = new JsonObject();
        b.addProperty("uid", uid);
        b.addProperty("product_id", productId);
        b.addProperty("add_time", now());
        st.insert("browses", b);
    }

    private Object addCollection(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        JsonObject p = product(r.get("product_id"));
        if (p == null) return fail(4000, "产品不存在或已下架");
        if (collected(Store.str(u, "id"), Store.str(p, "id")) != null) return fail(4000, "您已收藏过该产品");
        JsonObject c = new JsonObject();
        c.addProperty("uid", Store.str(u, "id"));
        c.addProperty("product_id", Store.str(p, "id"));
        c.addProperty("add_time", now());
        st.insert("collections", c);
        return ok("收藏成功", null);
    }

    private Object delCollection(Req r) {
        JsonObject c = collected(r.get("uid"), r.get("product_id"));
        if (c == null) return fail(4000, "您还没有收藏该产品");
        st.list("collections").remove(c);
        return ok("已取消收藏", null);
    }

    private Object myCollection(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newestFirst(st.where("collections", "uid", Store.str(u, "id")))) {
            JsonObject p = st.find("products", "id", Store.str(c, "product_id"));
            if (p == null) continue;
            JsonObject o = Store.pick(p, "type", "title", "thumb", "adv_pricture", "price", "integral", "promotion", "label");
            o.addProperty("product_id", Store.str(p, "id"));
            // past its last date or off sale: the app offers to delete it
            o.addProperty("overdue", "1".equals(Store.str(p, "status")) && !upcoming(p).isEmpty() ? "0" : "1");
            list.add(o);
        }
        List<JsonObject> page = Store.page(list, r.num("page", 0), PAGE);
        if (page.isEmpty() && r.num("page", 0) == 0) return fail(4000, "暂无收藏");
        return ok(Store.array(page));
    }

    private Object browses(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : newestFirst(st.where("browses", "uid", r.get("uid")))) {
            JsonObject p = st.find("products", "id", Store.str(b, "product_id"));
            if (p != null) list.add(p);
        }
        return ok(rows(first(list, 30), TYPED));
    }

    private Object delBrowse(Req r) {
        boolean removed = st.list("browses").removeIf(b -> r.get("uid").equals(Store.str(b, "uid"))
                && r.get("id").equals(Store.str(b, "product_id")));
        if (!removed) return fail(4000, "浏览记录不存在");
        return ok("删除成功", null);
    }

    /** Booking needs a travel agency (4003 otherwise) and a personal adviser (4004). */
    private Object isBind(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        if (isEmptyId(Store.str(u, "travel_id"))) return fail(4003, "您尚未绑定旅行社");
        if (isEmptyId(Store.str(u, "my_guide"))) return fail(4004, "您尚未绑定专属顾问");
        return ok("已绑定", null);
    }

    /** Packages (type 1: departs from the chosen city), departure cities with their dates, insurances. */
    private Object choose(Req r) {
        JsonObject p = product(r.get("id"));
        if (p == null) return fail(4000, "产品不存在或已下架");
        String city = r.get("city"), cate = r.get("cate_id");
        List<JsonObject> times = upcoming(p);
        JsonObject d = new JsonObject();
        JsonArray cates = new JsonArray();
        for (JsonObject c : objects(p, "cate")) {
            boolean departs = city.isEmpty();
            for (JsonObject t : times) {
                departs |= Store.str(c, "id").equals(Store.str(t, "cate_id")) && city.equals(Store.str(t, "origin"));
            }
            JsonObject o = Store.pick(c, "id", "title");
            o.addProperty("type", departs ? 1 : 0);
            cates.add(o);
        }
        d.add("cate", cates);
        Map<String, JsonArray> origins = new LinkedHashMap<>();
        for (JsonObject t : times) {
            JsonArray dates = origins.computeIfAbsent(Store.str(t, "origin"), k -> new JsonArray());
            if (cate.isEmpty() || cate.equals(Store.str(t, "cate_id"))) dates.add(Store.pick(t, TIME));
        }
        JsonArray origin = new JsonArray();
        for (Map.Entry<String, JsonArray> e : origins.entrySet()) {
            JsonObject o = title(e.getKey());
            o.add("product_time", e.getValue());
            origin.add(o);
        }
        d.add("origin", origin);
        d.add("insurance", p.get("insurance").deepCopy());
        return ok(d);
    }

    private Object evaluations(Req r) {
        JsonArray out = new JsonArray();
        int page = r.num("page", 0);
        for (JsonObject e : Store.page(productEvaluations(r.get("product_id")), page, PAGE)) {
            JsonObject o = Store.pick(e, "id", "add_time", "score", "content", "path");
            addAuthor(o, Store.str(e, "uid"));
            out.add(o);
        }
        if (out.size() == 0 && page == 0) return fail(4000, "暂无点评");
        return ok(out);
    }

    /** A review of a finished trip (order waiting for a review): the order is then done. */
    private Object evaluate(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        String content = r.get("content").trim();
        if (content.isEmpty()) return fail(4000, "请输入点评内容");
        // the app sends twice the stars (1-10); reviews keep the five-star scale
        double score = number(r.get("score")).doubleValue() / 2;
        if (score <= 0 || score > 5) return fail(4000, "请为本次行程打分");
        JsonObject o = myOrder(r.get("order_id"), Store.str(u, "id"));
        if (o == null) return fail(4000, "订单不存在");
        if (!r.get("product_id").isEmpty() && !r.get("product_id").equals(Store.str(o, "product_id"))) {
            return fail(4000, "订单与产品不符");
        }
        if ("1".equals(Store.str(o, "is_evaluation"))) return fail(4000, "该订单已点评");
        if (!"7".equals(Store.str(o, "order_status"))) return fail(4000, "行程结束后才能点评");
        JsonObject e = new JsonObject();
        e.addProperty("uid", Store.str(u, "id"));
        e.addProperty("product_id", Store.str(o, "product_id"));
        e.addProperty("order_id", Store.str(o, "id"));
        e.addProperty("order_num", Store.str(o, "order_num"));
        e.addProperty("title", Store.str(o, "title"));
        e.addProperty("add_time", now());
        e.addProperty("score", String.format("%.1f", score));
        e.addProperty("content", content);
        JsonArray path = new JsonArray();
        for (String s : r.all("path[]")) path.add(s);
        e.add("path", path);
        e.addProperty("praise", "0");
        e.addProperty("against", "0");
        st.insert("evaluations", e);
        o.addProperty("is_evaluation", "1");
        o.addProperty("evaluation", Store.str(e, "id"));
        o.addProperty("order_status", "9");
        return ok("点评成功，感谢您的分享", Store.str(e, "id"));
    }

    // ---- booking ----

    /** Points returned for an order of this price: the product's points at its base price, pro rata. */
    private Object travelIntegral(Req r) {
        JsonObject p = product(r.get("id"));
        if (p == null) return fail(4000, "产品不存在或已下架");
        double base = num(p, "price");
        int points = base <= 0 ? 0 : (int) (num(p, "integral") * r.num("price", 0) / base);
        return ok(String.valueOf(points));
    }

    /** A car from the user's place to the departure city and one back (the reverse route first); none when either is missing. */
    private Object chooseCar(Req r) {
        JsonObject go = car(r.get("county_c"), r.get("county_m")), back = null;
        for (JsonObject c : st.list("cars")) {
            if (go != null && back == null && Store.str(c, "county_c").equals(Store.str(go, "county_m"))
                    && Store.str(c, "county_m").equals(Store.str(go, "county_c"))) back = c;
        }
        if (back == null) back = car(r.get("county_m"), r.get("county_c"));
        if (go == null || back == null) return ok("暂无推荐交通", null);
        JsonObject d = new JsonObject();
        d.add("go", Store.pick(go, CAR));
        d.add("return", Store.pick(back, CAR));
        return ok(d);
    }

    private JsonObject car(String from, String to) {
        if (from.isEmpty() && to.isEmpty()) return null;
        for (JsonObject c : st.list("cars")) {
            if (like(from, c, "county_c", "city_c") && like(to, c, "county_m", "city_m")) return c;
        }
        return null;
    }

    /** Places a trip order on a departure date; the price is computed from that date's prices. */
    private Object order(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        JsonObject p = product(r.get("product_id"));
        if (p == null) return fail(4000, "产品不存在或已下架");
        JsonObject t = null;
        for (JsonObject x : upcoming(p)) {
            if (r.get("time_id").equals(Store.str(x, "id"))) t = x;
        }
        if (t == null) return fail(4000, "所选出团日期不存在，请重新选择");
        if (!r.get("cate_id").isEmpty() && !r.get("cate_id").equals(Store.str(t, "cate_id"))) return fail(4000, "所选套餐与出团日期不符");
        if (!r.get("set_time").isEmpty() && !r.get("set_time").equals(Store.str(t, "title"))) return fail(4000, "出团日期有误，请重新选择");
        int adult = r.num("adult", 0), child = r.num("child", 0), single = r.num("single", 0);
        if (adult < 1) return fail(4000, "请至少选择一位成人");
        if (adult + child > num(t, "ticketCount")) return fail(4000, "余位不足，请减少人数或选择其他日期");
        JsonArray people = new JsonArray();
        JsonObject captain = null;
        try {
            for (JsonElement e : JsonParser.parseString(r.get("people")).getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("title", Store.str(s, "title_p"));
                o.addProperty("type_p", Store.str(s, "type_p"));
                o.addProperty("captain", Store.str(s, "captain"));
                o.addProperty("idcard_type", Store.str(s, "idcard_type"));
                o.addProperty("idcard", Store.str(s, "idcard"));
                o.addProperty("mobile", Store.str(s, "mobile"));
                if ("1".equals(Store.str(s, "captain"))) captain = o;
                people.add(o);
            }
        } catch (RuntimeException e) {
            return fail(4000, "出游人信息有误");
        }
        if (people.size() != adult + child) return fail(4000, "请选择" + (adult + child) + "位出游人");
        if (captain == null) return fail(4000, "请在出游人信息中选择一位团长");
        JsonObject ins = null;
        for (JsonObject i : objects(p, "insurance")) {
            if (r.get("insurance_id").equals(Store.str(i, "id"))) ins = i;
        }
        if (!r.get("insurance_id").isEmpty() && ins == null) return fail(4000, "所选保险不存在");
        JsonObject go = null, back = null;
        if (!r.get("traffic_id").isEmpty() && (go = st.find("cars", "id", r.get("traffic_id"))) == null) return fail(4000, "所选车辆不存在");
        if (!r.get("trafficj_id").isEmpty() && (back = st.find("cars", "id", r.get("trafficj_id"))) == null) return fail(4000, "所选车辆不存在");

        String cateTitle = "";
        for (JsonObject c : objects(p, "cate")) {
            if (Store.str(c, "id").equals(Store.str(t, "cate_id"))) cateTitle = Store.str(c, "title");
        }
        int tripPrice = adult * (int) num(t, "price_adultmarket") + child * (int) num(t, "price_childmarket")
                + single * (int) num(t, "price_srmarket");
        int insPrice = ins == null ? 0 : (int) num(ins, "price");
        int carPrice = (go == null ? 0 : r.num("price_t", 0)) + (back == null ? 0 : r.num("price_j", 0));
        int total = tripPrice + insPrice * (adult + child) + carPrice;
        String status = "1".equals(Store.str(p, "reservation")) ? "3" : "1";

        JsonObject o = newOrder(u, "1", Store.str(p, "type"), Store.str(p, "title"), Store.str(p, "product_num"),
                Store.str(p, "travel_id"), Store.str(p, "uid"), status);
        String id = Store.str(o, "id"), num = Store.str(o, "order_num");
        o.addProperty("product_id", Store.str(p, "id"));
        o.addProperty("time_id", Store.str(t, "id"));
        o.addProperty("cate_id", Store.str(t, "cate_id"));
        o.addProperty("cate_title", cateTitle);
        o.addProperty("set_time", Store.str(t, "title"));
        o.addProperty("origin", Store.str(t, "origin"));
        o.addProperty("reservation", Store.str(p, "reservation"));
        o.addProperty("adult", adult);
        o.addProperty("child", child);
        o.addProperty("single", single);
        for (String f : new String[]{"price_adultmarket", "price_childmarket", "price_srmarket"}) o.addProperty(f, Store.str(t, f));
        for (String f : new String[]{"price_adultcost", "price_childcost", "price_srcost"}) o.addProperty(f, (int) num(t, f));
        o.addProperty("price_adultsales", Store.str(t, "price_adultmarket"));
        o.addProperty("price_childsales", Store.str(t, "price_childmarket"));
        o.addProperty("product1", Store.str(p, "title"));
        o.addProperty("product1_price", tripPrice);
        o.add("product2", go == null ? JsonNull.INSTANCE : carLeg(go, o, status, r.num("adult_num", 0), r.num("child_num", 0),
                r.get("origin_t"), r.get("destination_t"), r.get("origin_time"), r.get("flight1"), r.get("flight2"),
                r.num("price_t", 0), r.get("contact_name"), r.get("contact_mobile")));
        o.add("product3", back == null ? JsonNull.INSTANCE : carLeg(back, o, status, r.num("adult_num_j", 0), r.num("child_num_j", 0),
                r.get("origin_j"), r.get("destination_j"), r.get("origin_time_j"), r.get("flight3"), r.get("flight4"),
                r.num("price_j", 0), r.get("contact_name_j"), r.get("contact_mobile_j")));
        if (ins == null) {
            o.add("product4", JsonNull.INSTANCE);
        } else {
            JsonObject i = new JsonObject();
            i.addProperty("id", Store.str(ins, "id"));
            i.addProperty("order_id", id);
            i.addProperty("order_num", num);
            i.addProperty("product_num", String.format("BX%04d", (int) num(ins, "id")));
            i.addProperty("title", Store.str(ins, "title"));
            i.addProperty("status", status);
            i.addProperty("end_time", Store.str(t, "title"));
            i.addProperty("price_adultcost", insPrice);
            i.addProperty("price_childcost", insPrice);
            for (String f : new String[]{"price_adultmarket", "price_childmarket", "price_adultsales", "price_childsales"}) {
                i.addProperty(f, String.valueOf(insPrice));
            }
            o.add("product4", i);
        }
        o.addProperty("insurance_id", r.get("insurance_id"));
        setPrice(o, total);
        o.add("product_people", people);
        o.addProperty("contact_name", Store.str(captain, "title"));
        o.addProperty("contact_mobile", Store.str(captain, "mobile"));
        t.addProperty("ticketCount", (int) num(t, "ticketCount") - adult - child);
        return ok("下单成功", placed(o));
    }

    // ---- travellers ----

    private Object contacts(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        JsonArray out = new JsonArray();
        for (JsonObject c : st.where("contacts", "uid", Store.str(u, "id"))) {
            JsonObject o = Store.pick(c, "id", "name", "mobile", "type", "type_p", "idcard", "idcard_effective", "passport",
                    "passport_effective", "passport_issue", "hongkong_macaupass", "hongkong_effective", "hongkong_issue",
                    "hongkong_visa", "macau_visa", "taiwan_pass", "taiwan_effective", "taiwan_issue", "come",
                    "come_effective", "birth_certificate", "other", "residence", "english_x", "english_m");
            o.addProperty("zhengjianType", mainDocument(c));
            for (String[] doc : DOCS) {
                JsonObject d = documents(c, doc);
                d.addProperty("type", doc[0]);
                o.add(doc[1], d);
            }
            out.add(o);
        }
        return ok(out);
    }

    private Object contact(Req r) {
        JsonObject c = st.find("contacts", "id", r.get("id"));
        if (c == null) return fail(4000, "出行人不存在");
        JsonObject o = Store.pick(c, "name", "english_x", "english_m", "mobile", "type_p", "province", "city", "county", "area", "address");
        for (String[] doc : DOCS) o.add(doc[1], documents(c, doc));
        JsonArray out = new JsonArray();
        out.add(o);
        return ok(out);
    }

    /** type "1" marks the traveller as the user himself (本人); type_p "1" adult, "2" child. */
    private Object addContact(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        if (r.get("name").trim().isEmpty()) return fail(4000, "请输入出行人姓名");
        if (!r.get("type_p").matches("[12]")) return fail(4000, "请选择成人或儿童");
        JsonObject c = new JsonObject();
        c.addProperty("uid", Store.str(u, "id"));
        for (String f : CONTACT) c.addProperty(f, r.get("passport_issue".equals(f) ? "passport_Issue" : f).trim());
        if (mainDocument(c).equals("其他") && Store.str(c, "other").isEmpty()) return fail(4000, "请填写证件信息");
        if (!"1".equals(Store.str(c, "type"))) c.addProperty("type", "0");
        st.insert("contacts", c);
        if ("1".equals(Store.str(c, "type"))) onlySelf(c);
        return ok("保存成功", Store.str(c, "id"));
    }

    private Object delContact(Req r) {
        if (!st.remove("contacts", "id", r.get("id"))) return fail(4000, "出行人不存在");
        return ok("删除成功", null);
    }

    /** Saves the fields sent (absent ones keep their value). */
    private Object saveContact(Req r) {
        JsonObject c = st.find("contacts", "id", r.get("id"));
        if (c == null) return fail(4000, "出行人不存在");
        if (r.params.containsKey("name") && r.get("name").trim().isEmpty()) return fail(4000, "请输入出行人姓名");
        for (String f : CONTACT) {
            if (!f.startsWith("type") && r.params.containsKey(f)) c.addProperty(f, r.get(f).trim());
        }
        return ok("保存成功", null);
    }

    private Object setSelf(Req r) {
        JsonObject c = st.find("contacts", "id", r.get("id"));
        if (c == null || !r.get("uid").equals(Store.str(c, "uid"))) return fail(4000, "出行人不存在");
        c.addProperty("type", "1".equals(r.get("type")) ? "1" : "0");
        if ("1".equals(r.get("type"))) onlySelf(c);
        return ok("设置成功", null);
    }

    private void onlySelf(JsonObject self) {
        for (JsonObject o : st.where("contacts", "uid", Store.str(self, "uid"))) {
            if (o != self) o.addProperty("type", "0");
        }
    }

    private static String mainDocument(JsonObject c) {
        for (String[] doc : DOCS) {
            if (!Store.str(c, doc[2]).isEmpty()) return doc[0];
        }
        return "其他";
    }

    private static JsonObject documents(JsonObject c, String[] doc) {
        JsonObject d = new JsonObject();
        for (int i = 2; i < doc.length; i++) d.addProperty(doc[i], Store.str(c, doc[i]));
        return d;
    }

    // ---- my orders ----

    /** The order tabs: 1 confirming, 2 unpaid, 3 waiting for travel, 4 reviews and after-sales, 5 all. */
    private Object myOrders(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        List<String> statuses;
        switch (r.get("order_status")) {
            case "1": statuses = Arrays.asList("1", "2"); break;
            case "2": statuses = Arrays.asList("3"); break;
            case "3": statuses = Arrays.asList("5", "6"); break;
            case "4": statuses = Arrays.asList("4", "7", "8"); break;
            default: statuses = null;
        }
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = newestFirst(st.where("orders", "uid", Store.str(u, "id")));
        mine.sort((a, b) -> Store.str(b, "create_time").compareTo(Store.str(a, "create_time")));
        for (JsonObject o : mine) {
            if ("1".equals(Store.str(o, "user_del"))) continue;
            if (statuses == null || statuses.contains(Store.str(o, "order_status"))) list.add(o);
        }
        JsonArray out = new JsonArray();
        int page = r.num("page", 0);
        for (JsonObject o : Store.page(list, page, PAGE)) {
            JsonObject row = Store.pick(o, "id", "order_num", "create_time", "order_status", "product1", "cost_integral", "prefer_price", "price");
            row.add("product2", legTitle(o, "product2"));
            row.add("product3", legTitle(o, "product3"));
            JsonElement ins = legTitle(o, "product4");
            row.addProperty("product4", ins.isJsonNull() ? "" : ins.getAsString());
            out.add(row);
        }
        if (out.size() == 0 && page == 0) return fail(4000, "暂无订单");
        return ok(out);
    }

    private Object orderView(Req r) {
        JsonObject o = myOrder(r.get("id"), r.get("uid"));
        if (o == null) return fail(4000, "订单不存在");
        JsonObject d = new JsonObject();
        d.addProperty("order_num", Store.str(o, "order_num"));
        d.addProperty("price", (int) num(o, "price"));
        d.add("product_people", rows(objects(o, "product_people"), "title", "type_p", "idcard", "mobile", "captain"));
        JsonArray out = new JsonArray();
        out.add(d);
        return ok(out);
    }

    /** Cancels an order not yet paid; its seats go back to the date. */
    private Object cancelOrder(Req r) {
        JsonObject o = myOrder(r.get("id"), r.get("uid"));
        if (o == null) return fail(4000, "订单不存在");
        if (!Arrays.asList("1", "2", "3").contains(Store.str(o, "order_status"))) return fail(4000, "该订单当前不能取消");
        o.addProperty("order_status", "10");
        o.addProperty("close_reason", "用户取消");
        JsonObject p = st.find("products", "id", Store.str(o, "product_id"));
        if (p != null) {
            for (JsonObject t : objects(p, "times")) {
                if (Store.str(t, "id").equals(Store.str(o, "time_id"))) {
                    t.addProperty("ticketCount", (int) (num(t, "ticketCount") + num(o, "adult") + num(o, "child")));
                }
            }
        }
        return ok("订单已取消", null);
    }

    /** Deletes a finished or closed order from the user's list (the merchant keeps it: user_del "1"). */
    private Object deleteOrder(Req r) {
        JsonObject o = myOrder(r.get("id"), r.get("uid"));
        if (o == null) return fail(4000, "订单不存在");
        if (!Arrays.asList("7", "9", "10").contains(Store.str(o, "order_status"))) return fail(4000, "只能删除已完成或已关闭的订单");
        o.addProperty("user_del", "1");
        return ok("订单已删除", null);
    }

    /** Asks to leave a paid trip: the merchant decides (abnormal_status "2" refund requested). */
    private Object refund(Req r) {
        JsonObject o = myOrder(r.get("order_id"), r.get("uid"));
        if (o == null) return fail(4000, "订单不存在");
        if (!Arrays.asList("5", "6").contains(Store.str(o, "order_status"))) return fail(4000, "该订单当前不能退团");
        o.addProperty("order_status", "4");
        o.addProperty("abnormal_status", "2");
        o.addProperty("leave_time", now());
        return ok("退团申请已提交，请等待商家处理", null);
    }

    // ---- payment ----

    /** Pays an unpaid order from the balance (cost_integral points count 100 to the yuan). */
    private Object balancePay(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        JsonObject o = orderByNum(r.get("order_num"), Store.str(u, "id"));
        if (o == null) return fail(4000, "订单不存在");
        if (!"3".equals(Store.str(o, "order_status"))) return fail(4000, "该订单当前不能支付");
        int points = Math.max(0, r.num("cost_integral", 0));
        if (points > num(u, "user_integral")) return fail(4000, "积分不足");
        BigDecimal amount = number(Store.str(o, "price")).subtract(BigDecimal.valueOf(points / 100));
        String uid = Store.str(u, "id"), what = "订单" + Store.str(o, "order_num");
        if (!Accounts.changeMoney(st, uid, amount.negate(), "2", Store.str(o, "title"), what, "余额")) {
            return fail(4000, "余额不足，请先充值");
        }
        if (points > 0) Accounts.changeIntegral(st, uid, -points, "2", "积分抵扣", what + " 抵扣" + points / 100 + "元");
        o.addProperty("cost_integral", String.valueOf(points));
        o.addProperty("order_status", "5");
        o.addProperty("status", "5");
        o.addProperty("pay_type", "余额");
        o.addProperty("pay_time", now());
        return ok("支付成功", null);
    }

    /** A merchant buys points for his agency from his balance: 1 yuan gives 100 points. */
    private Object buyIntegral(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        int money = r.num("money", 0);
        if (money <= 0) return fail(4000, "请输入正确的金额");
        if (isEmptyId(r.get("travel_id"))) return fail(4000, "您尚未绑定旅行社");
        String uid = Store.str(u, "id");
        if (!Accounts.changeMoney(st, uid, BigDecimal.valueOf(-money), "2", "购买积分", "旅行社积分充值", "余额")) {
            return fail(4000, "余额不足，请先充值");
        }
        Accounts.changeIntegral(st, uid, money * 100, "1", "购买积分", "余额兑换" + money + "元");
        return ok("购买成功，获得" + money * 100 + "积分", null);
    }

    /** WeChat pay fields for an unpaid order (retcode is a string, msg the fields); nothing is paid here. */
    private Object wxpay(Req r) {
        JsonObject out = new JsonObject();
        JsonObject u = user(r);
        JsonObject o = u == null ? null : orderByNum(r.get("order_num"), Store.str(u, "id"));
        if (o == null || !"3".equals(Store.str(o, "order_status"))) {
            out.addProperty("retcode", "4000");
            return out;
        }
        JsonObject msg = Pay.wxpay(st.list("pay_settings").get(0), "wx" + Store.str(o, "order_num") + System.currentTimeMillis() % 100000);
        out.addProperty("retcode", "2000");
        out.add("msg", msg);
        return out;
    }

    /** The Alipay order string for an unpaid order (msg); nothing is paid here. */
    private Object alipay(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        JsonObject o = orderByNum(r.get("order_num"), Store.str(u, "id"));
        if (o == null) return fail(4000, "订单不存在");
        if (!"3".equals(Store.str(o, "order_status"))) return fail(4000, "该订单当前不能支付");
        return ok(Pay.alipay(st.list("pay_settings").get(0), Store.str(o, "order_num"),
                number(Store.str(o, "price")).setScale(2, RoundingMode.HALF_UP).toPlainString(), Store.str(o, "title")), null);
    }

    // ---- car use ----

    /**
     * Pick-up ("_c") or drop-off ("_m") places of the cars: province, city, place (type "1" a station
     * or airport, where the app asks for the flight or train number).
     */
    private Object carRegions(String end) {
        Map<String, Map<String, Map<String, String>>> tree = new LinkedHashMap<>();
        for (JsonObject c : st.list("cars")) {
            tree.computeIfAbsent(Store.str(c, "province" + end), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Store.str(c, "city" + end), k -> new LinkedHashMap<>())
                    .put(Store.str(c, "county" + end), Store.str(c, "type" + end));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, Map<String, String>>> a : tree.entrySet()) {
            JsonArray two = new JsonArray();
            for (Map.Entry<String, Map<String, String>> b : a.getValue().entrySet()) {
                JsonArray three = new JsonArray();
                for (Map.Entry<String, String> c : b.getValue().entrySet()) {
                    JsonObject o = title(c.getKey());
                    o.addProperty("type", c.getValue());
                    three.add(o);
                }
                JsonObject o = title(b.getKey());
                o.add("three", three);
                two.add(o);
            }
            JsonObject o = title(a.getKey());
            o.add("two", two);
            out.add(o);
        }
        return ok(out);
    }

    /** Cars from origin to destination; car_type 1-5 seats classes, 6 carpool, 0 any. */
    private Object searchCar(Req r) {
        int type = r.num("car_type", 0);
        JsonArray out = new JsonArray();
        for (JsonObject c : st.list("cars")) {
            if (type != 0 && type != (int) num(c, "car_type")) continue;
            if (!like(r.get("origin"), c, "county_c", "city_c") || !like(r.get("destination"), c, "county_m", "city_m")) continue;
            JsonObject o = Store.pick(c, "id", "title", "thumb", "type_p", "car_type", "content");
            o.addProperty("price", carPrice(c));
            out.add(o);
        }
        if (out.size() == 0) return fail(4000, "暂无符合条件的车辆");
        return ok(out);
    }

    private Object carView(Req r) {
        JsonObject c = st.find("cars", "id", r.get("id"));
        if (c == null) return fail(4000, "车次不存在");
        JsonObject o = Store.pick(c, CAR);
        o.add("path", c.get("path").deepCopy());
        JsonArray out = new JsonArray();
        out.add(o);
        return ok(out);
    }

    /** A car order, one way ("1") or there and back ("2", the _f fields); car type "1" is paid per seat. */
    private Object orderCar(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        JsonObject go = st.find("cars", "id", r.get("car_id"));
        if (go == null) return fail(4000, "所选车辆不存在");
        boolean both = "2".equals(r.get("way"));
        JsonObject back = both ? st.find("cars", "id", r.get("car_id_f")) : null;
        if (both && back == null) return fail(4000, "请选择返程车辆");
        if (r.get("origin_time").isEmpty() || both && r.get("origin_time_f").isEmpty()) return fail(4000, "请选择出发时间");
        if (r.num("adult_num", 0) + r.num("child_num", 0) < 1
                || both && r.num("adult_num_f", 0) + r.num("child_num_f", 0) < 1) return fail(4000, "请填写乘车人数");
        if (r.get("contact_name").trim().isEmpty() || r.get("contact_mobile").trim().isEmpty()) return fail(4000, "请填写联系人信息");
        int goPrice = legPrice(go, r.num("adult_num", 0), r.num("child_num", 0));
        int backPrice = both ? legPrice(back, r.num("adult_num_f", 0), r.num("child_num_f", 0)) : 0;
        String status = "1".equals(Store.str(go, "type_p")) && (!both || "1".equals(Store.str(back, "type_p"))) ? "3" : "1";
        JsonObject o = newOrder(u, "2", "0", Store.str(go, "title"), Store.str(go, "product_num"), Store.str(go, "travel_id"),
                "", status);
        o.addProperty("way", both ? "2" : "1");
        o.addProperty("set_time", r.get("origin_time"));
        o.addProperty("origin", r.get("origin_t"));
        o.addProperty("reservation", "3".equals(status) ? "1" : "2");
        o.addProperty("adult", r.num("adult_num", 0));
        o.addProperty("child", r.num("child_num", 0));
        o.addProperty("single", 0);
        o.add("product1", JsonNull.INSTANCE);
        o.addProperty("product1_price", 0);
        o.add("product2", carLeg(go, o, status, r.num("adult_num", 0), r.num("child_num", 0), r.get("origin_t"),
                r.get("destination_t"), r.get("origin_time"), r.get("flight1"), r.get("flight2"), goPrice,
                r.get("contact_name"), r.get("contact_mobile")));
        o.add("product3", !both ? JsonNull.INSTANCE : carLeg(back, o, status, r.num("adult_num_f", 0), r.num("child_num_f", 0),
                r.get("origin_t_f"), r.get("destination_t_f"), r.get("origin_time_f"), r.get("flight3"), r.get("flight4"),
                backPrice, or(r, "contact_name_f", "contact_name"), or(r, "contact_mobile_f", "contact_mobile")));
        o.add("product4", JsonNull.INSTANCE);
        o.addProperty("insurance_id", "");
        setPrice(o, goPrice + backPrice);
        o.add("product_people", new JsonArray());
        o.addProperty("contact_name", r.get("contact_name").trim());
        o.addProperty("contact_mobile", r.get("contact_mobile").trim());
        return ok("下单成功", placed(o));
    }

    private Object addresses(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        return ok(rows(Store.page(newestFirst(st.where("user_addresses", "uid", Store.str(u, "id"))), r.num("page", 0), PAGE), ADDRESS));
    }

    /** type 1 home, 2 company, 3 school, other: frequent address. */
    private Object addAddress(Req r) {
        JsonObject u = user(r);
        if (u == null) return noUser();
        if (r.get("province").isEmpty() || r.get("city").isEmpty() || r.get("county").isEmpty()) return fail(4000, "请选择所在地区");
        if (r.get("address").trim().isEmpty()) return fail(4000, "请输入详细地址");
        JsonObject a = new JsonObject();
        a.addProperty("uid", Store.str(u, "id"));
        a.addProperty("type", String.valueOf(r.num("type", 4)));
        for (String f : new String[]{"province", "city", "county", "area", "address"}) a.addProperty(f, r.get(f).trim());
        st.insert("user_addresses", a);
        return ok("添加成功", null);
    }

    private Object delAddress(Req r) {
        boolean removed = st.list("user_addresses").removeIf(a -> r.get("id").equals(Store.str(a, "id"))
                && r.get("uid").equals(Store.str(a, "uid")));
        if (!removed) return fail(4000, "地址不存在");
        return ok("删除成功", null);
    }

    // ---- orders: shared parts ----

    private JsonObject newOrder(JsonObject u, String orderType, String type, String title, String productNum,
                                String travelId, String merchant, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", Store.str(u, "id"));
        o.addProperty("order_type", orderType);
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("product_num", productNum);
        o.addProperty("travel_id", travelId);
        o.addProperty("merchant_uid", merchant);
        o.addProperty("create_time", now());
        o.addProperty("order_status", status);
        o.addProperty("status", status);
        for (String f : new String[]{"abnormal_status", "is_evaluation", "status_inform", "travelprice_status", "user_del", "cost_integral"}) {
            o.addProperty(f, "0");
        }
        o.addProperty("evaluation", "");
        o.addProperty("note", "");
        o.addProperty("pay_type", "");
        o.addProperty("pay_time", "");
        st.insert("orders", o);
        o.addProperty("order_num", "TT" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%03d", Integer.parseInt(Store.str(o, "id")) % 1000));
        return o;
    }

    private static void setPrice(JsonObject o, int total) {
        o.addProperty("price", String.valueOf(total));
        o.addProperty("order_price", total);
        o.addProperty("alway_price", total);
        o.addProperty("prefer_price", 0);
    }

    /** OrderProductBean data: reservation "1" goes to payment, otherwise the merchant confirms first. */
    private static JsonObject placed(JsonObject o) {
        JsonObject d = new JsonObject();
        d.addProperty("order_id", Store.str(o, "id"));
        d.addProperty("order_num", Store.str(o, "order_num"));
        d.addProperty("reservation", "3".equals(Store.str(o, "order_status")) ? "1" : "2");
        return d;
    }

    private static JsonObject carLeg(JsonObject car, JsonObject order, String status, int adult, int child, String from,
                                     String to, String time, String flight, String flightBack, int price, String name, String mobile) {
        JsonObject l = Store.pick(car, "id", "product_num", "title", "car_type", "price_adultmarket", "price_childmarket",
                "price_adultsales", "price_childsales");
        l.addProperty("order_id", Store.str(order, "id"));
        l.addProperty("order_num", Store.str(order, "order_num"));
        l.addProperty("status", status);
        l.addProperty("adult_num", adult);
        l.addProperty("child_num", child);
        l.addProperty("origin_t", from);
        l.addProperty("destination_t", to);
        l.addProperty("origin_time", time);
        l.addProperty("flight", flight);
        l.addProperty("flight_f", flightBack);
        l.addProperty("price_adultcost", (int) num(car, "price_adultcost"));
        l.addProperty("price_childcost", (int) num(car, "price_childcost"));
        l.addProperty("price", price);
        l.addProperty("contact_name", name);
        l.addProperty("contact_mobile", mobile);
        return l;
    }

    private static int legPrice(JsonObject car, int adult, int child) {
        if ("1".equals(Store.str(car, "type"))) {
            return adult * (int) num(car, "price_adultmarket") + child * (int) num(car, "price_childmarket");
        }
        return (int) num(car, "price");
    }

    private static JsonElement legTitle(JsonObject o, String leg) {
        JsonElement e = o.get(leg);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().get("title") : JsonNull.INSTANCE;
    }

    private JsonObject myOrder(String id, String uid) {
        JsonObject o = st.find("orders", "id", id);
        return o == null || uid.isEmpty() || !uid.equals(Store.str(o, "uid")) || "1".equals(Store.str(o, "user_del")) ? null : o;
    }

    private JsonObject orderByNum(String num, String uid) {
        JsonObject o = st.find("orders", "order_num", num);
        return o == null || !uid.equals(Store.str(o, "uid")) ? null : o;
    }

    // ---- products: lookups and rows ----

    private List<JsonObject> onSale() {
        return st.where("products", "status", "1");
    }

    private JsonObject product(String id) {
        JsonObject p = st.find("products", "id", id);
        return p == null || !"1".equals(Store.str(p, "status")) ? null : p;
    }

    private List<JsonObject> groupTours(int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ofType(onSale(), type)) {
            if ("1".equals(Store.str(p, "trip"))) out.add(p);
        }
        return out;
    }

    private List<JsonObject> freeTrips() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : onSale()) {
            if ("2".equals(Store.str(p, "trip"))) out.add(p);
        }
        return out;
    }

    private static List<JsonObject> ofType(List<JsonObject> list, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) {
            if (num(p, "type") == type) out.add(p);
        }
        return out;
    }

    private static List<JsonObject> flagged(List<JsonObject> list, String flag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) {
            if ("1".equals(Store.str(p, flag))) out.add(p);
        }
        return out;
    }

    /** Products sold in the county (or its city, or going there); all when no county is known. */
    private List<JsonObject> local(String county) {
        if (county.isEmpty()) return onSale();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : onSale()) {
            if (like(county, p, "county", "city", "destination")) out.add(p);
        }
        return out;
    }

    private List<JsonObject> nearFirst(List<JsonObject> list, String county) {
        List<JsonObject> out = new ArrayList<>(local(county));
        for (JsonObject p : list) {
            if (!out.contains(p)) out.add(p);
        }
        return out;
    }

    private JsonObject cityOf(String county) {
        for (JsonObject c : st.list("home_cities")) {
            if (county.isEmpty() || like(county, c, "title")) return c;
            for (JsonObject x : objects(c, "counties")) {
                if (county.equals(Store.str(x, "title"))) return c;
            }
        }
        return null;
    }

    private List<JsonObject> upcoming(JsonObject p) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : objects(p, "times")) {
            if (Store.str(t, "title").compareTo(today) >= 0) out.add(t);
        }
        out.sort((a, b) -> Store.str(a, "title").compareTo(Store.str(b, "title")));
        return out;
    }

    private static boolean days(JsonObject p, String code) {
        int d = (int) num(p, "day");
        switch (code) {
            case "1": return d >= 1 && d <= 3;
            case "2": return d >= 4 && d <= 6;
            case "3": return d >= 7 && d <= 9;
            case "4": return d >= 10;
            default: return true;
        }
    }

    private static boolean hasLabel(JsonObject p, String label) {
        if (label.isEmpty()) return true;
        for (JsonElement e : p.getAsJsonArray("label")) {
            if (e.getAsString().contains(label)) return true;
        }
        return false;
    }

    /** month "1".."4": a departure in that quarter. */
    private boolean inQuarter(JsonObject p, String quarter) {
        if (!quarter.matches("[1-4]")) return true;
        for (JsonObject t : upcoming(p)) {
            if ((Integer.parseInt(Store.str(t, "title").substring(5, 7)) + 2) / 3 == Integer.parseInt(quarter)) return true;
        }
        return false;
    }

    private static JsonArray cards(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            JsonObject o = Store.pick(p, "title", "thumb", "promotion");
            o.addProperty("product_id", Store.str(p, "id"));
            o.addProperty("p_price", Store.str(p, "price"));
            out.add(o);
        }
        return out;
    }

    private static JsonArray banners(List<JsonObject> list) {
        List<JsonObject> adv = flagged(list, "adv");
        JsonArray out = new JsonArray();
        for (JsonObject p : adv.isEmpty() ? first(list, 3) : adv) {
            JsonObject o = Store.pick(p, "title");
            o.addProperty("product_id", Store.str(p, "id"));
            o.addProperty("thumb", Store.str(p, "adv_pricture"));
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> activePromotes() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pr : newestFirst(st.where("promotes", "status", "1"))) {
            if (num(pr, "remaining") > 0 && product(Store.str(pr, "product_id")) != null) out.add(pr);
        }
        return out;
    }

    private JsonObject promoteRow(JsonObject pr) {
        JsonObject p = product(Store.str(pr, "product_id"));
        JsonObject o = Store.pick(pr, "id", "product_id", "view", "price", "price_one", "remaining");
        for (String f : new String[]{"title", "adv_pricture", "promotion"}) o.addProperty(f, Store.str(p, f));
        return o;
    }

    private JsonObject task(String uid, String productId) {
        for (JsonObject t : st.where("my_tasks", "uid", uid)) {
            if (productId.equals(Store.str(t, "product_id"))) return t;
        }
        return null;
    }

    private JsonObject collected(String uid, String productId) {
        for (JsonObject c : st.where("collections", "uid", uid)) {
            if (productId.equals(Store.str(c, "product_id"))) return c;
        }
        return null;
    }

    private List<JsonObject> productEvaluations(String productId) {
        return newestFirst(st.where("evaluations", "product_id", productId));
    }

    private static String score(JsonObject p, List<JsonObject> evals) {
        if (evals.isEmpty()) return Store.str(p, "product_score");
        double sum = 0;
        for (JsonObject e : evals) sum += num(e, "score");
        return String.format("%.1f", sum / evals.size());
    }

    private void addAuthor(JsonObject o, String uid) {
        JsonObject u = st.find("users", "id", uid);
        o.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
        o.addProperty("user_login", u == null ? "游客" : Store.str(u, "user_login"));
    }

    /** Users of a type, those of the county (then of its city) first; without the asking user. */
    private List<JsonObject> usersOfType(String type, String county, String uid) {
        List<JsonObject> near = new ArrayList<>(), city = new ArrayList<>(), rest = new ArrayList<>();
        JsonObject home = county.isEmpty() ? null : cityOf(county);
        for (JsonObject u : st.where("users", "user_type", type)) {
            if (Store.str(u, "id").equals(uid)) continue;
            if (!county.isEmpty() && county.equals(Store.str(u, "county"))) near.add(u);
            else if (home != null && Store.str(home, "title").equals(Store.str(u, "city"))) city.add(u);
            else rest.add(u);
        }
        near.addAll(city);
        near.addAll(rest);
        return near;
    }

    private List<JsonObject> nearCars(String county) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.list("cars")) {
            if (!county.isEmpty() && like(county, c, "county_c", "city_c")) out.add(c);
        }
        for (JsonObject c : st.list("cars")) {
            if (!out.contains(c)) out.add(c);
        }
        return first(out, 6);
    }

    private static JsonArray carCards(List<JsonObject> cars) {
        JsonArray out = new JsonArray();
        for (JsonObject c : first(cars, 6)) {
            JsonObject o = Store.pick(c, "title", "thumb", "car_type");
            o.addProperty("price", carPrice(c));
            out.add(o);
        }
        return out;
    }

    /** What a car costs as shown: per seat for carpools (type "1"), else the whole car. */
    private static String carPrice(JsonObject c) {
        return "1".equals(Store.str(c, "type")) ? Store.str(c, "price_adultmarket") : Store.str(c, "price");
    }

    private Object page(List<JsonObject> all, Req r, String[] fields, String none) {
        int page = r.num("page", 0);
        List<JsonObject> rows = Store.page(all, page, PAGE);
        if (rows.isEmpty() && page == 0) return fail(4000, none);
        return ok(rows(rows, fields));
    }

    // ---- small helpers ----

    private JsonObject user(Req r) {
        return r.get("uid").isEmpty() ? null : st.find("users", "id", r.get("uid"));
    }

    private static Object noUser() {
        return fail(4000, "用户不存在，请重新登录");
    }

    private static boolean isEmptyId(String id) {
        return id.isEmpty() || "0".equals(id);
    }

    /** q matches when empty, or when a field holds it, or it holds the field (e.g. 杭州 and 杭州市). */
    private static boolean like(String q, JsonObject o, String... fields) {
        if (q.isEmpty()) return true;
        for (String f : fields) {
            String v = Store.str(o, f);
            if (!v.isEmpty() && (v.contains(q) || q.contains(v))) return true;
        }
        return false;
    }

    private static String or(JsonObject o, String field, String fallback) {
        return Store.str(o, field).isEmpty() ? Store.str(o, fallback) : Store.str(o, field);
    }

    private static String or(Req r, String field, String fallback) {
        return r.get(field).isEmpty() ? r.get(fallback) : r.get(field);
    }

    private static List<JsonObject> objects(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray rows(List<JsonObject> list, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(Store.pick(o, fields));
        return out;
    }

    private static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort((a, b) -> Long.compare((long) num(b, "id"), (long) num(a, "id")));
        return out;
    }

    private static JsonObject title(String t) {
        JsonObject o = new JsonObject();
        o.addProperty("title", t);
        return o;
    }

    private static JsonObject idTitle(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(Store.str(c, "id")));
        o.addProperty("title", Store.str(c, "title"));
        return o;
    }

    private static double num(JsonObject o, String field) {
        return number(Store.str(o, field)).doubleValue();
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

}
