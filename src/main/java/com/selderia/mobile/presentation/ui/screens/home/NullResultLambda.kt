/*
 * Content type function that returns null for every item.
 */
package com.selderia.mobile.presentation.ui.screens.home

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
