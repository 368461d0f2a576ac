/*
 * Feeds the outcome of a network call into a TagGridViewModel's imagesLiveData. Both kind values
 * do the same thing. A failed call or a non-2xx response passes null, and a successful response
 * passes its body cast to a List. The body is not checked, so a null body passes null as well.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens;

import network.Cancellable;
import network.ResultCallback;
import network.TaskResult;

import java.util.List;

public final class GalleryListCallback implements ResultCallback {
    public final int kind;
    public final TagGridViewModel viewModel;

    public GalleryListCallback(TagGridViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Cancellable cancellable, Throwable t) {
        TagGridViewModel viewModel;
        switch (kind) {

            case 0:
                viewModel = this.viewModel;
                t.getMessage();
                viewModel.imagesLiveData.f(null);
                break;

            default:
                viewModel = this.viewModel;
                t.getMessage();
                viewModel.imagesLiveData.f(null);
        }
    }

    @Override
    public final void onResponse(Cancellable cancellable, TaskResult response) {
        TagGridViewModel viewModel;
        switch (kind) {

            case 0: {
                viewModel = this.viewModel;
                // isSuccessful decides between the list body and null; the status code is read
                // afterwards for either outcome.
                if(response.raw.isSuccessful()) {
                    viewModel.imagesLiveData.f((List)response.body);
                } else {
                    IllegalArgumentException error = new IllegalArgumentException("code < 200 or >= 300: ");
                    viewModel.imagesLiveData.f(null);
                }

                int errCode = response.raw.code;
                break;
            }

            default: {
                viewModel = this.viewModel;
                if(response.raw.isSuccessful()) {
                    viewModel.imagesLiveData.f((List)response.body);
                } else {
                    IllegalArgumentException error = new IllegalArgumentException("code < 200 or >= 300: ");
                    viewModel.imagesLiveData.f(null);
                }

                int errCode = response.raw.code;
            }
        }
    }
}
