/*
 * Holds an image URL, a context, a shared path holder and a bitmap state. On each call it either
 * takes the skip branch or calls T_2.c twice. The first call gets a fresh ImageDownloadAction and
 * the second a fresh ShareImageAction, each paired with its own content lambda.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import A.B0_2
import K.T_2
import androidx.compose.runtime.MutableState
import O.i_2
import android.content.Context
import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

/**
 * imageSharePath is a Ref.ObjectRef box that is passed on as the same object, so a write to its
 * element is seen by every holder of that box.
 */
class ShareImageTopBarContent(
    private val imageUrl: String,
    private val context: Context,
    private val imageSharePath: Ref.ObjectRef<String>,
    private val bitmapState: MutableState<Bitmap?>,
) : (B0_2, i_2, Int) -> Unit {
    /**
     * Only bits 0, 4 and 6 of changed are tested (mask 0x51). A changed of 0x10 or 0x12 masks to
     * 16 and can take the skip branch if composer.s() returns true, while 0x50 masks to 0x50 and
     * always takes the else branch.
     */
    override fun invoke(
        topAppBarScope: B0_2,
        composer: i_2,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            // A new ImageDownloadAction is built on every call that reaches here. The fixed
            // arguments and the trailing 0x30000000 and 0x1fe are identical in both calls.
            T_2.c(
                ImageDownloadAction(
                    context = context,
                    imageUrl = imageUrl,
                ),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                HubspotSettingsState.lambda_2,
                composer,
                0x30000000,
                0x1fe,
            )
            // This call comes after the download call. bitmapState and imageSharePath go in as the
            // holder objects themselves, not their current values.
            T_2.c(
                ShareImageAction(
                    imageSharePath = imageSharePath,
                    context = context,
                    bitmap = bitmapState,
                ),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                HubspotSettingsState.lambda_3,
                composer,
                0x30000000,
                0x1fe,
            )
        }
    }
}
