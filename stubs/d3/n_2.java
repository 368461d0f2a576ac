// Stand-in for the User Messaging Platform's consent-info request task (d3.n_2). There is no
// consent server: the request finishes at once and reports success.
package d3;

import android.app.Activity;

import c7.d1_2;
import l8.e_2;
import o3.v_2;
import x4.h_2;

public class n_2 implements Runnable {
    public final d1_2 requester;
    public final Activity activity;
    public final e_2 params;
    public final v_2 onSuccess;
    public final h_2 onFailure;

    public n_2(d1_2 requester, Activity activity, e_2 params, v_2 onSuccess, h_2 onFailure) {
        this.requester = requester;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        requester.finished();
        onSuccess.run();
    }
}
