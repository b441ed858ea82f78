/*
 * Sends one message from a sender to the recipients matched by the given tag names and returns the
 * API call's result.
 */
package com.selderia.mobile.data.repositories

import app.message.body.BulkMessageByTagBody

class SendBulkMessageCoroutine(
  private val repository: MessageRepository,
  private val message: String,
  private val from: String,
  private val tagNames: List<String>
) {
  suspend operator fun invoke() = repository.messageApi.findMessagesByTag(
    BulkMessageByTagBody(
      message,
      from,
      tagNames
    )
  )
}
