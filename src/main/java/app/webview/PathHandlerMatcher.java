/*
 * Resolves a WebView request URI to a WebResourceResponse by trying the path handlers in list
 * order. A handler applies when the scheme is https (or http if it allows cleartext), the
 * authority matches exactly and the path starts with its prefix. The first non-null response wins,
 * and null means that no handler served the request.
 */
package app.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import com.unity3d.ads.adplayer.GetAdAssetLoaderKt;
import com.unity3d.ads.adplayer.GetWebViewAssetLoaderKt;

import java.util.ArrayList;
import java.util.List;

public final class PathHandlerMatcher {
    public final List<PathHandler> handlers;

    public PathHandlerMatcher(ArrayList<PathHandler> arrayList) {
        handlers = arrayList;
    }

    public final WebResourceResponse resolve(Uri uri) {
        for (PathHandler pathHandler : handlers) {
            pathHandler.getClass();
            HandlerTarget target;

            if ((uri.getScheme().equals("http") && !pathHandler.allowCleartext)
                    || ((!uri.getScheme().equals("http") && !uri.getScheme().equals("https"))
                    || !uri.getAuthority().equals(pathHandler.authority)
                    || !uri.getPath().startsWith(pathHandler.pathPrefix))) {
                target = null;
            } else {
                target = pathHandler.target;
            }

            if (target != null) {
                // replaceFirst treats the prefix as a regular expression; with prefix /assets/ the
                // path /assets/a.png becomes a.png.
                String replaceFirst = uri.getPath().replaceFirst(pathHandler.pathPrefix, "");
                com.unity3d.ads.adplayer.b_2 loader = (com.unity3d.ads.adplayer.b_2) target;
                Context context = loader.b;
                WebResourceResponse response;
                // A value of 0 in loader.a selects GetAdAssetLoaderKt.b and any other value
                // GetWebViewAssetLoaderKt.b. Each is called with loader.b and the stripped path.
                switch (loader.a) {
                    case 0:
                        response = GetAdAssetLoaderKt.b(context, replaceFirst);
                        break;
                    default:
                        response = GetWebViewAssetLoaderKt.b(context, replaceFirst);
                        break;
                }
                // A null response lets the later handlers try.
                if (response != null) {
                    return response;
                }
            }
        }
        return null;
    }
}
