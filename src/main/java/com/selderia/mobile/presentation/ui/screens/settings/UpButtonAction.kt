/*
 * Wraps a NavHostController in a callback that pops its back stack when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
internal class UpButtonAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
