package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selderia.mobile.presentation.ui.composables.items.NoteItem
import notes.ContactNote

/**
 * Renders one search result note as a read-only item with no-op actions.
 */
class SearchSectionItemRenderer(private val items: List<ContactNote>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, idx: Int, composer: Composer, changed: Int) {
        // An idx outside items throws IndexOutOfBoundsException.
        val noteItem = items[idx]
        NoteItem(
            modifier = A.p0_2.D(Modifier, 16, 8),
            text = noteItem.text,
            userName = noteItem.userName ?: A.l0_2.A(2131886894, composer),
            date = noteItem.date,
            isTranscription = false,
            setContentHeaderToHost = NoOpAction,
            updateNotes = EmptyAction2,
            deleteNotes = UnitNoopLambda,
            composer,
            14377030,
            0,
        )
    }
}
