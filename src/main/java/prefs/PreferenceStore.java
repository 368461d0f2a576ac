package prefs;

import android.content.Context;

/** The same store as preferences.PreferenceStore. */
public class PreferenceStore extends preferences.PreferenceStore {

    public PreferenceStore(Context context, int kind) {
        super(context, kind);
    }
}
