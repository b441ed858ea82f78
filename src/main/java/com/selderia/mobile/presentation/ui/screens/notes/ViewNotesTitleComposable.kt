package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Title composable for ViewNotesScreen
 */
internal object ViewNotesTitleComposable : Function2<Composer, Int, Unit> {
    /**
     * The title text is fixed in English, unlike the resource-based submit label.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Text(
            text = "View Notes",
            style = MaterialTheme.typography.b
        )
    }
}
