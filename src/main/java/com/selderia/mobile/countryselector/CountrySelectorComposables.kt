/*
 * Holds two composable lambdas for the country picker: a heading and a close icon. Both read their
 * colors from the LocalColors composition local; the heading also takes its text style from
 * LocalTypographyKey.
 */
package com.selderia.mobile.countryselector

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.countryselector.LocalColors
import com.selderia.mobile.countryselector.LocalTypographyKey

object CountrySelectorComposables {

    /**
     * The text comes from the select_a_country string resource, so it follows the device language.
     */
    val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.select_a_country),
            color = LocalColors.current.textColor(),
            style = LocalTypographyKey.current.selectCountryHeading,
        )
    }

    /**
     * The icon is loaded from the ic_close_24 drawable; its content description is a fixed
     * literal, not a string resource.
     */
    val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_24),
            contentDescription = "close",
            tint = LocalColors.current.iconTint(),
        )
    }
}
