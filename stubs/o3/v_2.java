// Stand-in for the User Messaging Platform's retried info request success listener (o3.v_2):
// the retry is over.
package o3;

import c7.z0_2;

public class v_2 implements Runnable {
    public final z0_2 info;
    public final int kind;

    public v_2(z0_2 info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        info.d(false);
    }
}
