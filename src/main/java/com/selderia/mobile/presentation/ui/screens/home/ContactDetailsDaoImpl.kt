/*
 * Holds five composable content lambdas: back, message, call and delete icons and an erase label.
 * They are kept as mutable JVM fields, so Java-side callers read them as plain static fields and
 * any caller can replace them.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

object ContactDetailsDaoImpl {
    /**
     * The back arrow is 24dp and tinted with the theme's primary colour. The arguments are
     * positional: painter, description, modifier and tint.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_back_arrow),
            "back",
            Modifier.size(24.dp),
            MaterialTheme.colors.primary
        )
    }
    /**
     * Color.Unspecified leaves the drawable's own colours untinted, and no size modifier is set
     * here.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_message),
            "message",
            tint = Color.Unspecified
        )
    }
    /**
     * This icon is drawn at 32dp, larger than the 24dp back arrow, and is also left untinted.
     */
    @JvmField
    var lambda3: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_call),
            "Call",
            Modifier.size(32.dp),
            Color.Unspecified
        )
    }
    /**
     * Because of the RowScope receiver, this lambda fits only where a RowScope content slot is
     * expected, such as a button's content.
     */
    @JvmField
    var lambda4: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.erase))
    }
    @JvmField
    var lambda5: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_delete),
            "Erase",
            tint = Color.Unspecified
        )
    }
}
