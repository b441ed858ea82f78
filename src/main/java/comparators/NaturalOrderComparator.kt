package comparators

import java.util.Comparator

/**
 * Compares objects in their natural order. The object's class must implement [Comparable].
 *
 * @see Comparable
 */
public object NaturalOrderComparator : Comparator<Comparable<*>> {

    /**
     * The cast is unchecked, so two values of types that cannot be compared fail inside compareTo
     * at run time.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun compare(a: Comparable<*>, b: Comparable<*>): Int = (a as Comparable<Any>).compareTo(b)

    /**
     * Returns the shared reverse object so that no new comparator is made.
     */
    public override fun reversed(): Comparator<Comparable<*>> = ReverseOrderComparator
}
