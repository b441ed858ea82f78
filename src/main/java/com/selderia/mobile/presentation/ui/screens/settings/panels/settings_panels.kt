/*
 * Binds navigation destinations to existing screen composables, each function taking the
 * NavHostController and handing it on with no state of its own. Screens that need a view model get
 * it in one of two ways: hiltViewModel() gives one scoped to this destination's back stack entry,
 * and navController.previousEntryViewModel() gives one whose type Kotlin infers from the receiving
 * parameter. Several destinations show the same screen, so a change to one target screen reaches
 * every function here that calls it. The file-wide OptIn lets these calls use experimental
 * Compose, Material and Accompanist APIs without annotating each function.
 */
@file:OptIn(
    androidx.compose.material.ExperimentalMaterialApi::class,
    androidx.compose.foundation.ExperimentalFoundationApi::class,
    androidx.compose.animation.ExperimentalAnimationApi::class,
    androidx.compose.ui.ExperimentalComposeUiApi::class,
    androidx.compose.foundation.layout.ExperimentalLayoutApi::class,
    com.google.accompanist.permissions.ExperimentalPermissionsApi::class,
)

package com.selderia.mobile.presentation.ui.screens.settings.panels

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModel
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModelOrNull
import com.selderia.mobile.presentation.ui.navigation.previousEntryViewModel
import com.selderia.mobile.presentation.ui.navigation.stringArgument
import com.selderia.mobile.presentation.ui.screens.ChangeProfilePasswordScreen
import com.selderia.mobile.presentation.ui.screens.EditProfileScreen
import com.selderia.mobile.presentation.ui.screens.EditUserScreen
import com.selderia.mobile.presentation.ui.screens.settings.AboutSettingsScreen
import com.selderia.mobile.presentation.ui.screens.settings.ChannelsScreen
import com.selderia.mobile.presentation.ui.screens.settings.ImportContactsSettingsScreen
import com.selderia.mobile.presentation.ui.screens.settings.ManageUserScreen
import com.selderia.mobile.presentation.ui.screens.settings.NotificationsSettingsScreen
import com.selderia.mobile.presentation.ui.screens.settings.PhoneChannelScreen
import com.selderia.mobile.presentation.ui.screens.settings.generalsettings.RingtoneSettingsScreen
import com.selderia.mobile.presentation.ui.screens.settings.preferences.SelectPhoneNumberScreen
import com.selderia.mobile.presentation.ui.screens.settings.snippets.SnippetsSettingsScreen
import com.selderia.mobile.presentation.ui.screens.settings.users.InviteUserScreen

// Destinations the main graph names under this package: each shows the screen that exists for
// its route (see NavigationRoutes for the route each graph entry stands for).

@Composable
fun SignOutPanelScreen(navController: NavHostController) {
    // This is the same ringtone screen that DividerSettingsPanelScreen shows, so both destinations
    // render identical content.
    RingtoneSettingsScreen(navHostController = navController)
}

@Composable
fun DividerSettingsPanelScreen(navController: NavHostController) {
    RingtoneSettingsScreen(navHostController = navController)
}

@Composable
fun ArchivedChatsPanelScreen(navController: NavHostController) {
    // The view model is not created here but fetched through the controller, so this screen relies
    // on what previousEntryViewModel returns. ChannelsPanelScreen makes the same call.
    PhoneChannelScreen(navHostController = navController, channelsViewModel = navController.previousEntryViewModel())
}

@Composable
fun ChannelsSettingsPanelScreen(navController: NavHostController) {
    // hiltViewModel() gives ChannelsScreen a view model owned by this destination's entry. It is
    // kept across recompositions and cleared when the entry leaves the back stack.
    ChannelsScreen(navHostController = navController, channelsViewModel = hiltViewModel())
}

@Composable
fun ChannelsPanelScreen(navController: NavHostController) {
    PhoneChannelScreen(navHostController = navController, channelsViewModel = navController.previousEntryViewModel())
}

@Composable
fun ScheduledTasksPanelScreen(navController: NavHostController) {
    SnippetsSettingsScreen(navHostController = navController)
}

@Composable
fun SyncPanelScreen(navController: NavHostController) {
    ImportContactsSettingsScreen(navHostController = navController)
}

@Composable
fun SettingsNotificationsPanelScreen(navController: NavHostController) {
    // Uses the same entry-scoped hiltViewModel() pattern, passed under the parameter name model.
    NotificationsSettingsScreen(navHostController = navController, model = hiltViewModel())
}

@Composable
fun VectorDbEmbeddingPanelScreen(navController: NavHostController) {
    // The name is fully qualified because AddUsersScreen isn't imported. The screen takes only the
    // controller.
    com.selderia.mobile.presentation.ui.screens.settings.AddUsersScreen(navHostController = navController)
}

/** The invite form, opened from the invitations list. */
@Composable
fun InviteUserPanelScreen(navController: NavHostController) {
    InviteUserScreen(navHostController = navController)
}

@Composable
fun PanelsPermissionsPanelScreen(navController: NavHostController) {
    ManageUserScreen(navHostController = navController)
}

@Composable
fun PanelChangePasswordScreen(navController: NavHostController) {
    // The password change reuses the profile view model fetched through the controller, which is
    // the same call EditProfilePanelScreen makes.
    ChangeProfilePasswordScreen(profileViewModel = navController.previousEntryViewModel(), navHostController = navController)
}

@Composable
fun AboutPanelScreen(navController: NavHostController) {
    AboutSettingsScreen(navHostController = navController)
}

@Composable
fun EditProfilePanelScreen(navController: NavHostController) {
    EditProfileScreen(navHostController = navController, profileViewModel = navController.previousEntryViewModel())
}

@Composable
fun ProfilePanelScreen(navController: NavHostController) {
    // Shows the same EditProfileScreen as above but with a fresh entry-scoped view model, so
    // unlike EditProfilePanelScreen it doesn't reach through the controller for its state.
    EditProfileScreen(navHostController = navController, profileViewModel = hiltViewModel())
}

@Composable
fun SyncSettingsPanelScreen(navController: NavHostController) {
    // The phone number choice takes its preferences view model through the controller, while
    // NetworkPanelScreen shows the same screen with its own hiltViewModel().
    SelectPhoneNumberScreen(navController = navController, preferencesViewModel = navController.previousEntryViewModel())
}

@Composable
fun MessagesPanelScreen(navController: NavHostController) {
    EditUserScreen(navHostController = navController)
}
