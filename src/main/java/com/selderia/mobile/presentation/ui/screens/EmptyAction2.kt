/*
 * Callback that does nothing, for places requiring a no-argument action.
 */
package com.selderia.mobile.presentation.ui.screens

object EmptyAction2 : Function0<Unit> {
    override fun invoke() {}
}
