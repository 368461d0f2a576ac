package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.q0_2;

/** The views of fragment_settings, filled in by SettingsFragment. */
public final class FragmentSettingsBinding {
    public RelativeLayout root;
    public LinearLayout appbar;
    public RelativeLayout themeContainer;
    /** Holds the toolbar in its b. */
    public q0_2 toolbar;
    public TextView txAdPrivacyOptions;
    public TextView txAppVersion;
    public TextView txPrivacyPolicy;
    public TextView txRateTheApp;
    public TextView txTermsOfUse;
    public TextView txTheme;
}
