/*
 * Draws the flat top bar of the room screen: a back arrow, a title and a trailing action whose
 * meaning depends on editingMode. In create mode the action calls createRoom; in edit mode it
 * calls updateRoom and is shown only to the creator. The action button is disabled while the view
 * model's isLoading value is true.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.navigation.NavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel

// A composable function to display the room screen content
@Composable
fun RoomScreenContent(
    editingMode: Boolean,
    isCurrentUserCreator: Boolean,
    createRoomViewModel: CreateRoomViewModel,
    navController: NavController,
) {
    TopAppBar(
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back only pops the navigation back stack and makes no call on the view model.
            IconButton(onClick = { navController.popBackStack() }) {
                // With a null contentDescription, accessibility services announce no label for
                // this icon.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            // One string resource id is used in create mode and the other in edit mode.
            Text(
                text = stringResource(if (!editingMode) 2131886629 else 2131886739),
                style = MaterialTheme.typography.h2,
            )
            // For example, editingMode=true with isCurrentUserCreator=false takes this branch. In
            // create mode the button is always shown, whatever the creator flag is.
            if (editingMode && !isCurrentUserCreator) {
                // Takes the place of the action button
                Spacer(modifier = Modifier.width(42.dp))
            } else {
                // This button is the third child of the SpaceBetween row, at its right edge.
                TextButton(
                    onClick = {
                        if (editingMode) {
                            createRoomViewModel.updateRoom()
                        } else {
                            createRoomViewModel.createRoom()
                        }
                    },
                    enabled = !createRoomViewModel.isLoading.value,
                ) {
                    // The label follows the same create-versus-edit choice as the title.
                    Text(text = stringResource(if (!editingMode) 2131886291 else 2131886899))
                }
            }
        }
    }
}
