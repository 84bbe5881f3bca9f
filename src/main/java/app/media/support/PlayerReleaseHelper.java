/*
 * Groups several callbacks behind one int kind. h notifies a listener according to kind: kind 3
 * reports an ExoPlaybackException wrapping an ExoTimeoutException with the message "Player release
 * timed out.", kind 4 calls b then f on an analytics listener, and every other kind calls n. d
 * returns H5.y_2.INSTANCE and a does nothing. concat3 and concat4 join their strings in argument
 * order.
 */
package app.media.support;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class PlayerReleaseHelper implements G5.e_2, a3.l_2.a_2, com.google.android.exoplayer2.drm.d_2.b_2 {
    // Selects which behaviour this instance provides
    public final int kind;

    public PlayerReleaseHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments are dropped and kind is fixed at 4, the analytics branch of h.
     */
    public PlayerReleaseHelper(k2.b_2.a_2 eventTime, m2.g_2 counters) {
        this.kind = 4;
    }

    /**
     * Both arguments are dropped and kind is fixed at 5, which falls to the default branch of h.
     */
    public PlayerReleaseHelper(k2.b_2.a_2 eventTime, boolean flag) {
        this.kind = 5;
    }

    /**
     * A null first argument throws in the StringBuilder constructor, while null later arguments
     * are appended as "null".
     */
    public static String concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    @Override
    public void a() {
    }

    @Override
    public Object d(G5.v_2 container) {
        G5.o_2<ScheduledExecutorService> backgroundExecutor = ExecutorsRegistrar.a;
        return H5.y_2.INSTANCE;
    }

    @Override
    public void h(Object obj) {
        switch (this.kind) {
            case 3:
                {
                    com.google.android.exoplayer2.w_2.c_2 listener = (com.google.android.exoplayer2.w_2.c_2) obj;
                    ExoTimeoutException exoTimeoutException = new ExoTimeoutException("Player release timed out.");
                    listener.C(new ExoPlaybackException(2, exoTimeoutException, 1003));
                    break;
                }
            case 4:
                {
                    k2.b_2 analyticsListener = (k2.b_2) obj;
                    analyticsListener.b();
                    analyticsListener.f();
                    break;
                }
            // Kind 5 from the boolean constructor, and any kind other than 3 or 4, ends up here.
            default:
                ((k2.b_2) obj).n();
                break;
        }
    }
}
