package app.heap;

import java.io.File;

/** Merged app helper: path and string builder helpers. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The folder part of a path (everything before its last separator), or "" if it has none. */
    public static String parentOf(String path) {
        String parent = new File(path).getParent();
        return parent == null ? "" : parent;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** builderOf under the names the changer uses (h12). */
    public static StringBuilder buildPath(String start) {
        return builderOf(start);
    }

    public static StringBuilder newBuilder(String start) {
        return builderOf(start);
    }
}
