/*
 * Runs one deferred action, chosen by taskType, on an untyped target with a single int argument.
 * Most branches scroll a list or pager, forward a visibility or focus value, or cancel a
 * notification. Others lay out a video ViewPager2 once, show the wallpaper-setter bottom-sheet
 * dialog, switch video playback position, or fetch a result with delayed retries. Each branch
 * casts target without checking, so callers must pair every taskType with a target of the matching
 * class; outside the try-wrapped branches a mismatch throws ClassCastException. Type 3 retries are
 * new instances submitted back to the client's executor.
 */
package ui.pager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.gh0;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.jr1;
import com.google.android.gms.internal.ads.kz0;
import com.google.android.gms.internal.ads.lr1;
import com.google.android.gms.internal.ads.mf0;
import com.google.android.gms.internal.ads.ry;
import com.google.android.gms.internal.ads.sb_2;
import com.google.android.gms.internal.ads.vx;
import com.google.android.gms.internal.ads.w9_2;
import com.google.android.gms.internal.ads.wx;
import com.ralvaza.wallpaper.R;
import com.ralvaza.wallpaper.fragments.CategoryGridFragment;
import com.ralvaza.wallpaper.fragments.imagescreens.ImageSetterFragment;
import com.ralvaza.wallpaper.fragments.livescreens.VideoDisplayUsingViewPager2Fragment;
import com.ralvaza.wallpaper.fragments.mainscreens.CategoriesFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.GridVideosFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;

import app.deferred.VideoPagerAdapter;
import app.deferred.VideoViewHolder;
import app.imagedisplay.DismissClickListener;
import app.livevideo.listener.ScalePageTransformer;

import common.ItemSpacingDecoration;
import common.PrefKeys;

import java.util.Objects;
import java.util.concurrent.Future;

import f5.i_2;

import o1.e0_2;

import ui.pager.b_2;

import q7.f_2;

import s4.i1_2;
import s4.l1_2;

public class ImageSetterOption implements Runnable {
	/**
	 * Selects the branch in run: values 0 to 15 each have a case, and every other value falls to
	 * the TrendingFragment scroll.
	 */
	public final int taskType;
	public final Object target;
	/**
	 * Its meaning depends on taskType: a list position, a notification id, a focus-change code, a
	 * retry attempt and delay, a dialog mode or a navigation count.
	 */
	public final int argument;

	/**
	 * Takes argument first and taskType second, unlike the field order, so swapping them silently
	 * runs the wrong branch.
	 */
	public ImageSetterOption(int argument, int taskType, Object target) {
		this.taskType = taskType;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		int taskType = 		this.taskType;
		// Only case 3 assigns this, and it stays null when the fetch throws.
		w9_2 result = null;
		switch (taskType){
			case 0:
				((RecyclerView) target).smoothScrollToPosition(argument);
				break;
			case 10:
				// Exceptions such as a missing layout manager are swallowed here, so the scroll is
				// simply skipped.
				try {
					((CategoryGridFragment)target).
							recyclerView.getLayoutManager().scrollToPosition(
							argument);
				} catch (Exception e) {

				}
				break;
			case 12:
				VideoDisplayUsingViewPager2Fragment videoDisplayUsingViewPager2Fragment = (VideoDisplayUsingViewPager2Fragment)target;
				// Lays out the pager only once: if the adapter is already set, or the activity is
				// gone, this run just cancels the pending hide-dialog callback.
				if (videoDisplayUsingViewPager2Fragment.mainActivity!=null&& videoDisplayUsingViewPager2Fragment.viewPager.getAdapter() ==null) {
					DisplayMetrics displayMetrics = videoDisplayUsingViewPager2Fragment.mainActivity.getResources().getDisplayMetrics();
					float scalingFactor = 0.10F;
					int screenWidth = displayMetrics.widthPixels;

					int viewPagerWidth = videoDisplayUsingViewPager2Fragment.viewPager.getMeasuredHeight();
					float aspectRatio = displayMetrics.widthPixels;
					float v = aspectRatio - (scalingFactor * aspectRatio);
					float v1 = displayMetrics.heightPixels;
					// Example: width 1080, height 1920 and measured height 1600 give v = 972 and
					// viewPagerHeight = 972 / 1920 * 1600 = 810, so each page is 810 wide and 1600
					// tall.
					int viewPagerHeight = (int) (v / v1 * viewPagerWidth);

					int middlePadding = 0;
					if (viewPagerHeight > screenWidth) {
						// Page too wide: fit it to 90% of the screen width and center it vertically
						viewPagerHeight = screenWidth - (int) (screenWidth * 0.1);
						viewPagerWidth = (int) (v1 / v * viewPagerHeight);

						// Splits the measured height left over above the fitted page evenly
						// between top and bottom.
						middlePadding = videoDisplayUsingViewPager2Fragment.viewPager.getMeasuredHeight() - viewPagerWidth;
						middlePadding /= 2;
					}

					int leftRightSpacing = (screenWidth / 2) - (viewPagerHeight / 2);
					int betweenSpacing = screenWidth - viewPagerHeight;
					// With 1080 and 810 the gap is 270, and 270 % 45 = 0, while leftRightSpacing
					// is 540 - 405 = 135.
					betweenSpacing = betweenSpacing % 45;
					int positionThreeAbsolutePosition = (screenWidth / 2 - viewPagerHeight / 2) + 45 - betweenSpacing;

					videoDisplayUsingViewPager2Fragment.viewPager.setOffscreenPageLimit(1);

					b_2 compositePageTransformer1=new b_2();
					// With the example values positionThreeAbsolutePosition is 135 + 45 - 0 = 180,
					// so the transformer receives 315.
					compositePageTransformer1.a.add(new ScalePageTransformer(positionThreeAbsolutePosition + leftRightSpacing));
					videoDisplayUsingViewPager2Fragment.viewPager.setPageTransformer(compositePageTransformer1);

					videoDisplayUsingViewPager2Fragment.viewPager.addItemDecoration(new ItemSpacingDecoration(leftRightSpacing,middlePadding));

					VideoPagerAdapter adapterX = videoDisplayUsingViewPager2Fragment.videoPagerAdapter;
					// A zero size, as before the view is measured, keeps the adapter's earlier
					// value.
					if (viewPagerHeight > 0) {
						adapterX.screenWidth = viewPagerHeight;
					}

					if (viewPagerWidth > 0) {
						adapterX.screenHeight = viewPagerWidth;
					}

					// Sizes are written before setAdapter, and setting the adapter is what marks
					// this layout as done for later runs.
					videoDisplayUsingViewPager2Fragment.viewPager.setAdapter(videoDisplayUsingViewPager2Fragment.videoPagerAdapter);

					// A negative argument leaves the current item unchanged.
					if (argument >= 0) {
						videoDisplayUsingViewPager2Fragment.viewPager.setCurrentItem(argument, false);
					}

					videoDisplayUsingViewPager2Fragment.mainHandler.removeCallbacks(videoDisplayUsingViewPager2Fragment.hideDialogRunnable);
					// Any pending hide is removed first, so the dialog hides once, 600 ms after
					// the latest layout.
					videoDisplayUsingViewPager2Fragment.mainHandler.postDelayed(videoDisplayUsingViewPager2Fragment.hideDialogRunnable, 600L);
				} else {
					videoDisplayUsingViewPager2Fragment.mainHandler.removeCallbacks(videoDisplayUsingViewPager2Fragment.hideDialogRunnable);
				}
				break;
			case 14:
				try {
					((GridVideosFragment)target).gridBinding.recyclerView.getLayoutManager().scrollToPosition(
							argument);
				} catch (Exception ignored) {
				}
				break;
			case 8:
				((com.google.android.material.datepicker.k_2) target).e0.smoothScrollToPosition(argument);
				break;
			case 5:
				wx visibilityListener = ((vx) target).p;
				if (visibilityListener != null) {
					((cy) visibilityListener).onWindowVisibilityChanged(argument);
				}
				break;
			case 2:
				((s_2) target).f(argument);
				break;
			case 1:
				((NotificationManager) ((SystemForegroundService) target).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(argument);
				break;
			case 3:
				int delaySeconds = argument;
				sb_2 client = (sb_2) target;
				if (delaySeconds > 0) {
					try {
						// Waits argument seconds; retries pass their attempt number here, so the
						// delays grow 1, 2, 3 and 4 seconds.
						Thread.sleep(delaySeconds * 1000);
					} catch (InterruptedException e) {
					}
				}
				try {
					// Any failure, including an unknown package, is swallowed and leaves result
					// null, which the retry test counts as missing.
					PackageInfo packageInfo = client.a.getPackageManager().getPackageInfo(client.a.getPackageName(), 0);
					Context context = client.a;
					result = kz0.h(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
				} catch (Throwable e) {
				}
				((sb_2) target).j = result;
				// Retry up to four times while the result is missing or incomplete
				if (argument < 4 && (result == null || !result.k0()
						|| result.y0().equals("0000000000000000000000000000000000000000000000000000000000000000")
						|| !result.l0() || !result.w0().F() || result.w0().A() == -2L)) {
					sb_2 retryClient = (sb_2) target;
					int attempt = argument + 1;
					// Retries are queued only while o is true; otherwise the stored result stands.
					if (retryClient.o) {
						// Starting from argument 0, at most four retries follow (attempts 1 to 4),
						// because attempt 4 fails the argument < 4 test.
						Future future = retryClient.b.submit(new ImageSetterOption(retryClient, attempt));
						if (attempt == 0) {
							retryClient.k = future;
						}
					}
				}
				break;
			case 15:
				try {
					((HomeGridFragment)target).
							recyclerView.getLayoutManager().scrollToPosition(
							argument);
				} catch (Exception ignored) {

				}
				break;
			case 6:
				wx windowListener = ((ry) target).f;
				if (windowListener != null) {
					((cy) windowListener).onWindowVisibilityChanged(argument);
				}
				break;
			case 7:
				lr1 focusManager = ((jr1) target).b;
				int focusChange = argument;
				// Mapping by value: -3 calls c(4); -2 calls b(0) then c(3); -1 calls b(-1), a(),
				// then c(1); 1 calls c(2) then b(1); any other value is only logged.
				if (focusChange != -3 && focusChange != -2) {
					if (focusChange != -1) {
						if (focusChange != 1) {
							e0_2.l("Unknown focus change type: ", focusChange, "AudioFocusManager");
						} else {
							focusManager.c(2);
							focusManager.b(1);
						}
					} else {
						focusManager.b(-1);
						focusManager.a();
						focusManager.c(1);
					}
				} else if (focusChange != -2) {
					focusManager.c(4);
				} else {
					focusManager.b(0);
					focusManager.c(3);
				}
				break;
			case 11:
				ImageSetterFragment imageSetterFragment = (ImageSetterFragment)target;

				// A new dialog is built on every run, replacing any earlier one held in
				// secondaryTask.
				imageSetterFragment.secondaryTask =
						new f_2(imageSetterFragment.R(), R.style.BottomSheetDialogThemeBackgroundDim);
				try {

					Window window = ((ImageSetterFragment) target).secondaryTask.getWindow();
					// requestFeature has to run before the setContentView below; a null window or
					// a failure here is swallowed and the dialog is still shown.
					Objects.requireNonNull(window).requestFeature(1);
				} catch (Exception e) {
					int[] values = AppConstants.values;
					e.getMessage();
				}

				View dialogV = imageSetterFragment.j().inflate(R.layout.dialog_auto_wallpaper_changer, null);
				int position = argument;
				String title;
				String desTitle;
				imageSetterFragment.secondaryTask.setContentView(dialogV);

				// The live-wallpaper flag wins; the auto changer wording is used only when that
				// flag is false or missing.
				if (imageSetterFragment.mainActivity.prefs.getBoolean(PrefKeys.LIVE_WALLPAPER_RUNNING, false)) {
					title = "Live wallpaper is running";
					desTitle = "live wallpaper";

				} else {
					title = "Auto wallpaper changer is enabled";
					desTitle = "auto wallpaper changer";

				}

				((TextView) imageSetterFragment.secondaryTask.findViewById(R.id.awc_dialog_title)).setText(title);

				((TextView) imageSetterFragment.secondaryTask.findViewById(R.id.dialog_tx_dismiss)).setOnClickListener(new DismissClickListener(this, 0));

				TextView description = imageSetterFragment.secondaryTask.findViewById(R.id.awc_dialog_description);
				// argument 1 selects the lock-screen wording; any other value asks the user to
				// turn the feature off.
				if (position == 1) { // :: Lock Screen
					description.setText(title + ". Setting the wallpaper on " +  "lock"  + " screen will turn off the " + desTitle + " from " + "lock screen.");
				} else {
					description.setText(title + ". Do you want to turn it off and set this wallpaper?");
				}
				TextView actionTextView = imageSetterFragment.secondaryTask.findViewById(R.id.dialog_tx_action);
				if (position == 1) { // :: Lock Screen
					actionTextView.setText("Set");
				} else {
					actionTextView.setText("Turn Off");
				}
				// Both listeners receive this task, so they reach the fragment and its dialog
				// through target.
				actionTextView.setOnClickListener(new DismissClickListener(this, 1));
				imageSetterFragment.secondaryTask.j().setState(3);
				// The sheet's state is set and the dialog created before show, so it opens already
				// configured.
				imageSetterFragment.secondaryTask.create();
				imageSetterFragment.secondaryTask.show();
				break;

			case 4:
				gh0 reporter = ((gi) target).d;
				// Nothing is reported when d is null.
				if (reporter != null) {
					mf0 event = reporter.a();
					event.m("action", "cct_nav");
					event.m("cct_navs", String.valueOf(argument));
					event.u();
				}
				break;
			case 9:
				VideoPagerAdapter videoPagerAdapter = (VideoPagerAdapter) ((VideoViewHolder) target).adapter;
				int positionN = argument;
				// lastPosition and shouldRefresh are updated even when the position is unchanged.
				videoPagerAdapter.lastPosition = positionN;
				videoPagerAdapter.shouldRefresh = true;
				if (positionN != videoPagerAdapter.currentPosition) {
					l1_2 playbackSpeedController = videoPagerAdapter.player;
					// An existing player has x() called; otherwise one is built from the activity,
					// and with no activity the player stays null.
					if (playbackSpeedController != null) {
						playbackSpeedController.x();
					} else {
						MainActivity mainActivity1 = videoPagerAdapter.activity;
						if (mainActivity1 != null) {
							i1_2 playerBuilder = new i1_2(mainActivity1);
							i_2.e(!playerBuilder.p);
							playerBuilder.p = true;
							videoPagerAdapter.player = new l1_2(playerBuilder);
						}
					}

					// Both calls must precede the overwrite of currentPosition, or the previous
					// position is lost.
					videoPagerAdapter.notifyItemRangeChanged(positionN, 1);
					videoPagerAdapter.notifyItemRangeChanged(videoPagerAdapter.currentPosition, 1);
					videoPagerAdapter.currentPosition = positionN;
				}
				break;
			// Not wrapped in try, so any exception here propagates out of run.
			case 13:
				((CategoriesFragment)target).recyclerView.getLayoutManager().scrollToPosition(
						argument);
				break;

			// Any taskType without its own case lands here and treats target as a
			// TrendingFragment.
			default:
				try {

					((TrendingFragment)target).
							recyclerView.getLayoutManager().scrollToPosition(
							argument);

				} catch (Exception ignored) {

				}
				break;
		}
	}

	/**
	 * Builds a case 3 task, whose attempt serves as both the sleep in seconds and the retry
	 * counter.
	 */
	public ImageSetterOption(sb_2 client, int attempt) {
		taskType = 3;
		argument = attempt;
		target = client;
	}

	/**
	 * Builds the case 0 task that smooth-scrolls the pager's inner list to position.
	 */
	public ImageSetterOption(PagerRecyclerView recyclerView, int position) {
		taskType = 0;
		argument = position;
		target = recyclerView;
	}
}
