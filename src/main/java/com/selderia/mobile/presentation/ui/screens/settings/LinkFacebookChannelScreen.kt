/*
 * Renders the screen that connects a Facebook page or an Instagram business account, with
 * FacebookViewModel's isInstagram flag choosing the title, help texts, requested permissions and
 * dialog wording. The top-bar action starts a Facebook SDK login through LoginManager, and its
 * result reaches loginCallback through the CallbackManager. On success the callback stores the
 * token and user id in the view model, asks it to load pages and raises the page-list flag. Three
 * dialogs then follow view model state: the page picker, the link-success message and the prompt
 * to use another account.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel
import models.FacebookPage

/**
 * Tag for the debug logs written by loginCallback.
 */
private const val TAG = "LINK_FACEBOOK_SCREEN"

/**
 * Body of the Overview section when isInstagram is false.
 */
private const val FACEBOOK_OVERVIEW =
    "With Convoria you can send and respond to Facebook Messenger messages in one app. All customer conversations are viewable searchable by your entire team. All past conversations are stored under each individual contact. The users who share your business phone number (your team) can respond and follow up on any facebook page messages. The entire conversation is viewable by all, no matter where they happen to have interacted with the clients."

/**
 * Body of the Requirements section when isInstagram is false.
 */
private const val FACEBOOK_REQUIREMENTS =
    "Go to channels and click Facebook Integration, then double check and confirm if you are logged in to the correct Facebook account that has Admin access to your Facebook Business page."

/**
 * Used in the Note section for both flows, because that Text is not switched on isInstagram; the
 * \n escapes split it into three lines.
 */
private const val FACEBOOK_NOTE =
    "If you are using mobile to link facebook/instagram account please go:\nFacebook > settings > Business Integrations > delete Convoria.\nThen link facebook and insta again."

/**
 * Scopes passed to LoginManager.logIn in the Facebook flow, via getFacebookPermissions.
 */
private val FACEBOOK_PERMISSIONS =
    listOf(
        "pages_messaging",
        "pages_show_list"
    )

/**
 * Scopes for the Instagram flow, via getInstagramPermissions; they include both Facebook-flow
 * entries and add profile, email, page metadata, engagement and Instagram messaging scopes.
 */
private val INSTAGRAM_PERMISSIONS =
    listOf(
        "public_profile",
        "email",
        "pages_manage_metadata",
        "pages_show_list",
        "instagram_basic",
        "instagram_manage_messages",
        "pages_messaging",
        "pages_read_engagement"
    )

/**
 * Body of the Overview section when isInstagram is true.
 */
private const val INSTAGRAM_OVERVIEW =
    "Our Instagram DM integration allows you to manage Instagram Direct Messages right in Convoria along side all your other conversations."

/**
 * Body of the Requirements section when isInstagram is true.
 */
private const val INSTAGRAM_REQUIREMENTS =
    "You just need to link your Facebook page with Convoria, then choose the associated Instagram business account you want to use."

/**
 * One row of the page picker. It keeps no selection state of its own: the caller passes whether
 * this page is selected and an onSelect that records its id. So picking one row unmarks the others
 * on the next recomposition. Only the radio button reacts to taps, not the name text.
 */
@Composable
fun FacebookPageItem(
    facebookPageItemResponse: FacebookPage,
    selected: Boolean = false,
    onSelect: () -> Unit
) {
    Row(modifier = Modifier.padding(0.dp, 16.dp)) {
        RadioButton(selected = selected, onClick = { onSelect() })
        Spacer(modifier = Modifier.width(26.dp))
        Text(
            text = facebookPageItemResponse.name,
            style = MaterialTheme.typography.h3
        )
    }
}

/**
 * Builds the link screen from view model state and the Facebook login flow; the caller must supply
 * a context that is a ComponentActivity, because the login button casts it.
 */
@Composable
fun LinkFacebookChannelScreen(
    navHostController: NavHostController,
    facebookViewModel: FacebookViewModel
) {

    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    // These locals alias view model fields, so writes such as showFacebookPagesList.value = true
    // below go straight into the view model.
    val showFacebookPagesList = facebookViewModel.showFacebookPagesList
    val selectedPageId = facebookViewModel.selectedPageId
    val showFacebookLinkedPageSuccess = facebookViewModel.showFacebookLinkedPageSuccess

    val showUseAnotherAccount = facebookViewModel.showUseAnotherAccount
    // Read once per composition as a plain value; it picks the title, texts, permissions and
    // dialog wording below.
    val isInstagram = facebookViewModel.isInstagram

    // Cancel and error only log, so the screen stays as it was; only success moves the flow
    // forward.
    val loginCallback = object : FacebookCallback<LoginResult> {

        override fun onCancel() {
            Log.d(TAG, "Cancel")
        }

        override fun onError(error: FacebookException) {
            Log.d(TAG, "Error")
        }

        override fun onSuccess(result: LoginResult) {
            Log.d(TAG, "Success")
            // Keeping the token also switches the top-bar label from Connect to Relink, because
            // that label tests accessToken for null.
            val token = result.accessToken
            facebookViewModel.accessToken.value = token
            facebookViewModel.profileState.value = token.userId

            // Pages are requested before the picker flag is set; the picker also requires
            // isLoading to be false, so it opens only when that flag is clear.
            facebookViewModel.loadFacebookPages()
            showFacebookPagesList.value = true
        }
    }

    // Login results delivered to the callback manager are forwarded to loginCallback
    val callbackManager = CallbackManager.Factory.create()
    LoginManager.getInstance().registerCallback(callbackManager, loginCallback)

    LaunchedEffect(true) {
    }

    // Top bar with back, title and the login action; the body holds the help texts and overlays
    // the spinner and dialogs in one Box.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = if (isInstagram) "Instagram" else "Facebook")
                },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    TextButton(onClick = {
                        LoginManager.getInstance().logIn(
                            context as ComponentActivity,
                            callbackManager,
                            if (isInstagram) getInstagramPermissions() else getFacebookPermissions()
                        )
                    }) {
                        // Example: before any successful login accessToken is null and the label
                        // reads Connect; after onSuccess it reads Relink.
                        Text(text = if (facebookViewModel.accessToken.value == null) "Connect" else "Relink")
                    }
                },
                backgroundColor = MaterialTheme.colors.primary
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The help texts scroll, so the long overview fits on small screens without hiding the
            // overlays drawn after this Column.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = "Overview",
                    modifier = Modifier.padding(top = 24.dp),
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
                )
                // Overview and Requirements swap texts on isInstagram; the section headings stay
                // the same.
                Text(
                    text = if (!isInstagram) FACEBOOK_OVERVIEW else INSTAGRAM_OVERVIEW,
                    modifier = Modifier.padding(top = 16.dp),
                    style = TextStyle(fontSize = 16.sp, lineHeight = 25.sp)
                )
                Text(
                    text = "Requirements",
                    modifier = Modifier.padding(top = 24.dp),
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
                )
                Text(
                    text = if (!isInstagram) FACEBOOK_REQUIREMENTS else INSTAGRAM_REQUIREMENTS,
                    modifier = Modifier.padding(top = 16.dp),
                    style = TextStyle(fontSize = 16.sp, lineHeight = 25.sp)
                )
                Text(
                    text = "Note",
                    modifier = Modifier.padding(top = 24.dp),
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
                )
                // Same note for both flows.
                Text(
                    text = FACEBOOK_NOTE,
                    modifier = Modifier.padding(top = 16.dp),
                    style = TextStyle(fontSize = 16.sp, lineHeight = 25.sp)
                )
            }

            // Drawn after the Column inside the Box, so the spinner sits centered on top of the
            // texts.
            if (facebookViewModel.isLoading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            // Page picker, shown once loading after login has finished
            if (showFacebookPagesList.value && !facebookViewModel.isLoading.value) {
                // Link sends the id held in selectedPageId at that moment, which keeps its earlier
                // value if no row was tapped. Dismissing only hides the list and leaves the token
                // and loaded pages as they are.
                AlertDialog(
                    onDismissRequest = { showFacebookPagesList.value = false },
                    buttons = {
                        TextButton(onClick = { facebookViewModel.linkPage(selectedPageId.value) }) {
                            Text(text = "Link")
                        }
                    },
                    title = {
                        Text(text = if (isInstagram) "Select Instagram account" else "Select Facebook page")
                    },
                    text = {
                        Column {
                            // One row per loaded page; a row counts as selected when its id equals
                            // selectedPageId.
                            facebookViewModel.facebookPages.value.forEach { page ->
                                FacebookPageItem(
                                    facebookPageItemResponse = page,
                                    selected = selectedPageId.value == page.id,
                                    onSelect = { selectedPageId.value = page.id }
                                )
                            }
                        }
                    }
                )
            }

            // Both dismissing and OK pop the back stack, so confirming success leaves this screen.
            if (showFacebookLinkedPageSuccess.value) {
                AlertDialog(
                    onDismissRequest = { navHostController.popBackStack() },
                    buttons = {
                        TextButton(onClick = { navHostController.popBackStack() }) {
                            Text(text = "OK")
                        }
                    },
                    text = {
                        Text(text = if (isInstagram) "Instagram account linked" else "Facebook page linked")
                    }
                )
            }

            // Dismissing or pressing OK only clears the flag; the user then starts a new login
            // from the top-bar action.
            if (showUseAnotherAccount.value) {
                AlertDialog(
                    onDismissRequest = { showUseAnotherAccount.value = false },
                    buttons = {
                        TextButton(onClick = { showUseAnotherAccount.value = false }) {
                            Text(text = "OK")
                        }
                    },
                    text = {
                        Text(text = "Please log in with another Facebook account.")
                    }
                )
            }
        }
    }

}

/**
 * Returns the shared Facebook scope list; the login action uses it when isInstagram is false.
 */
fun getFacebookPermissions(): List<String> {

    return FACEBOOK_PERMISSIONS
}

/**
 * Returns the shared Instagram scope list; the login action uses it when isInstagram is true.
 */
fun getInstagramPermissions(): List<String> {

    return INSTAGRAM_PERMISSIONS
}
