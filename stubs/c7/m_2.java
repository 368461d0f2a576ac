// Stand-in for the User Messaging Platform's posted "privacy options form dismissed" call under
// its shrunk name c7.m_2: code 0 no information, 1 a retried request, 2 no form required, 3 no form
// loaded; each tells the listener the form is done.
package c7;

import l8.a_2;

public final class m_2 implements Runnable {
    public final a_2 listener;
    public final int code;

    public m_2(a_2 listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.a();
    }
}
