/*
 * Logs exceptions raised while saving the ringtone URI.
 */
package com.selderia.mobile.presentation.viewmodels.settings.general

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutines look this up as their exception handler only when it is built with the
 * CoroutineExceptionHandler key.
 */
internal class SaveRingtoneExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("RingtoneSettingsViewModel", "saveCallsRingtoneUriString: CoroutineExceptionHandler", exception)
    }
}
