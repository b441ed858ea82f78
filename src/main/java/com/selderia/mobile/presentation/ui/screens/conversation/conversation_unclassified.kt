/*
 * Shows one unclassified channel. Its name, value and id come from the route arguments, and the
 * view model supplies the tag list, the tag suggestions and the custom-field result. A local flag
 * opens the add-tag dialog. Adding and removing tags launch addTags and deleteTag in the view
 * model's scope with the route's channel id, so they keep running even if this screen leaves
 * composition. The list shows the value, the tags, a link to the channel's notes and the custom
 * fields, whose rows follow the state of the view model's result.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.conversation.addTags
import com.selderia.mobile.presentation.viewmodels.conversation.deleteTag
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.stringArgument
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.UnclassifiedChannelDetailViewModel

/**
 * Details of an unknown number (unclassified channel): its name and value from the route
 * (unclassified_channel_detail_screeen/{channel_type}/{channel_name}/{channel_value}/{unclassified_channel_id}),
 * its tags and its custom fields, which the view model loads for unclassified_channel_id.
 */
@Composable
fun UnclassifiedChannelDetailScreen(
    navHostController: NavHostController,
    model: UnclassifiedChannelDetailViewModel = hiltViewModel(),
) {
    // The arguments are read on every composition; unclassified_channel_id is the one key used
    // both for the tag calls and for the notes route.
    val channelName = navHostController.stringArgument("channel_name")
    val channelValue = navHostController.stringArgument("channel_value")
    val channelId = navHostController.stringArgument("unclassified_channel_id")
    // This uses remember, not rememberSaveable, so an open dialog is lost if the activity is
    // recreated.
    val addingTag = remember { mutableStateOf(false) }
    if (addingTag.value) {
        // The dialog lists filteredTenantTagsList and narrows it through filterTags, and the
        // chosen tags go to addTags for this channel id.
        com.selderia.mobile.presentation.ui.composables.contacts.tags.AddTagDialog(
            onDismiss = { addingTag.value = false },
            filteredTagsList = model.filteredTenantTagsList.value,
            filterTagsList = model::filterTags,
            onAddClicked = { tags -> model.viewModelScope.launch { model.addTags(channelId, tags) } },
        )
    }
    // The title falls back to the value when the name is blank, so a name of "" or of spaces with
    // the value "+100" shows "+100".
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = channelName.ifBlank { channelValue }) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back")
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            item { Text(text = channelValue, style = MaterialTheme.typography.subtitle1) }
            // The tags as the contact details show them: remove marks and an add action.
            item {
                // removeTag launches deleteTag in the view model's scope with the channel id and
                // the tapped tag's id, while the add action only sets the flag that opens the
                // dialog above.
                com.selderia.mobile.presentation.ui.composables.contacts.tags.TagsList(
                    modifier = Modifier.padding(top = 16.dp),
                    tagsList = model.tagsListState,
                    removeTag = { tagId -> model.viewModelScope.launch { model.deleteTag(channelId, tagId) } },
                    onAddClicked = { addingTag.value = true },
                )
            }
            // The number's notes: the notes screen under this channel's id.
            item {
                // The route is built from the literal "unclassified-channels" and this channel's
                // id, so the notes screen is keyed by the same id as the tag calls.
                TextButton(onClick = {
                    navHostController.navigate(NavigationRoutes.ChannelRoute.buildRoute("unclassified-channels", channelId))
                }) { Text(text = stringResource(R.string.view_notes)) }
            }
            item { Text(text = "Custom fields", style = MaterialTheme.typography.h6, modifier = Modifier.padding(top = 16.dp)) }
            // Success lists the fields, and a null list gives no rows. Failure offers a retry, and
            // any other state, loading included, shows a spinner.
            when (val fields = model.unclassifiedChannelState.value) {
                is UiResult.Success -> items(fields.value.orEmpty()) { field ->
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                        Text(text = field.name, style = MaterialTheme.typography.caption)
                        // A null field value shows as empty text, so the row still has both of its
                        // lines.
                        Text(text = field.value.orEmpty(), style = MaterialTheme.typography.body1)
                    }
                }
                is UiResult.Failure -> item {
                    // Retry calls loadCustomFields again, and the button stays until the view
                    // model's state leaves Failure.
                    TextButton(onClick = { model.loadCustomFields() }) { Text(text = "Retry") }
                }
                else -> item { CircularProgressIndicator(modifier = Modifier.padding(16.dp)) }
            }
        }
    }
}
