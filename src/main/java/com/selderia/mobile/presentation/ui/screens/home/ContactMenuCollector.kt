/*
 * Turns each ContactsEvent it receives into home-screen effects through HomeViewModel. A Refreshed
 * event builds the contact action menu and shows it as a bottom sheet. Loaded, Dismissed and Error
 * close that sheet, and the last two also post a snackbar. The menu items hold ready-built click
 * actions that share this collector's ContactsViewModel, NavHostController and dialog state, so a
 * click acts on whatever contact is selected at that moment. Other events are ignored.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.RemoveCircleOutline
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.home.BottomSheetData
import com.selderia.mobile.presentation.ui.screens.home.BottomSheetItem
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsEvent
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeUiEvent
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import contact.dto.BlockedStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * emit runs once for each event in the collecting coroutine, and all user-facing text comes from
 * the given Context's string resources.
 */
class ContactMenuCollector(
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val contactsViewModel: ContactsViewModel,
    private val navHostController: NavHostController,
    private val activeDialogState: MutableState<SyncButtonAction?>
) : FlowCollector<ContactsEvent> {

    override suspend fun emit(value: ContactsEvent) {
        when (value) {
            is ContactsEvent.Refreshed -> {
                // Builds five items in this order: call, send message, view notes, delete, and
                // block or unblock. Icons use the vectorResource overload that takes a theme and
                // resources, because emit is not composable. The block label is read only once,
                // here. A BLOCKED contact gets unblock, and anything else, including no selection,
                // gets block. The label stays as it is until the next Refreshed event, while
                // ToggleBlockContactAction checks the status again when clicked.
                val callActions = listOf(
                    BottomSheetItem(
                        icon = ImageVector.vectorResource(
                            theme = context.theme,
                            res = context.resources,
                            resId = R.drawable.call
                        ),
                        label = context.getString(R.string.call),
                        onClick = CallContactAction(contactsViewModel)
                    ),
                    BottomSheetItem(
                        icon = ImageVector.vectorResource(
                            theme = context.theme,
                            res = context.resources,
                            resId = R.drawable.message
                        ),
                        label = context.getString(R.string.send_message),
                        onClick = ContactsChannelNavigationAction(contactsViewModel, navHostController)
                    ),
                    BottomSheetItem(
                        icon = Icons.Outlined.Description,
                        label = context.getString(R.string.view_notes),
                        onClick = ContactsOpenAction(contactsViewModel, navHostController)
                    ),
                    BottomSheetItem(
                        icon = Icons.Outlined.Delete,
                        label = context.getString(R.string.delete),
                        onClick = ShowDeleteContactDialogAction(activeDialogState)
                    ),
                    (
                            BottomSheetItem(
                                icon = Icons.Outlined.RemoveCircleOutline,
                                label = context.getString(if (contactsViewModel.currentSelectedContact.value?.blockedStatus == BlockedStatus.BLOCKED) R.string.unblock else R.string.block),
                                onClick = ToggleBlockContactAction(
                                    contactsViewModel,
                                    homeViewModel
                                )
                            ))
                )

                val data = BottomSheetData(
                    items = callActions
                )
                homeViewModel.showBottomSheet(
                    BottomSheetState.BottomSheetShown(
                        data
                    )
                )
            }

            is ContactsEvent.Loaded -> {
                // Loaded only closes the sheet, with no snackbar.
                homeViewModel.hideBottomSheet()
            }

            is ContactsEvent.Dismissed -> {
                homeViewModel.hideBottomSheet()
                // Hides the sheet first, then posts the fixed contact_deleted text.
                homeViewModel.sendHomeEvent(
                    HomeUiEvent.ShowSnackBar(
                        context.getString(R.string.contact_deleted)
                    )
                )
            }

            is ContactsEvent.Error -> {
                homeViewModel.hideBottomSheet()
                // Unlike the other snackbars, this text is the event's own message rather than a
                // string resource.
                homeViewModel.sendHomeEvent(
                    HomeUiEvent.ShowSnackBar(value.message)
                )
            }

            is ContactsEvent.ShowSnackBarMessage -> {
                // Leaves the bottom sheet as it is, and a null resource id falls back to
                // something_went_wrong.
                homeViewModel.sendHomeEvent(
                    HomeUiEvent.ShowSnackBar(
                        context.getString(
                            value.messageResourceId ?: R.string.something_went_wrong
                        )
                    )
                )
            }

            else -> {}
        }
    }
}
