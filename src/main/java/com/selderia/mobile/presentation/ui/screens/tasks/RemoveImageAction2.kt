/*
 * Removes the image at the index captured when this action was built, by passing it to
 * createTaskViewModel.removeImage.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import kotlin.jvm.internal.Lambda

class RemoveImageAction2(private val createTaskViewModel: CreateTaskViewModel, private val index: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        createTaskViewModel.removeImage(index)
    }
}
