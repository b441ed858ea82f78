package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.contacts.ContactText

/**
 * A contact initial name stickyHeader
 *
 * @param initial The initial of a contact name
 */
@Composable
fun ContactsStickyHeader(initial: String) {
    // The initial is rendered as plain contact text with no extra styling.
    ContactText(initial)
}
