/*
 * Draws one drawable icon with the fixed content description "menu"; TaskComposables.lambda_2
 * calls its shared INSTANCE.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

class MenuIconLambda {
    @Composable
    operator fun invoke() {
        Icon(painterResource(2131231148), "menu")
    }

    companion object {
        @JvmField
        val INSTANCE = MenuIconLambda()
    }
}
