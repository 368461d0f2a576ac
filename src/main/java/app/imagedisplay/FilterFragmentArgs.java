/*
 * Turns a navigation Bundle into the filters screen's args by parsing it with FiltersFragmentArgs
 * and copying the parsed entries into a new FilterFragmentArgs.
 */
package app.imagedisplay;

import android.os.Bundle;

/** FiltersFragmentArgs under the name the filters screen uses. */
public class FilterFragmentArgs extends FiltersFragmentArgs {

    @SuppressWarnings("unchecked")
    public static FilterFragmentArgs fromBundle(Bundle bundle) {
        FilterFragmentArgs args = new FilterFragmentArgs();
        args.arguments.putAll(FiltersFragmentArgs.fromBundle(bundle).arguments);
        return args;
    }
}
