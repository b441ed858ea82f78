/*
 * Renders one channel's access permission as a header with the channel icon and name, followed by
 * receive and send checkboxes. Nothing is stored here. The checked values are read from the
 * permission on each composition, and each toggle is passed straight to the caller's callbacks.
 * The boxes therefore reflect whatever permission the caller supplies next.
 */
package com.selderia.mobile.presentation.ui.composables.permissions

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.InternalChannelAccessPermission
import app.model.ChannelType
import com.selderia.mobile.R
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.selderia.mobile.presentation.ui.composables.shared.LabeledCheckbox
import com.selderia.mobile.utils.channelIcon

/**
 * Receive and send changes go to separate callbacks, one per checkbox, so the caller can update
 * each flag on its own.
 */
@Composable
fun AccessControls(permission: InternalChannelAccessPermission,
                   onChangeReceiveAccess: (Boolean) -> Unit,
                   onChangeSendAccess: (Boolean) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Centres the small icon against the name column, which holds one text line for non-phone
        // channels and two for phones.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = rememberVectorPainter(permission.channelType.channelIcon(false)),
                contentDescription = "Interaction icon",
                modifier = Modifier.size(16.dp),
            )

            Column {
                Text(
                    text = permission.channelName,
                    style = MaterialTheme.typography.subtitle1,
                    modifier = Modifier.padding(end = 16.dp)
                )

                // Only PHONE channels add channelValue as a caption beneath the name; every other
                // type shows the name alone.
                if(permission.channelType == ChannelType.PHONE) {
                    Text(
                        text = permission.channelValue,
                        style = MaterialTheme.typography.caption,
                        modifier = Modifier.padding(end = 16.dp)
                    )
                }
            }
        }


        // A 16dp gap separates the header from the checkboxes, while the two checkboxes sit 8dp
        // apart.
        Spacer(modifier = Modifier.height(16.dp))
        LabeledCheckbox(
            text = stringResource(R.string.receive),
            checked = permission.receiveAccess,
            onCheckedChange = onChangeReceiveAccess
        )

        Spacer(modifier = Modifier.height(8.dp))

        LabeledCheckbox(
            text = stringResource(R.string.send),
            checked = permission.sendAccess,
            onCheckedChange = onChangeSendAccess
        )
    }
}
