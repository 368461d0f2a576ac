/*
 * Wraps an InputConnection so that content a keyboard commits, such as an image, is offered first
 * to a ContentCommitListener. The wrapped connection handles it only when the listener returns
 * false.
 */
package app.input;

import app.callbacks.ContentCommitListener;
import app.support.ValueHolder;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class InputConnectionWrapperCompat extends InputConnectionWrapper {
    public final ContentCommitListener inputCallback;

    public InputConnectionWrapperCompat(InputConnection inputConnection, ContentCommitListener callback) {
        super(inputConnection, false);
        inputCallback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int image, Bundle bundle) {
        ValueHolder content;
        // Below API level 25, or when no info is given, the listener receives null instead of a
        // wrapped InputContentInfo.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            content = null;
        } else {
            content = new ValueHolder(new InputContentInfoCompatApi25(inputContentInfo), 13);
        }
        // Short-circuit: super.commitContent runs only when the listener declines the content.
        return inputCallback.onCommitContent(content, image, bundle) || super.commitContent(inputContentInfo, image, bundle);
    }
}
