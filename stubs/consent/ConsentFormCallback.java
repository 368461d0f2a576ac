// Stand-in for the User Messaging Platform's "form loaded" listener of a load-and-show request:
// the activity to show the form in and the listener told when it is dismissed. The stand-in never
// loads a form, so it is only ever held.
package consent;

import android.app.Activity;

import l8.a_2;

public class ConsentFormCallback {
    public final Activity activity;
    public final a_2 dismissListener;

    public ConsentFormCallback(Activity activity, a_2 dismissListener) {
        this.activity = activity;
        this.dismissListener = dismissListener;
    }
}
