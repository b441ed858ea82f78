/*
 * Renders a rounded search bar in which the selected search types appear as chips in a wrapping
 * row, followed by a multi-line text field with a placeholder. SearchBarWithTypes draws the tinted
 * frame and the icon, then hands the value, callbacks and one FocusRequester to SearchBarContent.
 * SearchBarContent makes the whole area tap-to-focus and forwards everything to SearchChipsField,
 * which lays out the chips and the field. The caller owns the text value and the type list: edits
 * come back through the value callback and chip taps through the type callback, and nothing
 * changes on screen until the caller passes new values in. The second SearchBarWithTypes overload
 * only renames parameters and forwards to the first.
 */
package com.selderia.mobile.presentation.ui.composables.search

import com.selderia.mobile.presentation.ui.theme.AppColors
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.selderia.mobile.R
import search.SearchType
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import kotlinx.coroutines.job

/**
 * Draws the framed bar. A chip tap only calls onTypeClicked, so the caller must drop that type
 * from searchTypes for the chip to go away.
 */
@Composable
fun SearchBarWithTypes(
    modifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    value: TextFieldValue,
    placeHolder: String = stringResource(R.string.search_messages_placeholder),
    onValueChange: (TextFieldValue) -> Unit,
    searchTypes: List<SearchType>,
    onTypeClicked: (SearchType) -> Unit,
) {

    // This one requester is attached to the text field in SearchChipsField and is also used by the
    // tap handler in SearchBarContent, so focus requests from both places reach that field.
    val focusRequester = FocusRequester()
    // Keyed on Unit, so this runs once, when the bar enters composition, and a later change of
    // autoFocus requests nothing. The focus request waits for the effect's job to complete, which
    // comes after the applied composition has attached the requester to the field.
    LaunchedEffect(key1 = Unit) {
        /* Request focus once this effect's job has completed */
        if (autoFocus) coroutineContext.job.invokeOnCompletion { focusRequester.requestFocus() }
    }

    // The caller's modifier goes on this outer row. The clip and the background use the same 6dp
    // radius, and the padding comes after the background, so the tint also fills the padded area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = AppColors.darkBlue.copy(alpha = 0.05f),
                shape = RoundedCornerShape(6.dp)
            )
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "search messages",
            modifier = Modifier.size(18.dp),
            tint = AppColors.gray
        )
        // No modifier is passed here, so the text field inside gets the plain default Modifier.
        SearchBarContent(
            listOfTypes = searchTypes,
            textFieldValue = value,
            onValueChanged = onValueChange,
            focusRequester = focusRequester,
            placeholder = placeHolder,
            onRemoveType = onTypeClicked,
        )
    }
}

/**
 * Chips and field share one FlowRow, so the field follows the last chip and moves to a new line
 * when the row is full. The modifier parameter applies only to the text field, not to this
 * container.
 */
@Composable
fun SearchChipsField(
    textFieldValue: TextFieldValue,
    placeholder: String,
    onValueChanged: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    readOnly: Boolean,
    keyboardOptions: KeyboardOptions,
    focusManager: FocusManager,
    listOfChips: List<SearchType>,
    modifier: Modifier,
    onChipClick: (SearchType) -> Unit,
) {
    Box(modifier = Modifier)
    {
        // There is 5dp between items on a line and 8dp between wrapped lines.
        FlowRow(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            mainAxisSpacing = 5.dp,
            crossAxisSpacing = 8.dp
        ) {
            // With an empty list, a single non-removable chip showing the "any" string is drawn.
            // Its remove action does nothing.
            if (listOfChips.isEmpty()) {
                RemovableTypeChip(
                    type = stringResource(R.string.search_any),
                    removable = false,
                    removeType = {}
                )
            }
            // There is one chip per type, in list order. The chip's remove action passes its own
            // type to onChipClick.
            listOfChips.forEach { type ->
                RemovableTypeChip(
                    modifier = Modifier.wrapContentWidth(),
                    type = stringResource(type.titleRes),
                    removeType = { onChipClick(type) }
                )
            }
            val textStyle = MaterialTheme.typography.body1.copy(color = AppColors.darkBlue)
            // maxLines = 2 limits the field to two visible lines, even though it is not
            // single-line. The Done action clears focus through the focus manager read in
            // SearchBarContent. readOnly blocks edits, but the field can still take focus.
            BasicTextField(
                modifier = modifier
                    .focusRequester(focusRequester)
                    .height(IntrinsicSize.Min),
                value = textFieldValue,
                onValueChange = onValueChanged,
                textStyle = textStyle,
                singleLine = false,
                maxLines = 2,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                readOnly = readOnly,
                cursorBrush = SolidColor(AppColors.green),
                decorationBox = { innerTextField ->
                    if (textFieldValue.text.isEmpty()) {
                        // The placeholder is composed only while the text is empty, so it
                        // disappears with the first typed character.
                        Text(
                            text = placeholder,
                            style = MaterialTheme.typography.body1.copy(color = AppColors.gray),
                        )
                    }
                    innerTextField()
                }
            )
        }
    }
}

/**
 * The opt-in covers LocalSoftwareKeyboardController. By default the field is editable and the IME
 * action is Search.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchBarContent(
    modifier: Modifier = Modifier,
    textFieldValue: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    placeholder: String,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        imeAction = ImeAction.Search
    ),
    listOfTypes: List<SearchType> = listOf(),
    onRemoveType: (SearchType) -> Unit,
) {
    // It is read here and passed down so that the field's Done action can clear focus.
    val focusManager = LocalFocusManager.current
    // This can be null. The safe call below then skips show() but still requests focus.
    val keyboardManager = LocalSoftwareKeyboardController.current
    // A tap anywhere in the row focuses the text field and asks for the soft keyboard.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { focusRequester.requestFocus(); keyboardManager?.show() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // This inner column fills the width, wraps its height and centres the chip field
            // vertically.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                SearchChipsField(
                    textFieldValue = textFieldValue,
                    placeholder = placeholder,
                    onValueChanged = onValueChanged,
                    focusRequester = focusRequester,
                    readOnly = readOnly,
                    keyboardOptions = keyboardOptions,
                    focusManager = focusManager,
                    listOfChips = listOfTypes,
                    modifier = modifier,
                    onChipClick = onRemoveType,
                )
            }
        }
    }
}

/**
 * The search bar with its type chips, under the names of the full-text search screen: [query]
 * and [onQueryChange] are the field's value and change callback; a tap on a chip removes the type
 * ([onRemoveType]).
 */
@Composable
fun SearchBarWithTypes(
    modifier: Modifier = Modifier,
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    searchTypes: List<SearchType>,
    onRemoveType: (SearchType) -> Unit,
) {
    // The named arguments select the other overload. autoFocus stays false, and the placeholder is
    // the default messages-search string.
    SearchBarWithTypes(
        modifier = modifier,
        value = query,
        onValueChange = onQueryChange,
        searchTypes = searchTypes,
        onTypeClicked = onRemoveType,
    )
}
