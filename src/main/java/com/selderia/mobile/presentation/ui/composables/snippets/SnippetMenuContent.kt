package com.selderia.mobile.presentation.ui.composables.snippets

import A.G0_2
import K.U0_2
import K.a0_2
import K.b0_2
import K.n1_2
import K.u_2
import O.i0_2
import O.i_2
import f0.K_2
import kotlin.jvm.functions.Function3
import model.Snippet

/**
 * Content block for the snippet menu, holding the toggle icon and a dropdown whose visibility
 * follows the shared expanded state.
 */
class SnippetMenuContent(
    private val onDeleteClicked: (Snippet) -> Unit,
    private val onEditClicked: (Snippet) -> Unit,
    private val expanded: i0_2<Boolean>,
    private val snippet: Snippet
) : Function3<U0_2, i_2, Int, Unit> {
    override fun invoke(p1: U0_2, p2: i_2, p3: Int) {
        val companion = a0.f_2.a_2.u
        val iconModifier = G0_2.q(G0_2.j(companion, 16f), 4f)
        n1_2.a(
            ExpandOnStatusClick(snippet, expanded),
            iconModifier,
            false,
            null,
            SnippetMenuComposables.lambda_1,
            p2,
            24624,
            12
        )
        // The menu background is the theme colour read from the current composition, so it follows
        // theme changes.
        val menuModifier = q6.a_2.b(companion, (p2.x(b0_2.a_5) as a0_2).k(), K_2.a)
        val isExpanded = expanded.value
        // Cached dismiss callback, created again only when the expanded state object changes
        p2.e(1157296644)
        // Group keyed on the expanded state, so a new state object drops the cached dismiss
        // callback instead of keeping one bound to the old state.
        val changed = p2.J(expanded)
        var onDismissRequest: Any? = p2.f()
        // The sentinel marks an empty slot on first composition, so the callback is built at least
        // once.
        if (changed || onDismissRequest === i_2.a_2.a) {
            onDismissRequest = DismissSnippetMenu(expanded)
            p2.D(onDismissRequest)
        }
        p2.H()
        // The dropdown reads the expanded value captured above, and dismissing goes through the
        // cached callback.
        u_2.a(
            isExpanded,
            onDismissRequest as () -> Unit,
            menuModifier,
            0L,
            null,
            V.c_2.b(
                p2,
                846387601,
                SnippetDropdownMenu(
                    onDeleteClicked,
                    onEditClicked,
                    expanded,
                    snippet
                )
            ),
            p2,
            196608,
            24
        )
    }
}
