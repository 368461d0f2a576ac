package callable;

/** Kotlin's kotlin.Function marker under the name the multi-argument callables extend. */
public interface FunctionMarker extends kotlin.Function {
}
