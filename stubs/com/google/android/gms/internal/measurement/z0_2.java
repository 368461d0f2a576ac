package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the receiver of a
 * bundle result from the measurement service.
 */
public interface z0_2 {
    void a(Bundle result);
}
