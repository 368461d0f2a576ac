// Stand-in for the User Messaging Platform's retried info request failure listener (x4.h_2):
// the retry is over.
package x4;

import c7.z0_2;

public class h_2 implements Runnable {
    public final z0_2 info;
    public final int kind;

    public h_2(z0_2 info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        info.d(false);
    }
}
