/*
 * Accepts a String id and does nothing with it when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object ItemIdHandler : (String) -> Unit {
    override fun invoke(id: String) {}
}
