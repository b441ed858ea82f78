// Stand-in for the app's backend (not the real service): JSON helpers (Gson) and the response wrappers.
package com.selderia.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

final class Json {
    private Json() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Timestamps as the app's LocalDateTimeDeserializer reads them: 2026-01-02T03:04:05.123456+00:00. */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx");

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).atOffset(ZoneOffset.UTC).format(STAMP);
    }

    static String stamp(long epochMillis) {
        return LocalDateTime.ofEpochSecond(epochMillis / 1000, (int) (epochMillis % 1000) * 1_000_000, ZoneOffset.UTC)
            .atOffset(ZoneOffset.UTC).format(STAMP);
    }

    /** obj("a", 1, "b", "x", ...) builds a JSON object; values may be JsonElement, String, Number, Boolean, null or collections. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(el(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) el(items);
    }

    /** The ApiResponse wrapper the app reads: success, status 200 and results. */
    static JsonObject ok(Object results) {
        return obj("success", true, "status", 200, "results", el(results), "message", "OK");
    }

    static JsonObject fail(int status, String message) {
        return obj("success", false, "status", status, "results", null, "message", message);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static boolean bool(JsonObject o, String key, boolean fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        return Boolean.parseBoolean(e.getAsString());
    }

    static long num(JsonObject o, String key, long fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            try {
                return (long) Double.parseDouble(e.getAsString());
            } catch (RuntimeException ex2) {
                return fallback;
            }
        }
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A copy of o with only the given keys (those absent become null). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
        return out;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** The text body the app stores for a message: a list of content items, here one text item. */
    static String textBody(String text) {
        JsonArray a = new JsonArray();
        a.add(obj("content_type", "text", "content", text));
        return GSON.toJson(a);
    }
}
