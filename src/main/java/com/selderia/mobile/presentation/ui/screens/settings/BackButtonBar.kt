/*
 * Renders a full-width row holding one full-width button that pops the navigation back stack when
 * pressed. The button's inner content comes from LogoutDialogComposables.lambda4. The composable
 * body is stored in a field, and invoke runs it, so callers use an instance like a composable
 * function.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

internal class BackButtonBar(
    private val navHostController: NavHostController
) {
    /**
     * Built once per instance and captures navHostController, so every call to invoke pops the
     * same controller's stack.
     */
    private val content: @Composable () -> Unit = {
        Row(
            modifier =
                Modifier.fillMaxWidth().padding(
                    horizontal = 24.dp,
                    vertical = 16.dp
                )
        ) {
            // A new NavigateBackOnClick is created on each recomposition of this lambda, because
            // the handler is not wrapped in remember.
            Button(
                onClick = NavigateBackOnClick(navHostController),
                modifier = Modifier.fillMaxWidth(),
                content = LogoutDialogComposables.lambda4
            )
        }
    }

    @Composable
    operator fun invoke() {
        content()
    }
}
