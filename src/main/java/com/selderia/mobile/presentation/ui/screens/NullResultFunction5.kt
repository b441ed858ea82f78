/*
 * Single-argument function that ignores its argument and always returns null.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

object NullResultFunction5: Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
