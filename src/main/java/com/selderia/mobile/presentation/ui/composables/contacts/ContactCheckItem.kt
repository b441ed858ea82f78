/*
 * Draws one full-width row that pairs a checkbox with a contact's full name, for picking contacts
 * from a list. The caller owns the checked state, and the row only reports toggles without
 * changing the value itself.
 */
package com.selderia.mobile.presentation.ui.composables.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import contact.dto.DeviceContact

@Composable
fun ContactCheckItem(
    contact: DeviceContact,
    checked: Boolean,
    onCheckedChange: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox's new Boolean is dropped, so the caller must flip its own state in
        // onCheckedChange; only the checkbox toggles, since the row and name text have no click
        // handling.
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange() }
        )
        Text(
            text = contact.fullName,
            modifier = Modifier.padding(start = 12.dp)
        )
    }
}
