/*
 * A no-argument callback that starts ImportContactsCoroutine(model).run() in the view model's
 * scope, so the coroutine is cancelled when the view model is cleared.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.integration.ImportContactsCoroutine
import kotlinx.coroutines.launch

/**
 * Launches the HubSpot settings refresh in the view model scope.
 */
class RefreshSettingsAction(
    private val model: HubspotSettingsViewModel
) : () -> Unit {
    /**
     * Returns at once; the work runs asynchronously.
     */
    override fun invoke() {
        model.viewModelScope.launch {
            ImportContactsCoroutine(model).run()
        }
    }
}
