package app.measurement.upload;

import support.ApiClient;

/** Merged app helper class. Here: x() the app's server client (support.ApiClient). */
public class x1_2 {

    public static ApiClient x() {
        return ApiClient.getInstance();
    }

    /** EventNameEncoder.commitEditor. */
    public static void Z(android.content.SharedPreferences.Editor editor) {
        EventNameEncoder.commitEditor(editor);
    }

    /** EventNameEncoder.updateStartTime. */
    public static void a0(android.content.SharedPreferences.Editor editor, int hour, int minute) {
        EventNameEncoder.updateStartTime(editor, hour, minute);
    }

    /** EventNameEncoder.processFile: the system "set as". */
    public static void X(android.content.Context context, java.io.File file) {
        EventNameEncoder.processFile(context, file);
    }

    /** EventNameEncoder.openFile: share. */
    public static void Y(android.content.Context context, java.io.File file) {
        EventNameEncoder.openFile(context, file);
    }
}
