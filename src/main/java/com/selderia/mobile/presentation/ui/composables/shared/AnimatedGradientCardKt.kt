package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearEasing

/**
 * A card with an animated gradient border.
 *
 * The [gradient] is drawn as a circle that rotates continuously behind the inner surface,
 * so it shows through the [borderWidth] gap around the content.
 *
 * @param modifier The modifier to be applied to the outer surface of the card.
 * @param shape The [Shape] of the card.
 * @param borderWidth The width of the animated border, in dp.
 * @param gradient The [Brush] that is rotated.
 * @param animationDuration The duration of one full rotation of the gradient in milliseconds.
 * @param onCardClick The lambda function to be triggered when the card is clicked.
 * @param content The content to be displayed inside the card.
 */
@Composable
fun AnimatedGradientCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(0.dp),
    borderWidth: Float = 2f,
    gradient: Brush = Brush.sweepGradient(
        colors = listOf(
            Color.Cyan,
            Color.Gray
        ),
        center = Offset.Unspecified
    ),
    animationDuration: Int = 10000,
    onCardClick: () -> Unit = {},
    content: @Composable () -> Unit
) {

    // A single transition holds the running rotation and keeps it across recompositions.
    val infiniteTransition = rememberInfiniteTransition(label = "Infinite Color Animation")

    // With RepeatMode.Restart the value jumps from 360 back to 0, which gives the same angle, so
    // the turning looks continuous.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "Infinite Colors"
    )

    // The outer surface takes the clip and the click; the inner surface is inset by borderWidth on
    // every side, and that inset gap is where the border shows.
    Surface(
        modifier = modifier
            .clip(shape = shape)
            .clickable { onCardClick() },
        shape = shape,
        content = {
            Surface(
                modifier = Modifier
                    .padding(borderWidth.dp)
                    .drawWithContent {
                        // Rotating the drawing scope turns the gradient around the centre of this
                        // surface; rotation runs from 0 to 360, so one full turn takes
                        // animationDuration milliseconds.
                        rotate(degrees = rotation) {
                            // SrcIn keeps the gradient only where pixels already exist under it in
                            // this layer.
                            drawCircle(
                                brush = gradient,
                                radius = size.maxDimension,
                                blendMode = BlendMode.SrcIn
                            )
                        }
                        // Content is drawn after the gradient, so it sits on top of it.
                        drawContent()
                    },
                shape = shape,
                color = MaterialTheme.colors.surface,
                content = { content() }
            )
        })
}
