// Stand-in for the User Messaging Platform's consent-form description. The stand-in never has one.
package consent;

public class ConsentFormData {
}
