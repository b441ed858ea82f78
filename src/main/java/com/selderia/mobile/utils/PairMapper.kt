/*
 * Turns a regex match's first two capture groups into a key-to-value pair.
 */
package com.selderia.mobile.utils

object PairMapper : (MatchResult) -> Pair<String, String> {
    override fun invoke(match: MatchResult): Pair<String, String> {
        val (key, value) = match.destructured
        return key to value
    }

}
