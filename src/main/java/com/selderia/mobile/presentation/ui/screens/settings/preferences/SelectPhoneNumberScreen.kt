package com.selderia.mobile.presentation.ui.screens.settings.preferences

import androidx.navigation.NavController
import androidx.compose.foundation.layout.fillMaxSize
import A.G0_2
import A.U0_2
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
import com.selderia.mobile.presentation.viewmodels.settings.preferences.PreferredPhoneNumberSaver
import K.T_2
import kotlinx.coroutines.launch
import app.model.UserChannel
import NavController

/**
 * Stateless list; selection handling is left entirely to the caller.
 */
@Composable
fun PhoneNumberList(
    modifier: Modifier = Modifier,
    phoneNumbers: List<UserChannel>,
    onPhoneNumberSelected: (UserChannel) -> Unit,
) {
    LazyColumn(modifier) {
        // One row per channel; each click passes that row's own channel, not an index, so
        // reordering the list cannot misroute a selection.
        items(phoneNumbers) { phoneNumber ->
            T_2.c(
                onClick = { onPhoneNumberSelected(phoneNumber) },
                contentPadding = PaddingValues(16.dp, 12.dp),
                content = { PhoneNumberRow(phoneNumber) },
            )
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SelectPhoneNumberScreen(
    navController: k_2,
    preferencesViewModel: PreferencesViewModel,
) {
    // Keyed on a constant, so it starts only once; the block itself does nothing.
    LaunchedEffect(true) {
    }
    // The Scaffold's content padding is ignored, which is why the padding lint is suppressed
    // above.
    Scaffold(
        modifier = U0_2.z(Modifier.fillMaxSize()),
        topBar = {
            TopAppBar(
                title = { Previews.titleContent() },
                navigationIcon = {
                    IconButton(
                        onClick = { navController.popBackStack() },
                        content = { Previews.iconContent() },
                    )
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
        content = {
            val phoneNumbers =
                ((preferencesViewModel.phoneNumbersState.value as UiResult)
                    .getOrNull() as List<UserChannel>?)
                    ?: emptyList()

            PhoneNumberList(
                phoneNumbers = phoneNumbers,
                onPhoneNumberSelected = { phoneNumber ->
                    preferencesViewModel.viewModelScope.launch(
                        block = PreferredPhoneNumberSaver(
                            preferencesViewModel,
                            phoneNumber.userChannelId,
                            null,
                        ),
                    )
                    navController.popBackStack()
                },
            )
        },
    )
}
