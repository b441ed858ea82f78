/*
 * Top app bar for composing a new message, with a white title, a back arrow and a Send text
 * button. Back navigates to main_graph_route after popping the back stack up to and including the
 * auth graph route. Send hides the software keyboard through the given coroutine scope and then
 * asks the view model to send. The button is enabled only while the typed phone number is not
 * blank or at least one phone number is already selected. For example, it stays disabled when the
 * number is blank and the selection is empty.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ShareTextContentComposable(
    navHostController: NavHostController,
    newMessageViewModel: NewMessageViewModel,
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.new_message),
                color = Color.White
            )
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    navHostController.navigate(route = "main_graph_route") {
                        // Remove all destinations up to and including the auth graph
                        popUpTo(NavigationRoutes.AuthGraphRoute.route) { inclusive = true }
                        // Reuses the main graph destination if it is already on top, instead of
                        // pushing a second copy.
                        launchSingleTop = true
                    }
                },
            ) {
                // A null content description leaves the arrow without a spoken label for
                // accessibility services.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            TextButton(
                onClick = {
                    scope.launch {
                        // The controller may be null, in which case nothing is hidden. sendMessage
                        // below runs right after the launch, without waiting for the keyboard.
                        keyboardController?.hide()
                    }
                    newMessageViewModel.sendMessage()
                },
                modifier = Modifier,
                enabled = newMessageViewModel.getPhoneNumberStateFlow().value.isNotBlank() || newMessageViewModel.getSelectedPhoneNumbers().isNotEmpty(),
            ) {
                // The button's enabled rule is computed during composition from the view model's
                // current values.
                Text(text = stringResource(id = R.string.send))
            }
        },
        backgroundColor = MaterialTheme.colors.primary,
        elevation = 0.dp,
    )
}
