/*
 * Stores a module on a BuiltIns only while its builtInsModule is still null. The invoke sets that
 * field and returns null; if a module is already present, it throws an AssertionError naming the
 * present module and the one offered.
 */
package app.builtins;

import kotlin.jvm.functions.Function0;
import modules.ModuleDescriptor;
import platform.PlatformBuiltIns;

public final class BuiltinsModuleInitializer implements Function0 {
    public final BuiltIns builtIns;
    public final ModuleDescriptor builtInsModule;

    public BuiltinsModuleInitializer(PlatformBuiltIns builtIns, ModuleDescriptor builtInsModule) {
        this.builtIns = builtIns;
        this.builtInsModule = builtInsModule;
    }

    @Override
    public final Object invoke() {
        BuiltIns ref = builtIns;
        ModuleDescriptor module = builtInsModule;
        if (ref.builtInsModule != null) {
            throw new AssertionError("Built-ins module is already set: " + ref.builtInsModule + " (attempting to reset to " + module + ")");
        }
        ref.builtInsModule = module;
        return null;
    }
}
