package navopts;

/** One of the names of the NavOptions builder; see {@link navigation.FragmentTransitionBuilder}. */
public class FragmentTransitionBuilder extends navigation.FragmentTransitionBuilder {
}
