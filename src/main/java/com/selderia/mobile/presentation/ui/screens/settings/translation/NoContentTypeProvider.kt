/*
 * Content type function that returns null for every item.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

private object NoContentTypeProvider : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
