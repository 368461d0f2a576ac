/*
 * Dispatches clicks from settings rows by the action code given at construction: 0 and any
 * unlisted code open the theme dialog, 1 and 2 open a link built from encoded constants, 3 shows a
 * prompt dialog, and 4 runs the consent form flow. The same object is also the Runnable handed to
 * the prompt. Cases 1 to 4 read fragment.mainActivity directly, so it must already be set.
 */
package ui.listeners;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.q0_2;

import c7.c_2;
import c7.d1_2;
import c7.f0_2;
import c7.k_2;
import c7.m_2;
import c7.o_2;
import c7.v0_2;
import c7.z0_2;

import com.ralvaza.wallpaper.fragments.settingsscreens.SettingsFragment;
import com.ralvaza.wallpaper.main.MainActivity;
import com.ralvaza.wallpaper.utils.AppConstants;
import com.ralvaza.wallpaper.utils.WallpaperUtils;

import dialogs.PromptDialog;

import g.h0_2;

import l8.d_2;
import l8.e_2;

import o3.v_2;

import x4.h_2;

public final class SettingsClickListener implements View.OnClickListener, Runnable {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int type = action;
        SettingsFragment fragment = this.fragment;
        switch (type) {
            case 0:
                SettingsFragment.showThemeDialog(fragment);
                return;
            case 1: {
                MainActivity main = fragment.mainActivity;
                // The link text comes from decodeCodes applied to the constant array and goes
                // through Uri.parse before it is opened.
                WallpaperUtils.openInBrowser(main,
                        Uri.parse(WallpaperUtils.decodeCodes(AppConstants.encodedArrayA)));
                return;
            }
            case 2: {
                MainActivity main = fragment.mainActivity;
                WallpaperUtils.openInBrowser(main,
                        Uri.parse(WallpaperUtils.decodeCodes(AppConstants.encodedArrayB)));
                return;
            }
            case 3: {
                MainActivity activity = fragment.mainActivity;
                new PromptDialog(activity, false,
                        new q0_2(this, 12));
                return;
            }
            case 4: {
                MainActivity activity = fragment.mainActivity;

                // Kind 0 makes the callback a no-op and never casts its target, so this listener
                // can serve as the target.
                ConsentCallbackImpl consentCallback = new ConsentCallbackImpl(this, 0);

                o_2 consentForm = (o_2) ((v0_2) c_2.c(activity).f).zza();
                consentForm.getClass();

                f0_2.a();
                // f0_2.a() runs before the consent info is fetched from the same c_2 instance.
                z0_2 consentInfo = (z0_2) ((v0_2) c_2.c(activity).l).zza();

                // Each outcome is posted to f0_2.a as an m_2 that carries the callback and a code;
                // code 0 is used here, when no consent info is available.
                if (consentInfo == null) {
                    f0_2.a.post(new m_2(consentCallback, 0));
                } else {
                    boolean formAlreadyShown = consentInfo.c.c.get() != null;
                    d_2 notRequired = d_2.NOT_REQUIRED;

                    // Order of the checks: an empty reference at c.c with c() not NOT_REQUIRED
                    // posts code 1 and may start a request; NOT_REQUIRED posts code 2; any other
                    // case takes the form path.
                    if (!formAlreadyShown && consentInfo.c() != notRequired) {
                        f0_2.a.post(new m_2(consentCallback, 1));
                        boolean callbackPending;
                        if (consentInfo.e()) {
                            // g is read under the lock object e. The request starts only if e() is
                            // true and g is false, and d(true) is called before the task is queued
                            // on the requester's executor.
                            synchronized (consentInfo.e) {
                                callbackPending = consentInfo.g;
                            }
                            if (!callbackPending) {
                                consentInfo.d(true);
                                e_2 params = consentInfo.h;
                                v_2 onSuccess = new v_2(consentInfo, 14);
                                h_2 onFailure = new h_2(consentInfo, 7);
                                d1_2 requester = consentInfo.b;
                                requester.getClass();
                                d3.n_2 requestTask = new d3.n_2(requester, activity, params, onSuccess, onFailure);
                                requester.c.execute(requestTask);
                                return;
                            }
                        }
                        // Reached when e() is false or g was true; the log reports e() and f(),
                        // and no request is sent.
                        Log.w("UserMessagingPlatform", "Retry request is not executed." +
                                " consentInfoUpdateHasBeenCalled=" + consentInfo.e() +
                                ", retryRequestIsInProgress=" + consentInfo.f());
                    } else if (consentInfo.c() == notRequired) {
                        f0_2.a.post(new m_2(consentCallback, 2));
                    } else {
                        k_2 consentForm2 = (k_2) consentForm.d.get();
                        // A missing k_2 in consentForm.d posts code 3. Otherwise a(activity,
                        // callback) is called on it and an h0_2 task is executed on consentForm.b.
                        if (consentForm2 == null) {
                            f0_2.a.post(new m_2(consentCallback, 3));
                        } else {
                            consentForm2.a(activity, consentCallback);
                            h0_2 showTask = new h0_2(consentForm, 22);
                            consentForm.b.execute(showTask);
                        }
                    }
                }
                return;
            }
            default:
                SettingsFragment.showThemeDialog(fragment);
                return;
        }
    }

    /** The rate prompt (3) closed: the rate row is shown or hidden again. */
    @Override
    public final void run() {
        // Skipped when binding is null, so no view update is attempted without a binding.
        if (fragment.binding != null) {
            fragment.updateRateVisibility();
        }
    }
}
