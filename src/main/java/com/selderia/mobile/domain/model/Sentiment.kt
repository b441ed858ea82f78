/*
 * Converts sentiment labels between service text, an enum value and a display string.
 */
package com.selderia.mobile.domain.model

import java.util.Locale

/** Sentiment of one side of a call, as the classification service labels it. */
enum class Sentiment {
    POSITIVE,
    NEUTRAL,
    NEGATIVE;

    /** Display label: "Positive", "Neutral", "Negative". */
    fun label(): String = name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }

    /**
     * Matching trims and ignores case, so " Positive " gives POSITIVE and null gives NEUTRAL.
     */
    companion object {
        /** The sentiment for a service label ("positive", "NEGATIVE"...); NEUTRAL for anything else. */
        fun fromLabel(label: String?): Sentiment =
            entries.firstOrNull { it.name.equals(label?.trim(), ignoreCase = true) } ?: NEUTRAL
    }
}
