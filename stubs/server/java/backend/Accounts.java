// Part of the backend stand-in: the Accounts area (version, log-in, registration and SMS codes,
// personal and guide data, wallet and bills, top-up orders, messages, trips' departure notices,
// tasks, guides and becoming a guide). Owns the `users` collection (data/accounts.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static backend.StubServer.fail;
import static backend.StubServer.ok;

class Accounts {
    private static final int PAGE = 10;
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        Store st = s.store;
        s.on("version", r -> version(st));
        s.on("sendVerCode", r -> sendVerCode(st, r));
        s.on("sendCode", r -> sendCode(st, r));
        s.on("register", r -> register(st, r));
        s.on("login", r -> login(st, r));
        s.on("forgetPassword", r -> forgetPassword(st, r));
        s.on("login_out", r -> loginOut(st, r));
        s.on("getToken.json", r -> token(st, r));
        s.on("users", r -> users(st, r));
        s.on("save_userlogin", r -> saveText(st, r, "user_login", "user_login", "请输入昵称"));
        s.on("save_signature", r -> saveText(st, r, "signature1", "signature", "请输入个性签名"));
        s.on("save_avatar", r -> saveText(st, r, "avatar", "avatar", "请上传头像"));
        s.on("save_background", r -> saveText(st, r, "background", "background", "请上传背景图"));
        s.on("save_age", r -> saveAge(st, r));
        s.on("save_sex", r -> saveSex(st, r));
        s.on("save_city", r -> saveCity(st, r));
        s.on("save_mobile", r -> saveMobile(st, r));
        s.on("real_name", r -> saveText(st, r, "real_name", "real_name", "请输入真实姓名"));
        s.on("guide_age", r -> saveText(st, r, "guide_age", "guide_age", "请输入从业年限"));
        s.on("guide_good", r -> saveText(st, r, "guide_good", "guide_good", "请输入擅长业务"));
        s.on("guide_mobile", r -> saveText(st, r, "guide_mobile", "guide_mobile", "请输入联系电话"));
        s.on("guide_signature", r -> saveText(st, r, "guide_signature", "guide_signature", "请输入个性签名"));
        s.on("get_money", r -> getMoney(st, r));
        s.on("user_tixian_account", r -> cashAccounts(st, r));
        s.on("add_tixian_account", r -> saveCashAccount(st, r, false));
        s.on("save_tixian_account", r -> saveCashAccount(st, r, true));
        s.on("del_tixian_account", r -> delCashAccount(st, r));
        s.on("apply_cash", r -> applyCash(st, r));
        s.on("user_account", r -> bills(st, r, "money_bills"));
        s.on("user_integral_account", r -> bills(st, r, "integral_bills"));
        s.on("del_account", r -> delBill(st, r, "money_bills"));
        s.on("del_integral_account", r -> delBill(st, r, "integral_bills"));
        s.on("alipay-app.php", r -> alipay(st, r));
        s.on("wxpay-app.php", r -> wxpay(st, r));
        s.on("invitation", r -> invitation(st, r));
        s.on("user_email", r -> messages(st, r));
        s.on("add_opinion", r -> addOpinion(st, r));
        s.on("order_complaints", r -> orderComplaint(st, r));
        s.on("my_inform_list", r -> informList(st, r));
        s.on("my_order_inform", r -> orderInform(st, r));
        s.on("my_task", r -> myTasks(st, r));
        s.on("guide_data", r -> guideData(st, r));
        s.on("my_guide", r -> myGuide(st, r));
        s.on("guide_list", r -> guideList(st, r));
        s.on("bind_guide", r -> bindGuide(st, r));
        s.on("user_type_s", r -> userType(st, r));
        s.on("apply_escort", r -> applyEscort(st, r));
        s.on("del_escort", r -> delEscort(st, r));
        s.on("register_guide", r -> registerGuide(st, r));
    }

    // ---- money helpers, also for other areas: balances live on `users`, change them only here ----

    /**
     * Adds delta (negative: takes) to the user's balance and writes a bill row (type 1 top-up,
     * 2 spending, 3 transfer out, 4 transfer in, 5 withdrawal). Returns false when the balance is
     * too small.
     */
    public static boolean changeMoney(Store st, String uid, BigDecimal delta, String type, String title, String content, String payName) {
        JsonObject u = st.find("users", "id", uid);
        BigDecimal balance = number(Store.str(u, "user_money")).add(delta);
        if (balance.signum() < 0) return false;
        u.addProperty("user_money", money(balance));
        JsonObject b = new JsonObject();
        b.addProperty("uid", uid);
        b.addProperty("type", type);
        b.addProperty("amount", money(delta.abs()));
        b.addProperty("title", title);
        b.addProperty("add_time", now());
        b.addProperty("content", content);
        b.addProperty("pay_name", payName);
        b.addProperty("balance", money(balance));
        st.insert("money_bills", b);
        return true;
    }

    /** The same for points (type 1 earned, 2 spent). Returns false when there are too few. */
    public static boolean changeIntegral(Store st, String uid, int delta, String type, String title, String content) {
        JsonObject u = st.find("users", "id", uid);
        int balance = number(Store.str(u, "user_integral")).intValue() + delta;
        if (balance < 0) return false;
        u.addProperty("user_integral", String.valueOf(balance));
        JsonObject b = new JsonObject();
        b.addProperty("uid", uid);
        b.addProperty("type", type);
        b.addProperty("integral", String.valueOf(Math.abs(delta)));
        b.addProperty("title", title);
        b.addProperty("add_time", now());
        b.addProperty("content", content);
        b.addProperty("balance", String.valueOf(balance));
        st.insert("integral_bills", b);
        return true;
    }

    // ---- version, SMS codes, log-in ----

    private static Object version(Store st) {
        JsonObject v = st.find("versions", "platform", "android");
        JsonObject data = new JsonObject();
        data.add("android", Store.pick(v, "type", "version", "content"));
        return ok(data);
    }

    private static Object sendVerCode(Store st, Req r) {
        String mobile = r.get("mobile").trim();
        if (!isMobile(mobile)) return fail(4000, "请输入正确的手机号");
        if (st.find("users", "mobile", mobile) != null) return fail(4000, "该手机号已注册");
        return issueCode(st, mobile);
    }

    private static Object sendCode(Store st, Req r) {
        String mobile = r.get("mobile").trim();
        if (!isMobile(mobile)) return fail(4000, "请输入正确的手机号");
        if (st.find("users", "mobile", mobile) == null) return fail(4000, "该手机号未注册");
        return issueCode(st, mobile);
    }

    /** The app's forms take a code of exactly 4 digits. */
    private static Object issueCode(Store st, String mobile) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        st.smsCodes.put(mobile, code);
        // The code is printed to the console and kept in memory for the phone's @sms; no text
        // message is sent, unlike an SMS code service.
        System.out.println("[sms] " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private static boolean codeOk(Store st, String mobile, String code) {
        return !code.isEmpty() && code.trim().equals(st.smsCodes.get(mobile));
    }

    private static Object register(Store st, Req r) {
        String mobile = r.get("mobile").trim(), pass = r.get("user_pass").trim();
        if (!isMobile(mobile)) return fail(4000, "请输入正确的手机号");
        if (st.find("users", "mobile", mobile) != null) return fail(4000, "该手机号已注册");
        if (!codeOk(st, mobile, r.get("code"))) return fail(4000, "验证码错误");
        if (pass.length() < 6) return fail(4000, "密码长度不低于6");
        st.smsCodes.remove(mobile);
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("user_pass", pass);
        u.addProperty("user_login", "游客" + mobile.substring(7));
        u.addProperty("avatar", "");
        u.addProperty("background", "");
        u.addProperty("sex", "1");
        u.addProperty("age", "");
        u.addProperty("province", "");
        u.addProperty("city", "");
        u.addProperty("county", "");
        u.addProperty("signature", "");
        u.addProperty("user_type", "2");
        u.addProperty("user_status", "1");
        u.addProperty("user_money", "0.00");
        u.addProperty("user_integral", "0");
        u.addProperty("my_guide", "0");
        u.addProperty("r_token", UUID.randomUUID().toString().replace("-", ""));
        st.insert("users", u);
        return ok("注册成功", null);
    }

    private static Object login(Store st, Req r) {
        JsonObject u = st.find("users", "mobile", r.get("mobile").trim());
        if (u == null) return fail(4000, "该手机号未注册");
        if (!Store.str(u, "user_pass").equals(r.get("user_pass").trim())) return fail(4000, "密码错误");
        u.addProperty("login_version", r.get("login_version"));
        u.addProperty("device_tokens", r.get("device_tokens"));
        u.addProperty("last_login", now());
        return ok("登录成功", Store.pick(u, "id", "mobile", "r_token"));
    }

    private static Object forgetPassword(Store st, Req r) {
        String mobile = r.get("mobile").trim(), pass = r.get("user_pass").trim();
        JsonObject u = st.find("users", "mobile", mobile);
        if (u == null) return fail(4000, "该手机号未注册");
        if (!codeOk(st, mobile, r.get("code"))) return fail(4000, "验证码错误");
        if (pass.length() < 6) return fail(4000, "密码长度不低于6");
        st.smsCodes.remove(mobile);
        u.addProperty("user_pass", pass);
        return ok("密码修改成功", null);
    }

    private static Object loginOut(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        u.addProperty("device_tokens", "");
        return ok("退出成功", null);
    }

    /** The IM token of a user (the IM stand-in connects with it). */
    private static Object token(Store st, Req r) {
        JsonObject u = st.find("users", "id", r.get("userId"));
        if (u == null) return noUser();
        return ok("成功", Store.str(u, "r_token"));
    }

    // ---- personal data ----

    private static Object users(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        JsonObject d = Store.pick(u, "id", "user_login", "signature", "avatar", "background", "sex", "age",
                "province", "city", "county", "user_type", "my_guide", "travel_id", "travel_name", "travel_logo");
        int unread = 0;
        for (JsonObject m : st.where("messages", "uid", Store.str(u, "id"))) {
            if (!"1".equals(Store.str(m, "read"))) unread++;
        }
        d.addProperty("read", unread);
        JsonArray promote = new JsonArray();
        for (JsonObject t : st.where("my_tasks", "uid", Store.str(u, "id"))) {
            if ("1".equals(Store.str(t, "status"))) promote.add(Store.pick(t, "product_thumb", "product_title", "complete", "view"));
        }
        d.add("promote", promote);
        return ok(d);
    }

    /** Sets one text field of the user from one request field. */
    private static Object saveText(Store st, Req r, String param, String field, String emptyMsg) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        String v = r.get(param).trim();
        if (v.isEmpty()) return fail(4000, emptyMsg);
        u.addProperty(field, v);
        return ok("修改成功", null);
    }

    private static Object saveAge(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        int age = r.num("age", -1);
        if (age < 1 || age > 120) return fail(4000, "请输入正确的年龄");
        u.addProperty("age", String.valueOf(age));
        return ok("修改成功", null);
    }

    private static Object saveSex(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        String sex = r.get("sex");
        if (!sex.equals("1") && !sex.equals("2")) return fail(4000, "请选择性别");
        u.addProperty("sex", sex);
        return ok("修改成功", null);
    }

    private static Object saveCity(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        if (r.get("province").isEmpty() || r.get("city").isEmpty()) return fail(4000, "请选择所在地区");
        u.addProperty("province", r.get("province"));
        u.addProperty("city", r.get("city"));
        u.addProperty("county", r.get("county"));
        return ok("修改成功", null);
    }

    /** The new number must have been sent a code (sendVerCode), and the app sends it back. */
    private static Object saveMobile(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        String mobile = r.get("mobile").trim();
        if (!isMobile(mobile)) return fail(4000, "请输入正确的手机号");
        if (st.find("users", "mobile", mobile) != null) return fail(4000, "该手机号已被使用");
        if (!codeOk(st, mobile, r.get("code"))) return fail(4000, "验证码错误");
        st.smsCodes.remove(mobile);
        u.addProperty("mobile", mobile);
        return ok("手机号修改成功", null);
    }

    // ---- wallet ----

    private static Object getMoney(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        return ok(Store.pick(u, "user_money", "user_integral"));
    }

    private static Object cashAccounts(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        JsonArray list = new JsonArray();
        for (JsonObject a : st.where("tixian_accounts", "uid", Store.str(u, "id"))) {
            list.add(Store.pick(a, "id", "type", "account", "real_name", "bank"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("balance", Store.str(u, "user_money"));
        d.add("account", list);
        return ok(d);
    }

    /** Adds (type 1 Alipay, 2 bank card; one of each) or edits (by id) a withdrawal account. */
    private static Object saveCashAccount(Store st, Req r, boolean edit) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        String uid = Store.str(u, "id");
        JsonObject a;
        if (edit) {
            a = owned(st, "tixian_accounts", r.get("id"), uid);
            if (a == null) return fail(4000, "账户不存在");
        } else {
            String type = r.get("type");
            if (!type.equals("1") && !type.equals("2")) return fail(4000, "请选择账户类型");
            for (JsonObject o : st.where("tixian_accounts", "uid", uid)) {
                if (type.equals(Store.str(o, "type"))) return fail(4000, "您已绑定该类型账户，可修改或删除后重新添加");
            }
            a = new JsonObject();
            a.addProperty("uid", uid);
            a.addProperty("type", type);
        }
        if (r.get("real_name").trim().isEmpty()) return fail(4000, "请输入真实姓名");
        if (r.get("account").trim().isEmpty()) return fail(4000, "请输入账号");
        if (Store.str(a, "type").equals("2") && r.get("bank").trim().isEmpty()) return fail(4000, "请选择开户行");
        a.addProperty("real_name", r.get("real_name").trim());
        a.addProperty("account", r.get("account").trim());
        a.addProperty("bank", r.get("bank").trim());
        if (!edit) st.insert("tixian_accounts", a);
        return ok(edit ? "修改成功" : "添加成功", null);
    }

    private static Object delCashAccount(Store st, Req r) {
        if (owned(st, "tixian_accounts", r.get("id"), r.get("uid")) == null) return fail(4000, "账户不存在");
        st.remove("tixian_accounts", "id", r.get("id"));
        return ok("删除成功", null);
    }

    private static Object applyCash(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        BigDecimal amount = number(r.get("money"));
        if (amount.signum() <= 0) return fail(4000, "请输入正确的提现金额");
        String account = r.get("account").trim(), bank = r.get("bank").trim();
        if (account.isEmpty()) return fail(4000, "请设置您的提现方式");
        String to = (bank.isEmpty() ? "支付宝" : bank) + " " + mask(account);
        if (!changeMoney(st, Store.str(u, "id"), amount.negate(), "5", "余额提现", "提现至" + to, bank.isEmpty() ? "支付宝" : "银行卡")) {
            return fail(4000, "余额不足");
        }
        JsonObject c = new JsonObject();
        c.addProperty("uid", Store.str(u, "id"));
        c.addProperty("money", money(amount));
        c.addProperty("real_name", r.get("real_name"));
        c.addProperty("account", account);
        c.addProperty("bank", bank);
        c.addProperty("status", "0");
        c.addProperty("add_time", now());
        st.insert("cash_applies", c);
        message(st, Store.str(u, "id"), "1", "提现申请已提交", "您申请提现" + money(amount) + "元至" + to + "，预计1-3个工作日到账");
        return ok("提现申请已提交，预计1-3个工作日到账", null);
    }

    private static Object bills(Store st, Req r, String collection) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        List<JsonObject> rows = newestFirst(st.where(collection, "uid", Store.str(u, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Store.page(rows, r.num("page", 0), PAGE)) {
            JsonObject o = b.deepCopy();
            o.remove("uid");
            out.add(o);
        }
        return ok(out);
    }

    private static Object delBill(Store st, Req r, String collection) {
        if (!st.remove(collection, "id", r.get("id"))) return fail(4000, "账单不存在");
        return ok("删除成功", null);
    }

    /** An Alipay app order for a top-up; it stays unpaid until a payment notice (none here). */
    private static Object alipay(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        BigDecimal amount = number(r.get("money"));
        if (amount.signum() <= 0) return fail(4000, "请输入正确的充值金额");
        JsonObject order = recharge(st, u, amount, "alipay");
        return ok(Pay.alipay(st.list("pay_settings").get(0), Store.str(order, "out_trade_no"), money(amount), "同行账户余额充值"), null);
    }

    /** A WeChat app order for a top-up: retcode is a string and msg holds the pay fields. */
    private static Object wxpay(Store st, Req r) {
        JsonObject out = new JsonObject();
        JsonObject u = user(st, r);
        BigDecimal amount = number(r.get("money"));
        if (u == null || amount.signum() <= 0) {
            out.addProperty("retcode", "4000");
            return out;
        }
        JsonObject order = recharge(st, u, amount, "wxpay");
        JsonObject msg = Pay.wxpay(st.list("pay_settings").get(0), "wx" + Store.str(order, "out_trade_no"));
        out.addProperty("retcode", "2000");
        out.add("msg", msg);
        return out;
    }

    private static JsonObject recharge(Store st, JsonObject u, BigDecimal amount, String channel) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", Store.str(u, "id"));
        o.addProperty("money", money(amount));
        o.addProperty("channel", channel);
        o.addProperty("status", "0");
        o.addProperty("add_time", now());
        st.insert("recharges", o);
        o.addProperty("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", Integer.parseInt(Store.str(o, "id"))));
        return o;
    }

    // ---- invitations, messages, feedback ----

    private static Object invitation(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        String mobile = r.get("mobile").trim();
        if (!isMobile(mobile)) return fail(4000, "请正确输入手机号");
        if (st.find("users", "mobile", mobile) != null) return fail(4000, "该手机号已注册，无需邀请");
        for (JsonObject i : st.where("invitations", "mobile", mobile)) {
            if (Store.str(i, "uid").equals(Store.str(u, "id"))) return fail(4000, "您已邀请过该手机号");
        }
        JsonObject i = new JsonObject();
        i.addProperty("uid", Store.str(u, "id"));
        i.addProperty("mobile", mobile);
        i.addProperty("add_time", now());
        st.insert("invitations", i);
        return ok("邀请已发送，好友注册成功后您将获得积分奖励", null);
    }

    /** The user's messages, newest first; a page that is read is marked read. */
    private static Object messages(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.page(newestFirst(st.where("messages", "uid", Store.str(u, "id"))), r.num("page", 0), PAGE)) {
            m.addProperty("read", "1");
            out.add(Store.pick(m, "type", "title", "content", "add_time"));
        }
        return ok(out);
    }

    private static void message(Store st, String uid, String type, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("add_time", now());
        m.addProperty("read", "0");
        st.insert("messages", m);
    }

    private static Object addOpinion(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        if (r.num("type", 0) < 1) return fail(4000, "请选择你的问题类型");
        if (r.get("content").trim().isEmpty()) return fail(4000, "请输入您的反馈内容");
        JsonObject o = new JsonObject();
        o.addProperty("uid", Store.str(u, "id"));
        o.addProperty("type", r.get("type"));
        o.addProperty("content", r.get("content").trim());
        o.addProperty("add_time", now());
        st.insert("opinions", o);
        return ok("感谢您的反馈，我们会尽快处理", null);
    }

    /** A complaint on one of the user's orders (order_id carries the order number or id). */
    private static Object orderComplaint(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        String orderId = r.get("order_id");
        boolean mine = false;
        for (JsonObject o : st.where("orders", "uid", Store.str(u, "id"))) {
            if (orderId.equals(Store.str(o, "order_num")) || orderId.equals(Store.str(o, "id"))) mine = true;
        }
        if (!mine) return fail(4000, "订单不存在");
        if (r.get("content").trim().isEmpty()) return fail(4000, "请输入投诉内容");
        JsonObject c = new JsonObject();
        c.addProperty("uid", Store.str(u, "id"));
        c.addProperty("order_id", orderId);
        c.addProperty("content", r.get("content").trim());
        c.addProperty("add_time", now());
        st.insert("order_complaints", c);
        return ok("投诉已提交，我们会尽快处理", null);
    }

    // ---- trips' departure notices and tasks ----

    private static Object informList(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : Store.page(st.where("informs", "uid", Store.str(u, "id")), r.num("page", 0), PAGE)) {
            out.add(Store.pick(i, "order_id", "title", "order_type", "set_time"));
        }
        return ok(out);
    }

    private static Object orderInform(Store st, Req r) {
        for (JsonObject i : st.where("informs", "order_id", r.get("order_id"))) {
            if (!Store.str(i, "uid").equals(r.get("uid"))) continue;
            if (!"1".equals(Store.str(i, "status"))) return fail(4000, "出团通知尚未发布，请耐心等待");
            List<JsonObject> out = new ArrayList<>();
            out.add(i);
            return ok(out);
        }
        return fail(4000, "未找到该行程");
    }

    /** status "1": current tasks, "2": finished ones; none sent: all. 10 a page. */
    private static Object myTasks(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.where("my_tasks", "uid", Store.str(u, "id"))) {
            if (r.get("status").isEmpty() || r.get("status").equals(Store.str(t, "status"))) {
                out.add(Store.pick(t, "id", "product_id", "product_title", "product_thumb", "product_adv_pricture",
                        "product_promotion", "view", "promote_price", "promote_price_one", "complete", "remaining"));
            }
        }
        return ok(Store.page(out, r.num("page", 0), PAGE));
    }

    // ---- guides ----

    private static boolean isGuide(JsonObject u) {
        return u != null && "3".equals(Store.str(u, "user_type"));
    }

    private static JsonObject guide(Store st, JsonObject g) {
        JsonObject d = Store.pick(g, "id", "user_login", "real_name", "sex", "age", "guide_avatar", "guide_background",
                "guide_signature", "guide_rank", "guide_age", "guide_good", "guide_mobile", "travel_id", "travel_name",
                "travel_mobile", "province", "city", "county", "address");
        d.addProperty("integral", Store.str(g, "user_integral"));
        // The bidding hall is open from Sunday 12:00 to Monday 12:00 (as the app tells).
        Calendar c = st.now();
        int day = c.get(Calendar.DAY_OF_WEEK), hour = c.get(Calendar.HOUR_OF_DAY);
        boolean open = day == Calendar.SUNDAY && hour >= 12 || day == Calendar.MONDAY && hour < 12;
        d.addProperty("bid_time", open ? "竞价进行中，周一12:00结束" : "周日12:00开启");
        d.addProperty("bid_status", open ? "1" : "0");
        return d;
    }

    private static Object guideData(Store st, Req r) {
        JsonObject g = user(st, r);
        if (!isGuide(g)) return fail(4000, "该导游不存在");
        return ok(guide(st, g));
    }

    private static Object myGuide(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        JsonObject g = st.find("users", "id", Store.str(u, "my_guide"));
        if (!isGuide(g)) return fail(4000, "您还没有专属顾问");
        return ok(guide(st, g));
    }

    /** Guides of the user's travel agency (all guides when the user has none), 10 a page. */
    private static Object guideList(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        String travel = Store.str(u, "travel_id");
        List<JsonObject> guides = new ArrayList<>();
        for (JsonObject g : st.where("users", "user_type", "3")) {
            if (travel.isEmpty() || travel.equals(Store.str(g, "travel_id"))) guides.add(g);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Store.page(guides, r.num("page", 0), PAGE)) {
            out.add(Store.pick(g, "id", "guide_avatar", "user_login", "sex", "guide_signature"));
        }
        return ok(out);
    }

    private static Object bindGuide(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        JsonObject g = st.find("users", "id", r.get("guide_id"));
        if (!isGuide(g)) return fail(4000, "该顾问不存在");
        if (Store.str(g, "id").equals(Store.str(u, "my_guide"))) return fail(4000, "您已绑定该顾问");
        u.addProperty("my_guide", Store.str(g, "id"));
        return ok("绑定成功", null);
    }

    // ---- becoming a guide or companion: user_type "2" traveller, "3" guide, "4" companion;
    //      user_status "1" normal, "3" guide application under review ----

    private static Object userType(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        return ok(Store.pick(u, "user_status", "user_type"));
    }

    private static Object applyEscort(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        if ("3".equals(Store.str(u, "user_status"))) return fail(4000, "您正在申请成为导游，暂不能操作");
        if (isGuide(u)) return fail(4000, "您已经成为导游，暂不能操作");
        if ("4".equals(Store.str(u, "user_type"))) return fail(4000, "您已经是伴游了");
        u.addProperty("user_type", "4");
        return ok("您已成为伴游", null);
    }

    private static Object delEscort(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        if (!"4".equals(Store.str(u, "user_type"))) return fail(4000, "您还不是伴游");
        u.addProperty("user_type", "2");
        return ok("已取消伴游身份", null);
    }

    private static Object registerGuide(Store st, Req r) {
        JsonObject u = user(st, r);
        if (u == null) return noUser();
        if (isGuide(u)) return fail(4000, "您已经是导游了");
        if ("3".equals(Store.str(u, "user_status"))) return fail(4000, "您已提交申请，请耐心等待审核");
        u.addProperty("user_status", "3");
        JsonObject a = new JsonObject();
        a.addProperty("uid", Store.str(u, "id"));
        a.addProperty("status", "0");
        a.addProperty("add_time", now());
        st.insert("guide_applies", a);
        return ok("申请已提交，请等待审核", null);
    }

    // ---- small helpers ----

    private static JsonObject user(Store st, Req r) {
        return st.find("users", "id", r.get("uid"));
    }

    private static Object noUser() {
        return fail(4000, "用户不存在，请重新登录");
    }

    private static JsonObject owned(Store st, String collection, String id, String uid) {
        JsonObject o = st.find(collection, "id", id);
        return o != null && Store.str(o, "uid").equals(uid) ? o : null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }

    /** A number from text; anything unreadable counts as 0. */
    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String mask(String account) {
        return account.length() > 7 ? account.substring(0, 3) + "****" + account.substring(account.length() - 4) : account;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

}
