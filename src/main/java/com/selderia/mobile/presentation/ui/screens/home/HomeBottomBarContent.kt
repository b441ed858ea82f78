/*
 * Builds the home screen body: a four-tab bottom navigation bar with badge counts, wrapping the
 * main navigation graph, a connection-status strip, a live-chat button and, while no business name
 * is set, a business-name dialog. Every value that can change is read from a Compose State holder
 * inside invoke, so the content recomposes when badge counts, connection status or business-name
 * validation change. Two controllers are used: bottomSheetNavController drives the main graph, and
 * navHostController is the parent passed to thread opening, live chat and the nav graph. Callbacks
 * are passed as small callable objects that carry their own dependencies.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import validation.BusinessNameState
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.showBusinessNameDialog
import com.selderia.mobile.presentation.ui.screens.home.FABBottomNavigationBar
import com.selderia.mobile.presentation.ui.composables.shared.ConnectionStatus
import com.selderia.mobile.presentation.ui.screens.home.OpenLiveChatButton
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.navigation.graphs.mainNavGraph
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import contact.dto.ContactDetails
import kotlinx.coroutines.CoroutineScope
import inbox.MessagesCountData
import models.BottomNavItem

/**
 * Implementing the composable function type lets an instance be passed directly wherever content
 * that receives padding is expected.
 */
class HomeBottomBarContent(
    private val messagesBadge: State<MessagesCountData>,
    private val teamMessagesBadge: State<Int>,
    private val bottomSheetNavController: NavHostController,
    private val navHostController: NavHostController,
    private val homeViewModel: HomeViewModel,
    private val scaffoldState: ScaffoldState,
    private val isBusinessNameSet: State<Boolean>,
    private val scope: CoroutineScope,
    private val connectionStatusState: State<Boolean>,
    private val yobiSupport: List<ContactDetails>,
    private val context: Activity
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Reading .value inside the composable subscribes this composition to the unread-message
        // badge, so the Home tab count refreshes when it changes.
        var homeBadge = messagesBadge.value
        // List order fixes the tab order. Only Home and the team tab show live counts; Chat and
        // Integrations always pass 0. Titles and icons are resolved from resources on each
        // composition.
        val bottomNavItems =
            listOf(
                BottomNavItem(
                    title = stringResource(id = R.string.home),
                    route = NavigationRoutes.HomeRoute.route,
                    selectedIcon = ImageVector.vectorResource(R.drawable.home_fill_icon),
                    unselectedIcon = ImageVector.vectorResource(R.drawable.home_outline_icon),
                    badgeCount = homeBadge.getCount(),
                ),
                BottomNavItem(
                    title = stringResource(id = R.string.chat),
                    route = NavigationRoutes.TeamChatRoute.route,
                    selectedIcon = ImageVector.vectorResource(R.drawable.chat_fill_icon),
                    unselectedIcon = ImageVector.vectorResource(R.drawable.chat_outline_icon),
                    badgeCount = 0,
                ),
                BottomNavItem(
                    title = stringResource(id = R.string.home_integrations),
                    route = NavigationRoutes.IntegrationsRoute.route,
                    selectedIcon = ImageVector.vectorResource(R.drawable.hub_fill_icon),
                    unselectedIcon = ImageVector.vectorResource(R.drawable.hub_outline_icon),
                    badgeCount = 0,
                ),
                BottomNavItem(
                    title = stringResource(id = R.string.team_chat_title),
                    route = NavigationRoutes.TeamChatHomeRoute.route,
                    selectedIcon = ImageVector.vectorResource(R.drawable.team_fill_icon),
                    unselectedIcon = ImageVector.vectorResource(R.drawable.team_outline_icon),
                    badgeCount = teamMessagesBadge.value,
                ),
            )

        // The bar applies the scaffold padding and gets the message-request and open-thread
        // actions, which share homeViewModel with the dialog below.
        FABBottomNavigationBar(
            bottomNavItems = bottomNavItems,
            bottomSheetNavController = bottomSheetNavController,
            navController = navHostController,
            modifier = Modifier.padding(paddingValues),
            requestMessages = BottomSheetResultHandler(bottomSheetNavController, homeViewModel),
            openMessageAction = OpenThreadAction(navHostController, homeViewModel),
        ) {
            // The weight with fill = true makes this box take all the space the bar's layout
            // leaves after its other children, so the graph fills the screen above the bar.
            Box(
                Modifier
                    .weight(1f, true),
            ) {
                // Intercepts back presses while the drawer is open
                BackHandler(
                    scaffoldState.drawerState.isOpen,
                    LaunchScaffoldSnackbarAction(scope, scaffoldState),
                )

                // The dialog stays in the composition only while the business name is unset; once
                // the state turns true it disappears on the next recomposition.
                if (!isBusinessNameSet.value) {
                    // Holds the field's current text so the dialog shows what the user has typed
                    // so far.
                    val newBusinessName = homeViewModel.businessName.value
                    // Error text appears only when validation reports TAKEN and the field has
                    // text; for example, an empty field with a stale TAKEN result shows no error.
                    val businessNameError =
                        if (homeViewModel.businessNameValidation.value == BusinessNameState.TAKEN &&
                            homeViewModel.businessName.value.isNotEmpty()
                        ) {
                            // Resolves the already-taken message from resources so it follows the
                            // device language.
                            stringResource(id = R.string.business_name_already_taken)
                        } else {
                            ""
                        }

                    // Passes the field setter and the update method, the error text, a flag that
                    // is true only for a non-blank name with VALID validation, and the in-progress
                    // state of the update.
                    showBusinessNameDialog(
                        onDismiss = EmptyAction,
                        newBusinessName = newBusinessName,
                        homeViewModel::setBusinessNameField,
                        homeViewModel::updateBusinessName,
                        businessNameError,
                        homeViewModel.businessName.value.isNotBlank() &&
                            homeViewModel.businessNameValidation.value == BusinessNameState.VALID,
                        homeViewModel.isUpdatingBusinessNameState.value,
                    )
                }

                // The outer box lets the live-chat button overlay the column, anchored at the
                // bottom start with 10 dp start and 16 dp bottom padding.
                Box(
                    Modifier.fillMaxSize(),
                ) {
                    // The column stacks the connection strip above the navigation graph, which
                    // takes the remaining height.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // init and display connection status
                        ConnectionStatus(modifier = Modifier.fillMaxWidth(), connectionStatusState.value)

                        // init Main App Navigation Graph
                        mainNavGraph(
                            mainNavController = bottomSheetNavController,
                            bottomSheetParentNavController = navHostController,
                            homeViewModel = homeViewModel,
                        )
                    }

                    // Button to open live chat
                    OpenLiveChatButton(
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 10.dp, bottom = 16.dp),
                        OpenYobiSupportAction(yobiSupport, navHostController, context),
                        0,
                    )
                }
            }
        }
    }
}
