/*
 * A single shared callback object that does nothing; the one instance serves every caller.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
