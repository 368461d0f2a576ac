/*
 * Runs one of two steps for ImageSetterFragment, chosen by mode. Mode 0 opens the image at
 * imagePath as an InputStream and posts it to the main thread inside DispatchRunnable code 24. If
 * opening throws IOException, it posts a failure WallpaperResultTask instead. Any other mode
 * builds and shows the setter error bottom sheet, stored in setterTask. That sheet's go-back
 * button routes to ActivityResultAction code 12, and its dismissal routes to DismissListener code
 * 1.
 */
package app.imagedisplay;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;
import com.ralvaza.wallpaper.utils.AppConstants;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.util.Objects;

import app.actions.ActivityResultAction;
import app.fragment.DismissListener;
import app.runnables.DispatchRunnable;
import q7.f_2;

public final class WallpaperSetterTask implements Runnable {
    public final int mode;
    public final ImageSetterFragment fragment;



    public WallpaperSetterTask(ImageSetterFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {



        switch (mode){

            case 0:
                // Hands the saved image to the main thread; code 24 reports success or failure
                try{

                    // A path starting with content: is parsed with Uri.parse and read through the
                    // ContentResolver. Any other path, such as a plain file path, is opened with
                    // FileInputStream.
                    InputStream inputStream = fragment.imagePath.startsWith("content:") ? fragment.appContext.getContentResolver().openInputStream(Uri.parse(fragment.imagePath)) : new FileInputStream(fragment.imagePath);
                    // The stream is handed over still open, and this method never closes it.
                    new Handler(Looper.getMainLooper()).post(
                            new DispatchRunnable(
                                    24,
                                      this,
                                    inputStream
                            )
                    );
                }catch(IOException e){
                    // FileNotFoundException from either opener is an IOException, so a missing
                    // file also lands here as failure mode 1.
                    new Handler(Looper.getMainLooper()).post(new WallpaperResultTask(this, 1));
                }
                break;

            default:
                // Each run of this mode builds a new dialog and replaces any earlier setterTask
                // reference.
                fragment.setterTask = new f_2(fragment.requireContext(), R.style.BottomSheetDialogThemeBackgroundDim);
                try {
                    Objects.requireNonNull(fragment.setterTask.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception ex) {
                    int[] values = AppConstants.VALUES;
                    ex.getMessage();
                }

                View view = fragment.getLayoutInflater().inflate(R.layout.dialog_wall_setter_error, null);

                fragment.setterTask.setContentView(view);
                ((TextView) fragment.setterTask.findViewById(R.id.dialog_tx_go_back))
                        .setOnClickListener(
                                new ActivityResultAction(this, 12)
                        );
                fragment.setterTask.setOnDismissListener(new DismissListener(this, 1));
                fragment.setterTask.j().setState(BottomSheetBehavior.STATE_EXPANDED);
                fragment.setterTask.create();
                fragment.setterTask.show();

                break;
        }

    }
}
