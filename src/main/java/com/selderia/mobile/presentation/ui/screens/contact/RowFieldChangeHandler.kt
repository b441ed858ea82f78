/*
 * Per-row text-change callback that sends the row index captured at construction, together with
 * the new text, to onChannelNumberChanged, so each row needs its own instance. The file-level
 * suppression permits the reference to the library-internal RowScopeInstance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class RowFieldChangeHandler(
    private val addContactViewModel: AddContactViewModel,
    private val index: Int
) : Lambda<Unit>(1), Function1<String, Unit> {
    private val thisRow: RowScope = RowScopeInstance

    override fun invoke(newValue: String) {
        addContactViewModel.onChannelNumberChanged(index, newValue)
    }
}
