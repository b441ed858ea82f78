/*
 * Renders one attachment row in the edit-task list. The attachment's filename is the label. Delete
 * removes the attachment at this index from the view model, and a link click opens this attachment
 * through the nav controller.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import app.activity.Attachment
import androidx.compose.foundation.lazy.LazyItemScope
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel

class TaskChannelOptionContent(
    private val attachments: List<Attachment>,
    private val editTaskViewModel: EditTaskViewModel,
    private val navController: androidx.navigation.NavHostController
) :
    @androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun LazyItemScope.invoke(index: Int) {
        // The index must be below attachments.size, which matches the count the caller passes.
        val attachment = attachments[index]
        NamedItemRow(
            label = attachment.filename,
            removable = true,
            modifier = androidx.compose.ui.Modifier,
            onDelete = RemoveAttachmentAction(editTaskViewModel, index),
            onLinkClick = OpenAttachmentLinkAction(attachment, navController)
        )
    }
}
