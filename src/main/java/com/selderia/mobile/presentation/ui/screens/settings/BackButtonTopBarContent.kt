package com.selderia.mobile.presentation.ui.screens.settings

internal class BackButtonTopBarContent(navHostController: S2.w_2) : Function2<O.i_2, Int, Unit> {
    private val navHostController: S2.w_2

    init {
        this.navHostController = navHostController
    }

    /**
     * Top bar back button for the channel settings screen, with its own icon lambda.
     */
    public override fun invoke(composer: O.i_2, changed: Int) {
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            val onBack = BackButtonClickAction(navHostController)
            // Icon content comes from the channel settings lambda, so changing it affects this
            // screen only.
            K.n1_2.a(onBack, null, false, null, ChannelSettingsComposables.`lambda-2`, composer, 24576, 14)
        }
    }
}
