// Stand-in for the User Messaging Platform's ConsentInformation under its shrunk name c7.z0_2:
// c is the form state, e the lock, b the request runner (the same objects as consent.ConsentInfo's);
// g marks a retry in progress, h holds the parameters of a retried request.
package c7;

import consent.ConsentInfo;
import consent.ConsentState;

import l8.e_2;

public class z0_2 extends ConsentInfo {
    public final ConsentState c = consentState;
    public final Object e = lock;
    public final d1_2 b = requestRunner;
    public boolean g;
    public e_2 h = new e_2();
    private boolean updateRequested;

    public z0_2() {
    }

    /** True once a consent-information update has been asked for. */
    public boolean e() {
        synchronized (e) {
            return updateRequested || isRequesting;
        }
    }

    public void d(boolean retrying) {
        synchronized (e) {
            g = retrying;
        }
    }

    public boolean f() {
        synchronized (e) {
            return g;
        }
    }

    void finished() {
        synchronized (e) {
            updateRequested = true;
            isRequesting = false;
            g = false;
        }
    }
}
