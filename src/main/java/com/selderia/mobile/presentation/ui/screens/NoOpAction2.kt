/*
 * Singleton zero-argument callback that does nothing when it is invoked.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

internal object NoOpAction2 : Lambda<Unit>(0),
    () -> Unit {
    override operator fun invoke() {}
}
