package com.selderia.mobile.presentation.ui.screens.tasks

/**
 * Navigation icon content; the mask 0xb equal to 2 means the inputs are unchanged, so
 * recomposition is skipped.
 */
class NavigateBackIconContent(
    private val navHostController: androidx.navigation.NavHostController
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val `$composer` = p1 as O.i_2
        val `$dirty` = (p2 as Number).toInt()
        if ((`$dirty` and 0xb) == 2 && `$composer`.s()) {
            `$composer`.y()
        } else {
            K.n1_2.a(
                NavigateBackAction(navHostController),
                null,
                false,
                null,
                `ComposableSingletons$TaskDetailsScreenKt`.lambda_2,
                `$composer`,
                24576,
                14
            )
        }
    }
}
