package app.models;

/** app.options.SortOption under the name the drawer's favourites choice uses. */
public class OptionItem extends app.options.SortOption {
    public OptionItem(String name, String key) {
        super(name, key);
    }
}
