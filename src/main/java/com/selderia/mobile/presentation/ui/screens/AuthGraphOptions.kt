/*
 * Navigation option block that pops the back stack up to the auth graph route; popUpTo keeps that
 * entry itself on the stack.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder

internal object AuthGraphOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("auth_graph_route")
    }
}
