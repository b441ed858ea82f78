/*
 * Builds a code-entry input from a hidden zero-size text field and a row of display cells.
 * Keystrokes go into the hidden field, which passes text up through setValue only while it fits
 * the cell count. The caller's editValue then flows back down, and each cell shows one character
 * of it. Tapping any cell focuses the hidden field and opens the keyboard. The cell at the current
 * text length shows a blinking cursor, which OtpCell drives with a self-restarting effect.
 */
package com.selderia.mobile.presentation.ui.composables.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OtpTextField(
    size: Float = 48f,
    editValue: String,
    setValue: (String) -> Unit,
    numberOfCells: Int = 6,
    isWrong: Boolean = false,
) {
    // Remembered from the first composition only, so a later numberOfCells leaves otpLength
    // unchanged, while cursorPosition below reads numberOfCells directly.
    val otpLength = remember { numberOfCells }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    val modifier = Modifier

    // With six cells, "123" puts the caret at 3; a full "123456" gives null, so the selection
    // falls back to 6.
    val cursorPosition = if (editValue.length < numberOfCells) editValue.length else null
    // Rebuilt on each composition with a collapsed selection at the end, so new digits are always
    // appended.
    val textValue = TextFieldValue(
        text = editValue, selection = TextRange(
            cursorPosition ?: numberOfCells, cursorPosition ?: numberOfCells
        )
    )

    // Hidden field that receives the keyboard input for all cells
    TextField(
        value = textValue, onValueChange = remember(otpLength, setValue) {
            { newValue: TextFieldValue ->
                if (newValue.text.length <= otpLength) {
                    // Longer input, such as a seventh digit with six cells, is dropped, and the
                    // field shows only what the caller passes back as editValue.
                    setValue(newValue.text)
                }
            }
        }, modifier = modifier.size(0.dp).focusRequester(focusRequester),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
    // The cell whose index equals the text length gets the cursor: for "12" that is cell 2, and a
    // full code shows none.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        (0 until otpLength).map { index ->
            OtpCell(
                modifier = modifier
                    .weight(1f, fill = true)
                    .aspectRatio(1f)
                    // Tapping any cell focuses the hidden field.
                    .clickable(onClick = remember(focusRequester, keyboardController) {
                        // Force open keyboard
                        {
                            focusRequester.requestFocus()
                            // The controller can be null, in which case showing the keyboard is
                            // skipped.
                            keyboardController?.show()
                        }
                    })
                    .border(
                        width = 1.dp,
                        color = if (isWrong) MaterialTheme.colors.error else Color.Transparent,
                        shape = MaterialTheme.shapes.medium,
                    )
                    .background(
                        color = Color(0xFFF7F8F9),
                        shape = MaterialTheme.shapes.medium,
                    ),
                // Avoid out of range crash
                value = editValue.getOrNull(index)?.toString().orEmpty(),
                isCursorVisible = editValue.length == index,
            )

            // Space between cells
            Spacer(modifier = modifier.size(8.dp))
        }
    }
}

/**
 * Shows either its character or, while isCursorVisible, a blinking cursor in its place.
 */
@Composable
fun OtpCell(
    modifier: Modifier,
    value: String,
    isCursorVisible: Boolean = false,
) {
    val coroutineScope = rememberCoroutineScope()
    val (cursor, setCursor) = remember { mutableStateOf("") }

    // Toggles the cursor symbol to make it blink
    LaunchedEffect(cursor, isCursorVisible) {
        if (!isCursorVisible) {
            return@LaunchedEffect
        }
        // Launched in the composable's scope, so this job is not cancelled when the effect
        // restarts, only when the cell leaves composition.
        coroutineScope.launch {
            delay(350)
            // Changing cursor restarts the effect through its key, so the symbol flips every 350
            // ms, from "" to "|" and back.
            setCursor(if (cursor == "") "|" else "")
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = if (isCursorVisible) cursor else value,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.body1
        )
    }
}
