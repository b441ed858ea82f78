/*
 * Text-change callback that hands each new value straight to the view model's setFamilyName. The
 * file-level suppression is what allows the reference to the library-internal ColumnScopeInstance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class FirstNameChangeHandler2(private val addContactViewModel: AddContactViewModel) : Lambda<Unit>(1), Function1<String, Unit>{
    private val thisColumn: ColumnScope = ColumnScopeInstance

    override fun invoke(newValue: String) {
        // Each edit causes one call, and the value is not validated or trimmed.
        addContactViewModel.setFamilyName(newValue)
    }
}
