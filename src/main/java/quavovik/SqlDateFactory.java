package quavovik;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;
import jsonreflect.TypeToken;

/** Hands out a SqlDateAdapter for exactly java.sql.Date, and null for every other type. */
public final class SqlDateFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        return typeToken.rawType == java.sql.Date.class ? new SqlDateAdapter(0) : null;
    }
}
