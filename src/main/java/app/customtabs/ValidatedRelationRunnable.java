/*
 * Delivers a relation-validation result to the stub's callback when run. It passes the relation
 * code, URI, validation flag and extras exactly as captured at construction.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class ValidatedRelationRunnable implements Runnable {
    public final boolean validated;
    public final Bundle extras;
    public final CustomTabsCallbackStub stub;
    public final Uri uri;
    public final int relation;

    public ValidatedRelationRunnable(CustomTabsCallbackStub customTabsCallbackStub, int relation, Uri uri, boolean validated, Bundle bundle) {
        this.stub = customTabsCallbackStub;
        this.relation = relation;
        this.uri = uri;
        this.validated = validated;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All fields are final, so running the same instance twice repeats an identical callback.
        SessionCallback callback = this.stub.callback;
        boolean validated = this.validated;
        Bundle bundle = this.extras;
        callback.onRelationValidated(this.relation, this.uri, validated, bundle);
    }
}
