/*
 * Calls setUserTranslationPrefs on the translation repository with null and false, and returns
 * whatever that call returns.
 */
package com.selderia.mobile.data.repositories

internal class SetUserTranslationPrefsContinuation(
    private val translationRepository: TranslationRepository
) {
    suspend operator fun invoke() = translationRepository.setUserTranslationPrefs(null, false)
}
