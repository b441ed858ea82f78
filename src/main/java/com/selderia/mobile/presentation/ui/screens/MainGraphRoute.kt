/*
 * Pops the back stack to the auth graph route, keeping that destination.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder

fun NavOptionsBuilder.MainGraphRoute() {
    popUpTo("auth_graph_route")
}
