/*
 * Zero-argument action that pops the captured back stack; with a null controller, invoking it does
 * nothing.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

internal class NavigateBackAction3(
    private val navHostController: NavHostController?,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        navHostController?.popBackStack()
    }
}
