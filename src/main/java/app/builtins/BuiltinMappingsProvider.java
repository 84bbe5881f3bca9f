/*
 * Builds the primitive-type lookup tables for the built-ins. For each PrimitiveType it resolves
 * the classes named by typeName and by arrayTypeName, takes their default types, and stores them
 * in three maps wrapped in a PrimitiveMaps.
 */
package app.builtins;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import types.SimpleType;

public final class BuiltinMappingsProvider implements Function0 {
    public final BuiltIns builtIns;

    public BuiltinMappingsProvider(BuiltIns builtIns) {
        this.builtIns = builtIns;
    }

    // Maps every primitive type to its array type, and the types to each other in both directions.
    @Override
    public final Object invoke() {
        BuiltIns params = builtIns;
        // Keyed by the enum, so entries iterate in PrimitiveType declaration order and each
        // constant maps to its array type.
        EnumMap expectedToActual = new EnumMap(PrimitiveType.class);
        HashMap builtInToPlatform = new HashMap();
        HashMap platformToBuiltIn = new HashMap();
        PrimitiveType[] values = PrimitiveType.values();
        int i = 0;
        int length = values.length;
        while (i < length) {
            PrimitiveType entry = values[i];
            String k = entry.typeName.asString();
            // A null name or default type goes to reportNull with code 46 or 47 and the call ends
            // in an exception, so no partial maps are returned.
            if (k == null) {
                params.getClass();
                BuiltIns.reportNull(46);
                throw null;
            }
            SimpleType x = params.getBuiltInClassByName(k).getDefaultType();
            if (x == null) {
                BuiltIns.reportNull(47);
                throw null;
            }
            String k2 = entry.arrayTypeName.asString();
            if (k2 == null) {
                BuiltIns.reportNull(46);
                throw null;
            }
            SimpleType x2 = params.getBuiltInClassByName(k2).getDefaultType();
            if (x2 == null) {
                BuiltIns.reportNull(47);
                throw null;
            }
            expectedToActual.put(entry, x2);
            builtInToPlatform.put(x, x2);
            platformToBuiltIn.put(x2, x);
            i++;
        }
        return new BuiltIns.PrimitiveMaps(expectedToActual, builtInToPlatform, platformToBuiltIn);
    }
}
