package theme;

/**
 * The theme choice that ThemePreferences stores as JSON: the dark and light themes used when the
 * app follows the system's dark mode, and the one theme used when it does not, each with the name
 * shown to the user.
 */
public class ThemeSettings {
    public String darkThemeName;
    public String darkThemeDisplayName;
    public String lightThemeName;
    public String lightThemeDisplayName;
    public String themeName;
    public String themeDisplayName;

    public ThemeSettings(String darkThemeName, String darkThemeDisplayName, String lightThemeName,
                         String lightThemeDisplayName, String themeName, String themeDisplayName) {
        this.darkThemeName = darkThemeName;
        this.darkThemeDisplayName = darkThemeDisplayName;
        this.lightThemeName = lightThemeName;
        this.lightThemeDisplayName = lightThemeDisplayName;
        this.themeName = themeName;
        this.themeDisplayName = themeDisplayName;
    }
}
