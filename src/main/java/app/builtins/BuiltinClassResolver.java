/*
 * Resolves a built-in class by its short name: it looks the name up in the member scope of the
 * built-ins package and returns the class descriptor found. If the classifier found is not a
 * class, or none is found at all, the call ends in an AssertionError naming the wrong classifier
 * or the fully qualified name.
 */
package app.builtins;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import kotlin.jvm.functions.Function1;
import lookup.LookupLocation;
import names.Name;
import scopes.AbstractMemberScope;
import scopes.MemberScope;

public final class BuiltinClassResolver implements Function1 {
    public final BuiltIns builtIns;

    public BuiltinClassResolver(BuiltIns builtIns) {
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke(Object obj) {
        Name container = (Name) obj;
        BuiltIns ref = builtIns;
        MemberScope t = ref.getBuiltInsModule().getPackage(BuiltInNames.BUILT_INS_PACKAGE).getMemberScope();
        if (t == null) {
            BuiltIns.reportNull(11);
            throw null;
        }
        LookupLocation location = LookupLocation.FROM_BUILTINS;
        // The scope is cast to AbstractMemberScope, so any other MemberScope type throws
        // ClassCastException.
        ClassifierDescriptor classifier = ((AbstractMemberScope) t).getContributedClassifier(container, location);
        if (classifier != null) {
            if (classifier instanceof ClassDescriptor) {
                return (ClassDescriptor) classifier;
            }
            throw new AssertionError("Must be a class descriptor " + container + ", but was " + classifier);
        }
        throw new AssertionError("Built-in class " + BuiltInNames.BUILT_INS_PACKAGE.child(container) + " is not found");
    }
}
