/*
 * Reads and writes java.sql.Timestamp by delegating to a java.util.Date adapter and converting its
 * result.
 */
package quavovik;

import json.TypeAdapter;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {
   public static final SqlTimestampFactory FACTORY = new SqlTimestampFactory();
   public final TypeAdapter delegate;

   public SqlTimestampAdapter(TypeAdapter dateTypeAdapter) {
      this.delegate = dateTypeAdapter;
   }

   public Timestamp read(JsonReader in) throws IOException {
      Date date = (Date)this.delegate.read(in);
      // Only the Date's milliseconds carry over, and a null date gives null.
      return date != null ? new Timestamp(date.getTime()) : null;
   }

   public void write(JsonWriter out, Object obj) throws IOException {
      Timestamp value = (Timestamp) obj;
      // Timestamp is a Date subclass, so it is passed to the Date adapter as it is.
      this.delegate.write(out, value);
   }
}
