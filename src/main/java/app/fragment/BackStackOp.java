package app.fragment;

/** A fragment's transit code and its enter, exit, pop-enter and pop-exit animation ids. */
public final class BackStackOp {
    public int transit;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
}
