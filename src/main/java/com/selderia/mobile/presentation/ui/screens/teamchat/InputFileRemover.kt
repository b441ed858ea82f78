/*
 * Removes the attachment at index from the snapshot list, so Compose code reading inputFiles
 * recomposes. An out-of-range index throws.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.Attachment

internal class InputFileRemover(
    private val inputFiles: androidx.compose.runtime.snapshots.SnapshotStateList<Attachment>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        inputFiles.removeAt(index)
    }
}
