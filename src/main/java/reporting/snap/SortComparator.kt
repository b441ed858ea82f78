/*
 * Chooses one of three orderings by kind, and each casts both arguments to the type it compares.
 * Files sort newest first by modification time. Lists of groups compare by their strongest group,
 * then by size, then by their largest element under KeyComparator(1). Compose node slots sort by
 * depth and then by order. A value of the wrong type throws ClassCastException.
 */
package reporting.snap

import collect.Comparisons
import layout.ComposeNodeSlot
import selection.Scoring
import sorting.KeyComparator
import java.io.File
import java.util.Collections
import java.util.Comparator

/** Comparator whose ordering is chosen by [kind]. */
class SortComparator(val kind: Int) : Comparator<Any> {
  @Suppress("UNCHECKED_CAST")
  override fun compare(firstAny: Any?, secondAny: Any?): Int {
    return when (kind) {
      0 -> {
        val first = firstAny as File
        val second = secondAny as File
        // Swapping the arguments makes the most recently modified file sort first.
        second.lastModified().compareTo(first.lastModified())
      }
      1 -> {
        val first = firstAny as List<Scoring.Group>
        val second = secondAny as List<Scoring.Group>
        val countFirst = first.size
        val countSecond = second.size
        // Uses the same group comparison as kind 4 of KeyedComparator to pick each list's top
        // group; an empty list throws NoSuchElementException.
        val maxWeightGroupFirst = Collections.max(first, KeyedComparator(4))
        val maxWeightGroupSecond = Collections.max(second, KeyedComparator(4))

        // The chain takes its criteria in this order: the top groups, then the list sizes, then
        // each list's largest element under KeyComparator(1).
        Comparisons.start(Scoring.Group.compareGroups(
            maxWeightGroupFirst,
            maxWeightGroupSecond
        )).sizes(
            countFirst,
            countSecond
        ).compareBy(
            Collections.max(first, KeyComparator(1)),
            Collections.max(second, KeyComparator(1)),
            KeyComparator(1)
        ).result()
      }
      else -> {
        val first = firstAny as ComposeNodeSlot
        val second = secondAny as ComposeNodeSlot

        // Shallower slots come first, and slots at equal depth are ordered by their order field.
        if (first.depth == second.depth) {
          first.order.compareTo(second.order)
        } else {
          first.depth.compareTo(second.depth)
        }
      }
    }
  }
}
