/*
 * Builds a fresh NavArgument from its two public fields on each call.
 */
package navcore;

import androidx.navigation.NavArgument;

/** NavArgument.Builder with its default value as fields. */
public final class ArgumentBuilder {
    public Object defaultValue;
    public boolean isDefaultSet;

    public NavArgument build() {
        NavArgument.Builder builder = new NavArgument.Builder();
        // The flag decides, not a null test, so a null default can still be set.
        if (isDefaultSet) {
            builder.setDefaultValue(defaultValue);
        }
        return builder.build();
    }
}
