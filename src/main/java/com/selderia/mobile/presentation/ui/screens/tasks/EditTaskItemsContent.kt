/*
 * Renders one image-URI row in the edit-task list. The URI string is the label and the row can be
 * removed. Its delete action and its link-click action are both tied to this index in the view
 * model's image list.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.foundation.lazy.LazyItemScope
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel

class EditTaskItemsContent(
    private val uris: List<String>,
    private val editTaskViewModel: EditTaskViewModel,
    private val navController: androidx.navigation.NavHostController,
    private val context: android.content.Context
) :
    @androidx.compose.runtime.Composable LazyItemScope.(Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun LazyItemScope.invoke(index: Int) {
        // The index must be below uris.size. The caller passes this same list's size as the item
        // count.
        val uriString = uris[index]
        NamedItemRow(
            label = uriString,
            removable = true,
            modifier = androidx.compose.ui.Modifier,
            onDelete = RemoveImageAction(editTaskViewModel, index),
            onLinkClick = OpenImageUriAction(editTaskViewModel, index, navController, context)
        )
    }
}
