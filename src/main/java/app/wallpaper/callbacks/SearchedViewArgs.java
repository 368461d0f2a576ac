/*
 * Holds the navigation argument for the search results screen: it reads an optional searchTerm
 * from a Bundle into a map and compares instances by that term.
 */
package app.wallpaper.callbacks;

import android.os.Bundle;

import java.util.HashMap;

public final class SearchedViewArgs {
    public final HashMap arguments = new HashMap();

    public static SearchedViewArgs fromBundle(Bundle bundle) {
        SearchedViewArgs searchedViewArgs = new SearchedViewArgs();
        bundle.setClassLoader(SearchedViewArgs.class.getClassLoader());
        // fromBundle always stores the key, with a null value when the bundle lacks it, so
        // getSearchTerm then returns null.
        if (bundle.containsKey("searchTerm")) {
            searchedViewArgs.arguments.put("searchTerm", bundle.getString("searchTerm"));
        } else {
            searchedViewArgs.arguments.put("searchTerm", null);
        }
        return searchedViewArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchedViewArgs searchedViewArgs = (SearchedViewArgs) obj;
        // Two instances are unequal if only one has the key, even when both would return a null
        // term.
        if (this.arguments.containsKey("searchTerm") != searchedViewArgs.arguments.containsKey("searchTerm")) {
            return false;
        }
        if (getSearchTerm() != null) {
            str = getSearchTerm();
        } else {
            if (searchedViewArgs.getSearchTerm() != null) {
                return false;
            }
            return true;
        }
        return str.equals(searchedViewArgs.getSearchTerm());
    }

    public final String getSearchTerm() {
        return (String) this.arguments.get("searchTerm");
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (getSearchTerm() != null) {
            i = getSearchTerm().hashCode();
        }
        // A null term hashes to 31; otherwise 31 is added to the string's hash. For example, "x"
        // gives 120 + 31 = 151, so equal terms always give equal hashes.
        return i + 31;
    }

    @Override
    public final String toString() {
        return "SearchedViewFragmentArgs{searchTerm=" + getSearchTerm() + "}";
    }
}
