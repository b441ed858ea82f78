package com.selderia.mobile.presentation.viewmodels.conversation

import kotlinx.coroutines.CoroutineScope

// The coroutine bodies the utility screens launch in a view model's scope, joined to what the
// view models declare. (File kept with the utility screens, package of the view models they name.)

/** Adds [phoneNumber] to the new message's recipients. [completion] is unused. */
@Suppress("UNUSED_PARAMETER")
fun NewMessageAddPhoneNumberJob(viewModel: NewMessageViewModel, phoneNumber: String, completion: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.newMessageAddPhoneNumberJob(phoneNumber) }
