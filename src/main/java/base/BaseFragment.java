package base;

/** One of the names of the screens' fragment base; see {@link app.fragment.Fragment}. */
public class BaseFragment extends app.fragment.z_2 {
}
