/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", passing
 * nulls through as JSON null. The single SimpleDateFormat is used only inside synchronized(this),
 * because that class keeps mutable parsing state and is not safe for concurrent use.
 */
package quavovik;

import json.JsonParseException;
import json.TypeAdapter;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter {
   public static final SqlDateFactory FACTORY = new SqlDateFactory();
   public final SimpleDateFormat formatter;

   /**
    * The int argument is ignored; it only gives a public way to reach the private constructor.
    */
   public SqlDateAdapter(int i) {
      this();
   }

   private SqlDateAdapter() {
      // Uses the default locale and time zone, so month names and the parsed instant depend on the
      // device settings.
      this.formatter = new SimpleDateFormat("MMM d, yyyy");
   }

   public java.sql.Date read(JsonReader in) throws IOException {
      // When peek reports a null, it is consumed and no date is built.
      if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
         in.nextNull();
         return null;
      } else {
         String s = in.nextString();
         synchronized(this) {
            java.util.Date d;
            TimeZone originalTimeZone;
            originalTimeZone = formatter.getTimeZone();
            try
            {
                // parse reads the leading date text and builds a Date at local midnight, and its
                // millisecond value is then wrapped in a java.sql.Date.
                d = formatter.parse(s);
                return new java.sql.Date(d.getTime());
            }
            catch(ParseException e)
            {
                // A parse failure becomes a JsonParseException naming the input and the reader's
                // path, with the ParseException as its cause.
                throw new JsonParseException((new StringBuilder()).append("Failed parsing '").append(s).append("' as SQL Date; at path ").append(in.getPath(true)).toString(), e);
            } finally {
                // The saved time zone is put back whether parsing succeeds or fails.
                formatter.setTimeZone(originalTimeZone);
            }
         }
      }
   }

   public void write(JsonWriter out, Object obj) throws IOException {
      java.sql.Date value = (java.sql.Date) obj;
      if (value == null) {
         out.nullValue();
      } else {
         String dateFormatAsString;
         synchronized(this)
        {
            // Only formatting is locked; writing to the stream happens after the lock is released.
            dateFormatAsString = formatter.format(value);
        }
        out.value(dateFormatAsString);
      }
   }
}
