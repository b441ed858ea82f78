/*
 * Wraps a click callback as a zero-argument function that forwards each call to onDoneClicked.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import kotlin.jvm.internal.Lambda

internal class DoneClickAction(
    private val onDoneClicked: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onDoneClicked.invoke()
    }
}
