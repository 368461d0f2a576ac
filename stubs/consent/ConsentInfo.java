// Stand-in for the User Messaging Platform's ConsentInformation. It answers as for a user for whom
// no consent is required: status NOT_REQUIRED, ads may be requested, no privacy-options entry.
// c7.z0_2 is the same object under its shrunk name; ConsentInfoProvider hands out the one instance.
package consent;

import c7.d1_2;

import l8.d_2;

public class ConsentInfo {
    public final Object lock = new Object();
    public final ConsentState consentState = new ConsentState();
    public final d1_2 requestRunner;
    public boolean isRequesting;
    public Object params;
    int consentStatus = ConsentStatus.NOT_REQUIRED;

    protected ConsentInfo() {
        this.requestRunner = new d1_2(this);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    /** canRequestAds: true once no consent is needed or it was obtained. */
    public boolean isFormNotRequired() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    public boolean a() {
        return isFormNotRequired();
    }

    public int b() {
        return getConsentStatus();
    }

    public d_2 c() {
        return d_2.NOT_REQUIRED;
    }

    /** Called by the request when it finishes: the consent answer is in and no request runs. */
    void requestFinished() {
        synchronized (lock) {
            isRequesting = false;
        }
    }
}
