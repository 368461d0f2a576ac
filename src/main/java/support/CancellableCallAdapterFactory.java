package support;

import ef.i_2;

import http.ContentBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/** Lets the API interfaces return ef.i_2: wraps Retrofit's Call into CancellableCall. */
final class CancellableCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != i_2.class) {
            return null;
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // A download body arrives as okhttp's ResponseBody and is handed on as ContentBody.
        boolean download = bodyType == ContentBody.class;
        Type responseType = download ? ResponseBody.class : bodyType;
        return new CallAdapter<Object, i_2<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public i_2<?> adapt(Call<Object> call) {
                return new CancellableCall<>(call, retrofit.callbackExecutor(), download);
            }
        };
    }
}
