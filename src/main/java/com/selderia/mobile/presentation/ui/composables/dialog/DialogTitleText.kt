package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.selderia.mobile.R

/** Title of the plan dialog that ActionButton shows, centred like its phrase. */
@Composable
fun DialogTitleText() {
    Text(
        text = stringResource(R.string.pro_plan_required),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h3,
    )
}

/** Label of ActionButton's only button. */
@Composable
fun ActionText() {
    Text(
        text = stringResource(android.R.string.ok),
        style = MaterialTheme.typography.button,
    )
}
