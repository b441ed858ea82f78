/*
 * Renders the URI at one index of the list as a named, removable, clickable row. A null entry
 * renders nothing. A click opens the image preview route with the encoded URI and a display name
 * as path segments.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import util.UriUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@Composable
fun LazyItemScope.ComposerImageItems(
    items: List<Uri?>,
    context: Context,
    removeUri: (Uri) -> Unit,
    navHostController: NavHostController,
    index: Int,
) {
    // A null slot returns early, so the lazy item emits no content at all.
    val uri = items[index] ?: return
    val displayName = UriUtils.getDisplayName(context, uri)
    NamedItemRow(
        onRemove = { removeUri(uri) },
        onClick = {
            val path = uri.toString()
            val encoded = URLEncoder.encode(path, StandardCharsets.UTF_8.toString())
            val safeName = UriUtils.getDisplayName(context, uri).let { s -> if (s.isBlank()) "image" else s }
            navHostController.navigate("${NavigationRoutes.ImagePreviewRoute.route}/${encoded}/$safeName")
        },
        name = displayName,
        selectable = true,
    )
}
