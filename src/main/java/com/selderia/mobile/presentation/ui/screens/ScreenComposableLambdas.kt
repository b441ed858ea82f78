/*
 * Holds fixed composable content blocks as values on a singleton object. Each block is created
 * once with the object, and every caller that reads a value gets the same lambda instance. Screens
 * pass these blocks into slots such as titles, navigation icons and button labels.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

object ScreenComposableLambdas {
    /**
     * Title text taken from the landing_title string resource.
     */
    internal val lambda1: @Composable () -> Unit = {
        Text(stringResource(R.string.landing_title))
    }

    /**
     * A 24 dp back arrow tinted with the theme's onPrimary colour; the auto-mirrored vector flips
     * in right-to-left layouts.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.onPrimary
        )
    }

    /**
     * The RowScope receiver lets this fit a Row-based slot, such as a button's content; the label
     * is a literal, not a string resource.
     */
    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text("Save")
    }

    /**
     * A Row-scoped OK label, also a literal.
     */
    internal val lambda4: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    /**
     * Bold, centred, full-width text describing that the chat partner is away, with 10 dp of
     * padding above and below.
     */
    internal val lambda5: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.chat_partner_away_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            style = MaterialTheme.typography.body1.copy(
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }

    /**
     * Centres a 48 dp check icon, tinted with the app's green colour, across the full available
     * width.
     */
    internal val lambda6: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = "check",
                modifier = Modifier.size(48.dp),
                tint = AppColors.green
            )
        }
    }
}
