/*
 * Builds the settings screen as a Scaffold whose top bar pops the back stack and whose body is a
 * column of SettingsRow entries. Each row is bound to a handler object built from the
 * NavHostController or, for the last row, from the context. The handlers in this package, such as
 * NavigateToPreferencesHandler, are plain Function0 or Function1 classes, so passing one as
 * onClick hands over its invoke. The overlay permission row is the only conditional entry, and its
 * visibility comes from a state computed when the screen enters composition.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.filled.Tune
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.R

/**
 * 설정 화면
 *
 * 다른 앱 위에 그리기 권한이 없으면 권한 요청 항목을 추가로 표시한다.
 */
@Composable
fun SettingsScreen(
    navHostController: NavHostController
) {
    // The context is read from the composition because it feeds both the permission check and the
    // last row's handler.
    val context = LocalContext.current
    // Below Android 10 (API 29) the check is skipped and the permission counts as granted. On
    // newer versions Settings.canDrawOverlays decides, so the value is false on API 30 without the
    // grant. The Unit key means the value is computed only when the screen enters composition, and
    // nothing here writes it afterwards.
    val canDrawOverlaysPermissionState = remember(Unit) { mutableStateOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Settings.canDrawOverlays(context)) }

    // navigationBarsPadding keeps the content clear of the system navigation bar. The Scaffold's
    // paddingValues are applied to the Column so that the rows start below the top bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.settings)) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        // With a null contentDescription, accessibility services get no label for
                        // the back button.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(top = 16.dp)
        ) {
            // Each row receives a new handler instance on every recomposition. The Column places
            // the rows from top to bottom in the order written here.
            SettingsRow(
                icon = Icons.Filled.Notifications,
                title = stringResource(id = R.string.allow_notification),
                onClick = NavigateToNotificationSettingsHandler(navHostController)
            )
            SettingsRow(
                icon = Icons.Filled.Tune,
                title = stringResource(id = R.string.preferences),
                onClick = NavigateToPreferencesHandler(navHostController)
            )
            SettingsRow(
                icon = Icons.Filled.MusicNote,
                title = stringResource(id = R.string.ringtone),
                onClick = NavigateToPrimaryRoute(navHostController)
            )
            SettingsRow(
                icon = ImageVector.vectorResource(id = R.drawable.ic_earth),
                title = stringResource(id = R.string.language),
                onClick = NavigateToSecondaryRoute(navHostController)
            )
            SettingsRow(
                icon = ImageVector.vectorResource(id = R.drawable.ic_download),
                title = stringResource(id = R.string.storage),
                onClick = NavigateToTertiaryRoute(navHostController)
            )
            SettingsRow(
                icon = Icons.Filled.Translate,
                title = stringResource(id = R.string.translation),
                onClick = NavigateToUtilityRoute(navHostController)
            )
            SettingsRow(
                icon = Icons.Filled.Lock,
                title = stringResource(id = R.string.Password_Change),
                onClick = NavigateToChangePasswordHandler(navHostController)
            )
            SettingsRow(
                icon = Icons.Filled.People,
                title = stringResource(id = R.string.settings_users_title),
                onClick = NavigateToManageUsersHandler(navHostController)
            )
            SettingsRow(
                icon = Icons.Filled.PersonAdd,
                title = stringResource(id = R.string.inviteUser),
                onClick = NavigateToUsersInvitationsHandler(navHostController)
            )
            // This row is shown only while the stored state is false. That happens only on Android
            // 10 or later when the overlay permission was missing at first composition.
            if (!canDrawOverlaysPermissionState.value) {
                // Unlike the other rows, this row's handler is built from the context rather than
                // from the navigation controller.
                SettingsRow(
                    icon = Icons.Filled.PhoneAndroid,
                    title = stringResource(id = R.string.call_overlay_permission),
                    onClick = ActivityFinisher(context)
                )
            }
        }
    }
}
