package ha;

import json.JsonMapper;

import jsonreflect.TypeToken;

/** Gson under its shrunk names: c = fromJson(json, TypeToken), f = toJson. */
public class n_2 extends JsonMapper {

    public <T> T c(String json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken.type);
    }

    public String f(Object value) {
        return toJson(value);
    }
}
