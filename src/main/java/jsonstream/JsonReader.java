package jsonstream;

import java.io.Reader;

/** Gson's JsonReader under this package's name; getPath(true) is the path of the value just read. */
public class JsonReader extends com.google.gson.stream.JsonReader {

    public JsonReader(Reader in) {
        super(in);
    }

    public String getPath(boolean previous) {
        return previous ? getPreviousPath() : getPath();
    }
}
