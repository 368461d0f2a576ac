package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvaza.wallpaper.R;

/** The app's preferences file (kind 1), as the changer's category selection is stored. */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, int kind) {
        this.preferences = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
    }
}
