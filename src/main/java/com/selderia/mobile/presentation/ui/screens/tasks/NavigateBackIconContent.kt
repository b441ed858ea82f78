package com.selderia.mobile.presentation.ui.screens.tasks

/**
 * Navigation icon content: the back button, which pops the back stack.
 */
class NavigateBackIconContent(
    private val navHostController: androidx.navigation.NavHostController
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        androidx.compose.material.IconButton(
            onClick = NavigateBackAction(navHostController),
            content = TaskComposables.backIconButton,
        )
    }
}
