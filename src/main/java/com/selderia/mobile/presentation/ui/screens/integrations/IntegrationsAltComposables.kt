package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R

/**
 * Same lambdas as IntegrationsComposables, but with their own keys so the two objects do not
 * clash.
 */
object IntegrationsAltComposables {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1850563124,
        false,
        ::backIcon
    )

    @JvmField
    var lambda2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        1867235807,
        false,
        ::webButtonText
    )

    @JvmStatic
    private fun backIcon(p0: Composer, p1: Int): Unit {
        // Skips the icon when unchanged, using the single-parameter mask 0xb.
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
    private fun webButtonText(p0: RowScope, p1: Composer, p2: Int): Unit {
        // Row-scoped content uses the mask 0x51 because of the extra scope parameter.
        if ((p2 and 0x51) == 16 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            Text(
                stringResource(R.string.web)
            )
        }
        return Unit
    }
}
