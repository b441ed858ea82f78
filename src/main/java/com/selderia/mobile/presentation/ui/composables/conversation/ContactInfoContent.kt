/*
 * Shows a size-36 avatar for a contact. A null contact, or missing name parts, become empty first
 * and last names, and a null contact also gives a null image URL.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.Avatar
import contact.dto.ContactDetails

class ContactInfoContent(private val contact: ContactDetails?) {
    @Composable
    fun invoke() {
        Avatar(
            firstName = contact?.givenName ?: "",
            lastName = contact?.familyName ?: "",
            imageUrl = contact?.avatar,
            size = 36f
        )
    }
}
