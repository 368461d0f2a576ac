/*
 * Bridges Gson's adapter lookup to the app's TypeAdapter by rewrapping the token's type and
 * forwarding each read and write.
 */
package json;

import jsonreflect.TypeToken;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import java.io.IOException;

/** Gson as its own type adapters see it: getAdapter hands Gson's adapter for a type. */
public class Gson extends JsonMapper {

    public TypeAdapter getAdapter(TypeToken typeToken) {
        // The lookup goes to the gson instance inherited from JsonMapper, which is built with
        // default settings.
        com.google.gson.TypeAdapter<Object> adapter =
                (com.google.gson.TypeAdapter<Object>) gson.getAdapter(com.google.gson.reflect.TypeToken.get(typeToken.type));
        // The wrapper keeps no state of its own, and every call reuses the one adapter fetched
        // above.
        return new TypeAdapter() {
            @Override
            public Object read(JsonReader in) throws IOException {
                return adapter.read(in);
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                adapter.write(out, value);
            }
        };
    }
}
