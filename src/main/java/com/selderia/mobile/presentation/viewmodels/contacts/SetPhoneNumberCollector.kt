/*
 * Turns each result of a blocked-number check into a fresh copy of one phone row in the view
 * model's channel list. Every emission stores the typed number with the row's country, sets
 * neverFocused to false and clears value. Only the blocked status differs between results.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import android.util.Log
import com.selderia.mobile.countryselector.Country
import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.dto.BlockedStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * index must point at the row that channelField was read from, because each copy starts from this
 * snapshot, not from the list's current entry.
 */
internal class SetPhoneNumberCollector(private val model: AddContactViewModel, private val index: Int, private val channelField: ChannelField, private val number: String):FlowCollector<UiResult>{
    override suspend fun emit(value: UiResult) {
        when(value){
            is UiResult.Idle -> {
                // Rows with no chosen country fall back to Country.unitedStates.
                val country = channelField.phoneField?.first ?: Country.unitedStates
                model.channelsListState[index] = channelField.copy(
                    phoneField = Pair(country, number),
                    neverFocused = false,
                    value = null,
                    blockedStatus = BlockedStatus.IN_PROGRESS
                )
            }
            is UiResult.Success -> {
                Log.d("setPhoneNumber",
                    "setPhoneNumber: ${value.data} ")
                val country = channelField.phoneField?.first ?: Country.unitedStates
                // The result data is cast to Boolean: true marks the number blocked, and false
                // unblocked.
                model.channelsListState[index] = channelField.copy(
                    phoneField = Pair(country, number),
                    neverFocused = false,
                    value = null,
                    blockedStatus = if (value.data as Boolean) BlockedStatus.BLOCKED
                    else BlockedStatus.UNBLOCKED
                )
            }
            else -> {
                // Any other result leaves the number unblocked.
                val country = channelField.phoneField?.first ?: Country.unitedStates
                model.channelsListState[index] = channelField.copy(
                    phoneField = Pair(country, number),
                    neverFocused = false,
                    value = null,
                    blockedStatus = BlockedStatus.UNBLOCKED
                )
            }
        }
    }
}
