/*
 * Relays full-screen ad events for a tapped item back to the screen that showed the ad.
 * callbackType tells which listener class owner is and which fragment it carries: 0 is the
 * category grid, 1 favorites, 2 search results, 3 the home grid, and any other value trending.
 * Every event casts owner and refills the fragment's mainActivity from getActivity() when it is
 * null. It then reports to MainActivity: a click calls requestAdCheck(1), showing calls
 * handleInterstitialResult(1, true), dismissal calls handleInterstitialResult(1, false) and posts
 * a follow-up task to the main thread, and a failure calls postAdEventDelayed(1) and opens the
 * tapped item at once.
 */
package app.wallpaper.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.TrendingActionCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralvaza.wallpaper.fragments.CategoryGridFragment;
import com.ralvaza.wallpaper.fragments.FavoritesFragment;
import com.ralvaza.wallpaper.fragments.SearchedViewFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.HomeGridFragment;
import com.ralvaza.wallpaper.fragments.mainscreens.TrendingFragment;
import com.ralvaza.wallpaper.main.MainActivity;

import app.actions.ActionCallback;
import app.browse.OnImageClickListener;
import app.deferred.DeferredTaskRunnable;
import app.observers.TaskDispatcher;

public class AdCallback
	 extends FullScreenContentCallback{
	
	/**
	 * Listener that started the ad. Its runtime class must match callbackType, otherwise the cast
	 * in each event handler throws ClassCastException.
	 */
	public final OnImageClickListener owner;
	/**
	 * Index of the tapped item, handed unchanged to the screen's open method when the ad fails to
	 * show.
	 */
	public final int position;
	/**
	 * Boxed flag forwarded with position to the open method. It is stored as given, so a null
	 * reaches that method as null.
	 */
	public final Boolean loadFlag;
	/**
	 * Selects the owner cast and the target screen in every handler. Values 0 to 3 have their own
	 * cases, and all other values, negative ones included, take the default trending branch.
	 */
	public final int callbackType;
	
	public AdCallback(OnImageClickListener list, int position, Boolean loadFlag, int callbackType) {
		this.callbackType = callbackType;
		this.owner = list;
		this.position = position;
		this.loadFlag = loadFlag;
	}
	
	/**
	 * Each branch calls super first, then requestAdCheck(1) on MainActivity. The fragment must be
	 * attached when the null check runs, since getActivity() returns null for a detached fragment.
	 */
	@Override
	public void onAdClicked() {
		switch (callbackType)
		{
			case 0: {
				super.onAdClicked();
				CategoryMenuListener listener = (CategoryMenuListener) owner;
				if (listener.fragment.mainActivity == null) {
					// The refilled reference is written back to the fragment field, so later
					// events for the same fragment skip the getActivity() lookup.
					listener.fragment.mainActivity = (MainActivity) listener.fragment.getActivity();
				}
				listener.fragment.mainActivity.requestAdCheck(1);
			} break;
			
			case 1: {
				super.onAdClicked();
				FavoritesActionListener listenerF = (FavoritesActionListener) owner;
				
				if (listenerF.fragment.mainActivity == null) {
					listenerF.fragment.mainActivity = (MainActivity) listenerF.fragment.getActivity();
				}
				listenerF.fragment.mainActivity.requestAdCheck(1);
			} break;
			
			case 2: {
				super.onAdClicked();
				SearchInterstitialListener listenerS = (SearchInterstitialListener) owner;
				
				if (listenerS.fragment.mainActivity == null) {
					listenerS.fragment.mainActivity = (MainActivity) listenerS.fragment.getActivity();
				}
				listenerS.fragment.mainActivity.requestAdCheck(1);
			} break;
			
			case 3: {
				super.onAdClicked();
				ActionCallback listenerS = (ActionCallback) owner;
				
				// ActionCallback.fragment is cast to HomeGridFragment at every use, so in case 3
				// that fragment must be a HomeGridFragment.
				if (((HomeGridFragment) listenerS.fragment).mainActivity == null) {
					((HomeGridFragment) listenerS.fragment).mainActivity = (MainActivity) ((HomeGridFragment) listenerS.fragment).getActivity();
				}
				((HomeGridFragment) listenerS.fragment).mainActivity.requestAdCheck(1);
			} break;
			
			default: {
				super.onAdClicked();
				// Default branch: owner must be a TrendingActionCallback whose fragment is a
				// TrendingFragment.
				TrendingActionCallback listenerTr = (TrendingActionCallback) owner;
				 
				if (((TrendingFragment) listenerTr.fragment).mainActivity == null) {
					((TrendingFragment) listenerTr.fragment).mainActivity = (MainActivity) ((TrendingFragment) listenerTr.fragment).getActivity();
				}
				((TrendingFragment) listenerTr.fragment).mainActivity.requestAdCheck(1);
			}
		}
	}
	
	@Override
	public void onAdDismissedFullScreenContent() {
		switch (callbackType)
		{
			case 0: {
				super.onAdDismissedFullScreenContent();
				CategoryMenuListener listener = (CategoryMenuListener) owner;
				if (listener.fragment.mainActivity == null) {
					listener.fragment.mainActivity = (MainActivity) listener.fragment.getActivity();
				}
				// handleInterstitialResult runs synchronously here, before the follow-up task is
				// queued.
				listener.fragment.mainActivity.handleInterstitialResult(1, false);
				
				// Posting to the main Looper runs the task after this callback returns rather than
				// inside it. The runnable receives this callback, and its number differs per
				// screen: 1 here, 3 for favorites and 7 for search.
				new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this,1));
			}break;
			
			case 1:
			{ super.onAdDismissedFullScreenContent();
				FavoritesActionListener listenerF = (FavoritesActionListener) owner;
				if (listenerF.fragment.mainActivity == null) {
					listenerF.fragment.mainActivity = (MainActivity) listenerF.fragment.getActivity();
				}
				listenerF.fragment.mainActivity.handleInterstitialResult(1, false);
				new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this,3));
			} break;
			
			case 2: {
				super.onAdDismissedFullScreenContent();
				SearchInterstitialListener listenerS = (SearchInterstitialListener) owner;
				if (listenerS.fragment.mainActivity == null) {
					listenerS.fragment.mainActivity = (MainActivity) listenerS.fragment.getActivity();
				}
				listenerS.fragment.mainActivity.handleInterstitialResult(1, false);
				new Handler(Looper.getMainLooper()).post(new DeferredTaskRunnable(this,7));
			} break;
			
			case 3: {
				super.onAdDismissedFullScreenContent();
				ActionCallback listenerS = (ActionCallback) owner;
				if (((HomeGridFragment)listenerS.fragment).mainActivity == null) {
					((HomeGridFragment)listenerS.fragment).mainActivity = (MainActivity) ((HomeGridFragment)listenerS.fragment).getActivity();
				}
				((HomeGridFragment)listenerS.fragment).mainActivity.handleInterstitialResult(1, false);
				// Home and trending post a TaskDispatcher instead of a DeferredTaskRunnable, with
				// 0 here and 2 for trending, queued the same way.
				new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this,0));
			} break;
			
			default: {
				super.onAdDismissedFullScreenContent();
				TrendingActionCallback listenerTr = (TrendingActionCallback) owner;
				 
				if (((TrendingFragment)listenerTr.fragment).mainActivity == null) {
					((TrendingFragment)listenerTr.fragment).mainActivity = (MainActivity) ((TrendingFragment)listenerTr.fragment).getActivity();
				}
				((TrendingFragment)listenerTr.fragment).mainActivity.handleInterstitialResult(1, false);
				new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this,2));
			}
		}
	}
	
	/**
	 * When the ad cannot show, the tapped item still opens with the stored position and loadFlag,
	 * so navigation goes ahead without the ad. These cases refill a null mainActivity reference
	 * first.
	 */
	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		switch (callbackType)
		{
			case 0: {
				super.onAdFailedToShowFullScreenContent(adError);
				CategoryMenuListener listener = (CategoryMenuListener) owner;
				if (listener.fragment.mainActivity == null) {
					listener.fragment.mainActivity = (MainActivity) listener.fragment.getActivity();
				}
				// This path does not call handleInterstitialResult. In every branch,
				// postAdEventDelayed(1) is called before the item opens.
				listener.fragment.mainActivity.postAdEventDelayed(1);
				// Each screen routes through its own static open method taking the fragment,
				// position and loadFlag: openGallery here, then showFavoriteWallpapers,
				// openSearchResults, openGalleryItem and exportGallery below.
				CategoryGridFragment.openGallery(listener.fragment, position, loadFlag);
			} break;
			
			case 1:
			{
				super.onAdFailedToShowFullScreenContent(adError);
				FavoritesActionListener listenerF = (FavoritesActionListener) owner;
				if (listenerF.fragment.mainActivity == null) {
					listenerF.fragment.mainActivity = (MainActivity) listenerF.fragment.getActivity();
				}
				listenerF.fragment.mainActivity.postAdEventDelayed(1);
				FavoritesFragment.showFavoriteWallpapers(listenerF.fragment, position, loadFlag);
			} break;
			
			case 2: {
				super.onAdFailedToShowFullScreenContent(adError);
				SearchInterstitialListener listenerS = (SearchInterstitialListener) owner;
				if (listenerS.fragment.mainActivity == null) {
					listenerS.fragment.mainActivity = (MainActivity) listenerS.fragment.getActivity();
				}
				listenerS.fragment.mainActivity.postAdEventDelayed(1);
				SearchedViewFragment.openSearchResults(listenerS.fragment, position, loadFlag);
			} break;
			
			case 3: {
				super.onAdFailedToShowFullScreenContent(adError);
				ActionCallback listenerS = (ActionCallback) owner;
				if (((HomeGridFragment)listenerS.fragment).mainActivity == null) {
					((HomeGridFragment)listenerS.fragment).mainActivity = (MainActivity) ((HomeGridFragment)listenerS.fragment).getActivity();
				}
				((HomeGridFragment)listenerS.fragment).mainActivity.postAdEventDelayed(1);
				HomeGridFragment.openGalleryItem(((HomeGridFragment)listenerS.fragment), position, loadFlag);
			} break;
			
			default: {
				super.onAdFailedToShowFullScreenContent(adError);
				TrendingActionCallback listenerTr = (TrendingActionCallback) owner;
				if (((TrendingFragment)listenerTr.fragment).mainActivity == null) {
					((TrendingFragment)listenerTr.fragment).mainActivity = (MainActivity) ((TrendingFragment)listenerTr.fragment).getActivity();
				}
				((TrendingFragment)listenerTr.fragment).mainActivity.postAdEventDelayed(1);
				TrendingFragment.exportGallery(((TrendingFragment)listenerTr.fragment), position, loadFlag);
			}
		}
	}
	
	/**
	 * Every branch only calls super, so callbackType has no effect on impressions and no
	 * MainActivity reference is touched.
	 */
	@Override
	public void onAdImpression() {
		switch (callbackType)
		{
			case 0:  {
				super.onAdImpression();
			} break;
			
			case 1:
			{
				super.onAdImpression();
			} break;
			
			case 2: {
				super.onAdImpression();
			} break;
			
			case 3: {
				super.onAdImpression();
			} break;
			
			default: {
				super.onAdImpression();
			}
		}
	}
	
	/**
	 * Reports handleInterstitialResult(1, true), the counterpart of the false sent on dismissal.
	 * A null mainActivity reference is refilled first.
	 */
	@Override
	public void onAdShowedFullScreenContent() {
		switch (callbackType)
		{
			case 0: {
				super.onAdShowedFullScreenContent();
				CategoryMenuListener listener = (CategoryMenuListener) owner;
				if (listener.fragment.mainActivity == null) {
					listener.fragment.mainActivity = (MainActivity) listener.fragment.getActivity();
				}
				listener.fragment.mainActivity.handleInterstitialResult(1, true);
			} break;
			
			case 1:
			{
				super.onAdShowedFullScreenContent();
				FavoritesActionListener listenerF = (FavoritesActionListener) owner;
				if (listenerF.fragment.mainActivity == null) {
					listenerF.fragment.mainActivity = (MainActivity) listenerF.fragment.getActivity();
				}
				listenerF.fragment.mainActivity.handleInterstitialResult(1, true);
			} break;
			
			case 2: {
				super.onAdShowedFullScreenContent();
				SearchInterstitialListener listenerS = (SearchInterstitialListener) owner;
				if (listenerS.fragment.mainActivity == null) {
					listenerS.fragment.mainActivity = (MainActivity) listenerS.fragment.getActivity();
				}
				listenerS.fragment.mainActivity.handleInterstitialResult(1, true);
			} break;
			
			case 3: {
				super.onAdShowedFullScreenContent();
				ActionCallback listenerS = (ActionCallback) owner;
				if (((HomeGridFragment)listenerS.fragment).mainActivity == null) {
					((HomeGridFragment)listenerS.fragment).mainActivity = (MainActivity) ((HomeGridFragment)listenerS.fragment).getActivity();
				}
				((HomeGridFragment)listenerS.fragment).mainActivity.handleInterstitialResult(1, true);
			} break;
			
			default: {
				super.onAdShowedFullScreenContent();
				TrendingActionCallback listenerTr = (TrendingActionCallback) owner;
				if (((TrendingFragment)listenerTr.fragment).mainActivity == null) {
					((TrendingFragment)listenerTr.fragment).mainActivity = (MainActivity) ((TrendingFragment)listenerTr.fragment).getActivity();
				}
				((TrendingFragment)listenerTr.fragment).mainActivity.handleInterstitialResult(1, true);
			}
		}
	}
}
