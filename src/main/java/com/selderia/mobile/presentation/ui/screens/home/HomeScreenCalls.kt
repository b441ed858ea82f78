/*
 * Maps the names the home screens use onto the home, contacts, notifications and
 * recent-interaction view models, onto model types and onto shared composables, mostly through
 * one-line forwards, getters and type aliases. A few add behaviour. showBottomSheet stores the
 * sheet content before firing the show callback. setDoNotAskDrawOverApps updates state, hides the
 * prompt and persists the choice. fetchActiveInboxes collects inboxes into view-model state.
 * HomeScaffoldContent replaces null connection and badge values with defaults before handing
 * everything to HomeBottomBarContent. ConfirmDialog maps its two buttons onto the shared dialog's
 * sides.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.saveBusinessName

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import app.model.ChannelDto
import chat.recent.RecentInteraction
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetAction
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetData as SheetData
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.NotificationsViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState as composeCollectAsState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.selderia.mobile.countryselector.loadFlagBitmap
import com.selderia.mobile.presentation.ui.composables.shared.OnBottomReached as sharedOnBottomReached
import androidx.compose.runtime.livedata.observeAsState

// The names the home screens call, joined to what the view models and models declare.

/** One action row of a bottom sheet (icon, label, click). */
fun BottomSheetItem(icon: ImageVector?, label: String, onClick: () -> Unit): BottomSheetAction =
    BottomSheetAction(icon = icon, text = label, onClick = onClick)

/**
 * With the alias and the function below both named BottomSheetData, callers can name the shared
 * type and also build a title-less sheet from a plain list of actions.
 */
typealias BottomSheetData = SheetData

/** A bottom sheet without a title. */
fun BottomSheetData(items: List<BottomSheetAction>): SheetData = SheetData(title = null, actions = items)

/** Which dialog the contacts tab shows (NONE: none). */
enum class SyncButtonAction {
    // One value at a time, so the contacts tab can show at most one of these dialogs.
    NONE,
    DELETE_CONTACT_DIALOG,
    CONTACT_SEARCH_BY_DIALOG,
}

/**
 * Only an alias, so ActiveDialog and SyncButtonAction values are the same constants and compare
 * equal.
 */
typealias ActiveDialog = SyncButtonAction

/** Shows the home bottom sheet with the given content. */
fun HomeViewModel.showBottomSheet(state: BottomSheetState) {
    // The content is stored first so the sheet finds the new state when the show callback opens
    // it.
    bottomSheetTypeState.value = state
    // When no show callback is set, only the state changes and no sheet opens.
    showBottomSheetFun?.invoke()
}

/**
 * The named argument value resolves to the view model's own updateBusinessName, not to this
 * extension.
 */
fun HomeViewModel.updateBusinessName(query: String) = updateBusinessName(value = query)

fun ContactsViewModel.fetchAllContacts() = getAllContacts()

/**
 * The home screen's reset flag becomes the view model's clear flag; true asks for a fresh first
 * page.
 */
fun NotificationsViewModel.fetchPage(reset: Boolean) = fetchPage(clear = reset)

/**
 * A reload always clears, unlike refreshRecentInteractions, which passes the caller's flag
 * through.
 */
fun RecentInteractionViewModel.reload() = refresh(true)

fun RecentInteractionViewModel.refreshRecentInteractions(clear: Boolean) = refresh(clear)

/**
 * The page number passes through unchanged, and isRefresh becomes clear.
 */
fun RecentInteractionViewModel.loadRecentInteractions(page: Int, isRefresh: Boolean) = loadPage(page, clear = isRefresh)

/** "-1" selects no single inbox (all inboxes). */
fun RecentInteractionViewModel.selectInteraction(inboxId: String) = selectInbox(inboxId)

/**
 * Each call launches a separate collection in viewModelScope. Every emitted list replaces
 * activeInboxesState, until the flow completes or the view model's scope is cancelled.
 */
fun RecentInteractionViewModel.fetchActiveInboxes() {
    viewModelScope.launch { getActiveInboxesUseCase.fetchActiveInboxes().collect { activeInboxesState.value = it } }
}

/**
 * A null channel value becomes an empty string, so callers never handle null.
 */
val ChannelDto.channelValue: String get() = getChannelValue() ?: ""

/**
 * Same rule for the name: null reads as an empty string.
 */
val ChannelDto.channelName: String get() = getChannelName() ?: ""

/** The same action row, as the recent-interaction sheet names its arguments. */
fun BottomSheetItem(icon: ImageVector?, text: CharSequence, action: () -> Unit): BottomSheetAction =
    BottomSheetAction(icon = icon, text = text.toString(), onClick = action)

/**
 * The recent interaction may be null; it is passed on as is, and the view model decides what null
 * does.
 */
fun RecentInteractionViewModel.markAsRead(recentInteraction: RecentInteraction?) =
    changeRecentInteractionReadStatus(recentInteraction)

/**
 * Archiving toggles: calling it on an archived conversation goes through the same toggle function.
 */
fun RecentInteractionViewModel.archiveConversation(recentInteraction: RecentInteraction?) =
    toggleRecentInteractionArchiveStatus(recentInteraction)

/** An inbox is selected by its channel id. */
val app.inbox.ActiveChannelInbox.id: String get() = channelId

/**
 * Returns the view model's badge state itself rather than a value read from it.
 */
fun HomeViewModel.getNotificationsBadgeCount() = notificationsBadgeCount

/** The user's avatar picture at a whole-dp size. */
@androidx.compose.runtime.Composable
fun Avatar(avatarUrl: String?, size: Int) =
    com.selderia.mobile.presentation.ui.composables.Avatar(imageUrl = avatarUrl, size = size.toFloat())

/** A contact channel's value (number, address...). */
val contact.dto.ChannelX.value: String? get() = getChannelValue()

/** An active inbox, as the home screens name it. */
typealias Inbox = app.inbox.ActiveChannelInbox

/**
 * Inbox chips show the channel's name, just as inboxes are selected by channel id.
 */
val app.inbox.ActiveChannelInbox.name: String get() = channelName

/** An inbox chip of the recent-interactions header (title, unread count, selection). */
@androidx.compose.runtime.Composable
fun ChannelItem(title: String, count: Int, isSelected: Boolean, onItemClick: () -> Unit) =
    com.selderia.mobile.presentation.ui.composables.items.ChannelItem(
        name = title, selected = isSelected, unreadCount = count, onClick = onItemClick,
    )

/**
 * A second overload with the arguments in name, selected, count order. The parameter types differ
 * in position (Boolean before Int here, Int before Boolean above), so both orders compile and
 * render the same chip.
 */
@androidx.compose.runtime.Composable
fun ChannelItem(name: String, selected: Boolean, count: Int, onClick: () -> Unit) =
    com.selderia.mobile.presentation.ui.composables.items.ChannelItem(
        name = name, selected = selected, unreadCount = count, onClick = onClick,
    )

/** The contacts search field's value. */
typealias SearchQuery = androidx.compose.ui.text.input.TextFieldValue

/** The notification bell with its unread badge. */
@androidx.compose.runtime.Composable
fun NotificationBellButton(onClick: () -> Unit, unreadCount: Int) =
    com.selderia.mobile.presentation.ui.composables.shared.buttons.NotificationBellButton(onClick = onClick, badgeCount = unreadCount)

/** A tag chip of the contacts' tag filter row. */
@androidx.compose.runtime.Composable
fun TagChip(modifier: androidx.compose.ui.Modifier, text: String, color: String?) =
    com.selderia.mobile.presentation.ui.composables.contacts.tags.TagChip(modifier = modifier, tag = text, tagColor = color)

/** The sticky initial-letter header of the contacts list. */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.lazy.LazyItemScope.StickyLetterHeader(initial: Char) =
    com.selderia.mobile.presentation.ui.screens.InitialStickyHeader(initial)(this)

// HomeViewModel read in the getter form the home screen uses.
fun HomeViewModel.getUserState() = userState
/**
 * Like the getters around it, this returns the view model's property itself, so the screen
 * observes the same state objects the view model writes.
 */
fun HomeViewModel.getBusinessNameFlow() = businessNameFlow
fun HomeViewModel.getIsBusinessNameSetFlow() = isBusinessNameSetFlow
fun HomeViewModel.getMessageBadgeCount() = messageBadgeCount
fun HomeViewModel.getTeamMessagesBadgeCount() = teamMessagesBadgeCount
fun HomeViewModel.getBottomSheetTypeState() = bottomSheetTypeState
fun HomeViewModel.getModalBottomSheetState() = modalBottomSheetState
fun HomeViewModel.getConnectionStatus() = connectionStatus
fun HomeViewModel.getDoNotAskDrawOverAppsState() = doNotAskDrawOverAppsState
fun HomeViewModel.getShowAskDrawOverAppsDialog() = showAskDrawOverAppsDialog
/**
 * dismissDialog below advances this queue, so the screen shows only its head.
 */
fun HomeViewModel.getVisiblePermissionDialogQueue() = visiblePermissionDialogQueue
fun HomeViewModel.getOnboardingProcessDate() = onboardingProcessDate
/** The support contacts SupportContactCoroutine loads (the drawer's Support and the live-chat button open the first). */
fun HomeViewModel.getYobiSupportId(): List<app.chat.model.ContactDetails> = supportContacts

// ---- the home screen, its drawer and its scaffold body ----

/** Home events under the name the home screen collects. */
val HomeViewModel.events get() = eventsFlow

/** The next queued permission dialog is dismissed (the queue advances). */
fun HomeViewModel.dismissDialog() = dismissPermissionDialog()

/** "Don't ask again" on the draw-over-apps prompt: remembered in the device settings. */
fun HomeViewModel.setDoNotAskDrawOverApps() {
    // The state is set at once so the prompt stops appearing before the setting is stored.
    doNotAskDrawOverAppsState.value = true
    // The prompt is hidden in the same step, so "don't ask again" also closes it.
    hideAskDrawOverAppsDialog()
    // The setting is written asynchronously in viewModelScope; if that scope is cancelled before
    // the write runs, only the in-memory flag holds.
    viewModelScope.launch { deviceSettingsRepository.setDoNotAskDrawOverAppsSetting() }
}

/** The support contacts the drawer's support entry opens. */
val HomeViewModel.drawerItems: List<contact.dto.ContactDetails> get() = supportContacts.map { it.toContactDetails() }

/** A support contact as the drawer and the live-chat button take it (id, channels, names). */
fun app.chat.model.ContactDetails.toContactDetails() = contact.dto.ContactDetails(
    attributes = attributes,
    channels = channels,
    contactId = contactId,
    createdDt = createdDt,
    familyName = "",
    givenName = preferredName ?: "",
    middleName = middleName ?: "",
    preferredName = preferredName,
    tenantId = tenantId,
    avatar = "",
    email = null,
    gender = null,
    address = null,
    birthday = null,
    isBlocked = false,
    tags = contactTags,
    customFields = emptyList(),
)

/** The dialog's field: keeps the typed name and has it checked (the Save button waits for VALID). */
fun HomeViewModel.setBusinessNameField(value: String) {
    // Every keystroke goes through the same update, so the name is checked on each edit, not only
    // on save.
    updateBusinessName(value)
}

/** Saves the typed business name. */
fun HomeViewModel.updateBusinessName() = saveBusinessName()

/**
 * Drawer code reads the flag under this name; it is the user's doNotDisturb value unchanged.
 */
val app.model2.User.isDoNotDisturb: Boolean get() = doNotDisturb

/**
 * Unwraps the message count so badges take a plain Int.
 */
fun inbox.MessagesCountData.getCount(): Int = count

/**
 * Both sheet states expose their data under the same getter name, so a caller can read either one
 * in the same way.
 */
fun BottomSheetState.BottomSheetSelected.getBottomSheetData() = bottomSheetData

fun BottomSheetState.BottomSheetShown.getBottomSheetData() = bottomSheetData

/** The connection live data read as Compose state (starts at its current value). */
@androidx.compose.runtime.Composable
fun <T> androidx.lifecycle.LiveData<T>.collectAsState(initial: T?): androidx.compose.runtime.State<T?> =
    observeAsState(initial)

/** Opens the system page where the app may be allowed to draw over other apps. */
fun android.app.Activity.openSettings() {
    // The "package:" URI with this app's package name points the system overlay settings at this
    // app's own entry rather than the full list.
    startActivity(
        android.content.Intent(
            android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            android.net.Uri.parse("package:$packageName"),
        ),
    )
}

/**
 * The shared dialog's sides are swapped on purpose. With buttonText "Delete" and cancelButtonText
 * "Cancel", the filled "Delete" runs onDialogClick and "Cancel" runs onDialogDismiss. A dismiss
 * from outside the buttons runs onDismiss and then onDialogDismiss.
 */
@androidx.compose.runtime.Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    description: String,
    buttonText: String,
    cancelButtonText: String,
    onDialogClick: () -> Unit,
    onDialogDismiss: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog(
    onDismiss = { onDismiss(); onDialogDismiss() },
    title = title,
    phrase = description,
    positiveText = cancelButtonText,
    negativeText = buttonText,
    // The filled button shows negativeText and runs negativeAction (see ConfirmDialog).
    positiveAction = onDialogDismiss,
    negativeAction = onDialogClick,
)

/**
 * Allowing runs onClick; the other button runs the callback passed as showAskDrawOverAppsDialog,
 * and a plain dismiss runs onDismissRequest.
 */
@androidx.compose.runtime.Composable
fun showDrawOverAppsDialog(
    onDismissRequest: () -> Unit,
    onClick: () -> Unit,
    showAskDrawOverAppsDialog: () -> Unit,
) = com.selderia.mobile.presentation.ui.composables.dialog.showDrawOverAppsDialog(
    onDismiss = onDismissRequest,
    positiveAction = onClick,
    negativeAction = showAskDrawOverAppsDialog,
)

/**
 * The caller's status is the sheet content; onDismiss is forwarded unchanged.
 */
@androidx.compose.runtime.Composable
fun BottomSheetContent(modifier: androidx.compose.ui.Modifier, status: SheetData, onDismiss: () -> Unit) =
    com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.BottomSheetContent(
        modifier = modifier, bottomSheetData = status, onDismiss = onDismiss,
    )

/** The home drawer (profile, do-not-disturb, menu, logout). */
@androidx.compose.runtime.Composable
fun androidx.compose.foundation.layout.ColumnScope.HomeDrawerContent(
    user: androidx.compose.runtime.State<app.model2.User?>,
    model: HomeViewModel,
    businessName: androidx.compose.runtime.State<String>,
    navHostController: androidx.navigation.NavHostController,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    isLogoutLoading: androidx.compose.runtime.MutableState<Boolean>,
    scaffoldState: androidx.compose.material.ScaffoldState,
) {
    // This HomeScaffoldContent call takes the drawer's seven arguments, so it builds a value
    // rather than calling the composable below.
    val content = HomeScaffoldContent(user, model, businessName, navHostController, coroutineScope, isLogoutLoading, scaffoldState)
    // with brings the built content into scope, so its invoke runs with the drawer's own
    // ColumnScope as receiver and the drawer lays out inside the caller's column.
    with(content) { this@HomeDrawerContent.invoke() }
}

/** The home scaffold body: tabs, business-name prompt, connection banner, tab graph, live chat. */
@androidx.compose.runtime.Composable
fun HomeScaffoldContent(
    messagesBadgeCount: androidx.compose.runtime.State<inbox.MessagesCountData?>,
    teamMessagesBadgeCount: androidx.compose.runtime.State<Int>,
    bottomSheetNavController: androidx.navigation.NavHostController,
    navHostController: androidx.navigation.NavHostController,
    model: HomeViewModel,
    scaffoldState: androidx.compose.material.ScaffoldState,
    isBusinessNameSetFlow: androidx.compose.runtime.State<Boolean>,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    connectionStatus: androidx.compose.runtime.State<Boolean?>,
    yobiSupportId: List<app.chat.model.ContactDetails>,
    activity: android.app.Activity,
    paddingValues: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(),
) {
    // Remembered per connectionStatus state; a null status counts as online, so the offline banner
    // needs an explicit false.
    val online = androidx.compose.runtime.remember(connectionStatus) {
        androidx.compose.runtime.derivedStateOf { connectionStatus.value ?: true }
    }
    // Remembered per badge state, so the derived state is not rebuilt on each recomposition.
    val badge = androidx.compose.runtime.remember(messagesBadgeCount) {
        // A null count is replaced by MessagesCountData.default(), so the bar never receives null.
        androidx.compose.runtime.derivedStateOf { messagesBadgeCount.value ?: inbox.MessagesCountData.default() }
    }
    // Support contacts are converted with toContactDetails before passing, and the scaffold's
    // padding is applied when the built content is invoked.
    HomeBottomBarContent(
        badge, teamMessagesBadgeCount, bottomSheetNavController, navHostController, model,
        scaffoldState, isBusinessNameSetFlow, coroutineScope, online, yobiSupportId.map { it.toContactDetails() }, activity,
    ).invoke(paddingValues)
}

/**
 * The home screen's title becomes the shared item's name; the route, icons and badge count pass
 * through.
 */
fun BottomNavItem(
    title: String,
    route: String,
    selectedIcon: ImageVector,
    unselectedIcon: ImageVector,
    badgeCount: Int,
) = models.BottomNavItem(name = title, route = route, selectedIcon = selectedIcon, unselectedIcon = unselectedIcon, badgeCount = badgeCount)

/** The bottom tab bar with its centre button, the screen content above it. */
@androidx.compose.runtime.Composable
fun FABBottomNavigationBar(
    bottomNavItems: List<models.BottomNavItem>,
    bottomSheetNavController: androidx.navigation.NavController,
    navController: androidx.navigation.NavController,
    modifier: androidx.compose.ui.Modifier,
    requestMessages: (models.BottomNavItem) -> Unit,
    openMessageAction: () -> Unit,
    content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) = com.selderia.mobile.presentation.ui.composables.fundamental.bottomnavigation.bottomNavigation(
    items = bottomNavItems,
    bottomNavController = bottomSheetNavController,
    mainNavController = navController,
    modifier = modifier,
    onItemClick = requestMessages,
    onFABLongPress = openMessageAction,
    content = content,
)

/** Closes the open drawer (back press while it is open). */
fun LaunchScaffoldSnackbarAction(
    scope: kotlinx.coroutines.CoroutineScope,
    scaffoldState: androidx.compose.material.ScaffoldState,
): () -> Unit = CloseDrawerAction(scope, scaffoldState)

/** Opens the support contact's conversation. */
fun OpenYobiSupportAction(
    yobiSupport: List<contact.dto.ContactDetails>,
    navHostController: androidx.navigation.NavHostController,
    context: android.app.Activity,
): () -> Unit = OpenSupportContactAction(yobiSupport, navHostController, context)

/**
 * Arguments are passed by position, so this parameter order must stay the same as the shared
 * dialog's.
 */
@androidx.compose.runtime.Composable
fun showBusinessNameDialog(
    onDismiss: () -> Unit,
    newBusinessName: String,
    onBusinessNameChange: (String) -> Unit,
    setBusinessName: () -> Unit,
    errorText: String,
    buttonEnabled: Boolean,
    isLoading: Boolean,
) = com.selderia.mobile.presentation.ui.composables.dialog.showBusinessNameDialog(
    onDismiss, newBusinessName, onBusinessNameChange, setBusinessName, errorText, buttonEnabled, isLoading,
)

/** The inner tab graph: tabs live in mainNavController, screens open in the parent controller. */
@androidx.compose.runtime.Composable
fun mainNavGraph(
    mainNavController: androidx.navigation.NavHostController,
    bottomSheetParentNavController: androidx.navigation.NavHostController,
    homeViewModel: HomeViewModel,
) = com.selderia.mobile.presentation.ui.navigation.graphs.mainNavGraph(
    navController = mainNavController,
    mainNavController = bottomSheetParentNavController,
    homeViewModel = homeViewModel,
)

/** The floating support-chat button, with an unread badge when count > 0. */
@androidx.compose.runtime.Composable
fun OpenLiveChatButton(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit, count: Int) {
    // The badge is drawn only when count is above zero; zero or a negative count shows a plain
    // button.
    androidx.compose.material.BadgedBox(
        modifier = modifier,
        badge = { if (count > 0) androidx.compose.material.Badge { androidx.compose.material.Text(count.toString()) } },
    ) {
        // The surface colour sets the button apart from the primary-coloured controls.
        androidx.compose.material.FloatingActionButton(
            onClick = onClick,
            backgroundColor = androidx.compose.material.MaterialTheme.colors.surface,
        ) {
            // The icon content comes from the shared icon composables and does not change with the
            // count.
            com.selderia.mobile.presentation.ui.composables.shared.buttons.YobiIconComposables.yobiIconContent()
        }
    }
}

/** The drawer, as the home scaffold names its arguments. */
@androidx.compose.runtime.Composable
fun DrawerContent(
    name: String,
    lastName: String,
    avatar: String,
    presence: Boolean,
    navController: androidx.navigation.NavHostController,
    logoutAction: () -> Unit,
    loadAction: () -> Unit,
    drawerItems: List<contact.dto.ContactDetails>,
    businessName: String,
    role: com.selderia.mobile.presentation.viewmodels.settings.UserRole?,
) = com.selderia.mobile.presentation.ui.composables.DrawerContent(
    userName = name,
    userFamilyName = lastName,
    userAvatar = avatar,
    userDoNotDisturb = presence,
    navHostController = navController,
    onLogoutClick = logoutAction,
    onDoNotDisturbClick = loadAction,
    yobiSupport = drawerItems,
    businessName = businessName,
    userRole = role,
)
