/*
 * A no-argument callback that starts ExportContactsCoroutine(model).run() in the view model's
 * scope, so the coroutine is cancelled when the view model is cleared.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.integration.ExportContactsCoroutine
import kotlinx.coroutines.launch

/**
 * Launches the HubSpot settings sync in the view model scope.
 */
class SyncSettingsAction(
    private val model: HubspotSettingsViewModel
) : () -> Unit {
    /**
     * Returns at once; the work runs asynchronously.
     */
    override fun invoke() {
        model.viewModelScope.launch {
            ExportContactsCoroutine(model).run()
        }
    }
}
