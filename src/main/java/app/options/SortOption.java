package app.options;

/**
 * One row of a sort sheet: the shown name and its key (a hidden relative path, or a plain value).
 * items.SortOption, sorting.SortOption and app.models.OptionItem are this class under the names
 * the screens use.
 */
public class SortOption {
    public final String name;
    public final String key;

    public SortOption(String name, String key) {
        this.name = name;
        this.key = key;
    }
}
