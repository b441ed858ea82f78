/*
 * Callable that pops the navigation back stack; a null controller makes it do nothing.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController

class ScaffoldContentLambda(
    private val navHostController: NavHostController?,
) : () -> Unit {
    override fun invoke() {
        navHostController?.popBackStack()
    }
}
