package com.selderia.mobile.presentation.viewmodels.contacts

import kotlinx.coroutines.flow.first
import android.util.Log

internal suspend fun SelectAContactViewModel.yobiSupportLoadCoroutine(){
    // The refresh runs before the flow is read so that both reads see the refreshed user.
    userRepository.fetchCurrentUser()
    // The same user flow is read twice: once for logging, once for the state
    val userFlow = userRepository.observeCurrentUser()
    // A null user yields the string "null" through toString, not an empty value.
    val user = userFlow.first()
    Log.d("Yobi Support ID", user?.yobiSupportContactId.toString())
    _yobiSupportId.value = userFlow.first()?.yobiSupportContactId.toString()

}
