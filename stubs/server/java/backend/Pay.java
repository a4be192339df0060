// Part of the backend stand-in: the Alipay order string and the WeChat pay fields that the server
// hands the app for an unpaid order or top-up. Signed with the stand-in's own keys; nothing is paid.
package backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class Pay {
    private Pay() {
    }

    /** The app-pay order string (its parameters, URL-encoded and signed) that the Alipay SDK is given. */
    static String alipay(JsonObject pay, String outTradeNo, String amount, String subject) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", outTradeNo);
        biz.addProperty("total_amount", amount);
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("timeout_express", "30m");
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", Store.str(pay, "alipay_appid"));
        p.put("biz_content", biz.toString());
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(enc(e.getValue()));
        }
        // Alipay's RSA2 sign type means an SHA256withRSA signature made with the app's private
        // key. This stub instead Base64-encodes a plain SHA-256 digest of the unencoded parameter
        // string with alipay_key appended, so Alipay's own check would not accept this sign.
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", plain + Store.str(pay, "alipay_key")));
        return encoded + "&sign=" + enc(sign);
    }

    /** The fields of a WeChat app payment for the given prepay id, with their MD5 sign. */
    static JsonObject wxpay(JsonObject pay, String prepayId) {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", Store.str(pay, "wx_appid"));
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", Store.str(pay, "wx_partnerid"));
        p.put("prepayid", prepayId);
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder plain = new StringBuilder();
        JsonObject msg = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
            msg.addProperty(e.getKey(), e.getValue());
        }
        msg.addProperty("sign", hex(digest("MD5", plain + "key=" + Store.str(pay, "wx_key"))).toUpperCase());
        return msg;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
