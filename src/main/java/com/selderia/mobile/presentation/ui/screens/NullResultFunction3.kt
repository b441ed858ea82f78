/*
 * Singleton one-argument function that ignores its argument and always returns null.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

internal object NullResultFunction3 : Lambda<Any?>(1),
    (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = null
}
