package json;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import java.io.IOException;

/** Gson's TypeAdapter over the jsonstream reader and writer. */
public abstract class TypeAdapter {

    public abstract Object read(JsonReader in) throws IOException;

    public abstract void write(JsonWriter out, Object value) throws IOException;
}
