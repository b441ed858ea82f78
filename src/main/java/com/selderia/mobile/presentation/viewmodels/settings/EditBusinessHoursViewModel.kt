/*
 * Holds one channel's business hours for editing, along with its on/off status and flags for
 * loading, error and unsaved edits. Construction calls load, which requests the status and the
 * hours in separate coroutines. updateDay and setTimezone change only local state and mark it
 * dirty. setBusinessHours saves that state and clears dirty on success, and toggleStatus flips the
 * status and then refetches the hours. Every request shares one loading flag and one error flag,
 * so whichever request finishes last decides their values.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import app.analytics.AnalyticsScreen
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import models.BusinessDay
import models.BusinessHoursDayMode
import com.selderia.mobile.data.repositories.BaseRepository
import com.selderia.mobile.data.repositories.ChannelBusinessHoursStatusAction
import com.selderia.mobile.data.repositories.ChannelsRepository
import com.selderia.mobile.data.repositories.setBusinessHoursStatusLambda
import com.selderia.mobile.data.repositories.setChannelBusinessHoursCoroutine
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import kotlinx.coroutines.launch
import models.BusinessHours
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase

class EditBusinessHoursViewModel(
  internal val channelsRepository: ChannelsRepository,
  savedStateHandle: SavedStateHandle,
  iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
  iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
) : BaseEventViewModel(
  iPostEnterViewEventUseCase,
  iPostLeaveEventUseCase,
  AnalyticsScreen.BUSINESS_HOURS_SCREEN
) {
  val isEnabled = mutableStateOf(false)
  val isDirty = mutableStateOf(false)
  val currentBusinessHours = mutableStateOf(BusinessHours.createDefault())
  val isError = mutableStateOf(false)
  val isLoadingBusinessHoursStatus = mutableStateOf(false)
  /**
   * Read once from the saved-state key "channelId". When it is null, load does nothing, while the
   * other requests send "0".
   */
  val channelId: String? = savedStateHandle.get<String>("channelId")

  init {
    load()
  }

  fun updateDay(businessHoursDay: BusinessDay) {
    isDirty.value = true
    currentBusinessHours.value =
      currentBusinessHours.value.copy(
        days =
          currentBusinessHours.value.days.map {
            // Only the entry whose day matches is replaced. If no entry matches, the list stays
            // the same but isDirty is still set.
            if (it.day == businessHoursDay.day) {
              it.copy(
                mode = businessHoursDay.mode,
                // Times only apply to days with selected times
                timeSlots =
                  if (businessHoursDay.mode != BusinessHoursDayMode.SELECTED_TIMES) {
                    emptyList()
                  } else {
                    businessHoursDay.timeSlots
                  }
              )
            } else {
              it
            }
          }
      )
  }

  fun setTimezone(timezone: String) {
    // Dirty is set only when the timezone really changes. It is never reset here, so choosing the
    // original timezone again leaves it true.
    if (timezone != currentBusinessHours.value.timezone) {
      isDirty.value = true
    }
    currentBusinessHours.value =
      currentBusinessHours.value.copy(
        timezone = timezone
      )
  }

  /**
   * Suspends until the save completes. The loading flag is cleared before handle runs, and the
   * method returns whatever handle yields for the result.
   */
  suspend fun setBusinessHours(): Boolean {
    isLoadingBusinessHoursStatus.value = true
    isError.value = false

    val saveCall =
      BaseRepository.safeApiCall {
        channelsRepository.setChannelBusinessHoursCoroutine(
          channelId ?: "0",
          currentBusinessHours.value
        )
      }
    isLoadingBusinessHoursStatus.value = false
    return saveCall.handle(
      onSuccess = {
        isDirty.value = false
      },
      onFailure = {
        isError.value = true
      }
    )
  }

  fun toggleStatus() {
    isLoadingBusinessHoursStatus.value = true
    isError.value = false
    viewModelScope.launch {
      // The request asks for the opposite of the current state: enabled true sends "OFF".
      // isEnabled itself flips only after a successful response.
      val status = if (isEnabled.value) "OFF" else "ON"
      BaseRepository.safeApiCall {
        setBusinessHoursStatusLambda(
          channelsRepository,
          channelId ?: "0",
          status
        )
      }.apply {
        isLoadingBusinessHoursStatus.value = false
        handle(
          onSuccess = {
            isEnabled.value = !isEnabled.value
            fetchBusinessHours()
          },
          onFailure = {
            isError.value = true
          }
        )
      }
    }
  }

  /**
   * With no channel id, the state keeps its defaults: disabled, with the default hours.
   */
  fun load() {
    if (channelId == null) {
      return
    }
    isLoadingBusinessHoursStatus.value = true
    isError.value = false
    viewModelScope.launch {
      BaseRepository.safeApiCall {
        ChannelBusinessHoursStatusAction(
          channelsRepository,
          channelId ?: "0"
        )()
      }.apply {
        isLoadingBusinessHoursStatus.value = false
        handle(
          onSuccess = {
            isEnabled.value = it.value.results != "OFF"
          },
          onFailure = {
            isError.value = true
          }
        )
      }
    }
    // Runs alongside the status request. fetchBusinessHours starts its own coroutine, so this
    // outer launch only wraps it.
    viewModelScope.launch {
      fetchBusinessHours()
    }
  }

  private fun fetchBusinessHours() {
    isLoadingBusinessHoursStatus.value = true
    isError.value = false
    viewModelScope.launch {
      channelsRepository
        .channelBusinessHours(
          channelId ?: "0"
        ).apply {
          isLoadingBusinessHoursStatus.value = false
          handle(
            onSuccess = {
              currentBusinessHours.value = it.value ?: BusinessHours.createDefault()
            },
            onFailure = {
              isError.value = true
            }
          )
        }
    }
  }
}
