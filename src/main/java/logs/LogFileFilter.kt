/*
 * Filters directory listings for log files, where mode selects either event files or numbered JSON
 * log files.
 */
package logs

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

class LogFileFilter(private val mode: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        // Any nonzero mode accepts one of three prefixes, then digits, then json, e.g.
        // shield_log_7.json. The pattern is compiled again on every call.
        return when (mode) {
            // Event files, skipping names that end with an underscore
            0 -> name.startsWith("event") && !name.endsWith("_")
            else -> Pattern.compile(
                String.format(
                    "^(%s|%s|%s)[0-9]+.json$",
                    "crash_log_",
                    "shield_log_",
                    "thread_check_log_"
                )
            )
                .matcher(name)
                .matches()
        }
    }
}
