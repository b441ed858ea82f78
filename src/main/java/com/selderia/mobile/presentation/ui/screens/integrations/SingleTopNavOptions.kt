package com.selderia.mobile.presentation.ui.screens.integrations

import S2.A_2

/**
 * Builder callback that sets flag b on the options, same as MainGraphNavOptions.
 */
internal object SingleTopNavOptions : (A_2) -> Unit {
    override fun invoke(p1: A_2) {
        p1.b = true
    }
}
