/*
 * Lays out a telephone keypad (1–9, then *, 0, #) as four equal rows of three equal DialerButtons
 * that fill the given space. Each tap passes only that key's one-character string to
 * setPhoneNumber, so building up a full number is left to the caller.
 */
package com.selderia.mobile.presentation.ui.composables.dialer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DialerKeypad(
    modifier: Modifier = Modifier,
    setPhoneNumber: (String) -> Unit,
) {
    // Each row has weight 1f, so the column height is split into four parts; for example, a 400dp
    // tall keypad gives 100dp per row.
    Column(modifier = modifier.fillMaxSize()) {
        // Vertical centering matters because a button capped by its dimension resource can be
        // shorter than its row.
        Row(modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f on each of the three buttons splits the row width into thirds; for
            // example, a 300dp row gives 100dp slots before each button's own size cap applies.
            DialerButton(modifier = modifier.weight(1f), number = "1", onClick = { setPhoneNumber("1") })
            DialerButton(modifier = modifier.weight(1f), number = "2", onClick = { setPhoneNumber("2") })
            DialerButton(modifier = modifier.weight(1f), number = "3", onClick = { setPhoneNumber("3") })
        }
        Row(modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            DialerButton(modifier = modifier.weight(1f), number = "4", onClick = { setPhoneNumber("4") })
            DialerButton(modifier = modifier.weight(1f), number = "5", onClick = { setPhoneNumber("5") })
            DialerButton(modifier = modifier.weight(1f), number = "6", onClick = { setPhoneNumber("6") })
        }
        Row(modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            DialerButton(modifier = modifier.weight(1f), number = "7", onClick = { setPhoneNumber("7") })
            DialerButton(modifier = modifier.weight(1f), number = "8", onClick = { setPhoneNumber("8") })
            DialerButton(modifier = modifier.weight(1f), number = "9", onClick = { setPhoneNumber("9") })
        }
        Row(modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            // The * and # keys send those literal characters, so setPhoneNumber must accept
            // non-digit input as well as digits.
            DialerButton(modifier = modifier.weight(1f), number = "*", onClick = { setPhoneNumber("*") })
            DialerButton(modifier = modifier.weight(1f), number = "0", onClick = { setPhoneNumber("0") })
            DialerButton(modifier = modifier.weight(1f), number = "#", onClick = { setPhoneNumber("#") })
        }
    }
}
