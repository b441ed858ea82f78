/*
 * Builds the import-contacts settings screen: a scaffold with a title and back button in the top
 * bar, and a column of three settings rows below it. On first composition it starts collecting the
 * view model's event flow with a collector that shares this screen's context and scaffold state,
 * so events the view model emits open URLs or show snackbars here. The first row navigates to the
 * device-contacts import route, and the other two hand their clicks to action objects built from
 * the view model.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.ImportContactSettingViewModel

@Composable
fun ImportContactsSettingsScreen(
    navHostController: NavHostController,
    importContactSettingViewModel: ImportContactSettingViewModel = hiltViewModel()
) {
    // This is remembered across recompositions, and the same instance goes to both the Scaffold
    // and the event collector, so snackbars appear in this scaffold.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves, which ends the collection.
    LaunchedEffect(key1 = Unit) {
        importContactSettingViewModel.eventFlow.collect(
            ImportContactSettingsEventCollector(
                context = context,
                scaffoldState = scaffoldState
            )
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    TitleContent()
                },
                navigationIcon = {
                    ImportContactSettingsTopBarContent(navHostController)
                },
                backgroundColor = MaterialTheme.colors.primary
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                SettingsRow(
                    title = stringResource(id = R.string.pages),
                    icon = painterResource(id = R.drawable.contain),
                    color = Color.Unspecified,
                    onClick = { navHostController.navigate(NavigationRoutes.ImportDeviceContactsRoute.route) }
                )
                // Clicks go to an action object that holds the view model, and any resulting URL
                // or message reaches the user through the event flow collected above.
                SettingsRow(
                    title = stringResource(id = R.string.source_code),
                    icon = painterResource(id = R.drawable.github),
                    color = Color.Unspecified,
                    onClick = ImportContactSettingLaunchAction(importContactSettingViewModel)
                )
                SettingsRow(
                    title = stringResource(id = R.string.any_problems),
                    icon = painterResource(id = R.drawable.error_data),
                    color = Color.Unspecified,
                    onClick = ImportContactSettingSyncAction(importContactSettingViewModel)
                )
            }
        }
    )

}
