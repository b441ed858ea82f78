/*
 * Fills the add-contact top bar's action row with a single TextButton. Its label is the shared
 * save text, and its click runs UploadImageAction, which passes the current image Uri to the view
 * model's createContact.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.contacts.AddContactViewModel
import kotlin.jvm.internal.Lambda

internal class AddContactTopBarContent(
    private val addContactViewModel: AddContactViewModel,
    private val imageUriState: MutableState<Uri>
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(topAppBar: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // A new UploadImageAction is built on each pass that is not skipped. It reads
            // imageUriState only when clicked, so it uses the Uri that is current at click time.
            TextButton(
                onClick = UploadImageAction(addContactViewModel, imageUriState),
                content = AddContactComposables.lambda3, composer = composer, changed = 805306368
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
