/*
 * No-op callback, for handlers that must be given but do nothing.
 */
package com.selderia.mobile.presentation.ui.screens.settings

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
