package navigation;

/** One of the names of the NavOptions builder; see {@link FragmentTransitionBuilder}. */
public class NavigationOptionsBuilder extends FragmentTransitionBuilder {
}
