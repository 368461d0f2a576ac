// Stand-in for Play Core's review exception under the shrunk name o6.j_2: an ApiException
// carrying the failed request's Status.
package o6;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class j_2 extends ApiException {
    public j_2(Status status) {
        super(status);
    }
}
