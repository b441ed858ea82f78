/*
 * Shared one-argument function that returns null for any input, including null.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

object NullResultLambda2 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
