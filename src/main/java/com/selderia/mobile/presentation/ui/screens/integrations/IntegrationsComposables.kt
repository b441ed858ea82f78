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
 * Shared composable lambdas for the integrations screen; the fixed keys identify each lambda to
 * Compose and must stay unique.
 */
object IntegrationsComposables {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -718512212,
        false,
        ::backIcon
    )

    @JvmField
    var lambda2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        971594583,
        false,
        ::webButtonText
    )

    @JvmStatic
    private fun backIcon(p0: Composer, p1: Int): Unit {
        // The mask 0xb tests the changed bits for a single-parameter lambda; a value of 2 means
        // unchanged.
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
        // RowScope lambdas use the mask 0x51 against 16 because the scope parameter adds changed
        // bits.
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
