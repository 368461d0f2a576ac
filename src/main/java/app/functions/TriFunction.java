/*
 * Marker-typed function taking three untyped arguments and returning an untyped result.
 */
package app.functions;

import callable.FunctionMarker;

public interface TriFunction extends FunctionMarker {
    Object invoke(Object obj, Object obj2, Object obj3);
}
