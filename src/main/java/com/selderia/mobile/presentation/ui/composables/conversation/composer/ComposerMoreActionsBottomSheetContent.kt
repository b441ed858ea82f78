/*
 * Renders the content of a modal bottom sheet of extra composer actions. It asks the image view
 * model to load the device images, then observes its image list so that the thumbnails refresh
 * when the load completes. The image section is drawn only when canSendImage is true. Below it
 * come five fixed action rows, then up to two rows that depend on the isZoomLinked and
 * isCalendlyLinked flags. This composable holds no state of its own: every tap is handed to a
 * caller-supplied lambda, or to onImageSelected with the tapped image's Uri.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.loadRemoteImageWithPlaceholder
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.ModalBottomSheet
import com.selderia.mobile.presentation.viewmodels.utilities.GetAllImagesCoroutine
import com.selderia.mobile.presentation.viewmodels.utilities.ImageExceptionHandler
import com.selderia.mobile.presentation.viewmodels.utilities.ImageViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// TODO find a way to remove MAGIC NUMBERS
// TODO Divide onImageSelected lambda with uri and onSuccess
@Composable
fun ComposerMoreActionsBottomSheetContent(
    modifier: Modifier = Modifier,
    imageViewModel: ImageViewModel = viewModel(),
    addTaskClicked: () -> Unit,
    addSnippetClicked: () -> Unit,
    scheduleMessageClicked: () -> Unit,
    isZoomLinked: Boolean,
    generateZoomCall: () -> Unit,
    isCalendlyLinked: Boolean,
    getCalendlyInvite: () -> Unit,
    canSendImage: Boolean,
    openGalleryClicked: () -> Unit,
    openCameraClicked: () -> Unit,
    onImageSelected: (Uri) -> Unit,
    messageReformulationModeClicked: () -> Unit,
    translationClicked: () -> Unit,
) {
    // Keyed on the view model, so the load starts when this content enters composition and starts
    // again only if a different view model instance is passed in. Because the load runs in the
    // view model's scope, removing this content from composition does not cancel it.
    LaunchedEffect(imageViewModel) {
        // Launched in the view model's own scope, not in the effect's scope
        imageViewModel.launch(
            Dispatchers.Main + ImageExceptionHandler(CoroutineExceptionHandler),
            block = { imageViewModel.GetAllImagesCoroutine() }
        )
    }
    // The LiveData's current value is the initial state, so images that are already loaded appear
    // on the first frame rather than after a null frame. Each later LiveData emission recomposes
    // the thumbnail row.
    val imagesPaths =
        imageViewModel.imagesLiveDataOf.observeAsState(imageViewModel.imagesLiveDataOf.value)

    ModalBottomSheet(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // When canSendImage is false, the header, thumbnail strip and closing divider are all
            // left out, and the sheet starts directly with the fixed actions.
            if (canSendImage) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The header label is looked up by a numeric string resource id, not through
                    // an R.string reference.
                    Text(
                        text = stringResource(id = 2131886704),
                        style = MaterialTheme.typography.subtitle1
                    )
                    // The arrow button calls openGalleryClicked, leaving the full picker to the
                    // caller; the strip below offers only the loaded thumbnails.
                    TextButton(onClick = { openGalleryClicked() }) {
                        Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null)
                    }
                }
                // This is a horizontal strip spaced 10.dp apart, holding the camera button
                // followed by one 64.dp thumbnail for each loaded image Uri.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The camera button is a fixed first item, placed ahead of the thumbnails, so
                    // it stays reachable even while the image list is null or empty.
                    item {
                        IconButton(onClick = { openCameraClicked() }) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                        }
                    }
                    // Items are keyed by position only, so a change to the image list recomposes
                    // thumbnails by index. A null list from the view model shows just the camera
                    // button, with no thumbnails.
                    items(imagesPaths.value.orEmpty()) { uri ->
                        loadRemoteImageWithPlaceholder(
                            modifier = modifier
                                .size(64.dp)
                                .clickable { onImageSelected(uri) },
                            contentDescription = "image",
                            imageUrl = uri.toString(),
                            thumbnailUrl = null,
                            placeHolderDrawableId = R.drawable.ic_placeholder,
                        )
                    }
                }
                // This divider belongs to the image section and separates it from the action rows
                // below.
                Divider()
            }
            // The five rows from here through translation are always shown, in this order,
            // whatever the flags. Each row forwards its tap straight to the matching lambda.
            TitledIconTextButton(
                onClick = addTaskClicked,
                icon = painterResource(id = R.drawable.checkbox_selected),
                contentDesc = null,
                title = stringResource(id = R.string.add_task)
            )

            TitledIconTextButton(
                onClick = addSnippetClicked,
                icon = painterResource(id = R.drawable.note_text),
                contentDesc = null,
                title = stringResource(id = R.string.add_snippet)
            )

            TitledIconTextButton(
                onClick = scheduleMessageClicked,
                icon = painterResource(id = R.drawable.schedule),
                contentDesc = null,
                title = stringResource(id = R.string.schedule_message)
            )
            TitledIconTextButton(
                onClick = messageReformulationModeClicked,
                icon = painterResource(id = R.drawable.message_reformulation),
                contentDesc = null,
                title = stringResource(id = R.string.enter_message_reformulation_mode)
            )
            TitledIconTextButton(
                onClick = translationClicked,
                icon = painterResource(id = R.drawable.ic_earth),
                contentDesc = null,
                title = stringResource(id = R.string.translation)
            )
            // The divider appears only when at least one linked action follows it. For example,
            // with isZoomLinked true and isCalendlyLinked false, the sheet shows one divider and
            // then only the meeting-creation row.
            if (isZoomLinked || isCalendlyLinked)
                Divider()
            // This row is shown only when isZoomLinked is true, and its tap calls
            // generateZoomCall.
            if (isZoomLinked) TitledIconTextButton(
                onClick = generateZoomCall,
                icon = painterResource(id = R.drawable.reunions),
                contentDesc = null,
                title = stringResource(id = R.string.create_zoom_meeting)
            )
            // This row is shown only when isCalendlyLinked is true and is placed last. When both
            // flags are true, both rows appear under the one divider.
            if (isCalendlyLinked)  TitledIconTextButton(
                onClick = getCalendlyInvite,
                icon = painterResource(id = R.drawable.calendar),
                contentDesc = null,
                title = stringResource(id = R.string.calendly_meeting)
            )
        }
    }
}
