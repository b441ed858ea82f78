/*
 * Fills a sign-up button row with a small progress spinner while the view model reports loading,
 * and with the continue label otherwise.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel

@Composable
fun RowScope.SignUpButtonContent(
    signUpViewModel: SignUpViewModel,
) {
    // Reading the value during composition picks between spinner and label again on each
    // recomposition.
    if (signUpViewModel.isLoading.value) {
        CircularProgressIndicator(modifier = Modifier.size(22.0f.dp), strokeWidth = 2.0f.dp)
    } else {
        Text(text = stringResource(R.string.continue_button))
    }
}
