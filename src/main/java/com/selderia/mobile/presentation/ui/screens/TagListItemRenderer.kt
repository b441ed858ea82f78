package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.items.ContactComponents
import links.Link

/**
 * Renders one row of a lazy tag list; idx indexes the same tags list the builder sized the list
 * from, so they must stay in step.
 */
class TagListItemRenderer(private val tags: List<Link>, private val navHostController: NavHostController) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, idx: Int, composer: Composer, changed: Int) {
        // An idx outside tags throws IndexOutOfBoundsException.
        val tag = tags[idx]
        ContactComponents.TagItem(
            A.p0_2.E(
                w.s_2.c(Modifier, null, NavigateToTagAction(navHostController, tag), 7),
                0f,
                16,
                1,
            ),
            type = tag.type,
            category = tag.category,
            value = tag.value,
            id = tag.id,
            composer,
            0,
            0,
        )
    }
}
