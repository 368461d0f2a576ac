/*
 * Runnable that updates a PendingValues holder: kind 0 copies pending into current, and every
 * other kind clears pending to null, leaving current untouched.
 */
package app.measurement.upload;

public final class ValueResetTask implements Runnable {
    public final PendingValues values;
    public final int kind;

    public ValueResetTask(PendingValues values, int kind) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.values.current = this.values.pending;
                break;
            default:
                this.values.pending = null;
                break;
        }
    }
}
