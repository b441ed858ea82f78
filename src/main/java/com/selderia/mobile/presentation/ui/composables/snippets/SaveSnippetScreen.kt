/*
 * Renders a form for entering a snippet's name and template text, choosing whether it is shared,
 * and saving it with a button pinned to the bottom. All field values, error flags and the shared
 * flag belong to the caller: this composable only displays them and reports edits through the
 * callbacks, so nothing changes on screen until the caller passes new values back in. The only
 * local state is whether the sharing dropdown is open. Saving goes through checkValidInput first,
 * and onSaveSnippetClicked runs only when that check returns true.
 */
package com.selderia.mobile.presentation.ui.composables.snippets

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * Takes the error flags as State objects rather than plain Booleans, so reading their value inside
 * this function subscribes it and any flip recomposes the form with updated error text.
 */
@Composable
fun SaveSnippetForm(
    modifier: Modifier = Modifier,
    snippetNameText: String,
    snippetTemplateText: String,
    snippetNameTextError: State<Boolean>,
    snippetTemplateTextError: State<Boolean>,
    sharedSnippet: Boolean,
    onSnippetNameChange: (String) -> Unit,
    onSnippetTemplateChange: (String) -> Unit,
    onSharedSnippetChange: (Boolean) -> Unit,
    onSaveSnippetClicked: () -> Unit,
    checkValidInput: () -> Boolean,
    focusManager: FocusManager,
) {
    // Held with remember so the menu's open or closed state survives recompositions caused by
    // typing or error changes; it resets when the composable leaves the composition.
    val isDropDownExpanded = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // A true flag yields the cannot_be_blank message for the name field; otherwise an empty string
    // is passed as its error.
    val snippetNameErrorText = if (snippetNameTextError.value) context.getString(R.string.cannot_be_blank) else ""
    // Same rule as the name field, applied to the template field's own flag.
    val snippetTemplateTextErrorNameErrorText = if (snippetTemplateTextError.value) context.getString(R.string.cannot_be_blank) else ""
    // Remembered so the scroll position is kept across recompositions.
    val verticalScrollState = rememberScrollState()
    // Stacks two children: the scrollable column of fields and the save button aligned to the
    // bottom, which draws over the column's lower part.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(top = 24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Fields are 16dp apart, and each also carries 16dp of vertical padding of its own.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .verticalScroll(verticalScrollState),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Name input whose edits go straight to onSnippetNameChange; its error text comes from
            // the name flag above.
            outlinedTextFieldString(
                value = snippetNameText,
                label = stringResource(R.string.name_of_contact),
                error = snippetNameErrorText,
                onValueChange = onSnippetNameChange,
                focusManager = focusManager,
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.space_16dp)),
            )
            // Multi-line template input with a fixed height of 150dp, because min and max are
            // equal, showing up to 5 lines. KeyboardOptions.Default is passed explicitly.
            outlinedTextFieldString(
                value = snippetTemplateText,
                label = stringResource(R.string.snippet_template),
                error = snippetTemplateTextErrorNameErrorText,
                onValueChange = onSnippetTemplateChange,
                focusManager = focusManager,
                keyboardOptions = KeyboardOptions.Default,
                singleLine = false,
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.space_16dp))
                    .heightIn(min = 150.dp, max = 150.dp),
                maxLines = 5,
            )
            // The 92dp bottom padding leaves room under the sharing selector, so it can scroll
            // clear of the save button that overlays the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = 92.dp),
            ) {
                // A read-only field that only displays the current sharing choice, so its
                // onValueChange does nothing. For example, sharedSnippet = true shows
                // entire_organisation, and false shows only_for_me.
                outlinedTextFieldString(
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = dimensionResource(id = R.dimen.space_16dp)),
                    placeholder = stringResource(id = R.string.only_for_me),
                    value = stringResource(
                        id = if (sharedSnippet) {
                            R.string.entire_organisation
                        } else {
                            R.string.only_for_me
                        },
                    ),
                    readOnly = true,
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = null,
                        )
                    },
                )
                // Transparent overlay that opens the menu while it is closed
                if (!isDropDownExpanded.value) {
                    // Uses matchParentSize to cover the read-only field, so a tap anywhere on it
                    // flips the menu open. It is left out while the menu is open, and closing is
                    // then handled by the menu's own dismiss and item callbacks.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clickable {
                                isDropDownExpanded.value = true
                            },
                    )
                }
                // Anchored to the enclosing Box. onDismissRequest fires for taps outside the menu
                // or back presses, and it only closes the menu without changing the sharing
                // choice.
                DropdownMenu(
                    expanded = isDropDownExpanded.value,
                    onDismissRequest = {
                        Log.d("AddContactScreen", "dismiss: ")
                        isDropDownExpanded.value = false
                    },
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
                        .padding(horizontal = 20.dp)
                        .heightIn(max = 300.dp),
                    properties = PopupProperties(),
                ) {
                    // Reports true to the caller and then closes the menu. The field's label
                    // switches to entire_organisation only after the caller recomposes with
                    // sharedSnippet = true.
                    DropdownMenuItem(
                        onClick = {
                            Log.d("SaveSnippetBS", "select: shared snippet ")
                            onSharedSnippetChange(true)
                            isDropDownExpanded.value = false
                        },
                    ) {
                        Text(
                            stringResource(id = R.string.entire_organisation),
                            style = MaterialTheme.typography.body2,
                        )
                    }
                    // Mirror of the shared item: it reports false, closes the menu, and the label
                    // becomes only_for_me once the caller passes the new value back.
                    DropdownMenuItem(
                        onClick = {
                            Log.d("SaveSnippetBS", "select: only for me snippet ")
                            onSharedSnippetChange(false)
                            isDropDownExpanded.value = false
                        },
                    ) {
                        Text(
                            stringResource(id = R.string.only_for_me),
                            style = MaterialTheme.typography.body2,
                        )
                    }
                }
            }
        }
        // Painted with the theme background so the scrolling fields underneath do not show through
        // behind the button.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .background(color = MaterialTheme.colors.background, shape = RectangleShape),
            contentAlignment = Alignment.TopCenter,
        ) {
            Button(
                onClick = {
                    if (checkValidInput()) {
                        // Reached only after checkValidInput returns true; with invalid input the
                        // press does nothing further here, and the form stays as it is.
                        onSaveSnippetClicked()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .padding(bottom = 20.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 1.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.blue),
                contentPadding = PaddingValues(16.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.save),
                    style = MaterialTheme.typography.button,
                    color = AppColors.white,
                )
            }
        }
    }
}
