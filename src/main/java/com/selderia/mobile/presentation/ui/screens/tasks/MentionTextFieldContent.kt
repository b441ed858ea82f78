/*
 * Builds the note input in steps. First it makes a modifier chain: the "com-text-field" tag,
 * padding 10, a border whose colour follows focusedState, a background tinted at alpha 0.05, and a
 * FocusChangeListener kept by `$composer`. It then calls R4_2.a with the view model's noteInput
 * value, a TaskUpdateHandlerAction and a TaskDetailsContentContent slot. After that it calls
 * K.u_2.a, driven by MentionManager's showSuggestions and suggestions, with MentionDropdownContent
 * as its content. There is no skip check, so every call rebuilds the whole chain.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import K.D2_2
import K.E2_2
import K.E4_2
import K.R4_2
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import com.selderia.mobile.utils.MentionManager

class MentionTextFieldContent(
    private val focusedState: androidx.compose.runtime.MutableState<Boolean>,
    private val taskViewModel: TaskDetailsViewModel,
    private val mentionSystem: MentionManager,
    private val taskId: Int?
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        val `$composer` = p2 as O.i_2
        val companion = a0.f_2.a_2.u
        // The chain applies A.U0_2.r to the companion, then A.U0_2.o, then the "com-text-field"
        // tag, and finally A.G0_2.h with 1.0f.
        val fieldModifier = A.G0_2.h(
            androidx.compose.ui.layout.a_2.b(A.U0_2.o(A.U0_2.r(companion)), "com-text-field"),
            1.0f
        )
        val padding = 10f
        // The same 10f value is passed twice to A.p0_2.D.
        val paddedModifier = A.p0_2.D(fieldModifier, padding, padding)
        val shapesLocal = E2_2.a_5
        val shape = (`$composer`.x(shapesLocal) as D2_2).b
        val borderWidth = 1f
        // Border colour follows the focus state
        `$composer`.e(-1811498166)
        // When not focused, the colour comes from the fixed value passed to f0.x_2.c. When
        // focused, it is h() of the K.a0_2 read through K.b0_2.a_5. The read is bracketed by
        // e(-1811498166) and H().
        val borderColor = if (!focusedState.value) {
            f0.x_2.c(4293716973L)
        } else {
            (`$composer`.x(K.b0_2.a_5) as K.a0_2).h()
        }
        `$composer`.H()
        // The border gets width 1 and uses field b of the D2_2 shape value. The background below
        // uses field a, so the border and background shapes are read separately.
        val borderedModifier = w.j_2.a(paddedModifier, h6.r_2.c(borderColor, borderWidth), shape)
        val colorsLocal = K.b0_2.a_5
        // The background colour is c() of the K.a0_2 read through K.b0_2.a_5, copied with alpha
        // 0.05.
        val backgroundModifier = q6.a_2.b(
            borderedModifier,
            (`$composer`.x(colorsLocal) as K.a0_2).c().copy(alpha = 0.05f),
            (`$composer`.x(shapesLocal) as D2_2).a
        )
        val focusState = focusedState
        `$composer`.e(1157296644)
        val changed = `$composer`.J(focusState)
        var focusListener = `$composer`.f()
        // As in the archive dialog, a FocusChangeListener is made only when J reports that
        // focusState changed or f() returned O.i_2.a_2.a. Otherwise the stored listener is reused.
        if (changed || focusListener === O.i_2.a_2.a) {
            focusListener = FocusChangeListener(focusState)
            `$composer`.D(focusListener)
        }
        `$composer`.H()
        @Suppress("UNCHECKED_CAST")
        val textFieldModifier = androidx.compose.ui.focus.a_2.a(
            backgroundModifier,
            focusListener as (Any?) -> Unit
        )
        // The text shown is taskViewModel.noteInput as read on this pass. TaskUpdateHandlerAction
        // and TaskDetailsContentContent both wrap the same taskViewModel.
        val noteValue = taskViewModel.noteInput.value
        val transparent = androidx.compose.ui.graphics.Color.Transparent
        // All three colour arguments given to E4_2.c are Transparent.
        val colors = E4_2.c(transparent, transparent, transparent, `$composer`, 2097051)
        R4_2.a(
            noteValue,
            TaskUpdateHandlerAction(
                taskViewModel
            ),
            textFieldModifier,
            false,
            false,
            null,
            null,
            TaskComposables.lambda_5,
            null,
            V.c_2.b(
                `$composer`,
                1893184784,
                TaskDetailsContentContent(
                    taskViewModel,
                    taskId
                )
            ),
            false,
            null,
            null,
            null,
            true,
            0,
            0,
            null,
            null,
            colors,
            `$composer`,
            817889280,
            24576,
            507256
        )
        // Working from the inside out, this applies A.G0_2.h with 1.0f, then a background of k()
        // with f0.K_2.a, then A.p0_2.E with 20f, and finally A.G0_2.l with 300f.
        val dropdownModifier = A.G0_2.l(
            A.p0_2.E(
                q6.a_2.b(
                    A.G0_2.h(companion, 1.0f),
                    (`$composer`.x(colorsLocal) as K.a0_2).k(),
                    f0.K_2.a
                ),
                20f,
                0.0f,
                2
            ),
            0.0f,
            300f,
            1
        )
        // Suggestions are shown only while mentioning and when there is something to suggest
        val expanded = mentionSystem.showSuggestions.value && !mentionSystem.suggestions.value.isEmpty()
        val popupProperties = P0.G_2(63)
        // MentionDismissAction is passed as a shared object, not constructed here.
        // MentionDropdownContent gets the same MentionManager, so the entries it emits come from
        // the same suggestions list that expanded tested.
        K.u_2.a(
            expanded,
            MentionDismissAction,
            dropdownModifier,
            0L,
            popupProperties,
            V.c_2.b(
                `$composer`,
                2006211593,
                MentionDropdownContent(
                    mentionSystem
                )
            ),
            `$composer`,
            221232,
            8
        )
    }
}
