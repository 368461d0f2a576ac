/*
 * A named task that runs one of two payloads, chosen by which constructor built it. Kind 0 calls
 * invoke on the stored task. Kind 1 calls update(2, 0, false) on the holder's player and passes
 * any IOException to the holder's handleError. Both paths return -1.
 */
package app.worker;

import java.io.IOException;

import app.functions.Invokable;
import core.InvokeTask;
import core.PlayerHolder;

public final class DeferredTask extends BaseTask {

    public final int kind;
    public final Object payload;

    public DeferredTask(InvokeTask task, String name) {
        super(name, true);
        payload = task;
        kind = 0;
    }

    public DeferredTask(String name, PlayerHolder ph) {
        super(name, true);
        payload = ph;
        kind = 1;
    }


    @Override
    public final long execute() {
        long result = -1L;
        // Any kind other than 0 takes the player path; only the two constructors set kind, to 0 or
        // 1.
        switch (kind) {
              case 0 : {
                var task = (Invokable) payload;
                task.invoke();
                return result;
              }
              default : {
                 var playerHolder = (PlayerHolder) payload;
                 try {
                    playerHolder.player.update(2,0, false);
                 } catch (IOException ex) {
                    playerHolder.handleError(ex);
                 }
                 return result;
             }
        }
    }

}
