/*
 * Returns, on each call, a fixed-size list of four package views from the built-ins module, in the
 * order built-ins, collections, ranges, annotation. The module is fetched separately for each
 * entry.
 */
package app.builtins;

import java.util.Arrays;

import descriptors.PackageViewDescriptor;
import kotlin.jvm.functions.Function0;

public final class BuiltinClassList implements Function0 {
    public final BuiltIns builtIns;

    public BuiltinClassList(BuiltIns builtIns) {
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke() {
        BuiltIns params = builtIns;
        return Arrays.asList(new PackageViewDescriptor[]{
            params.getBuiltInsModule().getPackage(BuiltInNames.BUILT_INS_PACKAGE),
            params.getBuiltInsModule().getPackage(BuiltInNames.COLLECTIONS_PACKAGE),
            params.getBuiltInsModule().getPackage(BuiltInNames.RANGES_PACKAGE),
            params.getBuiltInsModule().getPackage(BuiltInNames.ANNOTATION_PACKAGE)
        });
    }
}
