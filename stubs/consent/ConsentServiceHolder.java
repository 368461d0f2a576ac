// Stand-in for the User Messaging Platform's lazy provider of one of its services: get() makes the
// service on first use and then always returns the same one. from() gives the component that holds
// the providers.
package consent;

import android.content.Context;

import java.util.function.Supplier;

public class ConsentServiceHolder {
    private final Supplier<Object> factory;
    private Object value;

    public ConsentServiceHolder(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }

    public static AdContainerHolder from(Context context) {
        return AdContainerHolder.get(context);
    }
}
