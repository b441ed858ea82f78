/*
 * Draws a fixed skeleton row for a loading state. It uses Material cards that hold blank Spacers,
 * and each Spacer is covered by the Accompanist placeholder modifier with a white shimmer. The
 * caller sets the outer vertical padding and the circle's diameter, while the bar sizes are
 * hard-coded. No state is kept, so every recomposition draws the same shapes.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

// Loading placeholder: a round shimmering card next to two stacked cards.
@Composable
fun cardSection(padding: Dp, cardHeight: Dp) {
    // The padding goes above and below the whole row. The bar column is 16 + 5 + (8 + 16 + 8) =
    // 53.dp tall, so with cardHeight 48.dp, CenterVertically centres the circle against the taller
    // column.
    Row(
        modifier = Modifier.padding(vertical = padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The horizontal padding comes from a dimension resource looked up by its numeric id, so
        // its size depends on the app's resources.
        Card(
            modifier = Modifier.padding(horizontal = dimensionResource(2131165641)),
            shape = CircleShape
        ) {
            // The size sets both width and height to cardHeight, which keeps the circle round.
            Spacer(
                modifier = Modifier
                    .size(cardHeight)
                    .placeholder(
                        visible = true,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f),
                        shape = CircleShape,
                        highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
                    )
            )
        }
        Column {
            // visible is hard-coded to true, so this composable cannot switch the shimmer off; it
            // stays until the section leaves composition.
            Card(shape = MaterialTheme.shapes.small) {
                Spacer(
                    modifier = Modifier
                        .width(160.dp)
                        .height(16.dp)
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f),
                            shape = MaterialTheme.shapes.small,
                            highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
                        )
                )
            }
            // This 5.dp gap plus the next card's 8.dp top padding puts 13.dp between the two bars.
            Spacer(modifier = Modifier.height(5.dp))
            Card(
                modifier = Modifier.padding(vertical = 8.dp),
                shape = MaterialTheme.shapes.small
            ) {
                // The placeholder colour is onSurface at 10% alpha, so it follows the current
                // theme's surface contrast.
                Spacer(
                    modifier = Modifier
                        .width(100.dp)
                        .height(16.dp)
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f),
                            shape = MaterialTheme.shapes.small,
                            highlight = PlaceholderHighlight.shimmer(highlightColor = Color.White)
                        )
                )
            }
        }
    }
}
