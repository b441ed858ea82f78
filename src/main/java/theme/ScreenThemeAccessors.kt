package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * Theme colours read by role name (accent, chip background, primary/secondary text) on the
 * settings screens; each role maps to the app palette or the Material colours.
 */
object ScreenColors {
    val accent: Color
        @Composable get() = MaterialTheme.colors.primary
    val chipBackground: Color
        get() = AppColors.lightGraySurface
    val textPrimary: Color
        @Composable get() = MaterialTheme.colors.onBackground
    val textSecondary: Color
        get() = AppColors.textSecondary
}

/**
 * Text styles read by role name (title, body, caption), mapped onto the Material typography.
 */
object ScreenTypography {
    val title: TextStyle
        @Composable get() = MaterialTheme.typography.subtitle1
    val body: TextStyle
        @Composable get() = MaterialTheme.typography.body1
    val caption: TextStyle
        @Composable get() = MaterialTheme.typography.caption
}

@Composable
fun appColors(): ScreenColors = ScreenColors

@Composable
fun appTypography(): ScreenTypography = ScreenTypography
