/*
 * HomeScreen builds the home UI: a modal bottom sheet that wraps a Scaffold, whose drawer and body
 * are drawn by HomeDrawerContent and HomeScaffoldContent. It collects the view model's flows into
 * Compose state and asks for runtime permissions on first composition. For each permission in the
 * view model's dialog queue it shows a confirm dialog. It gives the view model callbacks that open
 * the drawer and show or hide the sheet through this composable's coroutine scope, and it handles
 * one-shot events from model.events. Arguments on the outer back stack entry can send the user to
 * a dialer route or to team chat, and scaffoldState, modalBottomSheetState and isLogoutLoading are
 * shared with the child composables.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog
import com.selderia.mobile.presentation.ui.composables.dialog.showDrawOverAppsDialog
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetContent
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.LifecycleDisposableEffect
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeUiEvent
import com.selderia.mobile.presentation.ui.screens.home.openSettings
import kotlinx.coroutines.launch
import inbox.MessagesCountData

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun HomeScreen(
    navHostController: NavHostController, model: HomeViewModel = viewModel()
) {

    // Read again on every recomposition and drawn as dialogs further down, so dismissing an entry
    // in the view model removes its dialog.
    val permissionsQueue = model.getVisiblePermissionDialogQueue()

    // Each permission with its grant flag goes to enqueuePermissionDialog, which decides whether
    // it joins the dialog queue. The same launcher is used again from a dialog to re-request a
    // single permission, so a second denial comes back through this callback.
    val permissionResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { perms ->
        perms.forEach { (permission, isGranted) ->
            model.enqueuePermissionDialog(permission, isGranted)
        }
    }

    // Separate from navHostController and drives navigation inside the scaffold content; the
    // argument handling below resets it to its start destination before moving it.
    val bottomSheetNavController = rememberNavController()

    val modalBottomSheetState = model.getModalBottomSheetState()


    val scaffoldState: ScaffoldState = rememberScaffoldState()

    val user = model.getUserState().collectAsState(initial = null)

    val businessName = model.getBusinessNameFlow().collectAsState(initial = "")

    val isBusinessNameSet = model.getIsBusinessNameSetFlow().collectAsState(initial = true)

    val isSupportedTenant =
        user.value?.tenantCreatedDt?.isAfter(model.getOnboardingProcessDate()) ?: true

    val yobiSupportId = model.getYobiSupportId()

    val ctx = LocalContext.current
    // Precondition: the composition context must itself be an Activity, or this cast throws
    // ClassCastException.
    val mActivity = ctx as Activity

    /**
     *  Message badge
     * */
    val messagesBadgeCount = model.getMessageBadgeCount().collectAsState(
        initial = MessagesCountData.default()
    )

    val teamMessagesBadgeCount = model.getTeamMessagesBadgeCount().collectAsState(initial = 0)

    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()

    /**
     * Connectivity status
     * */
    val connectionStatusState =
        model.getConnectionStatus().collectAsState(model.getConnectionStatus().value)

    // Shared with HomeDrawerContent; the OpenTeam and OpenSettings events reset it to false, and
    // while it is true a progress dialog with an empty dismiss handler is shown.
    val isLogoutLoading = remember {
        mutableStateOf(false)
    }

    // Read once when first composed; changes to the overlay setting are not picked up while this
    // composable stays in composition.
    val canDrawOverlays by remember(Unit) { mutableStateOf(Settings.canDrawOverlays(mActivity)) }

    // Below API 33 the set stays empty and the launcher still runs; its callback then gets no
    // entries, so nothing is enqueued. On API 33 and up only permissions not yet granted are
    // requested.
    LaunchedEffect(true) {

        val permissionsToRequest = mutableSetOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    mActivity, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
            }

            if (ContextCompat.checkSelfPermission(
                    mActivity, Manifest.permission.READ_MEDIA_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_AUDIO)
            }
        }
        permissionResultLauncher.launch(
            permissionsToRequest.toTypedArray()
        )

    }

    // Acts only when the sheet type is hidden while the sheet state reports visible, and then
    // calls show().
    LaunchedEffect(Unit) {
        if (model.getBottomSheetTypeState().value == BottomSheetState.BottomSheetHidden) {
            if (modalBottomSheetState.isVisible) {
                modalBottomSheetState.show()
            }
        }
    }

    // drawerState.open() is a suspend function, so the callback launches in the remembered scope.
    // It hides the soft keyboard before opening, and it is registered again only if the model
    // instance changes.
    LaunchedEffect(model) {
        model.setOpenDrawerCallback {
            coroutineScope.launch {
                keyboardController?.hide()
                scaffoldState.drawerState.open()
            }
        }
    }

    // show() and hide() suspend, so each callback launches its own coroutine; the pair is
    // registered again whenever the model or the sheet state object changes.
    LaunchedEffect(model, modalBottomSheetState) {
        model.setBottomSheetCallbacks(
            {
                coroutineScope.launch {
                    modalBottomSheetState.show()
                }
            }, {
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
            })
    }

    // The collector handles one event at a time, and showSnackbar suspends until the snackbar is
    // gone, so events that follow a snackbar wait until then.
    LaunchedEffect(true) {
        model.events.collect {
            when (it) {
                is HomeUiEvent.ShowSnackBar -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        it.message
                    )
                }

                is HomeUiEvent.OpenTeam -> {
                    // Clears the loading flag, starts MainActivity and finishes this activity.
                    isLogoutLoading.value = false
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            MainActivity::class.java
                        )
                    )
                    mActivity.finish()
                }

                is HomeUiEvent.OpenSettings -> {
                    // Clears the loading flag and reports the failed logout in a snackbar.
                    isLogoutLoading.value = false
                    scaffoldState.snackbarHostState.showSnackbar("Couldn't logout please retry")
                }

                is HomeUiEvent.OpenDialer -> {
                    // Acts like back: an open drawer is closed, otherwise the activity finishes.
                    if (scaffoldState.drawerState.currentValue == DrawerValue.Open) {
                        scaffoldState.drawerState.close()
                    } else {
                        mActivity.finish()
                    }
                }
                else -> {}
            }
        }
    }

    LaunchedEffect(navHostController) {
        // Both values come from the outer back stack entry's arguments bundle and are null when
        // absent.
        val screenArgValue =
            navHostController.currentBackStackEntry?.arguments?.getString("main_screen_arg")
        val phoneNumber =
            navHostController.currentBackStackEntry?.arguments?.getString("main_screen_data_arg")

        if (screenArgValue == NavigationRoutes.MainScreenArg.route()) {
            if (phoneNumber != null) {
                // True when "+" appears anywhere in the number, e.g. "+15551234567" gives true and
                // "5551234567" gives false.
                val hasCountryCodeArg = phoneNumber.contains("+")
                // After the clear, both lookups above return null, so this effect running again
                // finds no match and does not navigate a second time.
                navHostController.currentBackStackEntry?.arguments?.clear()

                // Uses the graph's start route, or HomeRoute if the graph has none, so the inner
                // content is at its start before the outer navigation.
                bottomSheetNavController.navigate(
                    bottomSheetNavController.graph.startDestinationRoute
                        ?: NavigationRoutes.HomeRoute.route()
                )

                // For screen route R and number "+1555" the route becomes
                // "R?dialer_phone_number_arg=+1555&has_country_code_arg=true"; launchSingleTop
                // keeps an R entry already on top from being stacked twice.
                navHostController.navigate(
                    "$screenArgValue?dialer_phone_number_arg=$phoneNumber&has_country_code_arg=$hasCountryCodeArg"
                ) {
                    launchSingleTop = true
                }
            }

        } else if (screenArgValue == NavigationRoutes.TeamChatHomeRoute.route()) {
            // Team chat needs no phone number: the inner controller goes back to its start
            // destination and then opens the team chat route on top of it.
            bottomSheetNavController.navigate(
                bottomSheetNavController.graph.startDestinationRoute
                    ?: NavigationRoutes.HomeRoute.route()
            )

            bottomSheetNavController.navigate(screenArgValue) {
                launchSingleTop = true
            }
        }
    }

    LifecycleDisposableEffect(Unit, model)

    // Composed in reverse order, so the first entry of the queue is composed last.
    permissionsQueue.reversed().forEach { permission ->
        val permissionText = when (permission) {
            Manifest.permission.POST_NOTIFICATIONS -> stringResource(id = R.string.notification_title)
            Manifest.permission.READ_MEDIA_AUDIO -> stringResource(id = R.string.permission_media_audio)
            else -> stringResource(id = R.string.permission_call_phone)
        }

        ConfirmDialog(
            {},
            title = permissionText,
            description = stringResource(id = R.string.permission_rationale),
            buttonText = stringResource(id = R.string.grant_permission),
            cancelButtonText = stringResource(id = R.string.cancel_btn),
            onDialogClick = {
                // Without a rationale to show, the permission can only be granted from the app settings
                if (!shouldShowRequestPermissionRationale(mActivity, permission)) {
                    // Opens this app's details page in system settings, found by a package Uri
                    // built from the package name.
                    mActivity.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", mActivity.packageName, null)
                        )
                    )

                    model.dismissDialog()
                } else {
                    // The dialog is dismissed first, then only this one permission is requested
                    // again.
                    model.dismissDialog()
                    permissionResultLauncher.launch(
                        arrayOf(permission)
                    )
                }
            },
            onDialogDismiss = model::dismissDialog
        )
    }
    // Runs on every recomposition and logs the SDK level and whether it is API 29 or higher.
    Log.d(
        "HomeScreen",
        "onCreate:${Build.VERSION.SDK_INT} ${Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q}"
    )
    // All four must hold: overlays not allowed, API 29 or higher, the user has not chosen "don't
    // ask", and the view model asks for the dialog. The third callback records the "don't ask"
    // choice, and the click opens settings through openSettings.
    if (!canDrawOverlays && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !model.getDoNotAskDrawOverAppsState().value && model.getShowAskDrawOverAppsDialog().value) {
        showDrawOverAppsDialog(onDismissRequest = {
            model.hideAskDrawOverAppsDialog()
        }, onClick = {
            mActivity.openSettings()
        }, showAskDrawOverAppsDialog = {
            model.setDoNotAskDrawOverApps()
        })
    }

    // No dismiss handler is supplied, so the spinner stays until an event sets the flag back to
    // false.
    if (isLogoutLoading.value) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    // Selected and Shown sheet types both render BottomSheetContent with their own data, and both
    // dismiss through hideBottomSheet. Any other type renders a 16dp spacer so the sheet still has
    // content. The children get State objects rather than plain values, so they read the latest
    // values themselves when they recompose.
    ModalBottomSheetLayout(
        modifier = Modifier,
        sheetContent = {
            val bottomSheetType = model.getBottomSheetTypeState().value
            if (bottomSheetType is BottomSheetState.BottomSheetSelected) {
                BottomSheetContent(
                    modifier = Modifier.padding(bottom = 12.dp),
                    status = bottomSheetType.getBottomSheetData(),
                    onDismiss = {
                        model.hideBottomSheet()
                    }
                )
            } else if (bottomSheetType is BottomSheetState.BottomSheetShown) {
                BottomSheetContent(
                    modifier = Modifier.padding(bottom = 12.dp),
                    status = bottomSheetType.getBottomSheetData(),
                    onDismiss = {
                        model.hideBottomSheet()
                    }
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth()
                )
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(12.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = MaterialTheme.colors.onSurface,
        content = {
            Scaffold(
                modifier = Modifier.systemBarsPadding(),
                scaffoldState = scaffoldState,
                drawerContent = {
                    HomeDrawerContent(
                        user = user,
                        model = model,
                        businessName = businessName,
                        navHostController = navHostController,
                        coroutineScope = coroutineScope,
                        isLogoutLoading = isLogoutLoading,
                        scaffoldState = scaffoldState
                    )
                },
                drawerShape = RoundedCornerShape(topEnd = 16.dp, bottomEnd = 16.dp),
                drawerElevation = 1.dp,
                drawerBackgroundColor = MaterialTheme.colors.background,
                content = {
                    HomeScaffoldContent(
                        messagesBadgeCount = messagesBadgeCount,
                        teamMessagesBadgeCount = teamMessagesBadgeCount,
                        bottomSheetNavController = bottomSheetNavController,
                        navHostController = navHostController,
                        model = model,
                        scaffoldState = scaffoldState,
                        isBusinessNameSetFlow = isBusinessNameSet,
                        coroutineScope = coroutineScope,
                        connectionStatus = connectionStatusState,
                        yobiSupportId = yobiSupportId,
                        activity = mActivity
                    )
                }
            )
        }
    )
}

private const val TAG = "HomeScreenCom"
