// Stand-in for the User Messaging Platform's consent request runner under its shrunk name c7.d1_2:
// the executor requests run on (c and executor are the same one).
package c7;

import consent.ConsentInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class d1_2 {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Executor c = executor;
    private final ConsentInfo info;

    public d1_2(ConsentInfo info) {
        this.info = info;
    }

    /** A request of this runner has finished: the information is no longer being requested. */
    public void finished() {
        if (info instanceof z0_2) {
            ((z0_2) info).finished();
        } else {
            synchronized (info.lock) {
                info.isRequesting = false;
            }
        }
    }
}
