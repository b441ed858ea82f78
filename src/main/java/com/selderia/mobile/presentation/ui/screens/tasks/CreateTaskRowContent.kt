/*
 * Builds lazy-list rows for the create-task form from the view model's C() list. The list is read
 * once per invocation, and one item is emitted per entry, with TaskRowItemContent rendering the
 * item at each position.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel

class CreateTaskRowContent(
    private val createTaskViewModel: CreateTaskViewModel, 
    private val navHostController: NavHostController, 
    private val context: Context
) : (LazyListScope) -> Unit {
    
    override fun invoke(scope: LazyListScope) {
        val columns = createTaskViewModel.C().value
        
        // With key set to null, Compose keys items by index, so item state stays with the position
        // rather than with the entry.
        scope.items(count = columns.size,
            key = null,
            contentType = TaskRowContentType(columns),
            itemContent = { position ->
                with(TaskRowItemContent(columns, createTaskViewModel, navHostController, context)) {
                    invoke(position)
                }
            })
    }
}
