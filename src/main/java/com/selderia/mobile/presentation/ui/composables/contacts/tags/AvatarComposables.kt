/*
 * Holds composable lambdas stored as values. AvatarIcon draws a 36dp round user icon in its
 * drawable's own colours. AvatarBox renders TagsHeader at full width with an add handler that does
 * nothing.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object AvatarComposables {

    val AvatarIcon: @Composable () -> Unit = @Composable {
        // Color.Unspecified turns off the Icon's default tint, so the drawable keeps its own
        // colours instead of taking the content colour.
        Icon(
            painter = painterResource(R.drawable.ic_user_round),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = Color.Unspecified
        )
    }

    val AvatarBox: @Composable () -> Unit = @Composable {
        // onAddClicked is an empty lambda, so the add action in this header has no effect.
        TagsHeader(modifier = Modifier.fillMaxWidth(), onAddClicked = {})
    }
}
