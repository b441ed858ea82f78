/*
 * Supplies the title, the back icon and a loading placeholder row for the translation screen, all
 * as composable lambda values. The placeholder row ignores its index, so every row it draws is the
 * same shimmering box. The numbered properties at the end return these same lambdas through
 * getters.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.selderia.mobile.R

/**
 * The placeholder row is always visible, filled with onBackground at 5% alpha and shimmering in
 * the background color. Its 50 dp height plus 8 dp padding above and below makes each row 66 dp
 * tall.
 */
internal object TranslationScreenComposables {

    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.translation_title),
            style = MaterialTheme.typography.h2
        )
    }

    /**
     * Uses the same 24 dp, primary-tinted drawable and literal "back" description as the language
     * selection screen's icon.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.baseline_keyboard_backspace_24
            ),
            contentDescription = "back", modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    // Shimmering placeholder row.
    val languageItem: @Composable LazyItemScope.(index: Int) -> Unit =
        {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .height(50.dp)
                    .placeholder(
                        visible = true,
                        color = MaterialTheme.colors.onBackground.copy(alpha = 0.05f),
                        shape = MaterialTheme.shapes.medium,
                        highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.background)
                    )
            )
        }

    // The slots under the names the language screen uses.
    val lambda_1: @Composable () -> Unit get() = titleText
    /**
     * Each getter returns the stored lambda instance, so reading these properties never builds a
     * new lambda.
     */
    val lambda_2: @Composable () -> Unit get() = backIcon
    /**
     * lambda_3 keeps the LazyItemScope receiver and index parameter of languageItem, so it can
     * only be invoked inside a lazy list item.
     */
    val lambda_3: @Composable LazyItemScope.(index: Int) -> Unit get() = languageItem
}
