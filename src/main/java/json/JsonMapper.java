package json;

import java.lang.reflect.Type;

/** Gson (a final class) under the app's name: fromJson / toJson forward to a Gson instance. */
public class JsonMapper {
    public final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
