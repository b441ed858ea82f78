package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.icons.filled.ArrowBack

// Members the screens of this package call under other names or forms than declared (helper
// screens1): each forwards to the declared member.


/** Pops up to [route] with the options [builder] sets (the named form the screens write). */
internal fun androidx.navigation.NavOptionsBuilder.popUpTo(
    route: String,
    builder: (androidx.navigation.PopUpToBuilder) -> Unit,
) = popUpTo(route, builder)

/** Pops the target destination too (auth graph left behind when going home). */
internal val PopUpToBuilderAction: (androidx.navigation.PopUpToBuilder) -> Unit = PopUpToInclusiveAction4

/** Fixed composable lambdas of the top bars' back buttons. */
internal object NavigationContents {
    /** Back arrow (no content description). */
    val navigationIcon: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.material.Icon(
            imageVector = androidx.compose.material.icons.Icons.Filled.ArrowBack,
            contentDescription = null,
        )
    }
}

/** Back arrow of the search screen's top bar (the holder's second lambda). */
internal val ScreenLambdaHolder.lambda2: @androidx.compose.runtime.Composable () -> Unit get() = backIcon

/** Leaves the screen (the top bar's back button). */
internal fun NavigationIconClickAction(navHostController: androidx.navigation.NavHostController): () -> Unit =
    { navHostController.navigateUp() }

