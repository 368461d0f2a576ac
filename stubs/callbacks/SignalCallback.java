package callbacks;

/** Stands in for an ad-SDK internal (no served package provides it): told the gathered signals or why none came. */
public interface SignalCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
