// Stand-in for the User Messaging Platform's "show the privacy options form" task (g.h0_2): no form
// is ever loaded here, so showing it does nothing.
package g;

public class h0_2 implements Runnable {
    public final Object form;
    public final int kind;

    public h0_2(Object form, int kind) {
        this.form = form;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
