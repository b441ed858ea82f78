/*
 * Builds an edit block that stores the onboarding-answered flag, writing true for null, so
 * SetIsOnboardingQuestionsAnswered(null) marks onboarding answered.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

private fun SetIsOnboardingQuestionsAnswered(value: Boolean?): suspend MutablePreferences.() -> Unit =
    {
        this[UserPreferences.isOnboardingQuestionsAnsweredKey] = value ?: true
    }
