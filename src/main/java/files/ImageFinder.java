/*
 * Collects the files whose lower-cased name ends in a dot plus one of the given extensions,
 * descending depth-first into subfolders when recursive is set.
 */
package files;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/** Lists the files of a folder whose extension is one of exts, optionally through its subfolders. */
public class ImageFinder {

    public static ArrayList<File> findFiles(File dir, String[] exts, boolean recursive) {
        ArrayList<File> found = new ArrayList<>();
        File[] children = dir.listFiles();
        // listFiles gives null when dir is not a readable folder, so the result is then empty
        // rather than an error.
        if (children == null) {
            return found;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (recursive) {
                    found.addAll(findFiles(child, exts, true));
                }
                continue;
            }
            // Only the name is lowered, so the extensions must be lower case: IMAGE.JPG matches
            // "jpg" but never "JPG".
            String name = child.getName().toLowerCase(Locale.ENGLISH);
            for (String ext : exts) {
                if (name.endsWith("." + ext)) {
                    found.add(child);
                    // Stops after the first match, so a file matching two extensions is still
                    // added once.
                    break;
                }
            }
        }
        return found;
    }
}
