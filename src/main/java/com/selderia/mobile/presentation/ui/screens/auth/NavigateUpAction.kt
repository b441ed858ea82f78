/*
 * Acts as a click handler that calls navigateUp on the held controller each time it runs,
 * returning to the previous destination.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class NavigateUpAction(
    private val navHostController: NavHostController
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navHostController.navigateUp()
    }
}
