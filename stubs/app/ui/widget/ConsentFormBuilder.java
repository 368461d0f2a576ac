// Stand-in for the User Messaging Platform's consent-form factory: formProvider gives the form
// built from the request settings and the form description.
package app.ui.widget;

import consent.ConsentForm;
import consent.ConsentFormData;
import consent.ConsentServiceHolder;

public class ConsentFormBuilder {
    public final ConsentServiceHolder formProvider;

    public ConsentFormBuilder(Object settings, ConsentFormData formData) {
        this.formProvider = new ConsentServiceHolder(ConsentForm::new);
    }
}
