/*
 * Provides two header layouts for auth screens. Each stacks LogoImage in a Box and then draws a
 * top-aligned, horizontally centred column of gray text over it. AuthTitle puts a 48 dp icon above
 * a body1 title. AuthTitleWithBack uses a centred h1 title and adds a back button in the top-start
 * corner that calls onBackClicked. In both, a null subtext leaves out its spacer and text.
 */
package com.selderia.mobile.presentation.ui.composables.auth

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.shared.LogoImage

@Composable
internal fun AuthTitle(
    modifier: Modifier = Modifier.fillMaxWidth().height(250.dp),
    text: String,
    subtext: String? = null
) {
    val textStyles = MaterialTheme.typography
    val color = Color.Gray
    // The caller's modifier comes first, so the default gives
    // fillMaxWidth().height(250.dp).fillMaxSize(): full width and a fixed 250 dp height, because
    // fillMaxSize can only fill within that height. A bare Modifier instead lets the Box fill all
    // the space it is given.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // LogoImage is declared before the Column, so the Box draws it underneath the text.
        LogoImage()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified leaves the drawable in its own colours instead of tinting it.
            Icon(
                modifier = Modifier.size(48.dp),
                painter = painterResource(R.drawable.ic_logo),
                contentDescription = "logo",
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = text,
                color = color,
                style = textStyles.body1
            )
            // The 9 dp spacer belongs to the subtext, so no gap is left below the title when the
            // subtext is null.
            if (subtext != null) {
                Spacer(modifier = Modifier.height(9.dp))
                Text(
                    text = subtext,
                    color = color,
                    style = textStyles.body2
                )
            }
        }
    }
}

@Composable
internal fun AuthTitleWithBack(
    modifier: Modifier = Modifier.fillMaxWidth().height(250.dp),
    text: String,
    subtext: String? = null,
    onBackClicked: () -> Unit
) {
    val textStyles = MaterialTheme.typography
    val color = Color.Gray
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        LogoImage()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                color = color,
                style = textStyles.h1,
                textAlign = TextAlign.Center
            )
            if (subtext != null) {
                Spacer(modifier = Modifier.height(9.dp))
                Text(
                    text = subtext,
                    color = color,
                    style = textStyles.body2,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The IconButton is declared last in the Box, so it draws above the Column. Its
        // align(Alignment.TopStart) pins it to the corner no matter how the column is laid out.
        IconButton(
            modifier = Modifier.align(Alignment.TopStart),
            onClick = onBackClicked
        ) {
            // This icon is tinted with onPrimary, while the logo icon in AuthTitle keeps its own
            // colours.
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "back",
                tint = MaterialTheme.colors.onPrimary
            )
        }
    }
}
