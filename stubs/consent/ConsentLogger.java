// Stand-in for the User Messaging Platform's internal thread check / logger before a form request.
package consent;

import android.util.Log;

public final class ConsentLogger {
    private ConsentLogger() {
    }

    public static void logRequest() {
        Log.d("UserMessagingPlatform", "consent form requested");
    }
}
