/*
 * Checks once, at class load, whether java.sql.Date can be loaded, and publishes the date, time
 * and timestamp factories only when it can. Otherwise all three fields are null, so callers test
 * sqlAvailable before using them.
 */
package quavovik;

public abstract class SqlTypes {
   public static final boolean sqlAvailable;
   public static SqlDateFactory dateAdapter;
   public static SqlTimeFactory timeAdapter;
   public static SqlTimestampFactory timestampFactory;

   static {
      boolean available = true;

      try {
         Class.forName("java.sql.Date");
      } catch (ClassNotFoundException e) {
         available = false;
      }

      sqlAvailable = available;
      if (sqlAvailable) {
         dateAdapter = SqlDateAdapter.FACTORY;
         timeAdapter = SqlTimeAdapter.FACTORY;
         timestampFactory = SqlTimestampAdapter.FACTORY;
      } else {
         dateAdapter = null;
         timeAdapter = null;
         timestampFactory = null;
      }
      
   }
}
