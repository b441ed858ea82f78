/*
 * Fills a LazyListScope with one row per teammate, in first-name order, each row with a null
 * content type.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import models.Teammate

internal class TeammatesLazyListBuilder(
    private val teammates: SnapshotStateList<Teammate>,
    private val navHostController: NavHostController,
) : (LazyListScope) -> Unit {

    override fun invoke(
        scope: LazyListScope,
    ) {
        // sortedWith returns a new list and leaves the state list untouched; the renderer and the
        // mapper both index into this copy so their rows line up.
        val sortedTeammates = teammates.sortedWith(TeammateNameComparator())

        scope.items(
            sortedTeammates.size,
            itemContent = TeammateItemRenderer(sortedTeammates, navHostController),
            contentType = ItemContentTypeMapper(NullContentTypeLambda, sortedTeammates),
        )
    }

}
