package tasks;

/** The server request of network.Cancellable, under the name this package's callers use. */
public interface Cancellable extends network.Cancellable {
}
