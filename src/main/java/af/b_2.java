package af;

import java.io.File;

/** Shrunk file-name helper: a is the system's path separator. */
public final class b_2 {
    public static final char a = File.separatorChar;

    private b_2() {
    }
}
