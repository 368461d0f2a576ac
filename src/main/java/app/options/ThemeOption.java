package app.options;

/** One theme row of the theme picker: style name (key), shown name and its two colours. */
public class ThemeOption {
    public final String key;
    public final String name;
    public final int backgroundColor;
    public final int textColor;

    public ThemeOption(String key, String name, int backgroundColor, int textColor) {
        this.key = key;
        this.name = name;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
