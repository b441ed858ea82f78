/*
 * Click action that reads the image Uri state when clicked, not when built, and passes that value
 * to the view model's createContact.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class UploadImageAction(
    private val addContactViewModel: AddContactViewModel,
    private val imageUriState: MutableState<Uri>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        addContactViewModel.createContact(imageUriState.value)
    }
}
