package u7;

/** Library leftover: a Gson type adapter base; G(continuation) is the intercepted continuation. */
public abstract class a_2 {

    /** The continuation as its dispatcher would resume it: here the continuation itself. */
    public static hd.e_2 G(hd.e_2 continuation) {
        return continuation;
    }
}
