// Stand-in for the User Messaging Platform's consent-form store under its shrunk name c7.o_2: d
// holds the loaded form (never one in the stand-in), b is the executor a show runs on.
package c7;

import consent.ConsentFormStore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class o_2 extends ConsentFormStore {
    public final AtomicReference<k_2> d = new AtomicReference<>();
    public final Executor b = Executors.newSingleThreadExecutor();

    public o_2() {
    }
}
