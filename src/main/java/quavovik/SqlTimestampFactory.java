/*
 * Supplies a SqlTimestampAdapter only for the exact Timestamp raw type, wrapped around the Date
 * adapter that Gson resolves.
 */
package quavovik;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;
import jsonreflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampFactory implements TypeAdapterFactory {
   public final TypeAdapter create(Gson gson, TypeToken typeToken) {
      // Any other type, subclasses of Timestamp included, yields null, so Gson tries other
      // factories.
      if (typeToken.rawType != Timestamp.class) {
         return null;
      } else {
         TypeAdapter dateTypeAdapter = gson.getAdapter(new TypeToken<>(Date.class));
         return new SqlTimestampAdapter(dateTypeAdapter);
      }
   }
}
