// Stand-in for the User Messaging Platform's consent-form state: the form held for showing (none:
// the stand-in never has a form). `c` is the shrunk name of the same reference.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentState {
    public final AtomicReference<Object> formReference = new AtomicReference<>();
    public final AtomicReference<Object> c = formReference;
}
