// Part of the backend stand-in: the Social area (travel feed and its replies, likes and reports,
// replies and zan/cai on product reviews, friends and friend requests, transfers between users,
// and the shared file upload). Owns journeys, journey_replies, evaluation_replies, praises,
// complaints, friend_requests, friends and transfers (data/social.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.StubServer.fail;
import static backend.StubServer.ok;

class Social {
    private static final int PAGE = 10;

    static void register(StubServer s) {
        Store st = s.store;
        s.on("fileUpload", r -> fileUpload(st, r));
        // feed
        s.on("journey_list", r -> journeyList(st, st.list("journeys"), r));
        s.on("journey_list_my", r -> journeyListMy(st, r));
        s.on("journey_view", r -> journeyView(st, r));
        s.on("add_journey", r -> addJourney(st, r));
        s.on("add_journey_praise", r -> journeyPraise(st, r));
        s.on("add_journey_reply", r -> addJourneyReply(st, r));
        s.on("journey_reply_praise", r -> vote(st, r, "journey_reply", "journey_replies", r.get("j_id")));
        s.on("journey_complaint", r -> complaint(st, r));
        // product reviews (the reviews themselves are Trips' `evaluations`)
        s.on("evaluation_view", r -> evaluationView(st, r));
        s.on("order_eva_praise", r -> vote(st, r, "evaluation", "evaluations", r.get("s_id")));
        s.on("order_reply_praise", r -> vote(st, r, "evaluation_reply", "evaluation_replies", r.get("s_id")));
        s.on("reply_evaluation", r -> replyEvaluation(st, r));
        s.on("my_evaluation", r -> myEvaluation(st, r));
        // friends
        s.on("my_friend", r -> myFriend(st, r));
        s.on("is_friend", r -> isFriend(st, r));
        s.on("add_friend", r -> addFriend(st, r));
        s.on("apply_friendlist", r -> applyList(st, r));
        s.on("area_friend", r -> answerRequest(st, r, "2", "已添加好友"));
        s.on("refused_friend", r -> answerRequest(st, r, "3", "已拒绝该好友申请"));
        s.on("del_friend", r -> delFriend(st, r));
        s.on("search_friend", r -> searchFriend(st, r));
        // transfers
        s.on("near_transfer_user", r -> nearTransferUser(st, r));
        s.on("transfer_people", r -> transferPeople(st, r));
        s.on("transfer", r -> transfer(st, r));
    }

    // ---- upload ----

    /** Keeps every uploaded part; data is the path of the last one (callers send one new part a call). */
    private static Object fileUpload(Store st, Req r) {
        if (r.uploads.isEmpty()) return fail(4000, "请选择图片");
        String path = null;
        for (Req.Upload u : r.uploads) path = st.saveUpload(u);
        return ok("上传成功", path);
    }

    // ---- feed ----

    private static Object journeyList(Store st, List<JsonObject> journeys, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : Store.page(newestFirst(journeys), r.num("page", 0), PAGE)) {
            JsonObject u = user(st, Store.str(j, "uid"));
            JsonObject o = Store.pick(j, "id", "add_time", "content", "city", "address", "view", "path");
            o.addProperty("avatar", Store.str(u, "avatar"));
            o.addProperty("user_login", Store.str(u, "user_login"));
            o.addProperty("praise", String.valueOf(count(st, "journey", Store.str(j, "id"), "1")));
            o.addProperty("journey_reply", String.valueOf(st.where("journey_replies", "j_id", Store.str(j, "id")).size()));
            out.add(o);
        }
        return ok(out);
    }

    private static Object journeyListMy(Store st, Req r) {
        if (user(st, r.get("uid")) == null) return fail(4000, "用户不存在");
        return journeyList(st, st.where("journeys", "uid", r.get("uid")), r);
    }

    /** One post (its view count goes up) with a page of its replies, newest first. */
    private static Object journeyView(Store st, Req r) {
        JsonObject j = st.find("journeys", "id", r.get("id"));
        if (j == null) return fail(4000, "该游记不存在或已删除");
        String id = Store.str(j, "id"), uid = r.get("uid");
        j.addProperty("view", String.valueOf(num(Store.str(j, "view")) + 1));
        JsonObject u = user(st, Store.str(j, "uid"));
        JsonObject o = Store.pick(j, "id", "uid", "add_time", "content", "path");
        o.addProperty("avatar", Store.str(u, "avatar"));
        o.addProperty("user_login", Store.str(u, "user_login"));
        o.addProperty("praise", count(st, "journey", id, "1"));
        o.addProperty("praise_type", myVote(st, "journey", id, uid));
        List<JsonObject> all = newestFirst(st.where("journey_replies", "j_id", id));
        o.addProperty("reply_count", String.valueOf(all.size()));
        o.add("journey_reply", replies(st, Store.page(all, r.num("page", 0), PAGE), "journey_reply", uid));
        return ok(one(o));
    }

    private static Object addJourney(Store st, Req r) {
        JsonObject u = user(st, r.get("uid"));
        if (u == null) return fail(4000, "请先登录");
        String content = r.get("content").trim();
        if (content.isEmpty()) return fail(4000, "内容不能为空");
        JsonArray path = new JsonArray();
        for (String p : r.all("path[]")) {
            if (!p.trim().isEmpty()) path.add(local(p.trim()));
        }
        if (path.size() == 0) return fail(4000, "请上传需要发布的图片");
        JsonObject j = new JsonObject();
        j.addProperty("uid", Store.str(u, "id"));
        j.addProperty("content", content);
        j.addProperty("address", r.get("address"));
        j.addProperty("province", r.get("province"));
        j.addProperty("city", r.get("city"));
        j.addProperty("county", r.get("county"));
        j.add("path", path);
        j.addProperty("view", "0");
        j.addProperty("add_time", now());
        st.insert("journeys", j);
        return ok("发布成功", null);
    }

    /** type 1 likes the post (once per user), type 2 takes the like back. */
    private static Object journeyPraise(Store st, Req r) {
        if (user(st, r.get("uid")) == null) return fail(4000, "请先登录");
        String jid = r.get("j_id");
        if (st.find("journeys", "id", jid) == null) return fail(4000, "该游记不存在或已删除");
        JsonObject mine = praise(st, "journey", jid, r.get("uid"));
        if (r.num("type", 1) == 2) {
            if (mine == null) return fail(4000, "您还没有点赞");
            st.list("praises").remove(mine);
            return ok("已取消点赞", null);
        }
        if (mine != null) return fail(4000, "您已经点过赞了");
        addPraise(st, "journey", jid, r.get("uid"), "1");
        return ok("点赞成功", null);
    }

    private static Object addJourneyReply(Store st, Req r) {
        if (user(st, r.get("uid")) == null) return fail(4000, "请先登录");
        if (st.find("journeys", "id", r.get("j_id")) == null) return fail(4000, "该游记不存在或已删除");
        String content = r.get("content").trim();
        if (content.isEmpty()) return fail(4000, "输入您的评价内容");
        JsonObject o = new JsonObject();
        o.addProperty("j_id", r.get("j_id"));
        o.addProperty("uid", r.get("uid"));
        o.addProperty("content", content);
        o.addProperty("add_time", now());
        st.insert("journey_replies", o);
        return ok("回复成功", null);
    }

    /**
     * A report on a post, a review or a reply (j_id is the reported item's id; the request does not
     * say which kind, so the same id may name different items and every report is kept).
     */
    private static Object complaint(Store st, Req r) {
        if (user(st, r.get("uid")) == null) return fail(4000, "请先登录");
        String jid = r.get("j_id"), content = r.get("content").trim();
        if (jid.isEmpty()) return fail(4000, "举报内容不存在");
        if (content.isEmpty()) return fail(4000, "请选择举报类型");
        JsonObject c = new JsonObject();
        c.addProperty("uid", r.get("uid"));
        c.addProperty("j_id", jid);
        c.addProperty("content", content);
        c.addProperty("add_time", now());
        st.insert("complaints", c);
        return ok("举报成功，我们会尽快核实处理", null);
    }

    // ---- product reviews ----

    private static Object evaluationView(Store st, Req r) {
        JsonObject e = st.find("evaluations", "id", r.get("id"));
        if (e == null) return fail(4000, "该评价不存在");
        String id = Store.str(e, "id"), uid = r.get("uid");
        JsonObject o = evaluationRow(st, e);
        o.addProperty("product_id", Store.str(e, "product_id"));
        o.addProperty("praise", String.valueOf(num(Store.str(e, "praise")) + count(st, "evaluation", id, "1")));
        o.addProperty("against", String.valueOf(num(Store.str(e, "against")) + count(st, "evaluation", id, "2")));
        o.addProperty("praise_type", myVote(st, "evaluation", id, uid));
        List<JsonObject> all = newestFirst(st.where("evaluation_replies", "e_id", id));
        o.addProperty("reply_count", String.valueOf(all.size()));
        o.add("reply_evaluation", replies(st, Store.page(all, r.num("page", 0), PAGE), "evaluation_reply", uid));
        return ok(one(o));
    }

    private static Object replyEvaluation(Store st, Req r) {
        if (user(st, r.get("uid")) == null) return fail(4000, "请先登录");
        if (st.find("evaluations", "id", r.get("p_id")) == null) return fail(4000, "该评价不存在");
        String content = r.get("content").trim();
        if (content.isEmpty()) return fail(4000, "输入您的评价内容");
        JsonObject o = new JsonObject();
        o.addProperty("e_id", r.get("p_id"));
        o.addProperty("uid", r.get("uid"));
        o.addProperty("content", content);
        o.addProperty("add_time", now());
        st.insert("evaluation_replies", o);
        return ok("回复成功", null);
    }

    /** A person's reviews, newest first, 10 a page (fields of both beans that read it). */
    private static Object myEvaluation(Store st, Req r) {
        if (user(st, r.get("uid")) == null) return fail(4000, "用户不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Store.page(newestFirst(st.where("evaluations", "uid", r.get("uid"))), r.num("page", 0), PAGE)) {
            out.add(evaluationRow(st, e));
        }
        return ok(out);
    }

    private static JsonObject evaluationRow(Store st, JsonObject e) {
        JsonObject u = user(st, Store.str(e, "uid"));
        JsonObject o = Store.pick(e, "id", "order_num", "title", "add_time", "score", "content");
        if (!o.has("title")) o.addProperty("title", Store.str(product(st, e), "title"));
        o.addProperty("avatar", Store.str(u, "avatar"));
        o.addProperty("user_login", Store.str(u, "user_login"));
        o.add("path", e.get("path") != null && e.get("path").isJsonArray() ? e.get("path").deepCopy() : new JsonArray());
        return o;
    }

    private static JsonObject product(Store st, JsonObject e) {
        JsonObject p = st.find("products", "id", Store.str(e, "product_id"));
        return p == null ? new JsonObject() : p;
    }

    // ---- likes, zan and cai ----

    /**
     * Zan (type 1) or cai (type 2) on an item of the collection: the same vote again takes it back,
     * the other one replaces it.
     */
    private static Object vote(Store st, Req r, String target, String collection, String id) {
        if (user(st, r.get("uid")) == null) return fail(4000, "请先登录");
        if (st.find(collection, "id", id) == null) return fail(4000, "该内容不存在或已删除");
        String type = String.valueOf(r.num("type", 0));
        if (!type.equals("1") && !type.equals("2")) return fail(4000, "参数错误");
        JsonObject mine = praise(st, target, id, r.get("uid"));
        if (mine != null) {
            st.list("praises").remove(mine);
            if (type.equals(Store.str(mine, "type"))) return ok(type.equals("1") ? "已取消赞同" : "已取消反对", null);
        }
        addPraise(st, target, id, r.get("uid"), type);
        return ok(type.equals("1") ? "赞同成功" : "反对成功", null);
    }

    private static JsonObject praise(Store st, String target, String id, String uid) {
        for (JsonObject p : st.where("praises", "uid", uid)) {
            if (target.equals(Store.str(p, "target")) && id.equals(Store.str(p, "t_id"))) return p;
        }
        return null;
    }

    private static void addPraise(Store st, String target, String id, String uid, String type) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", uid);
        p.addProperty("target", target);
        p.addProperty("t_id", id);
        p.addProperty("type", type);
        st.insert("praises", p);
    }

    private static int count(Store st, String target, String id, String type) {
        int n = 0;
        for (JsonObject p : st.where("praises", "t_id", id)) {
            if (target.equals(Store.str(p, "target")) && type.equals(Store.str(p, "type"))) n++;
        }
        return n;
    }

    /** 1 when the user gave zan / a like, 2 when cai, 0 otherwise. */
    private static int myVote(Store st, String target, String id, String uid) {
        JsonObject p = praise(st, target, id, uid);
        return p == null ? 0 : num(Store.str(p, "type"));
    }

    private static JsonArray replies(Store st, List<JsonObject> list, String target, String uid) {
        JsonArray a = new JsonArray();
        for (JsonObject x : list) {
            String id = Store.str(x, "id");
            JsonObject u = user(st, Store.str(x, "uid"));
            JsonObject o = Store.pick(x, "id", "add_time", "content");
            o.addProperty("avatar", Store.str(u, "avatar"));
            o.addProperty("user_login", Store.str(u, "user_login"));
            o.addProperty("praise", String.valueOf(count(st, target, id, "1")));
            o.addProperty("against", String.valueOf(count(st, target, id, "2")));
            o.addProperty("praise_type", myVote(st, target, id, uid));
            a.add(o);
        }
        return a;
    }

    // ---- friends ----

    /** The friends (read as Contact and as MyFriendListBean), whether requests wait, and the user's guide. */
    private static Object myFriend(Store st, Req r) {
        JsonObject me = user(st, r.get("uid"));
        if (me == null) return fail(4000, "请先登录");
        String uid = Store.str(me, "id");
        JsonArray list = new JsonArray();
        for (JsonObject f : st.where("friends", "uid", uid)) {
            JsonObject u = user(st, Store.str(f, "pid"));
            if (u == null) continue;
            JsonObject o = Store.pick(f, "id", "uid", "pid", "content", "add_time");
            o.addProperty("user_login", Store.str(u, "user_login"));
            o.addProperty("avatar", Store.str(u, "avatar"));
            o.addProperty("mobile", Store.str(u, "mobile"));
            o.addProperty("signature", Store.str(u, "signature"));
            o.addProperty("status", "2");
            o.addProperty("type", "1");
            list.add(o);
        }
        int waiting = 0;
        for (JsonObject q : st.where("friend_requests", "pid", uid)) {
            if ("1".equals(Store.str(q, "status"))) waiting = 1;
        }
        JsonObject d = new JsonObject();
        d.addProperty("new_friend", waiting);
        JsonObject g = user(st, Store.str(me, "my_guide"));
        if (g != null) {
            JsonObject guide = new JsonObject();
            guide.addProperty("guide_id", Store.str(g, "id"));
            guide.addProperty("guide_name", Store.str(g, "real_name").isEmpty() ? Store.str(g, "user_login") : Store.str(g, "real_name"));
            guide.addProperty("guide_avatar", Store.str(g, "guide_avatar").isEmpty() ? Store.str(g, "avatar") : Store.str(g, "guide_avatar"));
            guide.addProperty("travel_name", Store.str(g, "travel_name"));
            d.add("user_guide", guide);
        }
        d.add("data", list);
        return ok(d);
    }

    private static Object isFriend(Store st, Req r) {
        JsonObject p = user(st, r.get("pid"));
        if (p == null) return fail(4000, "用户不存在");
        JsonObject o = Store.pick(p, "id", "user_login", "avatar", "background", "sex", "city", "county", "signature");
        o.addProperty("is_friend", friends(st, r.get("uid"), r.get("pid")) ? 1 : 0);
        return ok(one(o));
    }

    private static Object addFriend(Store st, Req r) {
        String uid = r.get("uid"), pid = r.get("pid");
        if (user(st, uid) == null) return fail(4000, "请先登录");
        if (user(st, pid) == null) return fail(4000, "该用户不存在");
        if (uid.equals(pid)) return fail(4000, "不能添加自己为好友");
        if (friends(st, uid, pid)) return fail(4000, "你们已经是好友了");
        if (pending(st, uid, pid) != null) return fail(4000, "已发送过好友申请，请等待对方验证");
        JsonObject q = new JsonObject();
        q.addProperty("uid", uid);
        q.addProperty("pid", pid);
        q.addProperty("content", r.get("content").trim());
        q.addProperty("status", "1");
        q.addProperty("add_time", now());
        st.insert("friend_requests", q);
        return ok("好友申请已发送", null);
    }

    /** Requests I sent (type 1) and requests sent to me (type 2), newest first; pid is the other person. */
    private static Object applyList(Store st, Req r) {
        String uid = r.get("uid");
        if (user(st, uid) == null) return fail(4000, "请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : newestFirst(st.list("friend_requests"))) {
            boolean sent = uid.equals(Store.str(q, "uid"));
            if (!sent && !uid.equals(Store.str(q, "pid"))) continue;
            JsonObject other = user(st, Store.str(q, sent ? "pid" : "uid"));
            if (other == null) continue;
            JsonObject o = Store.pick(q, "content", "add_time", "status");
            o.addProperty("pid", Store.str(other, "id"));
            o.addProperty("avatar", Store.str(other, "avatar"));
            o.addProperty("user_login", Store.str(other, "user_login"));
            o.addProperty("signature", Store.str(other, "signature"));
            o.addProperty("type", sent ? 1 : 2);
            out.add(o);
        }
        return ok(out);
    }

    /** Answers pid's waiting request to uid: status 2 makes both friends, 3 refuses. */
    private static Object answerRequest(Store st, Req r, String status, String msg) {
        String uid = r.get("uid"), pid = r.get("pid");
        if (user(st, uid) == null) return fail(4000, "请先登录");
        JsonObject q = pending(st, pid, uid);
        if (q == null) return fail(4000, "该好友申请不存在或已处理");
        q.addProperty("status", status);
        if (status.equals("2")) {
            JsonObject back = pending(st, uid, pid);
            if (back != null) back.addProperty("status", "2");
            if (!friends(st, uid, pid)) {
                addFriendRow(st, uid, pid, Store.str(q, "content"));
                addFriendRow(st, pid, uid, Store.str(q, "content"));
            }
        }
        return ok(msg, null);
    }

    private static Object delFriend(Store st, Req r) {
        String uid = r.get("uid"), pid = r.get("pid");
        if (user(st, uid) == null) return fail(4000, "请先登录");
        boolean removed = st.list("friends").removeIf(f ->
                uid.equals(Store.str(f, "uid")) && pid.equals(Store.str(f, "pid"))
                        || pid.equals(Store.str(f, "uid")) && uid.equals(Store.str(f, "pid")));
        if (!removed) return fail(4000, "你们还不是好友");
        return ok("删除成功", null);
    }

    /** Users whose phone number or nickname contains the keywords. */
    private static Object searchFriend(Store st, Req r) {
        String k = r.get("keywords").trim();
        if (k.isEmpty()) return fail(4000, "请输入手机号或昵称");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.list("users")) {
            if (Store.str(u, "mobile").contains(k) || Store.str(u, "user_login").contains(k)) {
                out.add(Store.pick(u, "id", "mobile", "user_login", "avatar", "signature"));
            }
        }
        if (out.isEmpty()) return fail(4000, "没有找到相关用户");
        return ok(out);
    }

    private static boolean friends(Store st, String uid, String pid) {
        for (JsonObject f : st.where("friends", "uid", uid)) {
            if (pid.equals(Store.str(f, "pid"))) return true;
        }
        return false;
    }

    private static JsonObject pending(Store st, String from, String to) {
        for (JsonObject q : st.where("friend_requests", "uid", from)) {
            if (to.equals(Store.str(q, "pid")) && "1".equals(Store.str(q, "status"))) return q;
        }
        return null;
    }

    private static void addFriendRow(Store st, String uid, String pid, String content) {
        JsonObject f = new JsonObject();
        f.addProperty("uid", uid);
        f.addProperty("pid", pid);
        f.addProperty("content", content);
        f.addProperty("add_time", now());
        st.insert("friends", f);
    }

    // ---- transfers ----

    /** The people the user last sent money to or got money from, newest first. */
    private static Object nearTransferUser(Store st, Req r) {
        String uid = r.get("uid");
        if (user(st, uid) == null) return fail(4000, "请先登录");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject t : newestFirst(st.list("transfers"))) {
            if (uid.equals(Store.str(t, "uid"))) ids.add(Store.str(t, "pid"));
            else if (uid.equals(Store.str(t, "pid"))) ids.add(Store.str(t, "uid"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = user(st, id);
            if (u != null && out.size() < PAGE) out.add(Store.pick(u, "user_login", "avatar", "mobile"));
        }
        return ok(out);
    }

    private static Object transferPeople(Store st, Req r) {
        JsonObject u = st.find("users", "mobile", r.get("mobile").trim());
        if (u == null) return fail(4000, "该账号不存在");
        JsonObject o = Store.pick(u, "id", "avatar", "user_login", "mobile");
        o.addProperty("real_name", Store.str(u, "real_name").isEmpty() ? Store.str(u, "user_login") : Store.str(u, "real_name"));
        return ok(one(o));
    }

    /** Moves amount from uid's balance to pid's (Accounts writes both balances and their bills). */
    private static Object transfer(Store st, Req r) {
        JsonObject me = user(st, r.get("uid")), to = user(st, r.get("pid"));
        if (me == null) return fail(4000, "请先登录");
        if (to == null) return fail(4000, "收款用户不存在");
        if (me == to) return fail(4000, "不能给自己转账");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("amount").trim());
        } catch (NumberFormatException e) {
            return fail(4000, "请输入正确的转账金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) return fail(4000, "请输入正确的转账金额");
        String note = r.get("content").trim(), tail = note.isEmpty() ? "" : "：" + note;
        String uid = Store.str(me, "id"), pid = Store.str(to, "id");
        if (!Accounts.changeMoney(st, uid, amount.negate(), "3", "转账", "转账给" + Store.str(to, "user_login") + tail, "余额")) {
            return fail(4000, "余额不足");
        }
        Accounts.changeMoney(st, pid, amount, "4", "接收转账", "来自" + Store.str(me, "user_login") + "的转账" + tail, "余额");
        JsonObject t = new JsonObject();
        t.addProperty("uid", uid);
        t.addProperty("pid", pid);
        t.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        t.addProperty("content", note);
        t.addProperty("add_time", now());
        st.insert("transfers", t);
        return ok("转账成功", null);
    }

    // ---- helpers ----

    private static JsonObject user(Store st, String id) {
        return id.isEmpty() ? null : st.find("users", "id", id);
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** Newest add_time first; equal times by the larger id first. */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "add_time"))
                .thenComparing(o -> num(Store.str(o, "id"))).reversed());
        return out;
    }

    private static int num(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An image URL this server handed out, back to its stored path (/upload/... or /images/...). */
    private static String local(String p) {
        for (String dir : new String[]{"/upload/", "/images/"}) {
            int i = p.indexOf(dir);
            if (i > 0) return p.substring(i);
        }
        return p;
    }

    /** The newest time in data/social.json: on a clock behind it, new items still come first. */
    private static final String SEED_NEWEST = "2026-12-12 21:45";

    private static String now() {
        String t = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        return t.compareTo(SEED_NEWEST) < 0 ? SEED_NEWEST : t;
    }
}
