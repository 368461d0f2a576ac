package client;

import ef.i_2;

import http.ContentBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** File download from the app's server; the body is read as it arrives. */
public interface ApiService {

    @GET
    @Streaming
    i_2<ContentBody> download(@Url String url);
}
