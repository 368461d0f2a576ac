/*
 * Builds Retrofit response converters from the Gson a JsonMapper holds, by delegating to a wrapped
 * GsonConverterFactory.
 */
package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import json.JsonMapper;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit's GsonConverterFactory (final) for a JsonMapper: each converter comes from the real factory. */
public final class JsonConverterFactory extends Converter.Factory {
    private final GsonConverterFactory factory;

    public JsonConverterFactory(JsonMapper jsonMapper) {
        // Response parsing follows this Gson's configuration.
        this.factory = GsonConverterFactory.create(jsonMapper.gson);
    }

    /**
     * Request bodies are not overridden, and the base factory returns null for them, so Retrofit
     * asks later factories.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }
}
