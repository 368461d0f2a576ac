package splash;

import android.view.View;

import com.ralvaza.wallpaper.fragments.welcomescreens.SplashScreenFragment;
import com.ralvaza.wallpaper.viewmodels.gridscreens.ImageGridViewModel;

import app.ui.widget.SplashNavigationListener;
import network.Cancellable;
import provider.ViewModelLoader;

/**
 * The splash screen's timed steps. 0: the splash data did not answer within 10 s - the request is
 * dropped and the splash moves on without it; 1: the start, 100 ms after the view is made - the
 * image model is fetched and the next screen decided; 2: the move to the main pager.
 */
public final class SplashRunnable implements Runnable {
    public final SplashScreenFragment fragment;
    public final int kind;

    public SplashRunnable(SplashScreenFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Cancellable request = fragment.getPendingRequest();
                if (request != null && !request.isCanceled()) {
                    request.cancel();
                }
                if (fragment.binding != null) {
                    fragment.binding.d.setVisibility(View.GONE);
                }
                fragment.continueToNextScreen(false);
                fragment.scheduleNavigation();
                return;
            }
            case 1:
                if (fragment.getViewModel() == null) {
                    fragment.setViewModel(new ViewModelLoader(fragment.activity).get(ImageGridViewModel.class));
                }
                new SplashNavigationListener(fragment).run();
                return;
            default:
                fragment.navigateToMainScreen();
        }
    }
}
