package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer
import com.selderia.mobile.presentation.ui.composables.items.TextActionButton
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

/** Lazy list item content backed by the conversation view model. */
class ConversationItemContent(
    val conversationViewModel: ConversationViewModel,
) : kotlin.jvm.internal.Lambda<Unit>(3),
    Function3<B.g_2, Composer, Int, Unit> {
    /** Invokes conversation item content. */
    public override fun invoke(
        scope: B.g_2,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The padding is read from a dimension resource by numeric id, so it follows the
            // resource configuration.
            val padding =
                A.U0_2.l(2131165641, composer)
            // Horizontal padding only; the 2 mask leaves vertical padding at its default. The
            // button fills the full width.
            val component =
                A.G0_2.h(
                    A.p0_2.E(a0.f_2.a_2.u, padding, 0.0f, 2),
                    1.0f,
                )
            TextActionButton(
                0,
                2,
                LoadConversationListAction(conversationViewModel),
                composer,
                component,
                null,
            )
        }
    }
}
