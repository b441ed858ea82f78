/*
 * Sets only the default value false on a navigation argument and leaves its type untouched.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder

internal object BooleanArgumentDefault : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.defaultValue = false
    }
}
