// Stand-in for Play Core's ReviewInfo implementation under the shrunk name i8.b_2: a is the
// confirmation intent, b whether the review flow needs no confirmation.
package i8;

import android.app.PendingIntent;

public class b_2 extends a_2 {
    public final PendingIntent a;
    public final boolean b;

    public b_2(PendingIntent a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
