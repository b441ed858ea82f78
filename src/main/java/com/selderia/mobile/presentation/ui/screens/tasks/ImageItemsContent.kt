/*
 * Emits one image row for the list index it receives, reading that entry from items and wiring
 * remove and preview callbacks bound to the same index.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.content.Context
import com.selderia.mobile.presentation.viewmodels.tasks.CreateTaskViewModel
import kotlin.jvm.internal.Lambda

class ImageItemsContent(
    private val items: List<Any>,
    private val createTaskViewModel: CreateTaskViewModel,
    private val navHostController: androidx.navigation.NavHostController,
    private val context: Context
) : Lambda<Unit>(4), (B.g_2, Int, O.i_2, Int) -> Unit {
    override fun invoke(p1: B.g_2, p2: Int, p3: O.i_2, p4: Int) {
        // Skip when the scope and the index are unchanged
        var dirty = p4
        // Example: p4 = 0x80 with p3.J and p3.i both false gives dirty = 0x80 or 2 or 16 = 146,
        // which passes the mask test below.
        if ((p4 and 0xe) == 0) {
            dirty = (if (p3.J(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x70) == 0) {
            dirty = dirty or (if (p3.i(p2)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && p3.s()) {
            p3.y()
        } else {
            // Entries must be Strings; any other type throws ClassCastException here.
            val item = items[p2] as String

            NamedItemRow(
                384,
                1,
                RemoveImageAction2(createTaskViewModel, p2),
                OpenImagePreviewAction(createTaskViewModel, p2, navHostController, context),
                p3,
                null,
                item,
                true
            )
        }
    }
}
