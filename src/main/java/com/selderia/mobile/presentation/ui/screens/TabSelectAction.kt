/*
 * No-argument action that passes its fixed tab index to the setTabIndex callback.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

class TabSelectAction(private val tabIndex: Int, private val setTabIndex: Function1<Int, Unit>): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setTabIndex(tabIndex)
    }
}
