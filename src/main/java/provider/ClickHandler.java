package provider;

/** support.ActivityResultAction under the splash screen's name (id 17: Open Settings). */
public class ClickHandler extends support.ActivityResultAction {

    public ClickHandler(Object fragment, int id) {
        super(fragment, id);
    }
}
