/*
 * Lays out caller content above a bottom navigation bar, with an expandable speed dial of floating
 * buttons and two ring pulses drawn over it. bottomNavigation keeps one open/closed flag and turns
 * it into two animated progress values. The slower value drives both copies of speedDialMenu, and
 * the faster one drives the topmost DrawPulse. The speed dial is drawn twice: a blurred,
 * alpha-thresholded copy underneath that makes the buttons look like merging blobs, and an
 * interactive copy on top whose main button flips the flag.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental.bottomnavigation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.BottomNavBar
import com.selderia.mobile.presentation.ui.composables.fundamental.AnimatedFab
import com.selderia.mobile.presentation.ui.composables.fundamental.interpolateDp
import com.selderia.mobile.presentation.ui.composables.fundamental.scale
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import kotlin.math.PI
import kotlin.math.sin
import models.BottomNavItem

/**
 * Used as the ring's padding and as the speed dial's bottom inset, so both sit 40dp above the
 * bottom edge.
 */
const val DEFAULT_PADDING = 40

// Ring around the FAB position whose size and opacity follow a half sine wave of the progress.
@Composable
fun DrawPulse(color: Color, animationProgress: Float) {
    // Progress 0 gives pulse 0, so scale 2 and invisible. Progress 0.5 gives pulse 1, so scale 1
    // at the color's own alpha. Progress 1 returns to about scale 2 and alpha 0.
    val pulse = sin(animationProgress * PI).toFloat()
    Box(
        modifier = Modifier
            .padding(DEFAULT_PADDING.dp)
            .size(56.dp)
            .scale(2f - pulse)
            .border(2.dp, color.copy(alpha = color.alpha * pulse), CircleShape)
    )
}

/**
 * Action-button taps navigate with mainNavController, while the bar uses bottomNavController.
 */
@Composable
fun bottomNavigation(
    items: List<BottomNavItem>,
    bottomNavController: NavController,
    mainNavController: NavController,
    modifier: Modifier = Modifier,
    onItemClick: (BottomNavItem) -> Unit,
    onFABLongPress: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only the interactive speed dial's main button flips this, and both animated values below
    // follow it.
    var isMenuExtended by remember { mutableStateOf(false) }
    // Despite its name, this is a 0 to 1 progress over 700ms that feeds both speed dial copies, so
    // they always match.
    val fabRotation by animateFloatAsState(
        targetValue = if (isMenuExtended) 1f else 0f,
        animationSpec = tween(700, 0, LinearEasing), label = ""
    )
    val menuVisibility by animateFloatAsState(
        targetValue = if (isMenuExtended) 1f else 0f,
        animationSpec = tween(300, 0, LinearEasing), label = ""
    )
    // These platform render effects need API 31, so on older devices this is null and the lower
    // speed dial draws unblurred.
    val blurredRenderEffect =
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            val blurEffect = android.graphics.RenderEffect.createBlurEffect(80f, 80f, android.graphics.Shader.TileMode.MIRROR)
            // Boosts alpha and cuts it off sharply so the blurred buttons merge into solid blobs
            val alphaMatrix = android.graphics.RenderEffect.createColorFilterEffect(
                android.graphics.ColorMatrixColorFilter(
                    android.graphics.ColorMatrix(
                        floatArrayOf(
                            1f, 0f, 0f, 0f, 0f,
                            0f, 1f, 0f, 0f, 0f,
                            0f, 0f, 1f, 0f, 0f,
                            0f, 0f, 0f, 50f, -5000f
                        )
                    )
                )
            )
            // The inner blur runs first and the alpha matrix filters its output. On a 0 to 255
            // scale, new alpha is 50 times old minus 5000, so alpha 100 becomes 0 and about 105 or
            // more clamps to opaque.
            val chain = android.graphics.RenderEffect.createChainEffect(alphaMatrix, blurEffect)
            chain.asComposeRenderEffect()
        } else null
    // Children draw in order, each later layer over the earlier ones.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier
        ) {
            content()
            BottomNavBar(
                items = items,
                navController = bottomNavController,
                onItemClick = onItemClick,
            )
        }
        // At fixed progress 0.5 the sine gives 1, so this is a static ring at scale 1 in
        // half-transparent primary.
        DrawPulse(
            color = MaterialTheme.colors.primary.copy(alpha = 0.5f),
            animationProgress = 0.5f
        )
        // Blurred layer drawn beneath the interactive menu
        speedDialMenu(
            animationProgress = fabRotation,
            renderEffect = blurredRenderEffect
        )
        // It uses the same progress as the blurred copy, so its buttons sit over their blobs. The
        // blurred copy keeps no-op callbacks and isMenuOpen false, so its main button never
        // shrinks.
        speedDialMenu(
            animationProgress = fabRotation,
            renderEffect = null,
            toggleAnimation = { isMenuExtended = !isMenuExtended },
            isMenuOpen = isMenuExtended,
            addTask = { mainNavController.navigate(NavigationRoutes.AddTaskRoute.route) },
            addMessage = { mainNavController.navigate(NavigationRoutes.NewMessageRoute.route) },
            openDialer = { mainNavController.navigate(NavigationRoutes.DialerRoute.route) },
            onLongPress = onFABLongPress,
        )
        // Each 300ms toggle plays one flash: the ring shrinks from scale 2 to 1 while fading in,
        // then grows back while fading out.
        DrawPulse(
            color = Color.Black,
            animationProgress = menuVisibility
        )
    }
}

@Composable
fun speedDialMenu(
    animationProgress: Float = 0f,
    renderEffect: RenderEffect? = null,
    toggleAnimation: () -> Unit = {},
    isMenuOpen: Boolean = false,
    addTask: () -> Unit = {},
    addMessage: () -> Unit = {},
    openDialer: () -> Unit = {},
    onLongPress: () -> Unit = {}
) {
    // The layer applies the effect to all buttons together, which lets neighbouring blobs merge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                this.renderEffect = renderEffect
            }
            .padding(bottom = DEFAULT_PADDING.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The end padding pushes this button toward the start side and the bottom padding lifts
        // it. It shows the task list icon but calls addMessage.
        val offsetToAddMessage = PaddingValues(
            end = 210.dp,
            bottom = 72.dp
        )
        AnimatedFab(
            modifier = Modifier.padding(
                offsetToAddMessage.scale(FastOutSlowInEasing.interpolateDp(0.0f, 0.8f, animationProgress))
            ),
            icon = painterResource(R.drawable.ic_task_list),
            opacity = LinearEasing.interpolateDp(0.2f, 0.7f, animationProgress),
            onClick = addMessage
        )
        val offsetToCall = PaddingValues(
            bottom = 88.dp,
        )
        // The interpolateDp argument pairs shift by 0.1 for each successive action button. This
        // button is lifted straight up and calls openDialer.
        AnimatedFab(
            modifier = Modifier.padding(
                offsetToCall.scale(FastOutSlowInEasing.interpolateDp(0.1f, 0.9f, animationProgress))
            ),
            icon = painterResource(R.drawable.ic_notification),
            opacity = LinearEasing.interpolateDp(0.3f, 0.8f, animationProgress),
            onClick = openDialer
        )
        // This mirrors the first offset toward the end side, and the button shows the dial icon
        // and calls addTask.
        val offsetToAddTask = PaddingValues(
            start = 210.dp,
            bottom = 72.dp
        )
        AnimatedFab(
            modifier = Modifier.padding(
                offsetToAddTask.scale(FastOutSlowInEasing.interpolateDp(0.2f, 1f, animationProgress))
            ),
            icon = painterResource(R.drawable.ic_dial),
            opacity = LinearEasing.interpolateDp(0.4f, 0.9f, animationProgress),
            onClick = addTask
        )
        // Plain button under the main one that shrinks away while the menu opens
        AnimatedFab(
            modifier = Modifier.scale(1f - LinearEasing.interpolateDp(0.5f, 0.85f, animationProgress))
        )
        // The scale jumps between 1 and 0.8 from the boolean rather than following the progress
        // animation.
        AnimatedFab(
            modifier = Modifier.scale(if (isMenuOpen) 0.8f else 1f),
            icon = painterResource(R.drawable.ic_hamburger_menu),
            backgroundColor = Color.Transparent,
            iconTint = Color.White,
            onLongPress = onLongPress,
            onClick = toggleAnimation
        )
    }
}
