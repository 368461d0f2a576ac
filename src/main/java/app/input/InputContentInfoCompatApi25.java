/*
 * Implements InputContentInfoProxy by delegating each call to a platform InputContentInfo. That
 * object is either passed in and cast, or built from a content URI, a clip description and a link
 * URI.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompatApi25 implements InputContentInfoProxy {
    public final InputContentInfo inputContentInfo;

    /**
     * Throws ClassCastException if the object is not an InputContentInfo.
     */
    public InputContentInfoCompatApi25(Object object) {
        inputContentInfo = (InputContentInfo) object;
    }

    /**
     * The second Uri is the link URI and comes after the description.
     */
    public InputContentInfoCompatApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
        inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
    }

    @Override
    public final Uri getContentUri() {
        return inputContentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        inputContentInfo.requestPermission();
    }

    @Override
    public final ClipDescription getDescription() {
        return inputContentInfo.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return inputContentInfo.getLinkUri();
    }

    /**
     * Returns the wrapped platform object itself.
     */
    @Override
    public final Object unwrap() {
        return inputContentInfo;
    }
}
