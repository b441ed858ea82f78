/*
 * Fills a row-scoped button with a 22 dp progress spinner while the observed auth state is
 * LOADING, and otherwise with a text label from a string resource.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import auth.AuthState

@Composable
fun RowScope.AuthStateButtonContent(authState: State<AuthState>) {
    // Reading authState.value here subscribes this composable to the state, so the button content
    // recomposes whenever the auth state changes.
    if (authState.value == AuthState.LOADING) {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            strokeWidth = 2.dp,
        )
    } else {
        Text(stringResource(2131886804))
    }
}
