/*
 * Pops the top destination off the given NavHostController's back stack each time it is invoked.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
internal class NavigateBackAction4(
    private val navHostController: NavHostController
) : Function0<kotlin.Unit> {

    override fun invoke() {
        navHostController.popBackStack()
    }
}
