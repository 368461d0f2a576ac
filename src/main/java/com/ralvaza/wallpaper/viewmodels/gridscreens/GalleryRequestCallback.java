/*
 * Handles network responses for an ImageGridViewModel, with kind choosing the behaviour. Kind 0
 * clears the loading flag and publishes the response list into resultLiveData. Kind 1 inserts each
 * complete image one at a time. Any other kind inserts the whole list in one task. Both insert
 * paths subscribe on a background scheduler with an ErrorConsumer, so database work leaves the
 * callback thread. Only kind 0 changes the view model on failure.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens;

import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.models.GalleryModel;

import dbtasks.InsertTask;
import imagetasks.InsertImageTask;
import network.Cancellable;
import network.ResultCallback;
import network.TaskResult;

import schedulers.SchedulerHolder;
import subscribers.ErrorConsumer;
import tasks.ObservableTask;

import java.util.List;

public final class GalleryRequestCallback implements ResultCallback {
    public final ImageGridViewModel viewModel;
    public final int kind;

    public GalleryRequestCallback(ImageGridViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Cancellable call, Throwable t) {
        ImageGridViewModel viewModel;
        switch (kind) {

            case 0:
                viewModel = this.viewModel;
                // loading is reset before anything is published, so a failed request still allows
                // the next load.
                viewModel.loading = false;
                t.getMessage();
                viewModel.resultLiveData.f(null);
                break;

            case 1:
                // A failure for kind 1 changes nothing; images already queued for insertion are
                // not touched.
                break;

            // The remaining kinds read the tag and the message but leave the view model unchanged.
            default:
                viewModel = this.viewModel;
                String str1 = viewModel.tag;
                t.getMessage();
        }
    }

    @Override
    public final void onResponse(Cancellable call, TaskResult response) {
        ImageGridViewModel viewModel;
        switch (kind) {

            case 0: {
                viewModel = this.viewModel;
                viewModel.loading = false;
                if(response.raw.isSuccessful()) {
                    viewModel.resultLiveData.f((List)response.body);
                } else {
                    IllegalArgumentException error = new IllegalArgumentException("code < 200 or >= 300: ");
                    // On a non-2xx response an existing non-empty list is cleared. A null current
                    // value makes size throw, and the catch leaves it null.
                    try {
                        List list = (List) viewModel.resultLiveData.d();
                        if(list.size() > 0) {
                            viewModel.resultLiveData.f(null);
                        }
                    } catch (Exception error2) {}
                }

                int errCode = response.raw.code;
                break;
            }

            case 1:
                if(response.raw.isSuccessful()) {
                    List<GalleryModel> imagesList = (List)response.body;
                    // A successful response with a null body inserts nothing.
                    if (imagesList != null) {
                        for (GalleryModel image : imagesList) {
                            // Images missing an id, author or source are skipped, so each insert
                            // task gets all three values.
                            if (image.getId() != null && image.getAuthor() != null && image.getSrc() != null){
                                String tag = this.viewModel.tag;
                                image.getId();
                                image.getAuthor();
                                image.getSrc();
                                String id = image.getId();
                                String author = image.getAuthor();
                                String source = image.getSrc();
                                v5_2 repository = this.viewModel.repository;
                                InsertImageTask insertImageTask = new InsertImageTask(repository, id, author, source);
                                // Each image gets its own task and subscription, so one failed
                                // insert does not stop the rest; errors go to the ErrorConsumer.
                                new ObservableTask(insertImageTask).subscribeOn(SchedulerHolder.background).subscribe(new ErrorConsumer());
                            }
                        }
                    }
                }
                break;

            default: {
                viewModel = this.viewModel;
                if(response.raw.isSuccessful()) {
                    List<GalleryModel> imagesList = (List)response.body;
                    v5_2 repository = viewModel.repository;
                    // The whole body, which may be null, goes to a single InsertTask created with
                    // the value 3.
                    InsertTask insertTask = new InsertTask(repository, imagesList, 3);
                    new ObservableTask(insertTask).subscribeOn(SchedulerHolder.background).subscribe(new ErrorConsumer());
                }

                String tag = viewModel.tag;
                int errCode = response.raw.code;
            }
        }
    }
}
