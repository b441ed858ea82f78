/*
 * After the skip check, this emits one K.u_2.b call per current MentionManager suggestion. Each
 * call gets a MentionSelectAction for that user and a DropdownOptionItemContent wrapped by
 * V.c_2.b.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log
import com.selderia.mobile.utils.MentionManager

class MentionDropdownContent(
    private val mentionSystem: MentionManager
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        val `$composer` = p2 as O.i_2
        val `$dirty` = (p3 as Number).toInt()
        if ((`$dirty` and 0x51) == 16 && `$composer`.s()) {
            `$composer`.y()
        } else {
            // suggestions.value is read once per pass, so an empty list emits nothing. The index
            // is unused, every entry is logged with Log.d before its item, and each item is
            // wrapped by V.c_2.b with the same key, -1872515553.
            mentionSystem.suggestions.value.forEachIndexed { _, selectionOption ->
                Log.d("IxleTiaInputFooter", "IxleTiaInputFooter: $selectionOption")
                K.u_2.b(
                    MentionSelectAction(mentionSystem, selectionOption),
                    null,
                    false,
                    null,
                    null,
                    V.c_2.b(
                        `$composer`,
                        -1872515553,
                        DropdownOptionItemContent(
                            selectionOption
                        )
                    ),
                    `$composer`,
                    196608,
                    30
                )
            }
        }
    }
}
