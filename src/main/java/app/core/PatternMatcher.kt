package app.core

import android.content.SharedPreferences
import matching.HubspotSettingsScreenKt
import metadata.IgnoreSnippetActionCancel
import regex.PatternCache
import sdk.IUserRepository

class PatternMatcher : HubspotSettingsScreenKt {

    @JvmField
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    /** True when the whole sequence matches the description's pattern; an empty pattern never matches. */
    fun matches(input: CharSequence, description: IgnoreSnippetActionCancel): Boolean
    {
        val pattern = description.pattern
        // An empty pattern returns false without asking the cache for it.
        if (pattern.length == 0)
        {
            return false
        }
        val matcher = (target as PatternCache).getPattern(pattern).matcher(input)
        // lookingAt only checks the start of the input; the result comes from matches, which
        // requires the entire input to match.
        return if (matcher.lookingAt()) matcher.matches() else false
    }

    /** Mode 2 holds a new pattern cache; any other mode holds the access token shared preferences. */
    constructor(mode: Int) {
        when (mode) {
            // The target is final, so each branch must assign it exactly once.
            2 -> target = PatternCache()
            else -> {
                val sharedPreferences: SharedPreferences = IUserRepository.applicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                target = sharedPreferences
            }
        }
    }
}
