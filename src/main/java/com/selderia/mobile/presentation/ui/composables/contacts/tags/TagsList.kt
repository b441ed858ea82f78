/*
 * Renders a tag section: a header row with a title and a 24 dp add button, followed by one chip
 * per ContactTag in a flow row with 8 dp gaps. A tap on the add button goes to onAddClicked. Each
 * chip's remove action calls removeTag with that tag's tagId, so the parent owns the list and must
 * pass an updated tagsList for a chip to disappear.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import contact.dto.ContactTag
import com.selderia.mobile.presentation.ui.composables.shared.SpacedFlowRow

@Composable
internal fun TagsList(
    modifier: Modifier = Modifier,
    tagsList: List<ContactTag>,
    removeTag: (Int) -> Unit,
    onAddClicked: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1 lets the title take all the width the button leaves, which pushes the
            // button to the end of the row.
            Text(
                text = stringResource(id = R.string.tag_add),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.h2
            )
            IconButton(
                onClick = { onAddClicked() },
                modifier = Modifier.size(24.dp)
            ) { AddTagIconHolder.lambda1.invoke() }
        }
        SpacedFlowRow(spacing = 8.dp) {
            // Chips follow the list's order, and an empty list draws no chips.
            tagsList.forEach { tag ->
                TagChip(tag = tag.tag, tagColor = tag.color, remove = {
                    removeTag(tag.tagId)
                })
            }
        }
    }
}
