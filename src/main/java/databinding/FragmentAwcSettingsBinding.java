/*
 * Holds the views of the auto wallpaper changer settings screen in final fields, set once by a
 * single constructor and never reassigned. The constructor is positional and takes 28 arguments,
 * many of them of the same type (SwitchCompat, RelativeLayout, TextView). The caller's argument
 * order alone therefore decides which view lands in which field. Swapping two arguments of the
 * same type still compiles, and the screen then reads or changes the wrong view.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.q0_2;

/** The views of fragment_a_w_c_settings, in the order AWCSettingsFragment hands them over. */
public final class FragmentAwcSettingsBinding {
    /**
     * root and rootView are separate CoordinatorLayout fields filled from separate arguments, and
     * the constructor never checks whether they are the same view.
     */
    public final CoordinatorLayout root;
    /**
     * This is one of five SwitchCompat fields, together with changeOnScreenUnlockToggle,
     * doubleTapToggle, longPressToggle and randomiseToggle, any two of which can be swapped at the
     * call without a compile error.
     */
    public final SwitchCompat autoDownloadEnableDisableToggle;
    /**
     * Declared as a TextView despite its name, as are homeScreenWallpaperFunctionsContainer and
     * mainCategoriesSelectionContainer, so code that treats these as ViewGroups will not compile.
     */
    public final TextView autoDownloadOptionsContainer;
    public final RelativeLayout blurConditionContainer;
    public final RelativeLayout changeOnScreenUnlockContainer;
    public final SwitchCompat changeOnScreenUnlockToggle;
    public final CoordinatorLayout rootView;
    public final RelativeLayout darkenConditionContainer;
    public final SwitchCompat doubleTapToggle;
    public final RelativeLayout doubleTapToggleContainer;
    public final RelativeLayout enableDisableAutoDownloadContainer;
    public final TextView homeScreenWallpaperFunctionsContainer;
    public final SwitchCompat longPressToggle;
    public final RelativeLayout longPressToggleContainer;
    public final TextView mainCategoriesSelectionContainer;
    public final TextView premiumFeaturesText;
    public final RelativeLayout randomConditionContainer;
    public final SwitchCompat randomiseToggle;
    public final RelativeLayout timeConditionContainer;
    /** Holds the toolbar in its b. */
    public final q0_2 toolbarBinding;
    /**
     * The eight tx fields are the constructor's last eight arguments, in the same order as these
     * fields.
     */
    public final TextView txAutoChange;
    public final TextView txBlur;
    public final TextView txChangeOnScreenUnlock;
    public final TextView txDarken;
    public final TextView txFolderLocation;
    public final TextView txSetAutoWallpaperChanger;
    public final TextView txSkipCurrentImage;
    public final TextView txTime;

    /**
     * Each argument is assigned to the field of the same name and nothing else is done. There is
     * no null check, so a view missing from the layout becomes a null field and fails only when it
     * is first used.
     */
    public FragmentAwcSettingsBinding(CoordinatorLayout root, SwitchCompat autoDownloadEnableDisableToggle,
            TextView autoDownloadOptionsContainer, RelativeLayout blurConditionContainer,
            RelativeLayout changeOnScreenUnlockContainer, SwitchCompat changeOnScreenUnlockToggle,
            CoordinatorLayout rootView, RelativeLayout darkenConditionContainer, SwitchCompat doubleTapToggle,
            RelativeLayout doubleTapToggleContainer, RelativeLayout enableDisableAutoDownloadContainer,
            TextView homeScreenWallpaperFunctionsContainer, SwitchCompat longPressToggle,
            RelativeLayout longPressToggleContainer, TextView mainCategoriesSelectionContainer,
            TextView premiumFeaturesText, RelativeLayout randomConditionContainer, SwitchCompat randomiseToggle,
            RelativeLayout timeConditionContainer, q0_2 toolbarBinding, TextView txAutoChange, TextView txBlur,
            TextView txChangeOnScreenUnlock, TextView txDarken, TextView txFolderLocation,
            TextView txSetAutoWallpaperChanger, TextView txSkipCurrentImage, TextView txTime) {
        this.root = root;
        this.autoDownloadEnableDisableToggle = autoDownloadEnableDisableToggle;
        this.autoDownloadOptionsContainer = autoDownloadOptionsContainer;
        this.blurConditionContainer = blurConditionContainer;
        this.changeOnScreenUnlockContainer = changeOnScreenUnlockContainer;
        this.changeOnScreenUnlockToggle = changeOnScreenUnlockToggle;
        this.rootView = rootView;
        this.darkenConditionContainer = darkenConditionContainer;
        this.doubleTapToggle = doubleTapToggle;
        this.doubleTapToggleContainer = doubleTapToggleContainer;
        this.enableDisableAutoDownloadContainer = enableDisableAutoDownloadContainer;
        this.homeScreenWallpaperFunctionsContainer = homeScreenWallpaperFunctionsContainer;
        this.longPressToggle = longPressToggle;
        this.longPressToggleContainer = longPressToggleContainer;
        this.mainCategoriesSelectionContainer = mainCategoriesSelectionContainer;
        this.premiumFeaturesText = premiumFeaturesText;
        this.randomConditionContainer = randomConditionContainer;
        this.randomiseToggle = randomiseToggle;
        this.timeConditionContainer = timeConditionContainer;
        // The toolbar binding sits between timeConditionContainer and txAutoChange in the argument
        // list, and is the only argument of its type.
        this.toolbarBinding = toolbarBinding;
        this.txAutoChange = txAutoChange;
        this.txBlur = txBlur;
        this.txChangeOnScreenUnlock = txChangeOnScreenUnlock;
        this.txDarken = txDarken;
        this.txFolderLocation = txFolderLocation;
        this.txSetAutoWallpaperChanger = txSetAutoWallpaperChanger;
        this.txSkipCurrentImage = txSkipCurrentImage;
        this.txTime = txTime;
    }
}
