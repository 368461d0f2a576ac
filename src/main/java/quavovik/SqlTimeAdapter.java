/*
 * Converts java.sql.Time to and from JSON strings in the 12-hour pattern "hh:mm:ss a", with null
 * written and read as JSON null. Access to the shared formatter is synchronized on the adapter.
 */
package quavovik;

import json.JsonParseException;
import json.TypeAdapter;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter {
   public static final SqlTimeFactory FACTORY = new SqlTimeFactory();
   public final SimpleDateFormat formatter;

   /**
    * The int argument is ignored, and the private constructor does the work.
    */
   public SqlTimeAdapter(int i) {
      this();
   }

   private SqlTimeAdapter() {
      // hh is the hour from 1 to 12 and a is the AM/PM marker, so both must appear in parsed text.
      // The marker text follows the default locale.
      this.formatter = new SimpleDateFormat("hh:mm:ss a");
   }

   public Time read(JsonReader in) throws IOException {
	  // When peek reports a null, the result is null.
	  if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
      in.nextNull();
      return null;
   } else {
		String s = in.nextString();
		synchronized(this) {
      Date d;
      TimeZone originalTimeZone;
     	originalTimeZone = formatter.getTimeZone();
	 	try
		{
        // The pattern has no date fields, so the result falls on the epoch day in the default time
        // zone.
        d = formatter.parse(s);
        return new java.sql.Time(d.getTime());
		}
		catch(ParseException e)
		{
			// Failures are rethrown as a JsonParseException carrying the text and the JSON path.
			throw new JsonParseException((new StringBuilder()).append("Failed parsing '").append(s).append("' as SQL Time; at path ").append(in.getPath(true)).toString(), e);
		}finally {
		formatter.setTimeZone(originalTimeZone);
	}
	 }
   }
   }
   public void write(JsonWriter out, Object obj) throws IOException {
      Time value = (Time) obj;
      if (value == null) {
         out.nullValue();
      } else {
         String dateFormatAsString;
		synchronized(this)
        {
            // Only the hour, minute, second and marker are written; the date part and milliseconds
            // of the Time are dropped.
            dateFormatAsString = formatter.format(value);
        }
		out.value(dateFormatAsString);
		}
   }
}
