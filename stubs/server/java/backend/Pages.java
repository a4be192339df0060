// Part of the backend stand-in: the web pages the app shows in a WebView (index.php?m=api&a=...):
// the two agreements and each article of the news data (data/trips.json `news`) by id, as plain
// HTML text.
package backend;

import com.google.gson.JsonObject;

import static backend.StubServer.fail;

class Pages {
    static void register(StubServer s) {
        s.on("index.php", r -> page(s.store, r));
    }

    private static Object page(Store st, Req r) {
        switch (r.get("a")) {
            case "use_agreement":
                return html("服务协议", "欢迎使用同行旅游。注册、登录或预订即表示您同意按本协议使用旅游服务。");
            case "privacy_agreement":
                return html("法律声明", "同行旅游只为提供服务收集您的手机号和出行信息，未经您同意不提供给第三方。");
            case "article":
                JsonObject n = st.find("news", "id", r.get("id"));
                if (n != null) return html(Store.str(n, "post_title"), Store.str(n, "post_date") + " " + Store.str(n, "post_keywords"));
        }
        return fail(4004, "页面不存在");
    }

    /** A page's text: StubServer sends a String as HTML. */
    private static String html(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
