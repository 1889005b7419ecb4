package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/** Small JSON helpers over gson's tree model, and the reply envelope {result, msg, ...}. */
final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Json() {}

    /** Builds an object from key/value pairs; values may be String, Number, Boolean, JsonElement or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonObject ok(String msg, Object... kv) {
        JsonObject o = o(kv);
        JsonObject r = o("result", true, "msg", msg);
        for (String k : o.keySet()) r.add(k, o.get(k));
        return r;
    }

    static JsonObject fail(String msg) {
        return o("result", false, "msg", msg, "message", msg);
    }

    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try { return (int) Math.round(Double.parseDouble(s(o, k))); } catch (NumberFormatException e) { return 0; }
    }

    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || v.equals("1");
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strs(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) if (!e.isJsonNull()) l.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return l;
    }

    /** Parses JSON text sent as a parameter value (buyInfo, info, images, search...); null if invalid. */
    static JsonElement parse(String text) {
        if (text == null || text.isBlank()) return null;
        try { return JsonParser.parseString(text); } catch (RuntimeException e) { return null; }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v + 1e-9);
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }
}
