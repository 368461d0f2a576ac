// Stand-in for the User Messaging Platform's merged callback class under another of the app's
// names; see consent.ConsentCallbackHandler.
package handlers;

public class ConsentCallbackHandler extends consent.ConsentCallbackHandler {
    public ConsentCallbackHandler(Object target, int kind) {
        super(target, kind);
    }
}
