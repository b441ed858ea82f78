package com.selderia.mobile.presentation.ui.screens.integrations

import S2.A_2

/**
 * Sets only flag b on the options passed to navHostController.n.
 */
internal object MainGraphNavOptions : (A_2) -> Unit {
    override fun invoke(p0: A_2) {
        p0.b = true
    }
}
