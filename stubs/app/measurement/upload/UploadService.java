package app.measurement.upload;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the measurement
 * service that the upload components belong to. It keeps the events and user values it is handed
 * in memory; nothing is uploaded.
 */
public class UploadService {
    public final Context context;
    public final UploadLogger logger = new UploadLogger();
    public final UploadQueue uploadQueue = new UploadQueue();
    /** Set by prepare; the components check it before they work. */
    public boolean initialized;
    /** Events handed to process, with the app id each came for, oldest first. */
    public final List<Object[]> events = new ArrayList<>();
    /** User values by name. */
    public final Map<String, Object> values = new HashMap<>();

    public UploadService(Context context) {
        this.context = context;
    }

    public void prepare() {
        initialized = true;
    }

    public void process(ActionType event, String appId) {
        events.add(new Object[]{event, appId});
    }

    public void setValue(EventBatch value, ClientInfo client) {
        values.put(value.name, value.getValue());
    }

    public void removeValue(String name, ClientInfo client) {
        values.remove(name);
    }
}
