package com.selderia.mobile.presentation.ui.screens.settings

internal class SettingsScaffoldContent(navHostController: S2.w_2) : Function2<O.i_2, Int, Unit> {
    private val navHostController: S2.w_2

    init {
        this.navHostController = navHostController
    }

    /**
     * Lays out the settings scaffold with the shared top bar lambda and nav content.
     */
    public override fun invoke(composer: O.i_2, changed: Int) {
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            // Background colour is read from the current theme colours, so it follows theme
            // changes.
            K.A_2.c(SettingsComposables.`lambda-1`, null, V.c_2.b(composer, 1596628364, SettingsNavContent(navHostController)), null,
                (composer.x(K.b0_2.a_5) as K.a0_2).a(), 0L, 0, composer, 1573254, 42)
        }
    }
}
