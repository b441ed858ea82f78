/*
 * Builds a labelled, bordered text input with an error caption underneath. Focus is tracked in
 * remembered state, and the border colour comes from it. When a scroll state is passed in, the
 * field records its own position at layout time and animates the scroll state to that position
 * when it gains focus. Password keyboard types start masked, and a trailing icon button toggles
 * the mask. Next and Done keyboard actions move focus forward or clear it through the optional
 * focus manager.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors
import kotlinx.coroutines.launch

/**
 * Takes minimumHeight and errorPadding as plain floats and turns them into dp when it uses them.
 * Changes to the text reach the caller only through onValueChange, which takes the new string.
 */
@Composable
fun TextInputField(modifier: Modifier = Modifier,
                   labelText: String = "",
                   placeHolder: String = "",
                   value: String,
                   onValueChange: (String) -> Unit,
                   errorMessage: String = "",
                   keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                   singleLine: Boolean = true,
                   readOnly: Boolean = false,
                   trailingIcon: @Composable (() -> Unit)? = null,
                   leadingIcon: @Composable (() -> Unit)? = null,
                   visualTransformation: VisualTransformation? = null,
                   maxLines: Int = Int.MAX_VALUE,
                   scrollState: ScrollState? = null,
                   focusManager: FocusManager? = null,
                   errorPadding: Float = 0.0f,
                   minimumHeight: Float = 0.0f,
                   backgroundColor: Color = AppColors.inputBackground
) {
    // The scope is needed because animateScrollTo is a suspend function and the focus callback is
    // not a coroutine.
    val scope = rememberCoroutineScope()
    // This is an ordinary local rather than Compose state, so setting it does not cause
    // recomposition. Each layout pass writes it, and the focus lambda created in the same
    // composition reads it.
    var scrollToPosition = 0
    // The target is the column's y offset in its parent plus the current scroll value plus one,
    // truncated to Int. For example, y = 120.6 with scroll value 300 gives 421. Without a scroll
    // state it is just the truncated y.
    Column(modifier = modifier.onGloballyPositioned { scrollToPosition = if(scrollState != null) ((it.positionInParent().y + scrollState.value + 1).toInt()) else it.positionInParent().y.toInt() }) {
        // Password fields start out masked
        val passwordVisibility = remember { mutableStateOf(keyboardOptions.keyboardType == KeyboardType.Password) }
        // Only the border colour reads this flag, and the onFocusChanged callback below keeps it
        // up to date.
        val focusedState = remember { mutableStateOf(false) }
        // A label made only of whitespace counts as absent, so no label row or padding is drawn.
        if(labelText.isNotBlank()) {
            Text(
                text = labelText,
                modifier = Modifier.padding(vertical = 10.dp),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f),
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.SemiBold))
        }
        // An unfocused field always gets the neutral grey border, even when there is an error
        // message. The error colour shows only while the field is focused and errorMessage is not
        // empty.
        val borderColor = when {
            !focusedState.value -> Color(0xFFECEBED)
            errorMessage.isNotEmpty() -> MaterialTheme.colors.error
            else -> MaterialTheme.colors.primary
        }
        // The built-in background and indicator lines are made transparent, so the border and
        // background modifiers alone set the field's shape and colour.
        TextField(colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth()
                .heightIn(min = minimumHeight.dp)
                .border(BorderStroke(0.5.dp, borderColor), MaterialTheme.shapes.medium)
                .background(backgroundColor, MaterialTheme.shapes.medium)
                .onFocusChanged { focusedState.value = it.isFocused }
                .onFocusEvent {
                    // Only focus gains with a scroll state present scroll the parent. Losing focus
                    // or having no scroll state does nothing.
                    if (it.isFocused && scrollState != null) {
                        scope.launch { scrollState.animateScrollTo(scrollToPosition) }
                    }
                },
            readOnly = readOnly,
            singleLine = singleLine,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onNext = { focusManager?.moveFocus(FocusDirection.Next) },
                onDone = { focusManager?.clearFocus(false) }),
            visualTransformation = if (passwordVisibility.value) PasswordVisualTransformation() else visualTransformation ?: VisualTransformation.None,
            leadingIcon = leadingIcon,
            trailingIcon = {
                if (keyboardOptions.keyboardType == KeyboardType.Password) {
                    // True means masked, so a masked field shows the VisibilityOff icon.
                    val image = if (passwordVisibility.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
                    // Flipping the flag also switches the visual transformation between the
                    // password mask and the caller's transformation, or None if the caller gave
                    // none.
                    IconButton(onClick = { passwordVisibility.value = !passwordVisibility.value }) {
                        Icon(imageVector = image, contentDescription = null)
                    }
                } else {
                    // For password keyboard types the caller's trailingIcon is never shown,
                    // because the toggle button takes its place.
                    trailingIcon?.invoke()
                }
            },
            placeholder = {
                Text(
                    text = placeHolder,
                    style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f)))
            })
        // The caption is always composed, even when errorMessage is empty. It is inset
        // horizontally by errorPadding dp.
        Text(
            text = errorMessage,
            modifier = Modifier.padding(horizontal = errorPadding.dp),
            style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.error, fontWeight = FontWeight.Normal))
    }
}
