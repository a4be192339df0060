package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's state, in memory: named collections of JSON records, seeded at start from every
 * stubs/server/data/*.json file (each file an object {"collection": [records...], ...}).
 */
public class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    /** Uploaded files by path (/upload/<n>.<ext>). */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** The SMS code last issued per phone number. */
    public final Map<String, String> smsCodes = new HashMap<String, String>() {
        @Override
        public String put(String phone, String code) {
            lastSms = code;
            return super.put(phone, code);
        }
    };
    private String lastSms = "";
    /** The server's clock in millis: 0 runs on the real time; a test may set a fixed moment. */
    public volatile long time;

    /** The server's present moment. */
    public Calendar now() {
        Calendar c = Calendar.getInstance();
        if (time != 0) c.setTimeInMillis(time);
        return c;
    }

    /** The code of the last SMS sent (the phone's inbox). */
    public String lastSmsCode() {
        return lastSms;
    }

    Store(String dataDir) throws IOException {
        File[] files = new File(dataDir).listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + new File(dataDir).getAbsolutePath());
        }
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                List<JsonObject> list = list(e.getKey());
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    list.add(r.getAsJsonObject());
                }
            }
        }
    }

    /** The records of a collection (an empty, live list when there are none yet). */
    public List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record whose field equals value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonObject o : list(name)) {
            if (value.equals(str(o, field))) return o;
        }
        return null;
    }

    /** Every record whose field equals value, in order. */
    public List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (value.equals(str(o, field))) out.add(o);
        }
        return out;
    }

    /** Adds a record; it gets the next numeric "id" unless it has one. */
    public JsonObject insert(String name, JsonObject o) {
        if (!o.has("id")) {
            int max = 0;
            for (JsonObject r : list(name)) {
                try {
                    max = Math.max(max, Integer.parseInt(str(r, "id")));
                } catch (NumberFormatException ignored) {
                }
            }
            o.addProperty("id", String.valueOf(max + 1));
        }
        list(name).add(o);
        return o;
    }

    public boolean remove(String name, String field, String value) {
        return list(name).removeIf(o -> value.equals(str(o, field)));
    }

    /** Keeps an uploaded file and returns the path it is served under. */
    public String saveUpload(Req.Upload u) {
        String ext = u.filename.contains(".") ? u.filename.substring(u.filename.lastIndexOf('.')) : ".png";
        String path = "/upload/" + (uploads.size() + 1) + ext;
        uploads.put(path, u.bytes);
        return path;
    }

    /** A field as a string ("" when absent or null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Page index (0-based) of the given size. */
    public static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.max(0, index) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A copy of the record holding only the given fields (for replies shaped like a bean). */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) out.add(f, o.get(f).deepCopy());
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
