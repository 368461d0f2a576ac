package hd;

/** Library leftover: a Kotlin continuation, carrying its context. */
public interface e_2 {
    j_2 getContext();
}
