/*
 * Forwards to AccessControls positionally: the permission first, then the receive-access and
 * send-access callbacks, each given the new checkbox state.
 */
package com.selderia.mobile.presentation.ui.composables.permissions

import androidx.compose.runtime.Composable
import app.channel.InternalChannelAccessPermission

/**
 * One channel row of the invite form (receive and send access checkboxes): [AccessControls]
 * under the name the invite screen calls.
 */
@Composable
fun PermissionAccessRow(
    permission: InternalChannelAccessPermission,
    onReceiveAccessChange: (Boolean) -> Unit,
    onSendAccessChange: (Boolean) -> Unit,
) {
    AccessControls(permission, onReceiveAccessChange, onSendAccessChange)
}
