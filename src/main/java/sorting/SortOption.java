package sorting;

/** app.options.SortOption under the name the screens import. */
public class SortOption extends app.options.SortOption {
    public SortOption(String name, String key) {
        super(name, key);
    }
}
