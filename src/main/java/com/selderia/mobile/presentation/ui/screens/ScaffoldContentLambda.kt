package com.selderia.mobile.presentation.ui.screens

import S2.w_2

class ScaffoldContentLambda(
    private val navHostController: w_2?,
) : () -> Unit {
    override fun invoke() {
        // A null controller turns this into a no-op instead of a crash.
        navHostController?.r()
    }
}
