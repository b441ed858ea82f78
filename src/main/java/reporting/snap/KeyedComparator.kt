/*
 * Chooses one of several orderings by kind, each of which casts both arguments to the type it
 * compares. Keys sort ascending, weights sort descending, a three-field ordering mixes descending
 * and ascending steps, lists of scored items compare by their largest items, groups delegate to
 * Scoring.Group, and timestamps put entries without a timestamp first and then the newest. A value
 * of the wrong type throws ClassCastException.
 */
package reporting.snap

import catalog.Catalog
import ranking.Ranking
import selection.Scoring
import timing.Timestamped
import java.util.Collections
import java.util.Comparator

/** Comparator whose ordering is chosen by [kind]. */
class KeyedComparator(val kind: Int) : Comparator<Any> {
  @Suppress("UNCHECKED_CAST")
  override fun compare(firstAny: Any?, secondAny: Any?): Int {
    return when (kind) {
      0 -> {
        val first = firstAny as Catalog.Entry
        val second = secondAny as Catalog.Entry
        first.key().compareTo(second.key())
      }
      1 -> {
        val first = firstAny as Ranking.Entry
        val second = secondAny as Ranking.Entry
        // The arguments are swapped to give descending order: weights 3 and 5 compare as 5 against
        // 3, which is positive, so the weight-5 entry sorts first.
        second.weight.compareTo(first.weight)
      }
      2 -> {
        val first = firstAny as androidx.media3.ui.c_2.b_2
        val second = secondAny as androidx.media3.ui.c_2.b_2
        // Sorts descending by b, breaks ties ascending by c, then ascending by d.
        var result = second.b.compareTo(first.b)

        if (result == 0) {
          result = first.c.compareTo(second.c)

          if (result == 0) {
            result = first.d.compareTo(second.d)
          }
        }

        result
      }
      3 -> {
        val first = firstAny as List<Scoring.Item>
        val second = secondAny as List<Scoring.Item>
        // Each list is reduced to its largest item by natural ordering, so an empty list throws
        // NoSuchElementException.
        val maxFirst = Collections.max(first)
        val maxSecond = Collections.max(second)
        maxFirst.compareTo(maxSecond)
      }
      4 -> {
        val first = firstAny as Scoring.Group
        val second = secondAny as Scoring.Group
        Scoring.Group.compareGroups(first, second)
      }
      else -> {
        val first = firstAny as Timestamped
        val second = secondAny as Timestamped
        val firstStamp = first.timestamp
        val secondStamp = second.timestamp

        when {
          // An entry with a null timestamp is placed before one with a timestamp; otherwise the newer
          // timestamp comes first.
          firstStamp == null -> {
            if (secondStamp == null) 0 else -1
          }
          secondStamp == null -> {
            1
          }
          else -> {
            secondStamp.compareTo(firstStamp)
          }
        }
      }
    }
  }
}
