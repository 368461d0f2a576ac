// Stand-in for the User Messaging Platform's stored request settings that a consent form is built
// with.
package consent;

public class ConsentRequestParams {
    public Object settings;
}
