// Stand-in for the User Messaging Platform's ConsentForm. The stand-in has no form to show: load()
// reports "no form" to the failure handler.
package consent;

public class ConsentForm {
    public void load(ConsentFormCallback onLoaded, ConsentCallbackHandler onFailure) {
        onFailure.handleError(new ConsentError(3, "No available form can be built.").build());
    }
}
