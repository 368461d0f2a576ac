// Stand-in for Play Core's ReviewManager (review service helper) under the shrunk name i8.e_2.
// The stand-in has no Play Store: a (the service connection) is null, so every review request
// fails at once and the app falls back to the Play Store link.
package i8;

import android.content.Context;

import j8.k_2;

import p6.r_2;

public class e_2 {
    public static final r_2 c = new r_2("ReviewService");

    public final k_2 a;
    public final String b;

    public e_2(Context context) {
        this.a = null;
        this.b = context.getPackageName();
    }
}
