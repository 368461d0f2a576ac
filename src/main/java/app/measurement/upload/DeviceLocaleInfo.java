/*
 * Snapshots the device's current UTC offset and default locale when refresh runs; the getters
 * return those stored values after calling checkStarted.
 */
package app.measurement.upload;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceLocaleInfo extends ContextComponent {
    public String locale;
    public long offsetMinutes;

    public DeviceLocaleInfo(ServiceContext context) {
        super(context);
    }

    @Override
    public final boolean refresh() {
        Calendar calendar = Calendar.getInstance();
        // Zone offset plus daylight saving offset, in minutes.
        this.offsetMinutes = TimeUnit.MINUTES.convert((long) (calendar.get(15) + calendar.get(16)), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        StringBuilder stringBuilder = new StringBuilder();
        // Builds a lowercase language-country tag such as en-us; an empty country leaves a bare
        // trailing hyphen, as in en-.
        stringBuilder.append(locale.getLanguage().toLowerCase(Locale.ENGLISH));
        stringBuilder.append("-");
        stringBuilder.append(locale.getCountry().toLowerCase(Locale.ENGLISH));
        this.locale = stringBuilder.toString();
        return false;
    }

    public final long getOffsetMinutes() {
        checkStarted();
        return this.offsetMinutes;
    }

    public final String getLocale() {
        checkStarted();
        return this.locale;
    }
}
