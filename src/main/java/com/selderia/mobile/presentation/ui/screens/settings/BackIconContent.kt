package com.selderia.mobile.presentation.ui.screens.settings

internal class BackIconContent(navHostController: S2.w_2) : Function2<O.i_2, Int, Unit> {
    private val navHostController: S2.w_2

    init {
        this.navHostController = navHostController
    }

    /**
     * Top bar back icon that pops the navigation stack when pressed.
     */
    public override fun invoke(composer: O.i_2, changed: Int) {
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            val onBack = BackIconClickAction(navHostController)
            // Uses the shared notes back icon lambda as the button's content.
            K.n1_2.a(onBack, null, false, null, NotesApi.`lambda-2`, composer, 24576, 14)
        }
    }
}
