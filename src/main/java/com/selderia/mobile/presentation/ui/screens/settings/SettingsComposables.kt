package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * Holds composable lambdas as fixed values so the same instances are passed to slots on every use
 * instead of new lambdas being built at each call site.
 */
internal object SettingsComposables {
    val titleText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.settings))
    }

    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = L.o_2.a(),
            contentDescription = "back",
            modifier = Modifier.size(24.dp),
            tint = K.b0_2.a_5.current.h()
        )
    }

    /**
     * RowScope receiver matches the content slot of TextButton and other button rows.
     */
    val saveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Save")
    }

    /**
     * Style comes from the current composition locals, so it follows theme changes.
     */
    val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "OK", style = K.f5_2.a_5.current.j.copy(color = K.b0_2.a_5.current.j()))
    }

    val bodyText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            style = K.f5_2.a_5.current.i.copy(fontWeight = F0.z_2.B, textAlign = TextAlign.Center)
        )
    }

    val checkItemBox: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_check_circle_24),
                contentDescription = "check",
                modifier = Modifier.size(48.dp),
                tint = AppColors.green
            )
        }
    }

    /**
     * Same content as okButtonLabel, kept as its own value; contentRow uses this one.
     */
    val confirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "OK", style = K.f5_2.a_5.current.j.copy(color = K.b0_2.a_5.current.j()))
    }

    val contentRow: @Composable () -> Unit = {
        Row(modifier = Modifier.padding(8.dp)) {
            // The button does nothing when tapped, because the shared EmptyAction2 object is its
            // click handler.
            TextButton(onClick = EmptyAction2, modifier = Modifier.fillMaxWidth(), content = confirmButtonLabel)
        }
    }

    /**
     * Same text and style as bodyText, kept as a separate value.
     */
    val bodyTextAlt: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            style = K.f5_2.a_5.current.i.copy(fontWeight = F0.z_2.B, textAlign = TextAlign.Center)
        )
    }

    /**
     * Same icon box as checkItemBox: a 48dp check icon tinted green and centred across the full
     * width.
     */
    val checkItemRow: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_check_circle_24),
                contentDescription = "check",
                modifier = Modifier.size(48.dp),
                tint = AppColors.green
            )
        }
    }
}
