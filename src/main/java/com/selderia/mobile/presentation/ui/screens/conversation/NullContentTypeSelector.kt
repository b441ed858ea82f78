/*
 * Returns null for any item, so lazy rows carry no content type.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

object NullContentTypeSelector : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
