/*
 * Builds the navigation drawer's content as one vertical column: a profile header, a
 * do-not-disturb switch, a scrolling menu of destinations, a version label and a logout button.
 * DrawerContent holds no state of its own. The caller supplies the user data and the
 * do-not-disturb flag, and it receives taps through onLogoutClick and onDoNotDisturbClick. Menu
 * taps navigate through the given NavHostController, and userRole chooses the Settings target and
 * whether the admin-only Channels and Integrations entries appear. The Support entry builds a
 * contact route from the first entry of the support list, or shows a toast when no usable contact
 * exists.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bedtime
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.LogoutButton
import com.selderia.mobile.presentation.ui.composables.items.TitledIconButton
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import androidx.navigation.NavHostController
import contact.dto.ContactDetails

/**
 * userDoNotDisturb is only displayed here, so the caller owns that flag and must flip it in
 * response to onDoNotDisturbClick. A null userRole hides the admin entries and turns Settings into
 * a no-op.
 */
@Composable
fun DrawerContent(
    modifier: Modifier = Modifier,
    userName: String,
    userFamilyName: String,
    userAvatar: String,
    userDoNotDisturb: Boolean,
    navHostController: NavHostController,
    onLogoutClick: () -> Unit,
    onDoNotDisturbClick: () -> Unit,
    yobiSupport: List<ContactDetails>,
    unreadTasks: Boolean = false,
    businessName: String,
    userRole: UserRole?
) {
    // The context is read during composition because the Support click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val typography = MaterialTheme.typography
    val colors = MaterialTheme.colors
    Column(modifier = modifier.fillMaxSize()) {
        // The header takes one share of the height left after the unweighted children (the switch
        // row, the version text and the logout button), and the menu takes two. For example, 600dp
        // left over gives 200dp to the header and 400dp to the menu.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The content is pinned to the bottom of the header box, so the avatar and names sit
            // right above the do-not-disturb row however tall the box grows.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tapping the avatar opens the profile route, the same destination as the name
                // below it and the Profile menu entry.
                Avatar(
                    modifier = Modifier.clickable {
                        navHostController.navigate(NavigationRoutes.ProfileRoute.route)
                    },
                    firstName = "",
                    lastName = "",
                    imageUrl = userAvatar,
                    size = 82f
                )
                // The name is the two parts joined by one space, so an empty family name leaves a
                // trailing space, for example "Ana" and "" gives "Ana ".
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp)
                        .clickable {
                            navHostController.navigate(NavigationRoutes.ProfileRoute.route)
                        },
                    text = "$userName $userFamilyName",
                    style = typography.subtitle1.copy(color = colors.onBackground)
                )
                // The business name uses medium alpha on the background color, so it reads as
                // secondary to the name above.
                Text(
                    text = businessName,
                    style = typography.body2.copy(
                        color = colors.onBackground.copy(alpha = ContentAlpha.medium)
                    )
                )
            }
        }
        // This row has no weight, so it keeps its natural height and is measured before the header
        // and the menu split the rest.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = dimensionResource(2131165641)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.Bedtime,
                contentDescription = "",
                tint = colors.primary,
            )
            Text(
                text = stringResource(2131886330),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                style = typography.body1.copy(color = colors.onBackground)
            )
            // The new checked value is ignored and the switch only signals the caller. It stays
            // where userDoNotDisturb puts it until the caller passes back a changed flag.
            Switch(
                checked = userDoNotDisturb,
                onCheckedChange = { onDoNotDisturbClick() },
                modifier = Modifier
                    .size(32.dp)
                    .padding(start = 10.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = colors.primary,
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color(0xFFE2E5ED),
                    uncheckedTrackAlpha = 1f
                )
            )
        }
        // Scrolling keeps every entry reachable when the entries are taller than this column's
        // two-share height, such as the five admin entries on a short screen.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .weight(2f)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            TitledIconButton(
                title = "Profile",
                iconId = R.drawable.rounded_account_circle_24,
                tint = AppColors.blue,
                onClick = {
                    navHostController.navigate(NavigationRoutes.ProfileRoute.route)

                }
            )
            // Admins go to SettingRoute and users go to GeneralSettingsRoute. For any other value,
            // including null, the tap does nothing.
            TitledIconButton(
                title = "Settings",
                iconId = R.drawable.rounded_settings_24,
                tint = AppColors.blue,
                onClick = {
                    if (userRole == UserRole.ADMIN)
                        navHostController.navigate(NavigationRoutes.SettingRoute.route)
                    else if (userRole == UserRole.USER)
                        navHostController.navigate(NavigationRoutes.GeneralSettingsRoute.route)
                }
            )
            // These two entries are composed only for admins, so other roles never see them.
            if (userRole == UserRole.ADMIN) {
                TitledIconButton(
                    title = "Channels",
                    iconId = R.drawable.bubble_chart_arrow_up_24,
                    tint = AppColors.blue,
                    onClick = {
                        navHostController.navigate(NavigationRoutes.ChannelsRoute.route)
                    }
                )
                TitledIconButton(
                    title = "Integrations",
                    iconId = R.drawable.baseline_hub_24,
                    tint = AppColors.blue,
                    onClick = {
                        navHostController.navigate(NavigationRoutes.IntegrationsRoute.route)
                    }
                )
            }

            // Only the first support contact is ever used. Later contacts are ignored even if the
            // first one has no channels.
            TitledIconButton(
                title = "Support",
                iconId = R.drawable.outline_info_24,
                tint = AppColors.blue,
                onClick = {
                    if (yobiSupport.isNotEmpty() && yobiSupport.first().channels.any()) {
                        Log.d("MainDrawer", yobiSupport.first().contactId)
                        // Opens the first support contact: <contact route>/contacts/<id>/<first identifier>
                        navHostController.navigate(
                            NavigationRoutes.ContactRoute.route
                            + "/contacts/"
                            + yobiSupport.first().contactId
                            + "/"
                            + yobiSupport.first().channels.first().getChannelValue()
                        )
                    } else {
                        // When the guard fails, a short toast is shown and no navigation happens.
                        Toast.makeText(context, "No Yobi Support Contact was found!", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }

        // The version label has no weight, so it sits at a fixed height between the scrolling menu
        // and the logout button.
        Text(
            "v4.4.8",
            Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .align(Alignment.CenterHorizontally),
            color = colors.onSurface.copy(alpha = 0.8f),
            style = typography.body2,
        )

        // The logout button comes last, at the bottom of the drawer, and the caller's handler is
        // passed to it unchanged.
        LogoutButton(onLogoutClick)
    }
}
