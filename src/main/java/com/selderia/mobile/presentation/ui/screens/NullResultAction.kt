package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

/**
 * Function that ignores its argument and always returns null.
 */
object NullResultAction : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
