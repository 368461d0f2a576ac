package themes;

/** The theme picker's row, app.options.ThemeOption. */
public class ThemeItem extends app.options.ThemeOption {

    public ThemeItem(String key, String name, int backgroundColor, int textColor) {
        super(key, name, backgroundColor, textColor);
    }
}
