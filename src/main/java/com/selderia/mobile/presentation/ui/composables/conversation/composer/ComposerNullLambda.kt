/*
 * A shared content-type function that maps every item to null.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

object ComposerNullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
