/*
 * Takes a Translation and does nothing with it when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import app.translation.Translation

object SelectedItemHandler : (Translation) -> Unit {
    override fun invoke(it: Translation) {}
}
