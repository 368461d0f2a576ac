package app.callbacks;

import android.os.Bundle;

import app.support.ValueHolder;

/**
 * androidx.core's InputConnectionCompat.OnCommitContentListener: true when the content was
 * taken. content holds the InputContentInfo (null below API 25).
 */
public interface ContentCommitListener {
    boolean onCommitContent(ValueHolder content, int flags, Bundle opts);
}
