/*
 * Shows dialog when run; mode 0 first sets the sheet state, and any other mode reads the window
 * before creating and showing it.
 */
package app.ads;

import q7.f_2;

public final class DialogShowRunnable implements Runnable {
    public final int mode;
    public final f_2 dialog;

    public DialogShowRunnable(f_2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // 3: expanded sheet state
                dialog.j().setState(3);
                // The state is set before create and show, so it is already in place when the
                // dialog appears.
                dialog.create();
                dialog.show();
                break;

            default:
                dialog.getWindow();
                dialog.create();
                dialog.show();
                break;
        }
    }
}
