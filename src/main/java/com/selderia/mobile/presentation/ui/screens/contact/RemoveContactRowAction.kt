/*
 * Click action bound to one row: the index fixed at construction is passed to removeChannel every
 * time the action fires.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class RemoveContactRowAction(private val addContactViewModel: AddContactViewModel, private val index: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        addContactViewModel.removeChannel(index)
    }
}
