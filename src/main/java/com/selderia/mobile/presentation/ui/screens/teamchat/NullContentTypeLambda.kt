/*
 * A content-type function that returns null for every item.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

internal object NullContentTypeLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
