/*
 * Holds one mutable integer count, starting at zero, with data-class equality.
 */
package counter

data class DeltaCounter(var count: Int = 0)
