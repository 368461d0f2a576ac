// Stand-in for the User Messaging Platform's loaded consent form under its shrunk name c7.k_2:
// a() takes the activity to show it in and the listener told when it is dismissed.
package c7;

import android.app.Activity;

import consent.ConsentForm;

import l8.a_2;

public class k_2 extends ConsentForm {
    public Activity activity;
    public a_2 dismissListener;

    public void a(Activity activity, a_2 dismissListener) {
        this.activity = activity;
        this.dismissListener = dismissListener;
    }
}
