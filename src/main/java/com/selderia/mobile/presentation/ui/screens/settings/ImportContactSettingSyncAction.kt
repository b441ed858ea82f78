/*
 * Wraps a view model in a no-argument function object that, when invoked, starts a coroutine
 * calling OutlookContactLinkFetcher with that same view model.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.settings.ImportContactSettingViewModel
import com.selderia.mobile.presentation.viewmodels.settings.GoogleContactsLinkFetcher
import com.selderia.mobile.presentation.viewmodels.settings.OutlookContactLinkFetcher
import kotlinx.coroutines.launch

/**
 * Action for fetching the Outlook contact link
 */
internal class ImportContactSettingSyncAction(
    private val importContactSettingViewModel: ImportContactSettingViewModel
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once without waiting; the coroutine is cancelled if the view model is
        // cleared before it finishes.
        importContactSettingViewModel.viewModelScope
            .launch {
                OutlookContactLinkFetcher(importContactSettingViewModel)
            }
    }
}
