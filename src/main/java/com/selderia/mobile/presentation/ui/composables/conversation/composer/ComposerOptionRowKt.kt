/*
 * Draws one selectable option as a full-width row, with a titled icon button taking all free width
 * and a small check icon after it when isSelected is true.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.conversation.composer.TitledIconTextButton
/**
 * The tint default is onBackground at 80% alpha, and it is read from MaterialTheme when the
 * function is called, so it follows the current theme.
 */
@Composable
fun OptionRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: Painter,
    tint: Color = MaterialTheme.colors.onBackground.copy(alpha = .8f),
    contentDesc: String?,
    title: String,
    isSelected: Boolean
) {

    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the button all the width the check icon leaves, so the check stays
        // pinned at the row's end.
        TitledIconTextButton(
            Modifier.weight(1f),
            onClick,
            icon,
            tint,
            contentDesc,
            title
        )
        // When isSelected is false nothing is drawn after the button, and the button alone fills
        // the row.
        if (isSelected) {
            Icon(
                modifier = Modifier.size(13.dp),
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = "Check",
                tint = MaterialTheme.colors.onSurface
            )
        }
    }

}
