/*
 * Renders a read-only outlined field that works as a dropdown picker, with all selection state
 * held by the caller. The field only shows the given value. While the menu is closed, a click
 * overlay asks the caller to expand, and the caller's expanded flag decides whether the menu
 * shows. Picking an item passes the matching data element to onSelectedChange and then requests
 * dismissal, so the caller must update both value and expanded itself.
 */
package com.selderia.mobile.presentation.ui.composables

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString

@Composable
fun <T> ExposedDropDownList(
    modifier: Modifier = Modifier,
    value: String,
    placeHolder: String,
    expanded: Boolean,
    onSelectedChange: (T) -> Unit,
    options: List<String>,
    onDismissRequest: () -> Unit,
    onExpandChange: () -> Unit,
    data: List<T>,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // onValueChange does nothing because the field is read-only; the shown text changes only
        // when the caller passes a new value.
        outlinedTextFieldString(
            modifier = Modifier.fillMaxWidth(1f),
            placeholder = placeHolder, readOnly = true,
            value = value, onValueChange = {},
            trailingIcon = {
                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
            }
        )

        // The overlay is removed while expanded, so a tap cannot fire onExpandChange again while
        // the menu is open.
        if (!expanded) {
            // Transparent overlay over the read-only field so a tap opens the menu
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable {
                        Log.d("AddContactScreen", "ExposedDropDownList: ")
                        onExpandChange()
                    }
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                Log.d("AddContactScreen", "dismiss: ")
                onDismissRequest()
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(MaterialTheme.colors.surface, RectangleShape)
                .padding(horizontal = 20.dp)
        ) {
            // Items come from data and labels from options at the same index, so options must be
            // at least as long as data; with three data items and two labels, looking up the third
            // label throws.
            data.forEachIndexed { index, selectionOption ->
                DropdownMenuItem(onClick = {
                    Log.d("AddContactScreen", "select: ")
                    onSelectedChange(selectionOption)

                    onDismissRequest()
                }) {
                    Text(
                        text = options[index],
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }

}
