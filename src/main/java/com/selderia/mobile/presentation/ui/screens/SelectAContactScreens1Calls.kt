package com.selderia.mobile.presentation.ui.screens

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.viewmodels.contacts.SelectAContactViewModel
import com.selderia.mobile.presentation.viewmodels.contacts.addChannelToContactCoroutine2
import contact.dto.Contact

// SelectAContactViewModel calls of the contact picker (helper screens1).

/** Adds the channel to the contact (the contact picker's row click). */
internal fun SelectAContactViewModel.addChannelToContact(
    contactId: String,
    channelType: String?,
    channelName: String?,
    channelValue: String?,
) = addChannelToContactCoroutine2(channelName, channelType, channelValue, contactId)

/** Adds the channel to the picked contact (the contact picker's list). */
internal fun SelectAContactViewModel.addChannelToContact(
    contact: Contact,
    channelType: String?,
    channelName: String?,
    channelValue: String?,
    context: Context,
) = addChannelToContact(contact.id, channelType, channelName, channelValue)

/** Tells the user the picked contact is blocked, so no channel is added to it. */
internal suspend fun showBlockedContactSnackbar(scaffoldState: ScaffoldState, context: Context) =
    ShowContactBlockedSnackbar(scaffoldState, context)
