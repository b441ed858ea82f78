/*
 * Drops any picture picked on this screen. If the view model already holds a non-blank saved
 * avatar, it also opens the delete-avatar dialog.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel

public class ClearAvatarAction(
    private val bitmap: MutableState<Bitmap?>,
    private val addContactViewModel: AddContactViewModel,
    private val dialogState: MutableState<DialogState>,
    private val imageUri: MutableState<Uri?>,
) : () -> Unit {
    public override operator fun invoke() {
        if (bitmap.value != null) {
            imageUri.value = null
            bitmap.value = null
        }
        // Both steps can run in one call, so a fresh pick over a saved avatar is discarded and the
        // dialog still opens.
        if (!addContactViewModel.avatarState.value.isBlank()) {
            dialogState.value = DialogState.DELETE_CONTACT_AVATAR
        }
    }
}
