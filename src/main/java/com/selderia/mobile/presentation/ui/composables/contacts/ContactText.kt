/*
 * Shows one line of body text on a white rectangular strip that spans the available width.
 */
package com.selderia.mobile.presentation.ui.composables.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun ContactText(text: String) {
    // The background wraps the padding, so the white area covers the padding too; fillMaxWidth
    // inside the 10dp side padding still makes the whole strip full width.
    Text(
        text = text,
        style = MaterialTheme.typography.body1,
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .padding(horizontal = 10.dp, vertical = 2.dp)
            .fillMaxWidth(),
    )
}
