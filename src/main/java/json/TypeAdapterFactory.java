package json;

import jsonreflect.TypeToken;

/** Gson's TypeAdapterFactory: an adapter for the types it handles, null for the rest. */
public interface TypeAdapterFactory {

    TypeAdapter create(Gson gson, TypeToken typeToken);
}
