package app.reactive;

/** A resource that can be released once; RxJava's Disposable with the one member in use. */
public interface Disposable {
    void dispose();
}
