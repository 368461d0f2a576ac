/*
 * Handles the response for one page of gallery data in a TagGridViewModel. On success it builds a
 * JSON query from the page number and the response list, and the repository's image count decides
 * how that query runs. Below 500 images it calls loadByTag directly. Otherwise it wraps a
 * non-empty query in a QueryBody and submits it to the view model's executor.
 */
package com.ralvaza.wallpaper.viewmodels.gridscreens;

import network.Cancellable;
import network.ResultCallback;
import network.TaskResult;

import requests.QueryBody;

import app.observers.DispatchRunnable;

import com.ralvaza.wallpaper.utils.GalleryQueryUtils;

import java.util.List;

public final class GalleryPageCallback implements ResultCallback {
    public final int page;
    public final TagGridViewModel viewModel;

    public GalleryPageCallback(TagGridViewModel viewModel, int page) {
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final void onFailure(Cancellable call, Throwable t) {
        TagGridViewModel viewModel = this.viewModel;
        viewModel.imagesLiveData.f(null);
        t.getMessage();
    }

    @Override
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void onResponse(Cancellable call, TaskResult response) {
        String jsonQuery, q;
        TagGridViewModel tagGridViewModel = this.viewModel;
        if(response.raw.isSuccessful()) {
            // Fewer than 500 stored images selects the true flag and a direct load; 500 or more
            // selects false and queued execution.
            if (tagGridViewModel.repository.getImageCount() < 500) {
                jsonQuery = GalleryQueryUtils.buildGalleryQuery(this.page, true, (List)response.body);
                tagGridViewModel.loadByTag(jsonQuery);
            } else {
                jsonQuery = GalleryQueryUtils.buildGalleryQuery(this.page, false, (List)response.body);
                // A null or empty query submits nothing, so the view model keeps its current
                // images.
                if (jsonQuery != null && !jsonQuery.equals("")) {
                    q = jsonQuery;
                    QueryBody reponse2 = new QueryBody(q);
                    DispatchRunnable response3 = new DispatchRunnable(11, tagGridViewModel, reponse2);
                    tagGridViewModel.executor.submit(response3);
                }
            }
        } else {
            IllegalArgumentException error = new IllegalArgumentException("code < 200 or >= 300: ");
            try {
                // Only a non-empty current list is cleared. A null current value throws inside the
                // try and is swallowed, leaving it null.
                if(((List) tagGridViewModel.imagesLiveData.d()).size() > 0) {
                    tagGridViewModel.imagesLiveData.f(null);
                }
            } catch (Exception error2) {}
        }
        int errCode = response.raw.code;
    }
}
