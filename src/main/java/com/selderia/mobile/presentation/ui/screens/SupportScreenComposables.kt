/*
 * Holds reusable composable lambdas for the support screen. One is a title drawn from the brand
 * text drawable with its colors left untinted, and the other is an empty slot that draws nothing.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selderia.mobile.R
import androidx.compose.ui.graphics.Color

object SupportScreenComposables {
    val supportTitle = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_brand_text),
            contentDescription = "Acme Support",
            tint = Color.Unspecified
        )
    }
    val empty = @Composable { }
}
