package navcore;

/** One of the names of the NavOptions builder; see {@link navigation.FragmentTransitionBuilder}. */
public class OptionsBuilder extends navigation.FragmentTransitionBuilder {
}
