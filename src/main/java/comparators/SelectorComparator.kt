/*
 * Orders values by applying each selector in turn and returning the first non-zero comparison;
 * null keys sort first, and all-equal keys give 0.
 */
package comparators

import java.util.Comparator

class SelectorComparator<T>(
    @JvmField vararg val selectors: (T) -> Comparable<*>?,
) : Comparator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(a: T, b: T): Int =
        selectors.firstNotNullOfOrNull { selector: (T) -> Comparable<*>? ->
            compareValues(selector(a) as Comparable<Nothing>?, selector(b) as Comparable<Nothing>?)
                .takeUnless { it == 0 }
        } ?: 0
}
