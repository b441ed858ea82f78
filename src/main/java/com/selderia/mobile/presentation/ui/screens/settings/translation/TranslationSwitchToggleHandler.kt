/*
 * Adapts a Boolean callback, such as a switch's onCheckedChange, to the view model by passing each
 * new checked state to setTranslationEnabled unchanged.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel

class TranslationSwitchToggleHandler(
    private val translationPreferencesViewModel: TranslationPreferencesViewModel,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        translationPreferencesViewModel.setTranslationEnabled(p1)
    }
}
