package imagedisplay;

import android.app.Dialog;

import com.ralvaza.wallpaper.fragments.imagescreens.ImageDisplayFragment;

/** 1: shows the dialog later, only while the viewer is still added and not being removed. */
public final class ShowDialogTask implements Runnable {
    public final ImageDisplayFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public ShowDialogTask(ImageDisplayFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.s() && !fragment.l && fragment.layoutHolder != null) {
            dialog.show();
        }
    }
}
