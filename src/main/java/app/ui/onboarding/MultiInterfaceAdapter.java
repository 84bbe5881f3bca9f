/*
 * Gathers several unrelated callbacks in one class. c() rebuilds an n_2 from a Bundle, a() reads
 * an O5.d_2 from a JSON object, d() delegates to TransportRegistrar, and h() calls listener
 * methods chosen by type. The two extra constructors fix type at 6 and 5, which decide what h()
 * calls. The static helpers viewModelStoreOf and mapIndex use no instance state.
 */
package app.ui.onboarding;

import a3.E_2;

import android.os.Bundle;
import android.util.JsonReader;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y0_2;

import com.google.android.exoplayer2.n_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.IOException;
import java.util.ArrayList;

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;

public final class MultiInterfaceAdapter implements com.google.android.material.tabs.d_2.b_2, P5.e_2.a_2, G5.e_2,
        com.google.android.exoplayer2.f_2.a_2, a3.l_2.a_2 {
    /**
     * Read only by h(): 5 selects the three-call path and every other value the single call.
     */
    public final int type;

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        n_2.a_2 builder = new n_2.a_2();
        if (bundle != null) {
            // The class loader is set before any getParcelable call, so parcelable entries are
            // unmarshalled with the classes that loader can see.
            ClassLoader classLoader = a3.a_2.class.getClassLoader();
            int ignored = E_2.a;
            bundle.setClassLoader(classLoader);
        }
        // Every key is the field index written in base 36: 0 to 9 stay digits and 10 onward become
        // letters, so 10 is "a", 12 is "c" and 29 is "t".
        String string = bundle.getString(Integer.toString(0, 36));
        // Absent entries fall back to the matching field of n_2.f0; keys 13, 20 and 22 have no
        // fallback and leave null.
        n_2 defaults = n_2.f0;
        // A missing string and an explicitly stored null are both replaced by the default.
        builder.a = string == null ? defaults.a : string;
        builder.b = bundle.getString(Integer.toString(1, 36), defaults.b);
        builder.c = bundle.getString(Integer.toString(2, 36), defaults.c);
        builder.d = bundle.getInt(Integer.toString(3, 36), defaults.d);
        builder.e = bundle.getInt(Integer.toString(4, 36), defaults.e);
        builder.f = bundle.getInt(Integer.toString(5, 36), defaults.f);
        builder.g = bundle.getInt(Integer.toString(6, 36), defaults.g);
        builder.h = bundle.getString(Integer.toString(7, 36), defaults.i);
        // A missing parcelable reads as null and is replaced by defaults.I below.
        builder.i = (C2.a_2) bundle.getParcelable(Integer.toString(8, 36));
        if (builder.i == null) {
            builder.i = defaults.I;
        }
        builder.j = bundle.getString(Integer.toString(9, 36), defaults.J);
        builder.k = bundle.getString(Integer.toString(10, 36), defaults.K);
        builder.l = bundle.getInt(Integer.toString(11, 36), defaults.L);
        ArrayList arrayList = new ArrayList();
        int index = 0;
        // Byte arrays sit under "c_0", "c_1" and so on. Reading stops at the first missing index,
        // so with "c_0" and "c_1" present and "c_2" absent the list holds two arrays, and nothing
        // after a gap is read.
        while (true) {
            byte[] byteArray = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(index, 36));
            if (byteArray == null) {
                break;
            }
            arrayList.add(byteArray);
            index++;
        }
        builder.m = arrayList;
        builder.n = (com.google.android.exoplayer2.drm.b_2) bundle.getParcelable(Integer.toString(13, 36));
        builder.o = bundle.getLong(Integer.toString(14, 36), defaults.O);
        builder.p = bundle.getInt(Integer.toString(15, 36), defaults.P);
        builder.q = bundle.getInt(Integer.toString(16, 36), defaults.Q);
        builder.r = bundle.getFloat(Integer.toString(17, 36), defaults.R);
        builder.s = bundle.getInt(Integer.toString(18, 36), defaults.S);
        builder.t = bundle.getFloat(Integer.toString(19, 36), defaults.T);
        builder.u = bundle.getByteArray(Integer.toString(20, 36));
        builder.v = bundle.getInt(Integer.toString(21, 36), defaults.V);
        Bundle nestedBundle = bundle.getBundle(Integer.toString(22, 36));
        // The nested bundle uses its own base-36 keys 0 to 3. Each missing integer becomes -1, and
        // a missing nested bundle leaves w null.
        builder.w = nestedBundle == null ? null
                : new b3.b_2(nestedBundle.getInt(Integer.toString(0, 36), -1),
                nestedBundle.getInt(Integer.toString(1, 36), -1), nestedBundle.getInt(Integer.toString(2, 36), -1),
                nestedBundle.getByteArray(Integer.toString(3, 36)));
        builder.x = bundle.getInt(Integer.toString(23, 36), defaults.X);
        builder.y = bundle.getInt(Integer.toString(24, 36), defaults.Y);
        builder.z = bundle.getInt(Integer.toString(25, 36), defaults.Z);
        builder.A = bundle.getInt(Integer.toString(26, 36), defaults.a0);
        builder.B = bundle.getInt(Integer.toString(27, 36), defaults.b0);
        builder.C = bundle.getInt(Integer.toString(28, 36), defaults.c0);
        builder.D = bundle.getInt(Integer.toString(29, 36), defaults.d0);
        return new n_2(builder);
    }

    @Override
    public void b(TabLayout.f_2 tab, int position) {
        x7.j_2<Object>[] properties = OnboardingFragment.delegatedProperties;
    }

    @Override
    public Object a(JsonReader jsonReader) throws IOException {
        String arch = null;
        jsonReader.beginObject();
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    } break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    } break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    } break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Each absent field name is appended with a leading space, so a missing arch alone yields
        // "Missing required properties: arch".
        String missing = "";
        if (arch == null) {
            missing = " arch";
        }
        if (libraryName == null) {
            missing = missing.concat(" libraryName");
        }
        if (buildId == null) {
            missing = R7.f_2.b(missing, " buildId");
        }
        // An O5.d_2 is returned only when all three fields were read.
        if (missing.isEmpty()) {
            return new O5.d_2(arch, libraryName, buildId);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public Object d(G5.v_2 container) {
        // Delegates completely to TransportRegistrar.b with the given container.
        return TransportRegistrar.b(container);
    }

    public static y0_2 viewModelStoreOf(Fragment fragment, String str) {
        // Reads a y0_2 through fragment.Q().m(), passes it to q7.k_2.e together with str, and
        // returns that same value.
        y0_2 viewModelStore = fragment.Q().m();
        q7.k_2.e(str, viewModelStore);
        return viewModelStore;
    }

    /**
     * Maps 0 through 4 onto 1 through 5; any other input, negatives included, gives 0. For
     * example, 2 yields 3 and 7 yields 0.
     */
    public static int mapIndex(int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    public MultiInterfaceAdapter(int type) {
        this.type = type;
    }

    /**
     * Fixes type at 6, so h() makes its single default call.
     */
    public MultiInterfaceAdapter(k2.b_2.a_2 event, C2.a_2 payload) {
        this.type = 6;
    }

    /**
     * Fixes type at 5, so h() makes its three calls.
     */
    public MultiInterfaceAdapter(k2.b_2.a_2 event, String text, long first, long second) {
        this.type = 5;
    }

    @Override // a3.l_2.a_2
    public void h(Object obj) {
        k2.b_2 listener = (k2.b_2) obj;
        // Type 5 calls r0, Y and X in that order; every other type, 6 included, calls only k0.
        switch (this.type) {
            case 5:
                listener.r0();
                listener.Y();
                listener.X();
                return;
            default:
                listener.k0();
                return;
        }
    }
}
