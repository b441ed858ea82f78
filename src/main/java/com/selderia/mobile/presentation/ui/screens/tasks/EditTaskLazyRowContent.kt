/*
 * Builds the edit-task lazy list from two sections of the view model, image URIs first and
 * attachments after them. Rows have no keys, so position identifies them.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.lazy.LazyListScope
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel

class EditTaskLazyRowContent(
    private val editTaskViewModel: EditTaskViewModel,
    private val navController: androidx.navigation.NavHostController,
    private val context: android.content.Context
) : LazyListScope.() -> Unit {
    override fun LazyListScope.invoke() {
        // The list is read once here, and that one snapshot feeds both the count and the row
        // content, so the two agree.
        val uris = editTaskViewModel.imageUris.value
        items(
            count = uris.size,
            key = null,
            contentType = IndexedItemNullMapper(uris),
            itemContent = EditTaskItemsContent(uris, editTaskViewModel, navController, context)
        )
        val attachments = editTaskViewModel.attachments.value
        items(
            count = attachments.size,
            key = null,
            contentType = EditTaskItemKeyFunction(attachments),
            itemContent = TaskChannelOptionContent(attachments, editTaskViewModel, navController)
        )
    }
}
