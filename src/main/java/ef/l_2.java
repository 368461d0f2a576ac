package ef;

/** Callback of a server request (Retrofit's Callback): b on failure, e on a response. */
public interface l_2 {

    void b(i_2 call, Throwable error);

    void e(i_2 call, u0_2 response);
}
