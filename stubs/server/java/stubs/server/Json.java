// Stand-in for the app's own server (tests only, not part of the app): the JSON envelope
// (ai.braw.common.model.BaseRes: data, Reason, Result, ErrCode) and small Gson helpers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {
    }

    /** BaseRes with Result 1 (the app's only success value) and ErrCode 0. */
    static JsonObject ok(Object data) {
        JsonObject res = new JsonObject();
        res.add("data", data == null ? JsonNull.INSTANCE : tree(data));
        res.addProperty("Reason", "ok");
        res.addProperty("Result", 1);
        res.addProperty("ErrCode", 0);
        return res;
    }

    /** BaseRes of a refused request: Result 0, the given ErrCode and Reason, no data. */
    static JsonObject fail(int errCode, String reason) {
        JsonObject res = new JsonObject();
        res.add("data", JsonNull.INSTANCE);
        res.addProperty("Reason", reason);
        res.addProperty("Result", 0);
        res.addProperty("ErrCode", errCode);
        return res;
    }

    static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    /** An object from key, value pairs: obj("a", 1, "b", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : tree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e.deepCopy());
        }
        return a;
    }

    /** A member as text ("" when absent or null); numbers and booleans as written. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key, double fallback) {
        try {
            String s = str(o, key);
            return s.isEmpty() ? fallback : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
