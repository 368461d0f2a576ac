/*
 * Predicate that matches a stored string equal to the normalized expectedValue; used against
 * GalleryAdapter.seenIds.
 */
package app.browse;

import app.keys.ImageKeys;

import java.util.function.Predicate;

public final class StringMatchPredicate implements Predicate {
    public final String expectedValue;

    public StringMatchPredicate(final String expectedValue) {
        this.expectedValue = expectedValue;
    }

    @Override
    public final boolean test(final Object o) {
        // Only expectedValue is normalized, so list elements must already be normalized. A
        // non-String element throws ClassCastException.
        return ((String) o).equals(ImageKeys.normalize(this.expectedValue));
    }
}
