/*
 * Null-tolerant equality and combined hashing, both delegated to the desugared Objects class.
 */
package util2;

import j$.util.Objects;

public final class ObjectsHelper {

    public static boolean areEqual(Object obj, Object objectToCompare) {
        return Objects.equals(obj, objectToCompare);
    }

    public static int hashAll(Object... objects) {
        return Objects.hash(objects);
    }
}
