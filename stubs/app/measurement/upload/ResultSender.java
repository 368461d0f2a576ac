package app.measurement.upload;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.z0_2;

/**
 * Stands in for a measurement SDK internal (no served package provides it): hands a string result
 * to the receiver that asked for it, as a bundle under "r".
 */
public final class ResultSender {
    public void sendResult(String result, z0_2 receiver) {
        Bundle bundle = new Bundle();
        bundle.putString("r", result);
        receiver.a(bundle);
    }
}
