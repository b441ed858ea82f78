/*
 * Provides one composable content lambda that shows a loading row: a message, a 10dp gap and a
 * spinner. The row sits on the theme's surface colour with the medium shape.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object IgnoreSnippetActionCancel {
    /**
     * fillMaxSize(1.0f) fills all the space the caller's constraints allow. The background is
     * applied before the padding, so the 20dp by 16dp inset lies inside the coloured shape.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxSize(1.0f)
                .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The message uses onSurface so it contrasts with the surface background drawn behind
            // the row.
            Text(
                text = stringResource(R.string.loader_message),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2
            )

            Spacer(modifier = Modifier.width(10.dp))

            // The 32dp spinner comes after the text and is vertically centred by the row's
            // CenterVertically alignment.
            CircularProgressIndicator(modifier = Modifier.size(32.dp))
        }
    }
}
