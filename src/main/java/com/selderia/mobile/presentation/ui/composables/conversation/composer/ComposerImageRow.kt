/*
 * Builds the content block for a lazy list: a camera item always comes first, then an 88 dp
 * thumbnail for each selected URI. Tapping a thumbnail reports that URI through onImageSelected. A
 * null list yields only the camera item.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.loadRemoteImageWithPlaceholder

/**
 * The block is returned rather than emitted, and it reads imagesPaths.value only when the lazy
 * list runs it, so it sees the list current at that time.
 */
fun ComposerImageRow(
    imagesPaths: State<List<Uri>?>,
    openCameraClicked: () -> Unit,
    dirty1: Int,
    modifier: Modifier,
    onImageSelected: (Uri) -> Unit,
): LazyListScope.() -> Unit = {
    ComposerCameraItem(openCameraClicked)
    imagesPaths.value?.let { list ->
        items(list) { uri ->
            loadRemoteImageWithPlaceholder(
                modifier = modifier
                    .size(88.dp)
                    .clickable { onImageSelected(uri) },
                contentDescription = "image",
                imageUrl = uri.toString(),
                thumbnailUrl = null,
                placeHolderDrawableId = R.drawable.ic_placeholder,
            )
        }
    }
}
