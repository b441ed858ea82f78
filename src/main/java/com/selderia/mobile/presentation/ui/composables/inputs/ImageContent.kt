/*
 * Draws a vector image as an icon tinted with the theme's onSurface color.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

@Composable
fun ImageContent(image: ImageVector) {
    Icon(
        imageVector = image,
        contentDescription = stringResource(R.string.desc_vector_content),
        tint = MaterialTheme.colors.onSurface
    )
}
