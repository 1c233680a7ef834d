package json;

import java.util.HashMap;

public class JsonObject extends HashMap<String, Object> {
    /** Null when the key holds no array. */
    public JsonArray getArray(String key) {
        Object value = get(key);
        // Null both for a missing key and for a value of another type.
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    /** An empty object when the key holds no object. */
    public JsonObject getObject(String key) {
        Object value = get(key);
        // A new empty object on each call. Putting into it leaves this object unchanged.
        return value instanceof JsonObject ? (JsonObject) value : new JsonObject();
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = get(key);
        // intValue truncates, so 2.9 gives 2.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
