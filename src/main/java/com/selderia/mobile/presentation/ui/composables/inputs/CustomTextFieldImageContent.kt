/*
 * Draws the given painter as a Material icon, taking its content description from a string
 * resource.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource

@Composable
private fun CustomTextFieldImageContent(image: Painter) {
    Icon(
        painter = image,
        contentDescription = stringResource(2131886918)
    )
}
