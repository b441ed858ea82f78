/*
 * Handles a long press on a recent-interaction row by recording the selection and opening a bottom
 * sheet of actions for it. On invoke it launches in the given scope, writes the interaction into
 * the shared selectedRecentInteraction state and hides the keyboard. It then builds three items,
 * for read state, block state and archive. Their labels and actions read that shared state, not
 * the constructor's interaction. Each action calls into RecentInteractionViewModel and then hides
 * the sheet through HomeViewModel, which also shows the sheet.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.selderia.mobile.presentation.ui.screens.home.BottomSheetData
import com.selderia.mobile.presentation.ui.screens.home.BottomSheetItem
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.vectorResource
import android.content.Context
import android.util.Log
import chat.recent.RecentInteraction
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.conversation.BlockToggleAction
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import contact.dto.BlockedStatus

/**
 * The index is used only in the debug log line.
 */
class LaunchRecentInteractionLongClick(
    private val scope: CoroutineScope,
    private val index: Int,
    private val interaction: RecentInteraction,
    private val selectedRecentInteraction: MutableState<RecentInteraction?>,
    private val keyboardController: SoftwareKeyboardController?,
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val recentInteractionViewModel: RecentInteractionViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            Log.d("RecentInteractionsScreenCom", "Long Click index $index, Interaction: $interaction")
            // This must happen before the sheet is built, because the labels read this state at
            // build time. The actions read it again only when tapped, so a selection change before
            // the tap changes which interaction they affect.
            selectedRecentInteraction.value = interaction
            keyboardController?.hide()
            // This local builder is called only inside the home view model's coroutine below, so
            // the labels reflect the selection at that moment.
            fun createBottomSheetData(): BottomSheetData {
                val items =
                    listOf(

                        BottomSheetItem(
                            icon =
                                ImageVector.vectorResource(
                                    resId = R.drawable.ic_mark_read,
                                    theme = context.theme,
                                    res = context.resources,
                                ),
                            text =
                                if (selectedRecentInteraction.value?.isActive == true) {
                                    // A true isActive selects the unread label, while false or a
                                    // null selection selects the read label. markAsRead is called
                                    // in both cases.
                                    context.getString(R.string.mark_unread)
                                } else {
                                    context.getString(R.string.mark_read)
                                },
                            action = {
                                    recentInteractionViewModel.markAsRead(selectedRecentInteraction.value)
                                    homeViewModel.hideBottomSheet()
                            }
                        ),
                        BottomSheetItem(
                            icon =
                                ImageVector.vectorResource(
                                    resId = R.drawable.ic_block,
                                    theme = context.theme,
                                    res = context.resources,
                                ),
                            text =
                                if (selectedRecentInteraction.value?.blockStatus == BlockedStatus.BLOCKED) {
                                    // Only BLOCKED selects the unblock label; any other status, or
                                    // a null selection, shows the block label.
                                    context.getString(R.string.unblock)
                                } else {
                                    context.getString(R.string.block)
                                },
                            action =
                                BlockToggleAction(
                                    selectedRecentInteraction.value,
                                    onUnblock = {
                                        selectedRecentInteraction.value?.let {
                                            // The call runs on the IO dispatcher in the
                                            // recent-interaction view model's scope. The sheet is
                                            // hidden right after launching, without waiting for
                                            // the call. With a null selection the call is skipped,
                                            // but the sheet still hides.
                                            recentInteractionViewModel.viewModelScope.launch(Dispatchers.IO) {
                                                recentInteractionViewModel.unblockChannel(it)
                                            }
                                        }
                                        homeViewModel.hideBottomSheet()
                                    },
                                    onBlock = {
                                        Log.d("RecentInteractionVM", "blockChannel: ${selectedRecentInteraction.value}")
                                        selectedRecentInteraction.value?.let {
                                            // This follows the unblock pattern: a null selection
                                            // skips blockChannel, but hideBottomSheet still runs.
                                            recentInteractionViewModel.viewModelScope.launch(Dispatchers.IO) {
                                                recentInteractionViewModel.blockChannel(it)
                                            }
                                        }
                                        homeViewModel.hideBottomSheet()
                                    }
                                ),
                        ),
                        BottomSheetItem(
                            icon =
                                ImageVector.vectorResource(
                                    resId = R.drawable.ic_archive,
                                    theme = context.theme,
                                    res = context.resources,
                                ),
                            text =
                                if (selectedRecentInteraction.value?.isArchived == true) {
                                    // A true isArchived shows the unarchive label.
                                    // archiveConversation is called either way, with the selection
                                    // that may be null.
                                    context.getString(R.string.unarchive)
                                } else {
                                    context.getString(R.string.archive_conversation)
                                },
                            action = {
                                recentInteractionViewModel.archiveConversation(selectedRecentInteraction.value)
                                homeViewModel.hideBottomSheet()
                            }
                        )
                    )
                // The items keep the order read state, block, archive.
                return BottomSheetData(items)
            }
            // This coroutine is launched in the home view model's scope, not as a child of the
            // outer coroutine. Cancelling the given scope after this launch therefore does not
            // stop the sheet from being shown.
            homeViewModel.viewModelScope.launch {
                homeViewModel.showBottomSheet(BottomSheetState.BottomSheetSelected(createBottomSheetData()))
            }
        }
    }
}
