package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for an ad-SDK internal (shrunk name mf0): a report event; m adds a field, u sends it (nowhere here). */
public class mf0 {
    public final Map<String, String> fields = new LinkedHashMap<>();
    public boolean sent;

    public void m(String key, String value) {
        fields.put(key, value);
    }

    public void u() {
        sent = true;
    }
}
