/*
 * Lazily created singleton that installs a main-looper Handler callback for messages with what 0.
 * It shares a lock with flush, so flush waits while a message is being checked.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadHandler {

    /**
     * Set on the first getInstance call and returned by every later call.
     */
    public static MainThreadHandler instance;

    public static final class Payload {

    }

    public final Object lock = new Object();

    public MainThreadHandler() {
        // Messages with what 0 carry a Payload; a missing payload fails with a NullPointerException.
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                if (message.what != 0) {
                    // Returning false leaves other message codes to the Handler's own
                    // handleMessage.
                    return false;
                }
                Payload payload = (Payload) message.obj;
                synchronized (lock) {
                    if (payload == null) {
                        throw new NullPointerException();
                    }
                }
                return true;
            }
        });
    }

    public static MainThreadHandler getInstance() {
        if (instance == null) {
            instance = new MainThreadHandler();
        }
        return instance;
    }

    /**
     * Only takes and releases the lock, so it returns once any in-progress message check has left
     * its synchronized block.
     */
    public final void flush() {
        synchronized (lock) {
            return;
        }
    }

}
