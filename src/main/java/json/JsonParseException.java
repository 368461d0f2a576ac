package json;

/** Gson's JsonParseException under this package's name. */
public class JsonParseException extends com.google.gson.JsonParseException {

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
