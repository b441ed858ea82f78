/*
 * A shared empty callback, used where a dialog must ignore dismiss requests.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

val NoOpAction: () -> Unit = {}
