package androidx.recyclerview.widget;

import androidx.lifecycle.f0_2;

import com.ralvaza.wallpaper.viewmodels.gridscreens.TrendingViewModel;
import com.ralvaza.wallpaper.viewmodels.gridscreens.WallpaperGridViewModel;

import ef.i_2;
import ef.l_2;
import ef.u0_2;

/**
 * Merged app helper: a = which job, b = the object it works on.
 * Server callbacks (ef.l_2): 1 categories list of WallpaperGridViewModel, 3 trending list of
 * TrendingViewModel. Each clears the loading flag and posts the body, or null on an error code or
 * a failure.
 */
public final class q0_2 implements l_2, Runnable {
    public final int a;
    public final Object b;

    public q0_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void b(i_2 call, Throwable error) {
        switch (this.a) {
            case 1: {
                WallpaperGridViewModel viewModel = (WallpaperGridViewModel) this.b;
                viewModel.loading = Boolean.FALSE;
                ((f0_2) viewModel.resultLiveData).f(null);
                return;
            }
            case 3: {
                TrendingViewModel viewModel = (TrendingViewModel) this.b;
                viewModel.isLoading = false;
                ((f0_2) viewModel.galleryList).f(null);
                return;
            }
            default:
        }
    }

    @Override
    public final void e(i_2 call, u0_2 response) {
        switch (this.a) {
            case 1: {
                WallpaperGridViewModel viewModel = (WallpaperGridViewModel) this.b;
                viewModel.loading = Boolean.FALSE;
                ((f0_2) viewModel.resultLiveData).f(response.a.b() ? response.b : null);
                return;
            }
            case 3: {
                TrendingViewModel viewModel = (TrendingViewModel) this.b;
                viewModel.isLoading = false;
                ((f0_2) viewModel.galleryList).f(response.a.b() ? response.b : null);
                return;
            }
            default:
        }
    }

    /** 12 (h12): the rate prompt closed - the settings screen shows or hides its rate row again. */
    @Override
    public final void run() {
        switch (this.a) {
            case 12:
                // b is the settings screen's click listener, which refreshes the row as a Runnable.
                ((Runnable) this.b).run();
                return;
            default:
        }
    }
}
