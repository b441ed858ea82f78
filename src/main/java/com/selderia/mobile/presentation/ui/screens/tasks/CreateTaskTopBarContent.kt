/*
 * Supplies the row content for the create-task top bar. The row holds one vertically centred
 * button with the white label Create. Clicking it runs a channel action built from the channel id,
 * contact id, channel value and channel type given at construction, along with the view model.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel

class CreateTaskTopBarContent(
    private val channelId: String,
    private val createTaskViewModel: CreateTaskViewModel,
    private val contactId: String,
    private val channelValue: String,
    private val channelType: String
) : @androidx.compose.runtime.Composable RowScope.() -> Unit {
    @androidx.compose.runtime.Composable
    override fun RowScope.invoke() {
        androidx.compose.foundation.layout.Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A new CreateTaskChannelAction is built each time this content composes, and it
            // always receives the same constructor values, because they are all read-only fields.
            androidx.compose.material.Button(
                onClick = CreateTaskChannelAction(
                    channelId,
                    createTaskViewModel,
                    contactId,
                    channelValue,
                    channelType
                ),
                modifier = androidx.compose.ui.Modifier
            ) {
                androidx.compose.material.Text(
                    "Create",
                    color = androidx.compose.ui.graphics.Color.White,
                    fontFamily = AppFonts.inter
                )
            }
        }
    }
}
