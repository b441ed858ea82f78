/*
 * Only ever writes true, so readers of showArchiveDialog see the flag raised after invoke.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import kotlin.jvm.internal.Lambda

class ShowArchiveDialogAction(private val showArchiveDialog: androidx.compose.runtime.MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showArchiveDialog.value = true
    }
}
