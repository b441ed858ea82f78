/*
 * Sends upgrade-dialog events on a shared flow with no replay, so only collectors active at emit
 * time see each one; a null message becomes a default upgrade prompt.
 */
package com.selderia.mobile.utils.managers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UpgradePlanDialogController {
    private val _upgradePlanDialogFlow: MutableSharedFlow<UpgradePlanDialog> = MutableSharedFlow()

    val upgradePlanDialogFlow = _upgradePlanDialogFlow.asSharedFlow()

    suspend fun showUpgradePlanDialog(message: String?, show: Boolean) {
        _upgradePlanDialogFlow.emit(
            UpgradePlanDialog(
                showDialog = show,
                message = message ?: "Please upgrade your plan to access this",
            ),
        )
    }
}
