/*
 * Dialog choices of the edit-profile screen: none, or confirming the deletion of the profile
 * picture.
 */
package com.selderia.mobile.presentation.ui.screens

/** The dialog the edit-profile screen shows. */
enum class ProfileDialogState {
    NONE,
    DELETE_PROFILE_PICTURE,
}
