/*
 * Renders the header for one date group of interactions as lazy-list item content. Only the
 * entry's date key is read; the interaction list in the entry is not used.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.conversation.DateLabel
import com.selderia.mobile.utils.RelativeDateFormatter
import app.interaction.Interaction
import java.time.LocalDate

/** Date-section header. */
class DateGroupHeaderItem(private val entry: Map.Entry<LocalDate, List<Interaction>>) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Pads 10dp on the left and right and 5dp below. The text is the group's date passed
        // through RelativeDateFormatter.formatMediumDate. The LazyItemScope receiver is not used.
        DateLabel(
            modifier = Modifier.padding(horizontal = 10.dp).padding(bottom = 5.dp),
            date = RelativeDateFormatter.formatMediumDate(entry.key),
        )
    }
}
