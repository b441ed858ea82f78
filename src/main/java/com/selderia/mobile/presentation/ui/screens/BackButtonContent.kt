package com.selderia.mobile.presentation.ui.screens

import K.IconButton
import O.Composer
import S2.NavHostController
import kotlin.jvm.internal.Lambda

internal class BackButtonContent(
    private val navHostController: NavHostController,
) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Back icon button; its click does nothing when the controller is null.
            IconButton(
                onClick = NavigateBackAction3(navHostController),
                content = SearchComposableSingletons.lambda2,
                composer = composer,
                changed = 24576,
                default = 14,
            )
        }
    }
}
