/*
 * Opens the preview route for the image at a fixed index of createTaskViewModel.imageUris,
 * building the path from the encoded URI and a display name and handing it to S2.k_2.p.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.content.Context
import android.net.Uri
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Lambda

class OpenImagePreviewAction(
    private val createTaskViewModel: CreateTaskViewModel,
    private val index: Int,
    private val navHostController: androidx.navigation.NavHostController,
    private val context: Context
) : Lambda<Unit>(0), () -> Unit {
    /**
     * The same index is read twice from imageUris, so it must be in range when invoked.
     */
    override fun invoke() {
        // Encode the selected image URI
        val encoded = URLEncoder.encode(
            createTaskViewModel.imageUris[index].toString(),
            StandardCharsets.UTF_8.toString()
        )

        // Get the URI and its name
        val uri: Uri = createTaskViewModel.imageUris[index]
        val name: String = A.v0_2.A(context, uri)

        // Fall back to "image" when the name is blank
        val safeName: String = if (!S9.p.H(name)) name else "image"

        // Navigate to preview
        S2.k_2.p(
            navHostController,
            "${NavigationRoutes.ImagePreviewRoute.route}/$encoded/$safeName",
            null,
            6
        )
    }
}
