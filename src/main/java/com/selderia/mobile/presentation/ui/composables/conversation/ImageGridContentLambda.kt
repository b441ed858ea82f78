/*
 * Fills a lazy grid with one cell per image item of an interaction, drawing each as a remotely
 * loaded image with a broken-image placeholder, clipped to the theme's small shape. Taps and long
 * presses on a cell go to ImageInteractionGestureCoroutine, which gets the caller's onLongPress
 * and openImage callbacks along with that cell's item.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.loadRemoteImageWithPlaceholder
import app.interaction.Interaction
import app.interaction.InteractionBodyItem

class ImageGridContentLambda(
    private val interactionImagesState: SnapshotStateList<InteractionBodyItem>,
    private val interaction: Interaction,
    private val onLongPress: () -> Unit,
    private val openImage: (String, String) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGrid: LazyGridScope) {
        lazyGrid.items(interactionImagesState) { imageBody ->
            val imageModifier = Modifier.fillMaxWidth(1f).padding(2.dp)
            loadRemoteImageWithPlaceholder(
                imageModifier
                    .clip(MaterialTheme.shapes.small)
                    .pointerInput(interaction.id) {
                        ImageInteractionGestureCoroutine(onLongPress, openImage, imageBody)
                    },
                "image",
                imageBody.content.toString(),
                imageBody.thumbnail,
                placeHolderDrawableId = R.drawable.img_broken_image
            )
        }
    }
}
