package signals;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for an ad-SDK internal (no served package provides it): the signals gathered for an ad
 * request by name, or the error that stopped the gathering.
 */
public final class SignalResult {
    public final Map signals = new HashMap();
    public String error;
}
