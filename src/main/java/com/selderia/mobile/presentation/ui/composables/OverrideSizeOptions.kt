/*
 * Supplies fresh Glide options that always decode images at 600 by 300 pixels.
 */
package com.selderia.mobile.presentation.ui.composables

import com.bumptech.glide.request.RequestOptions

object OverrideSizeOptions {
    operator fun invoke(): RequestOptions =
        RequestOptions()
            .override(600, 300)
}
