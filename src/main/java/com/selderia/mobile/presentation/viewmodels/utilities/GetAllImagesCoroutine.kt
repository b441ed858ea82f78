/*
 * Loads image Uris via getAllImages on the IO dispatcher, then sets them as imagesLiveDataOf's
 * value in the caller's context.
 */
package com.selderia.mobile.presentation.viewmodels.utilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Method To Get List Of Photos */
suspend fun ImageViewModel.GetAllImagesCoroutine() {
    imagesLiveDataOf.value = withContext(Dispatchers.IO) {
        getAllImages()
    } ?: emptyList()
}
