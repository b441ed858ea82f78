package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun renderInfo(
    modifier: Modifier = Modifier,
    title: String,
    information: String = "",
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .background(
                color = MaterialTheme.colors.onBackground.copy(alpha = .05f),
                shape = MaterialTheme.shapes.small,
            )
            .padding(
                horizontal = 5.dp,
                vertical = 5.dp,
            )
            .heightIn(
                min = 40.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = title,
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
            )
        }
        Column {
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = information,
                color = MaterialTheme.colors.onBackground.copy(alpha = .6f),
                fontSize = 12.sp,
                textAlign = TextAlign.Right,
            )
        }
    }
}
