package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.presentation.viewmodels.UiResult
import translation.model.TranslationLanguage

/** The translation language choice as the conversation screen's sheet shows it. */
@Composable
fun TranslationLanguageSelection(
    modifier: Modifier = Modifier,
    languagesState: UiResult<List<TranslationLanguage>>,
    onRetry: () -> Unit,
    onLanguageSelected: (TranslationLanguage) -> Unit,
) = SelectTranslationLanguageContent(
    modifier = modifier,
    availableLanguagesState = languagesState,
    getAvailableLanguages = onRetry,
    onLanguageSelected = onLanguageSelected,
)
