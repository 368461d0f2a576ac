package app.measurement.upload;

import android.content.Context;

/** What a measurement component is built from: the application context. */
public class ServiceContext {
    public final Context context;

    public ServiceContext(Context context) {
        this.context = context;
    }
}
