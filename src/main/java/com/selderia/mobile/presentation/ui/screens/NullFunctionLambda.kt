/*
 * Single-argument function that ignores its input and always returns null.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

internal object NullFunctionLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
