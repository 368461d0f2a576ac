/*
 * Holds the four animation ids, each -1 until set, and copies them into the inherited fields only
 * when build runs.
 */
package app.transition;

import androidx.navigation.NavOptions;

/** The NavOptions builder with its animations named *Id; see {@link navigation.FragmentTransitionBuilder}. */
public class FragmentTransitionBuilder extends navigation.FragmentTransitionBuilder {
    public int enterAnimId = -1;
    public int exitAnimId = -1;
    public int popEnterAnimId = -1;
    public int popExitAnimId = -1;

    @Override
    public NavOptions build() {
        // Copied at build time, so any change to the *Id fields up to the build call takes effect.
        enterAnim = enterAnimId;
        exitAnim = exitAnimId;
        popEnterAnim = popEnterAnimId;
        popExitAnim = popExitAnimId;
        return super.build();
    }
}
