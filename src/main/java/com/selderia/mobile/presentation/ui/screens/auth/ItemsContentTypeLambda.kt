/*
 * Adapts a per-item content-type function to a lookup by index: index 2 reads items[2] and passes
 * that item to contentType.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import app.messaging.YobiPhoneNumberResult
import kotlin.jvm.internal.Lambda

internal class ItemsContentTypeLambda(
    private val contentType: Function1<YobiPhoneNumberResult, Any?>,
    private val items: List<YobiPhoneNumberResult>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
