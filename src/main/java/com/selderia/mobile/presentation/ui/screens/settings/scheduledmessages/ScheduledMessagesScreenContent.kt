/*
 * Renders the scheduled-messages body from the view model's uiState inside a full-size box padded
 * 20 dp on each side. A success lists model.messageList, or a centred notice when it is empty. An
 * idle result shows a CardList, and a failure shows a button that fetches again. Item actions
 * first store the tapped message in the view model. Only then do they open the input sheet or set
 * the caller's showDeleteDialogState, so whatever reacts to those already sees the selection.
 */
package com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope

import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.ui.composables.schedulemessages.ScheduleMessageItem
import com.selderia.mobile.presentation.ui.screens.CardList
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.schedulemessage.FetchExceptionHandler
import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@Composable
fun ScheduledMessagesScreenContent(
    paddingValues: PaddingValues,
    model: ScheduledMessagesViewModel,
    showDeleteDialogState: MutableState<Boolean>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
    ) {
        // Only Success, Idle and Failure draw anything; any other uiState value falls to the empty
        // else branch and leaves the box blank.
        when (model.uiState.value) {
            is UiResult.Success -> {
                // The list is read separately from uiState, so a successful load with zero
                // messages shows the empty-state text instead of an empty LazyColumn.
                if (model.messageList.isEmpty())
                    Text(
                        text = stringResource(R.string.scheduler_notification_empty),
                        modifier = Modifier.align(Alignment.Center),
                        color = AppColors.grayOnSurface,
                        style = MaterialTheme.typography.body1,
                    )
                else {
                    // Items get 24 dp above the first and 12 dp below the last, with a 16 dp gap
                    // between neighbours; the box adds the 20 dp sides.
                    LazyColumn(
                        contentPadding = PaddingValues(
                            top = 24.dp,
                            bottom = 12.dp,
                        ),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        val messages = model.messageList
                        // Click and edit do the same thing: select the message, then open the
                        // input sheet. Delete selects it and sets the caller's dialog flag to true
                        // instead of opening a sheet. Because the selection is always written
                        // first, a sheet or dialog driven by that state acts on the message that
                        // was tapped.
                        items(messages) { message ->
                            ScheduleMessageItem(
                                scheduleMessage = message,
                                onClick = {
                                    model.setSelectedScheduledMessage(it)
                                    model.showBottomSheetWithType(
                                        ScheduledMessagesSheetState.InputSheetState
                                    )
                                },
                                onEditClicked = {
                                    model.setSelectedScheduledMessage(it)
                                    model.showBottomSheetWithType(
                                        ScheduledMessagesSheetState.InputSheetState
                                    )
                                },
                                onDeleteClicked = {
                                    model.setSelectedScheduledMessage(it)
                                    showDeleteDialogState.value = true
                                },
                            )
                        }
                    }
                }
            }
            is UiResult.Idle -> CardList(
                itemSize = DpSize(
                    width = Dp.Infinity,
                    height = 100.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            )
            is UiResult.Failure -> TextActionButton(
                modifier = Modifier.align(Alignment.Center),
            ) {
                // The retry runs in viewModelScope, not a composition scope, so it is not
                // cancelled if this branch leaves composition. It is cancelled only with the view
                // model. A FetchExceptionHandler built from CoroutineExceptionHandler.Key is added
                // to the coroutine's context.
                model.viewModelScope.launch(FetchExceptionHandler(CoroutineExceptionHandler.Key)) {
                    model.fetchAllScheduledMessages()
                }
            }
            else -> {

            }
        }
    }
}
