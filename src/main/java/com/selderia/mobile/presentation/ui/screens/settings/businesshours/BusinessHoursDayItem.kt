/*
 * Draws one row of the business-hours list: a checkbox that is ticked unless the day is off, the
 * day's full localized name, a short summary of its hours and a small edit icon. Tapping the row
 * and toggling the checkbox both call the same onClick. The checkbox holds no state of its own, so
 * it changes only when the caller passes a new businessHoursDay.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.utils.localTimeDisplayFormater
import androidx.compose.foundation.background
import java.time.format.TextStyle
import java.util.Locale
import models.BusinessDay
import models.BusinessHoursDayMode

@Composable
fun BusinessHoursDayItem(
    businessHoursDay: BusinessDay,
    onClick: () -> Unit,
) {
    // Modifier order sets the layout: the outer 8dp vertical padding sits outside the clickable,
    // tinted area, and the inner 16/12dp padding sits inside it, so the whole tinted block
    // responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable { onClick.invoke() }
            // Tinted background clipped to the theme's small shape
            .background(
                MaterialTheme.colors.primary.copy(alpha = 0.05f),
                MaterialTheme.shapes.small,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any mode other than DAY_OFF counts as checked. The new checked value is dropped and the
        // tap goes to onClick.
        Checkbox(checked =
            businessHoursDay
                .mode != BusinessHoursDayMode.DAY_OFF,
            onCheckedChange = {
                onClick()
            },
        )

        Spacer(modifier = Modifier.width(18.dp))

        // weight(1f) gives the name all remaining width, which pushes the summary and the icon to
        // the right edge.
        Text(
            text = businessHoursDay.day.getDisplayName(TextStyle.FULL, Locale.getDefault()),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1,
        )

        // Each mode maps to a summary. DAY_OFF shows an empty string, so that row has no summary.
        // ALL_DAY shows a fixed label.
        val dayString =
            when {
                businessHoursDay.mode == BusinessHoursDayMode.DAY_OFF -> {
                    ""
                }

                businessHoursDay.mode == BusinessHoursDayMode.ALL_DAY -> {
                    "All day"
                }

                else -> {
                    // Only a single slot is spelled out, for example its start and end times in
                    // localTimeDisplayFormater's format joined by " - ". Every other slot count,
                    // including zero, falls back to the generic label.
                    if (businessHoursDay.timeSlots.size == 1) {
                        localTimeDisplayFormater.format(
                            businessHoursDay.timeSlots[0].start,
                        ) +
                            " - " +
                            localTimeDisplayFormater.format(
                                businessHoursDay.timeSlots[0].end,
                            )
                    } else {
                        "Multiple times"
                    }
                }
            }
        Text(
            text = dayString,
            style = MaterialTheme.typography.caption,
        )

        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "",
            modifier = Modifier.padding(start = 12.dp).size(12.dp),
            tint = AppColors.gray,
        )
    }
}
