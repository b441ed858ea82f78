package logs

import java.io.File
import records.LogEntry

/**
 * Mode 0 casts both arguments to File, any other mode to LogEntry; passing the wrong type throws
 * ClassCastException.
 */
internal class LogFileComparator(private val mode: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (mode) {
            // Orders files by a fixed-length prefix of their names
            0 -> (o1 as File).name
                .substring(0, IgnoreSnippetActionEdit.sortPrefixLength)
                .compareTo((o2 as File).name.substring(0, IgnoreSnippetActionEdit.sortPrefixLength))
            else -> {
                // Newest first; entries without a timestamp come first
                val first: LogEntry = o1 as LogEntry
                val second: LogEntry = o2 as LogEntry
                when {
                    // If both timestamps are null the entries compare as equal.
                    first.timestamp == null && second.timestamp == null -> 0
                    first.timestamp == null -> -1
                    second.timestamp == null -> 1
                    else -> second.timestamp!!.compareTo(first.timestamp!!)
                }
            }
        }
    }
}
