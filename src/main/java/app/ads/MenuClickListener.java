/*
 * Dispatches drawer and dialog clicks for MainActivity by the action code fixed at construction.
 * Actions 0 to 4 close the drawer first, then navigate, build a dialog, open an ActionDialog or
 * post a TaskDispatcher after 250 ms. Action 5 opens pendingDialog, whose two buttons get new
 * listeners with actions 6 and 7, so those actions rely on activity.pendingDialog having been set
 * there. Actions 8, 9 and any other value act on activity.wallpaperChangerDialog. Navigation reads
 * activity.retryCount, which NavigationStateHandler keeps as the current destination id, and
 * writes activity.gridViewModel.page before moving to favoritesFragment.
 */
package app.ads;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.PrefKeys;

import app.analytics.WallpaperHelper;
import app.browse.OptionsAdapter;
import app.callbacks.ActionCallback;
import app.dialogs.ActionDialog;
import app.models.OptionItem;
import app.observers.TaskDispatcher;
import o1.j0_2;
import o1.n0_2;
import q7.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.drawerLayout.closeDrawers();

                // Nothing happens when the main view pager is already the current destination.
                // Otherwise a graph is obtained from R.navigation.nav_graph through the host's
                // NavController, mainViewPagerFragment is passed to graph.n, and the graph goes to
                // navController.x.
                if (activity.retryCount != R.id.mainViewPagerFragment) {
                    NavHostFragment host = Objects.requireNonNull(activity.navHostFragment);
                    j0_2 graph = new o1.x_2(host.getNavController()).k().b(R.navigation.nav_graph);
                    graph.n(R.id.mainViewPagerFragment);

                    activity.navController.x(graph, null);
                }
                break;

            case 1:
                activity.drawerLayout.closeDrawers();

                // When exactly one of live and static is enabled, page is set directly and the
                // dialog is skipped: live only gives 1 and static only gives 2. With both enabled
                // the favorites item is hidden, and with neither the user picks in the dialog
                // below.
                if (!activity.gridViewModel.isStaticEnabled() && activity.gridViewModel.isLiveEnabled()) {
                    activity.gridViewModel.page = 1;

                    n0_2 fragmentTransitionBuilder = new n0_2();
                    // The same four slide animations are set on all three paths that reach
                    // favoritesFragment, and the result of a() goes to navController.n as its
                    // third argument.
                    fragmentTransitionBuilder.g = R.anim.slide_in_right;
                    fragmentTransitionBuilder.h = R.anim.slide_out_left;
                    fragmentTransitionBuilder.i = R.anim.slide_in_left;
                    fragmentTransitionBuilder.j = R.anim.slide_out_right;

                    activity.navController.n(R.id.favoritesFragment, null, fragmentTransitionBuilder.a());
                    return;
                }

                if (activity.gridViewModel.isStaticEnabled() && !activity.gridViewModel.isLiveEnabled()) {
                    activity.gridViewModel.page = 2;

                    n0_2 fragmentTransitionBuilder = new n0_2();
                    fragmentTransitionBuilder.g = R.anim.slide_in_right;
                    fragmentTransitionBuilder.h = R.anim.slide_out_left;
                    fragmentTransitionBuilder.i = R.anim.slide_in_left;
                    fragmentTransitionBuilder.j = R.anim.slide_out_right;

                    activity.navController.n(R.id.favoritesFragment, null, fragmentTransitionBuilder.a());
                    return;
                }

                if (activity.gridViewModel.isStaticEnabled() && activity.gridViewModel.isLiveEnabled()) {
                    ((TextView) activity.menuBinding.favoritesItem).setVisibility(View.GONE);
                    return;
                }

                List<OptionItem> optionItemList = new ArrayList<>();

                optionItemList.add(new OptionItem("Static", String.valueOf(1)));
                optionItemList.add(new OptionItem("Live", String.valueOf(2)));

                // The dialog is referenced from the row lambda below, so a pick can dismiss it
                // after navigating.
                f_2 dialog = new f_2(activity, R.style.BottomSheetDialogThemeBackgroundDim);

                OptionsAdapter sortArrayAdapter = new OptionsAdapter(
                        activity, optionItemList, "",
                        (postion, optionItem) -> {
                            // Row 0 (Static) gives filterMode 1 and row 1 (Live) gives 2. Any
                            // other value returns early, leaving the dialog open and filterMode unchanged.
                            if (postion == 0) {
                                activity.gridViewModel.page = 1;
                            } else if (postion == 1) {
                                activity.gridViewModel.page = 2;
                            } else {
                                return;
                            }

                            n0_2 fragmentTransitionBuilder = new n0_2();
                            fragmentTransitionBuilder.g = R.anim.slide_in_right;
                            fragmentTransitionBuilder.h = R.anim.slide_out_left;
                            fragmentTransitionBuilder.i = R.anim.slide_in_left;
                            fragmentTransitionBuilder.j = R.anim.slide_out_right;

                            activity.navController.n(R.id.favoritesFragment, null, fragmentTransitionBuilder.a());
                            dialog.dismiss();
                        }
                );

                // requestFeature must be called before setContentView below or Android throws. Any
                // exception here, including a null window caught by requireNonNull, is caught and
                // the dialog is still built.
                try {
                    Window erroredWindow = dialog.getWindow();
                    Objects.requireNonNull(erroredWindow).requestFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception exception) {
                    int[] encodedArrayA = AppConstants.encodedArrayA;
                    exception.getMessage();
                }

                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_sort_images, null);
                dialog.setContentView(dialogView);

                TextView dialogTitle = dialog.findViewById(R.id.awc_dialog_title);
                dialogTitle.setText("Favorites");

                RecyclerView recyclerSortImages = dialog.findViewById(R.id.recycler_sort_by);
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
                recyclerSortImages.setLayoutManager(layoutManager);
                recyclerSortImages.setAdapter(sortArrayAdapter);

                // Posting defers showing until after this click returns; DialogShowRunnable mode 0
                // sets sheet state 3 before create and show.
                new Handler(Looper.getMainLooper()).post(new DialogShowRunnable(dialog, 0));
                break;

            case 2:
                activity.drawerLayout.closeDrawers();
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 17), 250);
                break;

            case 3:
                activity.drawerLayout.closeDrawers();

                // ActionDialog gets ActionCallback code 19 bound to this listener.
                new ActionDialog(activity, false, new ActionCallback(this, 19));
                break;

            case 4:
                activity.drawerLayout.closeDrawers();
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 18), 250);
                break;

            case 5:
                // The auto-changer dialog takes priority only below Android 14 (UPSIDE_DOWN_CAKE).
                // From 14 on, or when the changer is inactive, the liveWallpaper preference
                // decides between the already-set sheet and the storage permission request.
                if (WallpaperHelper.isAutoChangerActive(activity, false) && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.showAutoWallpaperChangerDialog();
                } else if (activity.prefs.getBoolean(PrefKeys.liveWallpaper, false)) {
                    // Stored on the activity so the listeners for actions 6 and 7 created below
                    // can reach the same dialog.
                    activity.pendingDialog = new sheets.SheetDialog(activity, R.style.BottomSheetDialogThemeBackgroundDim);

                    // As in action 1, the title feature is requested before setContentView and any
                    // failure is ignored.
                    try {
                        Window window = activity.pendingDialog.getWindow();
                        Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception exception) {
                        int[] encodedArrayA = AppConstants.encodedArrayA;
                        exception.getMessage();
                    }

                    View liveWallpapersAlreadySetView = activity.getLayoutInflater().inflate(R.layout.dialog_live_wallpapers_already_set, null);

                    activity.pendingDialog.setContentView(liveWallpapersAlreadySetView);

                    TextView txDismiss = activity.pendingDialog.findViewById(R.id.dialog_tx_dismiss);
                    txDismiss.setOnClickListener(new MenuClickListener(activity, 6));

                    TextView txAction = activity.pendingDialog.findViewById(R.id.dialog_tx_action);
                    txAction.setOnClickListener(new MenuClickListener(activity, 7));

                    // 3: expanded sheet state
                    activity.pendingDialog.j().setState(3);
                    activity.pendingDialog.create();
                    activity.pendingDialog.show();
                } else {
                    activity.requestStoragePermission();
                }
                break;

            case 6:
                activity.pendingDialog.dismiss();
                break;

            case 7:
                // The change is scheduled with code 3 before the sheet is dismissed and before the
                // delayed task 22 runs.
                WallpaperHelper.scheduleWallpaperChange(activity, 3);

                activity.pendingDialog.dismiss();
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 22), 250);
                break;

            case 8:
                // Requires activity.wallpaperChangerDialog to be non-null, as do action 9 and the
                // default branch.
                activity.wallpaperChangerDialog.dismiss();
                break;

            case 9:
                activity.wallpaperChangerDialog.dismiss();
                activity.drawerLayout.closeDrawers();
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 23), 250);
                break;

            default:
                // Reached by action 10 or any other code not matched above, including negatives;
                // it repeats action 7's steps on wallpaperChangerDialog and posts task 24.
                WallpaperHelper.scheduleWallpaperChange(activity, 3);

                activity.wallpaperChangerDialog.dismiss();
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 24), 250);
                break;
        }
    }
}
