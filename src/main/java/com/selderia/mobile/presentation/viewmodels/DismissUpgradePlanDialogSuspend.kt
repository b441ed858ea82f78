/*
 * Hides the upgrade-plan dialog by passing null and false.
 */
package com.selderia.mobile.presentation.viewmodels

suspend fun MainViewModel.dismissUpgradePlanDialog() {
    upgradePlanDialogManager.showUpgradePlanDialog(null, false)

}
