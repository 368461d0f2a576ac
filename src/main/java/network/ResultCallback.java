/*
 * Bridges the request callback's shrunk methods b and e to onFailure and onResponse, so an
 * implementer writes only the two readable methods.
 */
package network;

import ef.i_2;
import ef.l_2;
import ef.u0_2;

/** The request callback ef.l_2 under its readable names. */
public interface ResultCallback extends l_2 {

    void onFailure(Cancellable call, Throwable t);

    void onResponse(Cancellable call, TaskResult response);

    @Override
    default void b(i_2 call, Throwable error) {
        onFailure(call, error);
    }

    @Override
    default void e(i_2 call, u0_2 response) {
        onResponse(call, response);
    }
}
