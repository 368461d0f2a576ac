package listener;

/** Something bound to a fragment manager's back stack. */
public interface BackStackListener {
}
