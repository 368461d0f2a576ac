package quavovik;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;
import jsonreflect.TypeToken;

/** Hands out a SqlTimeAdapter for exactly java.sql.Time, and null for every other type. */
public final class SqlTimeFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        return typeToken.rawType == java.sql.Time.class ? new SqlTimeAdapter(0) : null;
    }
}
