package o1;

import androidx.navigation.NavOptions;

import navigation.FragmentTransitionBuilder;

/** NavOptions.Builder under its shrunk name: g / h / i / j are the four animations, a() builds. */
public class n0_2 extends FragmentTransitionBuilder {
    public int g = -1;
    public int h = -1;
    public int i = -1;
    public int j = -1;

    public final NavOptions a() {
        enterAnim = g;
        exitAnim = h;
        popEnterAnim = i;
        popExitAnim = j;
        return build();
    }
}
