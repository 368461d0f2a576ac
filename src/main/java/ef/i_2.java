package ef;

/**
 * What the API interfaces return: the server request under every name the callers keep it in. T is
 * the type of the response body.
 */
public interface i_2<T> extends http.Cancellable, request.Cancellable, ef.Cancellable, app.async.Cancellable {
}
