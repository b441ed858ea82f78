package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

/**
 * Ignores its input and returns null for every argument given.
 */
object NullResultFunction : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
