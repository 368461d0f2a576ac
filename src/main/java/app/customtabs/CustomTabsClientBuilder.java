/*
 * Finds a Custom Tabs provider and opens sessions with it. getPackageNameToUse takes the default
 * handler of a VIEW intent for an http URI and returns that package only if it also exposes the
 * Custom Tabs service; otherwise it returns null. newSession wraps a callback in a stub and
 * registers it with the held service. It returns a session holder, or null when the service
 * refuses or the remote call fails.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import aidl.TabsService;
import aidl.TabsServiceProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CustomTabsClientBuilder {
    public final ComponentName componentName;
    public final TabsService service;

    public CustomTabsClientBuilder(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static String getPackageNameToUse(Context context) {
        List list;
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        // The candidate list starts empty and holds at most the default handler's package, so at
        // most one service lookup happens.
        list = new ArrayList();
        ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
        if (resolveActivity != null) {
            String packageName = resolveActivity.activityInfo.packageName;
            ArrayList packages = new ArrayList(list.size() + 1);
            packages.add(packageName);
            list = packages;
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String candidate = (String) iterator.next();
            serviceIntent.setPackage(candidate);
            // setPackage limits the service lookup to this candidate, so a non-null result means
            // that package implements the Custom Tabs service.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return candidate;
            }
        }
        // From API 30, package visibility rules can hide providers unless the manifest has a
        // queries element, hence the warning; both branches return null.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
            return null;
        }
        return null;
    }

    public final CustomTabsSessionHolder newSession(SessionCallback callback) {
        CustomTabsCallbackStub customTabsCallbackStub = new CustomTabsCallbackStub(callback);
        TabsService tabsService = this.service;
        try {
            // The boolean from the service says whether it accepted the callback stub; false means
            // no session exists.
            if (!((TabsServiceProxy) tabsService).newSession(customTabsCallbackStub)) {
                return null;
            }
            return new CustomTabsSessionHolder(tabsService, customTabsCallbackStub, this.componentName);
        } catch (RemoteException unused) {
            return null;
        }
    }
}
