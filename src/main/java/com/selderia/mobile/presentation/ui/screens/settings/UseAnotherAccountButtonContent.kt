/*
 * Draws a full-width "Use another account" button whose click sets the shared
 * showUseAnotherAccount state to false through a remembered HideAnotherAccountAction.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun UseAnotherAccountButtonContent(showUseAnotherAccount: MutableState<Boolean>) {
    // Padding comes before fillMaxWidth, so the button fills the width left after the 24dp side
    // insets.
    val buttonModifier = Modifier
        .padding(horizontal = 24.dp, vertical = 16.dp)
        .fillMaxWidth()
    // The value is a HideAnotherAccountAction, so a click sets showUseAnotherAccount to false. It
    // is keyed on the state object, so the same handler is reused until a different state is
    // passed.
    val hideFacebookPagesListAction = remember(showUseAnotherAccount) {
        HideAnotherAccountAction(showUseAnotherAccount)
    }

    Button(
        modifier = buttonModifier,
        onClick = hideFacebookPagesListAction,
    ) {
        Text("Use another account")
    }
}
