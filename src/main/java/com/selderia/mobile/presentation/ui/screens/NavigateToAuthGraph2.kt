/*
 * Configures a navigation call to pop the back stack up to the auth_graph_route destination. With
 * the empty block, that destination itself is kept.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
internal object NavigateToAuthGraph2 : Function1<androidx.navigation.NavOptionsBuilder, kotlin.Unit> {
    override fun invoke(navOptionsBuilder: androidx.navigation.NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("auth_graph_route") { }
    }
}
