/*
 * Index function that returns null for every index it is given.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

object NullResultFunction : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return null
    }
}
