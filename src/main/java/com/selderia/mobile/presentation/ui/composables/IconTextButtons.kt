/*
 * Provides a clickable tile that shows a drawable resource centred in a column, and uses the text
 * argument only as the image's content description.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    imageVectorId: Int,
    text: String,
    onClick: () -> Unit
) {
    // The order of the modifiers matters. The horizontal padding comes before the background and
    // the click handler, so it stays outside both. The vertical padding comes after them, so it
    // falls inside and enlarges the tappable surface.
    Column(modifier = modifier
        .padding(horizontal = 10.dp)
        .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)
        .clickable { onClick() }
        .padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {

        Image(
            painter = painterResource(imageVectorId),
            contentDescription = text,
            modifier = Modifier.sizeIn(minWidth = 24.dp, minHeight = 24.dp)
        )
    }
}
