/*
 * Names the view-contact screen's dialogs, one constant for each dialog the screen can open.
 */
package com.selderia.mobile.presentation.ui.screens

/** The dialog the view-contact screen shows; at most one at a time, none when the state is null. */
enum class ViewContactDialog {
    CHOOSE_CONTACT_PHONE_DIALOG,
    ADD_TAG_DIALOG,
    UNBLOCK_CONTACT_DIALOG,
    DELETE_CONTACT_DIALOG,
}
