package comparators

import java.util.Comparator

/**
 * Compares objects in reverse natural order. The object's class must implement [Comparable].
 *
 * @see Comparable
 */
public object ReverseOrderComparator : Comparator<Comparable<*>> {

    /**
     * The arguments are swapped, so the result is the reverse of the natural order.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun compare(a: Comparable<*>, b: Comparable<*>): Int = (b as Comparable<Any>).compareTo(a)

    /**
     * Returns the shared natural object so that reversing twice gives the natural order again.
     */
    public override fun reversed(): Comparator<Comparable<*>> = NaturalOrderComparator
}
