/*
 * Two no-op disposables, so dispose does nothing on either constant.
 */
package app.disposables;

import app.reactive.Disposable;

public enum EmptyDisposable implements Disposable {
    INSTANCE,
    NEVER;

    @Override
    public final void dispose() {
    }
}
