package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

/**
 * Title and back-icon lambdas for the integrations top bar; the keys must stay unique per lambda.
 */
object IntegrationsBarComposables {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -666093915,
        false,
        ::titleText
    )

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -675788857,
        false,
        ::backIcon
    )

    @JvmStatic
    private fun backIcon(p0: Composer, p1: Int): Unit {
        // Skips the icon when unchanged and skipping is allowed.
        if ((p1 and 0xb) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            val h = MaterialTheme.colors.h()
            Icon(
                painterResource(R.drawable.ic_arrow_back),
                "back",
                tint = h
            )
        }
        return Unit
    }

    @JvmStatic
    private fun titleText(p0: Composer, p1: Int): Unit {
        // Skips the title when unchanged and skipping is allowed.
        if ((p1 and 0xb) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            var style = MaterialTheme.typography.b
            Text(
                stringResource(R.string.integrations),
                style = style
            )
        }
        return Unit
    }
}
