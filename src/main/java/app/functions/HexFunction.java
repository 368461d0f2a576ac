/*
 * Marker-typed function taking six untyped arguments and returning an untyped result.
 */
package app.functions;

import callable.FunctionMarker;

public interface HexFunction extends FunctionMarker {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
