// Stand-in for the User Messaging Platform's merged callback class. Id 6 (also under the name
// handlers.ConsentCallbackHandler): the consent form's "failed to load" listener, which tells the
// dismiss listener held as target. messaging.EventHolder's class initialiser makes one with id 27
// and keeps nothing of it; that id does nothing.
package consent;

import errors.LevelPlayError;

import l8.a_2;

public class ConsentCallbackHandler {
    public final int id;
    public final Object target;

    public ConsentCallbackHandler(int id) {
        this(null, id);
    }

    public ConsentCallbackHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    public void handleError(LevelPlayError error) {
        if (id == 6) {
            ((a_2) target).a();
        }
    }
}
