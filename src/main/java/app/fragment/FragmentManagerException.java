/*
 * Unchecked exception for fragment manager errors that carries only a message.
 */
package app.fragment;

import android.util.AndroidRuntimeException;

public final class FragmentManagerException extends AndroidRuntimeException {
    public FragmentManagerException(String str) {
        super(str);
    }
}
