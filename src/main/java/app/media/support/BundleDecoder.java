/*
 * Rebuilds objects from Android Bundles and serves as several small callbacks, with kind choosing
 * what c decodes. Kind 1 rebuilds an X2.r_2.a_2 from a nested group bundle and an optional int
 * array of track indices. Any other kind rebuilds an E_2.a_2 from the same group plus two
 * per-index arrays and an int. Bundle keys are field indices written in base 36, so field 0 is
 * stored under "0". d returns the executor held by ExecutorsRegistrar.b, and h forwards to the
 * listener's Z.
 */
package app.media.support;

import L2.L_2;

import android.os.Bundle;

import com.google.android.exoplayer2.E_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class BundleDecoder implements G5.e_2, com.google.android.exoplayer2.f_2.a_2, a3.l_2.b_2, a3.l_2.a_2 {
    // Selects which behaviour this instance provides
    public final int kind;

    public BundleDecoder(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments are dropped and kind is fixed at 5, which takes the default branch of c.
     */
    public BundleDecoder(k2.b_2.a_2 eventTime, Exception error) {
        this.kind = 5;
    }

    /**
     * Appends the decimal form of number to prefix, e.g. (7, "id") gives "id7"; a null prefix
     * throws in the StringBuilder constructor.
     */
    public static String joinWithNumber(int number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    @Override
    public void b(Object listener, a3.h_2 flags) {
        // Nothing to do once the iteration has finished
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        switch (this.kind) {
            case 1:
                {
                    // Integer.toString(i, 36) builds the key for field i; for 0 and 1 this is "0"
                    // and "1", the same as decimal.
                    Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                    // getClass throws a NullPointerException here when the group bundle is absent,
                    // so kind 1 requires it.
                    groupBundle.getClass();
                    Kc.i_2 formatCreator = com.google.android.exoplayer2.n_2.g0;
                    ArrayList formatBundles = groupBundle.getParcelableArrayList(Integer.toString(0, 36));
                    com.google.common.collect.e_2.b_2 listConstant = com.google.common.collect.e_2.b;
                    // The parcelable list of format bundles is decoded through a3.a_2.b with the
                    // creator taken from n_2.g0.
                    List formats = a3.a_2.b(formatCreator, formatBundles, com.google.common.collect.h_2.e);
                    // A missing id becomes the empty string.
                    String id = groupBundle.getString(Integer.toString(1, 36), "");
                    com.google.android.exoplayer2.n_2[] emptyFormats = new com.google.android.exoplayer2.n_2[0];
                    // A zero-length array lets toArray allocate a result of the right size and
                    // element type.
                    com.google.android.exoplayer2.n_2[] formatArray = (com.google.android.exoplayer2.n_2[]) ((com.google.common.collect.d_2) formats)
                            .toArray(emptyFormats);
                    L_2 group = new L_2(id, formatArray);
                    int[] trackIndices = bundle.getIntArray(Integer.toString(1, 36));
                    X2.r_2.a_2 override;
                    // A missing index array selects the one-argument constructor; an empty array
                    // becomes the shared empty list instead of going through j5.a_2.a_3.
                    if (trackIndices == null) {
                        override = new X2.r_2.a_2(group);
                    } else {
                        List<Integer> trackList;
                        if (trackIndices.length == 0) {
                            trackList = Collections.emptyList();
                        } else {
                            int length = trackIndices.length;
                            // The indices go to j5.a_2.a_3 with start 0 and end equal to their
                            // count, e.g. {2, 5} gives start 0 and end 2.
                            trackList = new j5.a_2.a_3(0, length, trackIndices);
                        }
                        override = new X2.r_2.a_2(group, trackList);
                    }
                    return override;
                }
            default:
                {
                    Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                    L_2 group;
                    // A missing group bundle yields a null group, but group.getClass below then
                    // throws, so this branch needs the bundle as well.
                    if (groupBundle == null) {
                        group = null;
                    } else {
                        Kc.i_2 formatCreator = com.google.android.exoplayer2.n_2.g0;
                        ArrayList formatBundles = groupBundle.getParcelableArrayList(Integer.toString(0, 36));
                        com.google.common.collect.e_2.b_2 listConstant = com.google.common.collect.e_2.b;
                        List formats = a3.a_2.b(formatCreator, formatBundles, com.google.common.collect.h_2.e);
                        String id = groupBundle.getString(Integer.toString(1, 36), "");
                        com.google.android.exoplayer2.n_2[] formatArray = (com.google.android.exoplayer2.n_2[]) formats.toArray(new com.google.android.exoplayer2.n_2[0]);
                        group = new L_2(id, formatArray);
                    }
                    group.getClass();
                    int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                    // group.a sets the size of both default arrays below.
                    int length = group.a;
                    // The stored array is paired in h5.g_2.a with a fresh array of group.a zeros.
                    int[] support = h5.g_2.a(intArray, new int[length]);
                    // Key "2" defaults to -1 when it is absent.
                    int type = bundle.getInt(Integer.toString(2, 36), -1);
                    // The boolean array is paired the same way with group.a false values.
                    boolean[] selected = h5.g_2.a(bundle.getBooleanArray(Integer.toString(3, 36)), new boolean[length]);
                    return new E_2.a_2(group, support, type, selected);
                }
        }
    }

    @Override
    public Object d(G5.v_2 container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    /**
     * The listener is cast to k2.b_2 before Z is called, so any other listener type throws
     * ClassCastException.
     */
    @Override
    public void h(Object listener) {
        ((k2.b_2) listener).Z();
    }
}
