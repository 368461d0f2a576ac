// Stand-in for the User Messaging Platform's consent-form store: the form description and the
// request settings of the last consent request (none: the stand-in never needs a form).
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentFormStore {
    public final AtomicReference<ConsentFormData> formData = new AtomicReference<>();
    public final AtomicReference<ConsentRequestParams> requestParams = new AtomicReference<>(new ConsentRequestParams());
}
