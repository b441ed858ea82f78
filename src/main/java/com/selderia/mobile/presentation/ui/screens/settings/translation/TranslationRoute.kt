/*
 * Builds the translation settings page. It has a checkbox that turns translation on or off, a
 * button that shows the chosen language and opens the picker, and a caption underneath. The route
 * keeps no state of its own: every value it shows comes from the view model passed in, and every
 * change is written back through that view model. The back arrow pops the navigation stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.navigation.NavHostController
import androidx.compose.material.MaterialTheme
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.shared.LabeledCheckbox
import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel

/**
 * The Scaffold's content padding parameter is ignored, and the Column adds its own 20dp padding
 * instead, so the lint warning is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TranslationLanguageRoute(
	navHostController: NavHostController,
	translationPreferencesViewModel: TranslationPreferencesViewModel,
) {
	Scaffold(
		modifier = Modifier.fillMaxSize().systemBarsPadding(),
		topBar = {
			TopAppBar(
				title = TranslationRouteComposables.lambda_1,
				navigationIcon = {
					IconButton(
						onClick = { navHostController.popBackStack() },
						content = TranslationRouteComposables.lambda_2,
					)
				},
				backgroundColor = MaterialTheme.colors.background,
			)
		}) {
		Column(
			modifier = Modifier.fillMaxSize().padding(20.dp),
			verticalArrangement = Arrangement.spacedBy(16.dp),
		) {
			LabeledCheckbox(
				label = stringResource(id = 2131886866),
				checked = translationPreferencesViewModel.getTranslationEnabled().value,
				onCheckedChange = { translationPreferencesViewModel.setTranslationEnabled(it) },
				color = MaterialTheme.colors.background,
			)
			TextButton(
				onClick = NavigateToLanguageRouteAction(navHostController),
				contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
			) {
				// The button's label is the current language, so the control both shows the
				// selection and opens the page to change it.
				Text(text = translationPreferencesViewModel.getTranslatedLanguageAsString())
			}
			Text(
				text = stringResource(id = 2131886867),
				color = MaterialTheme.colors.onBackground,
				style = MaterialTheme.typography.caption,
			)
		}
	}
}
