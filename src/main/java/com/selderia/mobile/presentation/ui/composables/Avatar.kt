/*
 * Draws a circular user avatar, choosing its content in a fixed priority order: a supplied bitmap
 * first, then a non-blank remote URL, then a default drawable when both names are blank, and
 * finally the name initials on a gradient disc. Two nested boxes add an optional ring when border
 * is true. The colour tables at the end of the file feed only the initials case.
 */
package com.selderia.mobile.presentation.ui.composables

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selderia.mobile.R
import java.util.Locale

@Composable
fun Avatar(
  modifier: Modifier = Modifier,
  firstName: String = "",
  lastName: String = "",
  image: Bitmap? = null,
  imageUrl: String? = "",
  size: Float = 30f,
  border: Boolean = false
) {

  // With border on, the outer box is size + size/12 and the inner box is size + size/16, so size
  // 30 gives 32.5dp and 31.875dp. That leaves about a 0.31dp faint-blue edge around a 0.94dp white
  // ring. With border off, the caller's modifier goes to the outer box and the inner box adds
  // nothing.
  Box(
    modifier = if (border) {
      modifier
        .size((size / 12 + size).dp)
        .clip(CircleShape)
        .background(color = Color.Blue.copy(alpha = .04f), shape = RectangleShape)
    } else modifier,
    contentAlignment = Alignment.Center
  ) {
    Box(
      modifier = if (border) {
        Modifier
          .size((size / 16 + size).dp)
          .clip(CircleShape)
          .background(color = Color.White, shape = RectangleShape)
      } else Modifier,
      contentAlignment = Alignment.Center
    ) {
      // Content branches are tried top to bottom, so a bitmap wins even when a URL or names are
      // also passed.
      if (image != null) {
        Image(
          bitmap = image.asImageBitmap(),
          contentDescription = "avatar",
          modifier = Modifier
              .size(size.dp)
              .clip(CircleShape),
          contentScale = ContentScale.Crop
        )
      } else if (imageUrl != null && !imageUrl.isNullOrBlank()) {
        // This branch is reached only when imageUrl is non-null and not blank. It passes the
        // default avatar drawable and the same target size as the avatar.
        loadRemoteImage(
          modifier = Modifier
            .size(size.dp),
          contentDescription = "avatar",
          imageUrl = imageUrl,
          isCircle = true,
          drawableResId = R.drawable.default_avatar,
          targetWidthDp = size.dp,
          targetHeightDp = size.dp
        )
      } else if (firstName.isNullOrBlank() && lastName.isNullOrBlank()) {
        // This branch is reached only with no image source and both names blank, so the initials
        // branch always has at least one non-blank name.
        Image(
          painter = painterResource(id = R.drawable.default_avatar),
          contentDescription = "avatar",
          modifier = Modifier
              .size(size.dp)
              .clip(CircleShape)
        )
      } else {
        // The gradient index is (firstName.length + lastName.length) % 10, with lengths counted
        // untrimmed. For example, "Ann" and "Lee" give 6 % 10 = 6. RoundedCornerShape(50) is 50
        // percent, which makes the box a circle.
        Box(
          modifier = Modifier.size(size.dp).background(
            brush = Brush.horizontalGradient(
              listOf(hardColors[(firstName.length + lastName.length) % 10], lightColors[(firstName.length + lastName.length) % 10])
            ),
            shape = RoundedCornerShape(50)
          ),
          contentAlignment = Alignment.Center
        ) {
          // The isBlank guard ensures trim() leaves at least one character, so [0] cannot throw.
          // For example, "  ann" yields "A". If one name is blank, only one letter is shown.
          val firstLetter = if (!firstName.isBlank()) {
            val firstNameLetter = firstName.trim()[0].toString()
            // Locale.ROOT keeps the uppercase mapping the same whatever the device locale is.
            firstNameLetter.uppercase(Locale.ROOT)
          } else {
            ""
          }
          val lastLetter = if (!lastName.isBlank()) {
            val lastNameLetter = lastName.trim()[0].toString()
            lastNameLetter.uppercase(Locale.ROOT)
          } else {
            ""
          }
          val letter = "${firstLetter}${lastLetter}"
          Text(
            text = letter,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.caption.copy(
              color = MaterialTheme.colors.onSecondary,
              // scale the 12sp base size with the avatar size relative to 28dp
              fontSize = with(LocalDensity.current) {
                val dp = size.dp
                val pixel = dp.toPx()
                // For example, size 56 gives a factor of 56/28 = 2 and a 24sp font. Density
                // cancels out because both sides go through px.
                val scanFactor = pixel / 28.dp.toPx()
                (12.sp.toPx() * scanFactor).toSp()
              }
            )
          )
        }
      }
    }
  }
}

/**
 * Both tables must keep at least ten entries, because the index is taken modulo 10 and is used on
 * each of them.
 */
private val hardColors = listOf(
  Color(0xFF699AF8),
  Color(0xFF699AF8),
  Color(0xFFF86969),
  Color(0xFFB069F8),
  Color(0xFFF869BF),
  Color(0xFFF8BF69),
  Color(0xFFB069F8),
  Color(0xFF699AF8),
  Color(0xFF699AF8),
  Color(0xFFF86969)
)
private val lightColors = listOf(
  Color(0xFFA5C2FB),
  Color(0xFF6979F8),
  Color(0xFFFBA5A5),
  Color(0xFFA5C2FB),
  Color(0xFFFBA5D8),
  Color(0xFFFBD8A5),
  Color(0xFFD0A5FB),
  Color(0xFFA5C2FB),
  Color(0xFF6979F8),
  Color(0xFFFBA5A5)
)
