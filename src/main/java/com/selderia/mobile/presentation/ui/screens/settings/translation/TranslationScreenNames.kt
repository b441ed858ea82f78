/*
 * Gives the translation screens the names they call, forwarding to TranslationPreferencesViewModel
 * members and shared composables. englishName returns the language's name property unchanged. The
 * state getters return MutableState objects typed as writable. The row wrappers adapt a single
 * item or a failure to composables that take list-shaped arguments, so one language becomes a
 * one-element list at index 0.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selderia.mobile.presentation.ui.composables.shared.LabeledCheckbox
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel
import translation.model.TranslationLanguage

/*
 * The names the translation screens call, joined to the members and composables that hold them.
 */

/** A language's name in English (the list shows it beside the native name). */
internal val TranslationLanguage.englishName: String
    get() = name

/**
 * The language list's whole load result, success or failure, sits in this one UiResult state.
 */
internal fun TranslationPreferencesViewModel.getAvailableLanguagesState(): MutableState<UiResult<List<TranslationLanguage>>> =
    availableLanguages

/**
 * Returns the translation on/off switch as writable state.
 */
internal fun TranslationPreferencesViewModel.getTranslationEnabled(): MutableState<Boolean> = translationEnabled

/** The chosen target language code, or an empty text while none is chosen. */
internal fun TranslationPreferencesViewModel.getTranslatedLanguageAsString(): String =
    translationLanguage.value ?: ""

/** Retry row for a failed language load. */
@Composable
internal fun LazyItemScope.LanguageListContent(
    error: UiResult.Failure<List<TranslationLanguage>>,
    onTryAgain: () -> Unit,
) = LanguageListContent(availableLanguagesState = error, getAvailableLanguages = onTryAgain)

/** One language row. */
@Composable
internal fun LazyItemScope.LanguageItemsContent(
    language: TranslationLanguage,
    onLanguageSelected: (TranslationLanguage) -> Unit,
) = LanguageItemsContent(items = listOf(language), onLanguageSelected = onLanguageSelected, index = 0)

/** Slots of the translation-preferences screen. */
internal object TranslationRouteComposables {
    // These are getters, not stored values: each read returns whatever
    // LanguageSelectionComposables.titleText holds at that moment. lambda_2 does the same with
    // backIcon.
    val lambda_1: @Composable () -> Unit get() = LanguageSelectionComposables.titleText
    val lambda_2: @Composable () -> Unit get() = LanguageSelectionComposables.backIcon
}

/** Labeled checkbox under the names label / checked / onCheckedChange / color. */
@Composable
internal fun LabeledCheckbox(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
) = LabeledCheckbox(modifier = modifier, text = label, isChecked = checked, onToggle = onCheckedChange, backgroundColor = color)
