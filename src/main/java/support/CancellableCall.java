/*
 * Adapts a Retrofit call to the app's i_2 interface: enqueue forwards to Retrofit, and each
 * outcome reaches the caller's l_2 callback through deliver, which uses the callback executor when
 * there is one. Responses are repackaged by result, which wraps download bodies. cancel,
 * isCanceled and isExecuted read straight through to the wrapped call, so it holds all the state.
 */
package support;

import ef.i_2;
import ef.l_2;
import ef.u0_2;

import http.ContentBody;

import java.io.IOException;
import java.util.concurrent.Executor;

import network.RawResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit Call under the app's request names; callbacks run on the client's callback executor. */
final class CancellableCall<T> implements i_2<T> {
    private final Call<Object> call;
    private final Executor callbackExecutor;
    /**
     * True when the adapter asked Retrofit for a raw ResponseBody, which result then wraps as
     * ContentBody.
     */
    private final boolean download;

    CancellableCall(Call<Object> call, Executor callbackExecutor, boolean download) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
        this.download = download;
    }

    @Override
    public void enqueue(l_2 callback) {
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> c, Response<Object> response) {
                deliver(() -> {
                    // As Retrofit does on Android: a call cancelled meanwhile reports a failure.
                    if (call.isCanceled()) {
                        callback.b(CancellableCall.this, new IOException("Canceled"));
                    } else {
                        callback.e(CancellableCall.this, result(response));
                    }
                });
            }

            @Override
            public void onFailure(Call<Object> c, Throwable t) {
                // Transport failures and body conversion errors both arrive here, passed on with
                // the original throwable.
                deliver(() -> callback.b(CancellableCall.this, t));
            }
        });
    }

    private void deliver(Runnable runnable) {
        // Without an executor the callback runs on whatever thread Retrofit invoked onResponse or
        // onFailure from.
        if (callbackExecutor == null) {
            runnable.run();
        } else {
            callbackExecutor.execute(runnable);
        }
    }

    private u0_2 result(Response<Object> response) {
        Object body = response.body();
        // Only non-null bodies are wrapped; an error response, whose body is null, passes on null.
        if (download && body != null) {
            body = new ContentBody((ResponseBody) body);
        }
        return new u0_2(new RawResponse(response.raw()), body);
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }
}
