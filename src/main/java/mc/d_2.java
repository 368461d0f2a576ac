package mc;

/** Library leftover: an RxJava scheduler, the result of a scheduler callable. */
public class d_2 {
}
