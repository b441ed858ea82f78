/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

object NoOpLambda : (Any?) -> Any? { override fun invoke(item: Any?) = null }
