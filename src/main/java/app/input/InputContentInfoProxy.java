/*
 * Abstracts committed keyboard content: its URIs, its description, its permission request and the
 * underlying platform object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoProxy {
    Uri getContentUri();

    void requestPermission();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object unwrap();
}
