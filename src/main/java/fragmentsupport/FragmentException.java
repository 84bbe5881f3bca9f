/*
 * Runtime exception type that carries only a message string.
 */
package fragmentsupport;

import android.util.AndroidRuntimeException;

public final class FragmentException extends AndroidRuntimeException {
    public FragmentException(String str) {
        super(str);
    }
}
