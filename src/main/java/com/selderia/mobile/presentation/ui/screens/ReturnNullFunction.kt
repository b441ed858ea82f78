/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.selderia.mobile.presentation.ui.screens

object ReturnNullFunction : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = null
}
