package app.gallerystats;

import com.ralvaza.wallpaper.models.DownloadModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.observers.DispatchRunnable;
import ef.i_2;
import ef.l_2;
import ef.u0_2;

/**
 * The answer to the viewer's in-app download (GalleryViewModel.downloadCall): the body is written
 * into the view model's cacheFile on a worker thread (app.observers.DispatchRunnable 16); an answer
 * without a body, or a failure, reports -999 unless the call was cancelled.
 */
public class ResultCallback implements l_2 {
    public final GalleryViewModel viewModel;

    public ResultCallback(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void b(i_2 call, Throwable error) {
        if (!call.w()) {
            failed();
        }
    }

    @Override
    public void e(i_2 call, u0_2 response) {
        if (response.b == null) {
            failed();
            return;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DispatchRunnable(16, this, response));
        executor.shutdown();
    }

    private void failed() {
        DownloadModel model = new DownloadModel();
        model.setProgress(-999);
        viewModel.progressLiveData.postValue(model);
    }
}
