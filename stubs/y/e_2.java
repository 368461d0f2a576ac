package y;

import java.util.ArrayDeque;

/**
 * Stands in for an ad-SDK internal (shrunk name y.e_2): the bundled player's listener set. j queues
 * an event under its flag, i flushes the queue (no listeners are registered here).
 */
public class e_2 {
    public final ArrayDeque<Object> queued = new ArrayDeque<>();

    public void j(int eventFlag, Object event) {
        queued.add(event);
    }

    public void i() {
        queued.clear();
    }
}
