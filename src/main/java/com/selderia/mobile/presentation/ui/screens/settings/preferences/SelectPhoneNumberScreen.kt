/*
 * Shows the user's phone-number channels and saves the tapped one as the preferred number.
 * SelectPhoneNumberScreen reads the list from the view model's phoneNumbers result and hands it to
 * PhoneNumberList, which draws one tappable row per channel through PhoneNumberRow. A tap calls
 * setPreferredPhoneNumber with that channel's value and passes popBackStack as its callback. The
 * back arrow pops without saving anything.
 */
package com.selderia.mobile.presentation.ui.screens.settings.preferences

import androidx.navigation.NavController
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.settings.preferences.PreferencesViewModel
import kotlinx.coroutines.launch
import app.model.UserChannel

/**
 * Holds no state: the caller supplies the list and decides what a tap does, and an empty list
 * draws no rows.
 */
@Composable
fun PhoneNumberList(
    modifier: Modifier = Modifier,
    phoneNumbers: List<UserChannel>,
    onPhoneNumberSelected: (UserChannel) -> Unit,
) {
    LazyColumn(modifier) {
        // With no key given, rows are identified by their position in the list, and each button's
        // padding is 16dp horizontal and 12dp vertical.
        items(phoneNumbers) { phoneNumber ->
            TextButton(
                onClick = { onPhoneNumberSelected(phoneNumber) },
                contentPadding = PaddingValues(16.dp, 12.dp),
                content = { PhoneNumberRow(phoneNumber) },
            )
        }
    }
}

/**
 * The suppression is needed because the content lambda never uses the inner padding that Scaffold
 * passes to it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SelectPhoneNumberScreen(
    navController: NavController,
    preferencesViewModel: PreferencesViewModel,
) {
    // Keyed on a constant, so it starts only once; the block itself does nothing.
    LaunchedEffect(true) {
    }
    // If valueOrNull gives null, the list is empty, and any null entries in a loaded list are
    // dropped before display.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.select_phone_number)) },
                navigationIcon = {
                    IconButton(
                        onClick = { navController.popBackStack() },
                        content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
                    )
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
        content = {
            val phoneNumbers =
                preferencesViewModel.phoneNumbers.value.valueOrNull()
                    ?.filterNotNull()
                    ?: emptyList()

            PhoneNumberList(
                phoneNumbers = phoneNumbers,
                onPhoneNumberSelected = { phoneNumber ->
                    // Leaves once the server holds the choice: popping at once cleared the
                    // view model and cancelled its save.
                    preferencesViewModel.setPreferredPhoneNumber(phoneNumber.channelValue) { navController.popBackStack() }
                },
            )
        },
    )
}

/**
 * One phone-number entry: the channel's name above its number.
 */
@Composable
private fun RowScope.PhoneNumberRow(phoneNumber: UserChannel) {
    Column {
        Text(text = phoneNumber.channelName, style = MaterialTheme.typography.body1)
        // The number shown here is the same channelValue that a tap sends to
        // setPreferredPhoneNumber.
        Text(text = phoneNumber.channelValue, style = MaterialTheme.typography.caption)
    }
}
