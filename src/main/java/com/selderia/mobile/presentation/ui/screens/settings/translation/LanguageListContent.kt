/*
 * Shows the failed language list as a full-width button; tapping it calls getAvailableLanguages
 * again.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.UiResult
import translation.model.TranslationLanguage

@Composable
internal fun LazyItemScope.LanguageListContent(
    availableLanguagesState: UiResult<List<TranslationLanguage>>,
    getAvailableLanguages: () -> Unit,
) {
    // Only a Failure state is expected here, because the cast throws for any other UiResult.
    val error = availableLanguagesState as UiResult.Failure<*>
    TextActionButton(
        modifier = Modifier.fillMaxWidth(),
        errorMessage = if (error.errorMessage.isEmpty()) {
            // When errorMessage is empty, the text comes from errorMessageStringId, or from
            // tap_to_retry if that id is null. A non-empty errorMessage is shown as it is.
            stringResource(error.errorMessageStringId ?: R.string.tap_to_retry)
        } else {
            error.errorMessage
        },
        onClick = { getAvailableLanguages() },
    )
}
