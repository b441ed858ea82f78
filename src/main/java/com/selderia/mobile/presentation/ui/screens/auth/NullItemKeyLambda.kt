package com.selderia.mobile.presentation.ui.screens.auth

import kotlin.jvm.internal.Lambda

// Content type of every phone number item: none.
internal object NullItemKeyLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns null for any argument, so every phone number item reports the same content type.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
