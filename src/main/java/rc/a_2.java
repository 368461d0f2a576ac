package rc;

/** Library leftover: a callable that yields a scheduler. */
public interface a_2 {
    Object call() throws Exception;
}
