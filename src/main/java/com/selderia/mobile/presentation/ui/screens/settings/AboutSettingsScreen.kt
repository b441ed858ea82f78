/*
 * Builds the About settings page as a full-screen scaffold. The top bar has a back arrow and a
 * title, and the body lists two rows that open the terms and privacy pages in a browser, followed
 * by a version label. The screen reads the Android Context once during composition and passes it
 * to the body lambda, which hands it to each row's click action. The top bar and body come from
 * functions that return composable lambdas, so they can be passed straight into the scaffold's
 * slots.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.navigation.NavHostController

import com.selderia.mobile.R

@Composable
fun AboutSettingsScreen(navHostController: NavHostController) {
    // LocalContext.current can only be read inside composition, so it is read here and the body
    // lambda captures this value.
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = AboutSettingsContentLambda(navHostController),
        content = AboutSettingsListLambda(context),
    )
}

/**
 * Top bar slot: the back arrow from SettingsScaffoldContent2 pops the back stack, and the bar's
 * background matches the theme background so it blends with the page.
 */
internal fun AboutSettingsContentLambda(navHostController: NavHostController): @Composable () -> Unit = {
    TopAppBar(
        title = { Text(text = "About") },
        navigationIcon = SettingsScaffoldContent2(navHostController),
        backgroundColor = MaterialTheme.colors.background,
    )
}

/**
 * The PaddingValues that the scaffold passes in are not used here; the column applies its own 16
 * dp top padding instead.
 */
internal fun AboutSettingsListLambda(context: Context): @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize().padding(top = 16.dp),
    ) {
        // Row titles come from string resources, and each click action reads its link from
        // resources only when the row is tapped.
        SettingsRow(
            icon = Icons.Filled.Book,
            title = stringResource(R.string.terms_and_conditions),
            onClick = OpenTermsUrlAction(context),
        )
        SettingsRow(
            icon = Icons.Filled.PrivacyTip,
            title = stringResource(R.string.privacy_policy),
            onClick = OpenPrivacyPolicyUrlAction(context),
        )
        // The version label is a literal string in this file, shown centred at 80% opacity of the
        // onBackground colour.
        Text(
            text = "v4.4.8",
            modifier = Modifier
                .padding(vertical = 10.dp)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.8f),
            style = MaterialTheme.typography.body2,
        )
    }
}
