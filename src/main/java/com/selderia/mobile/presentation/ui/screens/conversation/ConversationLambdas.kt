/*
 * Supplies four reusable composable lambdas for the conversation screens, exposed as getter
 * properties, so each read builds a fresh lambda. They are meant to be passed straight into slot
 * parameters such as app bar titles, navigation icons and row-scoped button content. The
 * file-level suppression lets lambda4 read LocalColors and LocalTypography from the material
 * package.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object ConversationLambdas {

    /**
     * Renders nothing, for a slot that must be filled but should show no content.
     */
    val lambda1: @Composable () -> Unit
        get() = {}

    val lambda2: @Composable () -> Unit
        get() =
            {
                Icon(
                    painter = painterResource(id = R.drawable.arrow_back_24dp_black),
                    contentDescription = "back",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Gray,
                )
            }

    val lambda3: @Composable (RowScope.() -> Unit)
        get() = {
            Text(
                text = stringResource(R.string.save),
                color = Color.Gray,
            )
        }

    /**
     * The RowScope receiver is not used inside. The nested Row fills the width, and SpaceBetween
     * pushes the starred label to the start and the star icon to the end, both centred vertically.
     */
    val lambda4: @Composable (RowScope.() -> Unit)
        get() =
            {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.starred),
                        color = LocalColors.current.primary,
                        style = LocalTypography.current.h2,
                    )

                    // The tint reuses the same primary colour as the label, so both follow the
                    // current theme together.
                    Icon(
                        painter = painterResource(R.drawable.star_outline),
                        contentDescription = "add",
                        modifier = Modifier.size(24.dp),
                        tint = LocalColors.current.primary,
                    )
                }
            }
}
