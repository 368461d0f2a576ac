// Stand-in for the User Messaging Platform's consent-form description under another of the app's
// names; see consent.ConsentFormData.
package forms;

public class ConsentFormData extends consent.ConsentFormData {
}
