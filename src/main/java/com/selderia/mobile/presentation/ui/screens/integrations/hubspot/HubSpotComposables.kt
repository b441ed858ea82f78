package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import A.B0_2
import A.l0_2
import K.b0_2
import K.c5_2
import K.f5_2
import K.p1_2
import V.c_2
import androidx.compose.runtime.Composable

internal object HubSpotComposables {
    /**
     * Each slot wraps its lambda with a fixed integer key and false; keep keys distinct across
     * slots.
     */
    val titleContent : @Composable () -> Unit = c_2.c(
        -889307663,
        false,
        @Composable {
            c5_2.b(
                l0_2.A(2131886493),
                style = f5_2.a_5.current.b
            )
        }
    )

    val backIconContent : @Composable () -> Unit = c_2.c(
        -881225201,
        false,
        @Composable {
            // "BACK" is the icon's text label; tint comes from the current theme value.
            p1_2.b(
                x0.c_2.b(2131230971),
                "BACK",
                tint = b0_2.a_5.current.h()
            )
        }
    )

    /**
     * Button label lambdas run with B0_2 as receiver, unlike the title and icon slots.
     */
    val primaryButtonText : @Composable B0_2.() -> Unit = c_2.c(
        -1150278204,
        false,
        @Composable {
            c5_2.b(l0_2.A(2131886497))
        }
    )

    val secondaryButtonText : @Composable B0_2.() -> Unit = c_2.c(
        271405869,
        false,
        @Composable {
            c5_2.b(l0_2.A(2131886429))
        }
    )
}
