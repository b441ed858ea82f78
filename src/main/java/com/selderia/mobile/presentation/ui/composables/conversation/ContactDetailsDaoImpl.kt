/*
 * Holds six prebuilt composable lambdas that callers pass into content slots. Four draw icons for
 * slots that take no receiver. Two draw body2 text and use a RowScope receiver, so they can fill
 * Row-based slots such as button content.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R

/**
 * Each lambda is one instance held by this object and is reused wherever it is passed.
 */
internal object ContactDetailsDaoImpl {

    /**
     * The icons pass a null contentDescription, so accessibility services treat them as
     * decorative.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * This is a drawable resource rather than a vector icon, so it is sized explicitly to 20 dp.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_portrait),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * No tint is given here, so the icon takes Icon's default tint rather than the primary colour.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Menu,
            contentDescription = null
        )
    }

    /**
     * The RowScope receiver makes this usable only in slots that declare that receiver.
     */
    val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.account_color),
            style = MaterialTheme.typography.body2
        )
    }

    val lambda6: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.ask_signal_for_help),
            style = MaterialTheme.typography.body2
        )
    }
}
