/*
 * Keeps a disposable in an AtomicReference and uses the single DISPOSED constant as a terminal
 * marker. Once the slot holds DISPOSED it stays there, and anything arriving later is disposed at
 * once.
 */
package app.disposables;

import app.analytics.WallpaperHelper;
import app.reactive.Disposable;

import com.google.android.gms.internal.ads.y2_2;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    @Override
    public final void dispose() {
    }

    /**
     * Swaps DISPOSED in atomically, so only one caller receives the previous value and disposes
     * it. The first get skips the swap when the slot is already disposed, and a null previous
     * value means nothing was ever set.
     */
    public static void dispose(AtomicReference atomicReference) {
        Disposable current = (Disposable) atomicReference.get();
        DisposableHelper disposed = DISPOSED;
        if (current != disposed) {
            Disposable andSet = (Disposable) atomicReference.getAndSet(disposed);
            if (andSet != disposed && andSet != null) {
                andSet.dispose();
            }
        }
    }

    public static void setOnce(AtomicReference atomicReference, Disposable disposable) {
        // A failed compareAndSet means the slot was filled; the loop retries only if it reads null
        // again.
        do {
            if (atomicReference.compareAndSet(null, disposable)) {
                return;
            }
        } while (atomicReference.get() == null);
        disposable.dispose();
        // DISPOSED here means the owner was disposed, which is not an error.
        if (atomicReference.get() != DISPOSED) {
            WallpaperHelper.deliverUncaught(new y2_2("Disposable already set!"));
        }
    }
}
