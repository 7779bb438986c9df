package app.util;

import com.google.gson.Gson;

public abstract class GsonUtils {
    public static final Gson gson = new Gson();

    /**
     * Returns null both for null input and for any serialization failure.
     */
    public static String toJson(Object obj) {
        try {
            if (obj == null) {
                return null;
            }
            return gson.toJson(obj);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses json into a cls; Gson's parse errors are thrown to the caller.
     */
    public static <T> T fromJson(Class<T> cls, String json) {
        return gson.fromJson(json, cls);
    }
}
