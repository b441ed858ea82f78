/*
 * No-op click handler; the upload icon uses it as its onClick.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
