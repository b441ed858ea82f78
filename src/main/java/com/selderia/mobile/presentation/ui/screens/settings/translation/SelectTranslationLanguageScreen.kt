/*
 * Lists the translation languages the user can pick from and saves the choice. When the screen
 * first appears it asks the view model to fetch the available languages, then draws whatever state
 * that request is in: placeholder rows while loading, a retry panel on failure, or one row per
 * language on success. Picking a language saves its code and returns to the previous screen. The
 * list itself takes plain state and callbacks rather than the view model.
 */
package com.selderia.mobile.presentation.ui.screens.settings.translation

import androidx.navigation.NavController
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.selderia.mobile.presentation.viewmodels.UiResult as UiState
import com.selderia.mobile.presentation.viewmodels.settings.translation.TranslationPreferencesViewModel
import translation.model.TranslationLanguage

@Composable
fun SelectTranslationLanguageScreen(
	navController: NavController,
	translationPreferencesViewModel: TranslationPreferencesViewModel,
) {
	// Load available languages when the screen is shown.
	LaunchedEffect(true) {
		translationPreferencesViewModel.getAvailableLanguages()
	}

	Scaffold(
		modifier = Modifier.fillMaxSize().systemBarsPadding(),
		topBar = {
			TopAppBar(
				title = TranslationScreenComposables.lambda_1,
				navigationIcon = {
					IconButton(
						onClick = { navController.popBackStack() },
						content = TranslationScreenComposables.lambda_2,
					)
				},
				backgroundColor = MaterialTheme.colors.background,
			)
		},
	) {
		SelectTranslationLanguageContent(
			availableLanguagesState = translationPreferencesViewModel.getAvailableLanguagesState().value,
			getAvailableLanguages = translationPreferencesViewModel::getAvailableLanguages,
			onLanguageSelected = { translationLanguage ->
				translationPreferencesViewModel.setTranslationLanguage(translationLanguage.code)
				navController.popBackStack()
			},
		)
	}
}

@Composable
fun SelectTranslationLanguageContent(
	modifier: Modifier = Modifier,
	availableLanguagesState: UiState<List<TranslationLanguage>>,
	getAvailableLanguages: () -> Unit,
	onLanguageSelected: (TranslationLanguage) -> Unit,
) {
	LazyColumn(modifier = modifier) {
		// The outer branch groups Failure with Success and the inner one splits them again; both
		// else branches draw nothing, so any other state shows an empty list.
		when (availableLanguagesState) {
			is UiState.Failure,
			is UiState.Success,
			-> {
				when (availableLanguagesState) {
					is UiState.Failure -> {
						item {
							LanguageListContent(
								error = availableLanguagesState,
								onTryAgain = { getAvailableLanguages() },
							)
						}
					}
					is UiState.Success -> {
						// A null success value is shown as an empty list instead of throwing.
						val values = availableLanguagesState.value.orEmpty()
						items(values) { language ->
							LanguageItemsContent(
								language = language,
								onLanguageSelected = onLanguageSelected,
							)
						}
					}
					else -> Unit
				}
			}
			UiState.Loading -> {
				// Ten placeholder rows are drawn while loading, however many languages eventually
				// arrive.
				items(count = 10, itemContent = TranslationScreenComposables.lambda_3)
			}
			else -> Unit
		}
	}
}
