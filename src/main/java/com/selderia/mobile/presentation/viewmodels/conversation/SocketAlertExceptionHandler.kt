/*
 * Logs uncaught coroutine failures from socket alert collection under the ConversationVM tag.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is registered under whatever key the caller passes in.
 */
class SocketAlertExceptionHandler(key: CoroutineContext.Key<*>) :
  AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Log.e("ConversationVM", "collectSocketAlertFlow: CoroutineException", exception)
  }
}
