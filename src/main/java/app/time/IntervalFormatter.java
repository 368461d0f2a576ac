/*
 * Splits a minute count into days, hours and minutes, keeps the nonzero parts, separates them with
 * spaces and adds a plural "s" unless the count is 1.
 */
package app.time;

/** A change interval in minutes as text, e.g. 90 -> "1 Hour 30 Minutes", 1440 -> "1 Day". */
public class IntervalFormatter {

    public static String format(int minutes) {
        return formatMinutes(minutes);
    }

    public static String formatMinutes(int totalMinutes) {
        int days = totalMinutes / 1440;
        int hours = totalMinutes % 1440 / 60;
        // Since 1440 is a multiple of 60, this is the remainder after whole hours; for example
        // 1501 gives "1 Day 1 Hour 1 Minute".
        int minutes = totalMinutes % 60;
        StringBuilder text = new StringBuilder();
        append(text, days, "Day");
        append(text, hours, "Hour");
        append(text, minutes, "Minute");
        if (text.length() == 0) {
            append(text, 0, "Minute");
        }
        return text.toString();
    }

    private static void append(StringBuilder text, int count, String unit) {
        // A zero is skipped, except minutes when nothing came before, so 0 gives "0 Minutes" and
        // 120 gives "2 Hours".
        if (count == 0 && !(text.length() == 0 && unit.equals("Minute"))) {
            return;
        }
        if (text.length() > 0) {
            text.append(' ');
        }
        text.append(count).append(' ').append(unit);
        if (count != 1) {
            text.append('s');
        }
    }
}
