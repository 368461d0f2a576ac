package app.fragment;

/** One of the names of the screens' fragment base; see {@link Fragment}. */
public class z_2 extends screens.BaseFragment {
}
