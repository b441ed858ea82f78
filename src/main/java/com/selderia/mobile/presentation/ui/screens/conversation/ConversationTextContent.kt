/*
 * Renders the conversations string resource in the elementTitle style from LocalTypographyKey. The
 * style is read at composition, so it follows the typography the nearest provider supplies.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.ui.res.stringResource
import com.selderia.mobile.presentation.ui.screens.conversation.LocalTypographyKey
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.selderia.mobile.R

internal object ConversationTextContent {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.conversations),
            style = LocalTypographyKey.current.elementTitle,
        )
    }
}
