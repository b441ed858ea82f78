/*
 * Renders the new-message screen: a top bar whose back icon pops the navigation stack, over a box
 * holding the teammate list, a centered progress indicator while the model reports loading, and a
 * full-size retry button when it reports an error. The model comes from Hilt unless one is passed
 * in. TeammatesLazyListBuilder builds the list content from the model's teammates list, and each
 * row navigates through the same NavHostController.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel

/**
 * Log tag shared with the row renderer in this package.
 */
internal const val TAG = "TeamChatNewMessageScreenCom"


@Suppress("FunctionName")
@Composable
fun NewMessageScreen(
    model: TeamChatNewMessageViewModel = hiltViewModel(),
    navHostController: NavHostController
) {
    val teammates = model.teammatesList
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = "New message") },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {

                // Later children of the Box are drawn on top, so the spinner and the retry button
                // overlay the list.
                LazyColumn(content = TeammatesLazyListBuilder(teammates, navHostController))
                // The two flags are checked separately, so if both are true the spinner and the
                // retry button show together.
                if (model.isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
                if (model.isError.value) {
                    // Lets the user retry loading the teammates after a failure
                    TextActionButton(
                        modifier = Modifier.fillMaxSize(),
                        onClick = StartNewMessageAction(model),
                    )
                }
            }
        },
    )
}
