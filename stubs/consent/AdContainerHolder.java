// Stand-in for the User Messaging Platform's per-app component: the providers of the consent
// information and of the consent-form store. c7.c_2 is the same component under its shrunk name.
package consent;

import android.content.Context;

import c7.c_2;
import c7.o_2;
import c7.v0_2;
import c7.z0_2;

public class AdContainerHolder {
    public final ConsentServiceHolder consentInfoHolder = new v0_2(z0_2::new);
    public final ConsentServiceHolder formHolder = new v0_2(o_2::new);
    public final ConsentInfoProvider infoProvider = new ConsentInfoProvider(consentInfoHolder);

    protected AdContainerHolder() {
    }

    public static AdContainerHolder get(Context context) {
        return c_2.c(context);
    }
}
