// Stand-in for Unity Ads' SCAR ad listener type (the receiver of an ad's load and show events)
// under the app's name adevent.AdEventSink.
package adevent;

public interface AdEventSink {
}
