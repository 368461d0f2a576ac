// Stand-in for Play Core's review error tables under the shrunk name k8.a_2: a maps an error code
// to its message, b to its ReviewErrorCode constant name.
package k8;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap<Integer, String> a = new HashMap<>();
    public static final HashMap<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "The Play Store app is either not installed or not the official version.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
    }

    private a_2() {
    }
}
