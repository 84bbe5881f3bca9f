/*
 * Holds two final values; equality compares both components, allowing nulls.
 */
package util2;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) o;
        return ObjectsHelper.areEqual(pair.first, this.first) && ObjectsHelper.areEqual(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        // XOR of the two hashes, null counting as 0; e.g. hashes 5 and 3 give 6, and swapped
        // components give the same hash.
        return hashCode ^ (s != null ? s.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
