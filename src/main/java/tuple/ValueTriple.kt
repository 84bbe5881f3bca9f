package tuple

/** Three values read as fields from Java. */
class ValueTriple<A, B, C>(@JvmField val first: A, @JvmField val second: B, @JvmField val third: C)
