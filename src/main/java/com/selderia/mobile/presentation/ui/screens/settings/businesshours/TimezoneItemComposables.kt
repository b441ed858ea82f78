/*
 * Draws one selectable timezone row: a radio button, an 18 dp gap, the zone name stretched over
 * the leftover width, and the description at the end. A tap anywhere on the row and a tap on the
 * radio button both call the same onSelect. The selected flag comes from the caller, so the row
 * holds no state of its own.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import api.TimezoneResponse

@Composable
fun TimezoneItem(
    timezoneResponse: TimezoneResponse,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    // clickable comes before padding in the chain, so the 7 dp vertical padding lies inside the
    // tappable area.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable {
                    onSelect()
                }
                .padding(vertical = 7.dp),
    ) {
        // The radio button handles its own taps, which would not reach the row's clickable;
        // forwarding to onSelect gives both targets the same effect.
        RadioButton(
            selected = selected,
            onClick = {
                onSelect()
            },
        )
        Spacer(modifier = Modifier.width(18.dp))
        // weight(1f) makes the name fill the remaining width, which pushes the description to the
        // row's end.
        Text(
            text = timezoneResponse.name,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1,
        )
        Text(
            text = timezoneResponse.description,
            style = MaterialTheme.typography.body1,
        )
    }
}
