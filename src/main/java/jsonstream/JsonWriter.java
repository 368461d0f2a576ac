package jsonstream;

import java.io.Writer;

/** Gson's JsonWriter under this package's name. */
public class JsonWriter extends com.google.gson.stream.JsonWriter {

    public JsonWriter(Writer out) {
        super(out);
    }
}
