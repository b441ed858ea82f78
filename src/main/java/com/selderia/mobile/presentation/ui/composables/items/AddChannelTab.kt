/*
 * Shows the list of message channels a user can add, each as a tappable row with an icon, title,
 * subtitle and a status badge, all read from ChannelsViewModel state. On first composition it
 * starts SetInitialInputCoroutine in the view model's scope. A tap is routed by whether the
 * channel is connected and linked: to an external request-access page, to
 * FetchTwitterLinkCoroutine, or to one of the navigation callbacks passed in. A confirm dialog,
 * controlled by local state, can send the user to the web app's channel settings.
 */
package com.selderia.mobile.presentation.ui.composables.items

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import channels.LinkStatus
import channels.SocialChannel
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.conversation.ConversationPlaceholderContent
import com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import com.selderia.mobile.presentation.viewmodels.settings.FetchTwitterLinkCoroutine
import com.selderia.mobile.presentation.viewmodels.settings.SetInitialInputCoroutine
import kotlinx.coroutines.launch

private const val TAG = "AddChannelTabComm"

@Composable
fun AddChannelTab(
    model : ChannelsViewModel = viewModel(),
    navigateToBuyPhoneNumber : () -> Unit = {},
    navigateToLinkFacebook: (Boolean) -> Unit = {},
    navigateToFacebookChannel: (String) -> Unit = {}
){

    // The constant key makes this effect run once each time the composable enters composition, not
    // on every recomposition. The coroutine goes into viewModelScope, so it follows the view
    // model's lifetime rather than this effect's.
    LaunchedEffect(true) {
        Log.d(TAG, "Launched Effect")
        Log.d("ChannelsVM", "Set Initial Input")
        model.viewModelScope.launch {
            SetInitialInputCoroutine(model)
        }
    }

    val context = LocalContext.current
    val notifyLink = "https://company.example/notify-me-on-integrations"
    // remember keeps one Intent across recompositions. Each row for an unconnected channel reuses
    // it.
    val intentRequestAccess = remember { Intent(Intent.ACTION_VIEW, Uri.parse(notifyLink)) }
    var showWebAppDialog by remember { mutableStateOf(false) }

    // Only the dismiss and cancel callbacks reset the flag; the confirm callback just starts a
    // view activity for the web app's channels page.
    if (showWebAppDialog){
        ConfirmDialog(
            { showWebAppDialog = false},
            stringResource(R.string.getting_link_title),
            stringResource(R.string.getting_link_content),
            stringResource(R.string.connect_title),
            stringResource(R.string.cancel_underlined_title),
            {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://dev1.webapp.example/dashboard/settings/channels")))
            },
            {
                showWebAppDialog = false
            }
        )
    }



    Box(Modifier.fillMaxSize()) {
        // The spinner shows only while loading with nothing to list yet. Once any channel is
        // present, the list stays on screen during a reload.
        if (model.isLoadingState.value && model.allChannelsListState.isEmpty()){
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        Column(Modifier.fillMaxSize().padding(top = 24.dp).wrapContentSize(Alignment.TopStart).verticalScroll(rememberScrollState())) {
            model.allChannelsListState.forEach {
                // A local function that captures the current channel, so each row's click handler
                // acts on its own entry. Order matters: the isConnected check comes first, so an
                // unconnected channel of any kind opens the request-access page and never reaches
                // the later branches.
                fun onChannelClicked(){
                    if (!it.isConnected()) {
                        context.startActivity(intentRequestAccess)
                        return ;
                    }
                    // Only an unlinked Twitter channel starts a link fetch. A linked one matches
                    // no later branch, so a tap does nothing.
                    if (it == SocialChannel.TWITTER) {
                        if (it.linkStatus() == LinkStatus.UNLINKED) {
                            model.viewModelScope.launch {
                                FetchTwitterLinkCoroutine(model)
                            }
                            return ;
                        }
                    }
                    // Facebook and Instagram share one linking screen, and the Boolean selects
                    // Instagram. For example, unlinked INSTAGRAM calls
                    // navigateToLinkFacebook(true) and unlinked FACEBOOK calls it with false.
                    // Either one, once linked, opens navigateToFacebookChannel with link().
                    if ((it == SocialChannel.FACEBOOK) || (it == SocialChannel.INSTAGRAM)) {
                        if (it.linkStatus() == LinkStatus.UNLINKED)
                            navigateToLinkFacebook(it == SocialChannel.INSTAGRAM)
                        else {
                            navigateToFacebookChannel(it.link())
                        }
                        return ;
                    }
                    if ((it == SocialChannel.PHONE)){
                        // A phone tap navigates to buying a number only when hasPhoneChannel is
                        // false; otherwise it does nothing.
                        if (!model.hasPhoneChannel.value)
                            navigateToBuyPhoneNumber()
                        return ;
                    }
                }
                // clickable comes before padding, so the whole padded row is the tap target.
                Row(Modifier.fillMaxWidth().clickable { onChannelClicked() }.padding(horizontal = 16.dp, vertical = 12.dp),
                    Arrangement.Start, Alignment.CenterVertically){
                    Image(painterResource(id = it.icon()),it.name , modifier = Modifier.size(36.dp))
                    Column(Modifier.padding(start = 16.dp)) {
                        Text(it.title(), color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.h3)
                        Text(it.subtitle(), color = Color.Gray, style = MaterialTheme.typography.caption)
                    }
                    // fillMaxWidth takes the rest of the row, and BottomEnd pushes the badge to
                    // its right edge.
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomEnd){

                        // Status badge: not available yet, available but not linked, or linked
                        val text: String
                        val color: Color
                        val bgColor: Color

                        // The badge checks match the click handler's order: not connected, then
                        // unlinked, then linked. The background is the text colour at 30% opacity.
                        if (!it.isConnected()){
                            text = stringResource(R.string.coming_soon_title)
                            color = Color(0xFFFF7A59)
                            bgColor = Color(0xFFFF7A59).copy(alpha = 0.3f)
                        } else if (it.linkStatus() ==  LinkStatus.UNLINKED) {
                            text = stringResource(R.string.connect_channel_title)
                            color = MaterialTheme.colors.primary
                            bgColor = Color(0xFFD2D7FD)
                        } else {
                            text = stringResource(R.string.linked_title)
                            color = Color.White
                            bgColor = Color(0xFF00C48C)
                        }

                        Text(
                            text = text,
                            modifier = Modifier.background(bgColor, RoundedCornerShape(16.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
                            color = color,
                            style = MaterialTheme.typography.overline.copy(
                                fontWeight = FontWeight.W500,
                                fontSize = 10.sp,
                                lineHeight = 20.sp
                            )
                        )

                    }
                }
                // The 68 dp indent is 16 dp row padding + 36 dp icon + 16 dp text padding, so the
                // line starts under the title text.
                Divider(startIndent = 68.dp)
            }
        }
    }
    // Emitted after the list Box whenever gettingConnectLink is true.
    if (model.gettingConnectLink.value){
        ConversationPlaceholderContent()
    }
    
}

/** Name of the kind of channel shown in its add-channel row. */
private fun SocialChannel.title(): String = when (this) {
    // An expression when with no else compiles only while it covers every SocialChannel case, so a
    // new case needs a title here.
    SocialChannel.PHONE -> "Phone"
    SocialChannel.FACEBOOK -> "Messenger"
    SocialChannel.INSTAGRAM -> "Instagram"
    SocialChannel.TWITTER -> "X (Twitter)"
}

/** What the kind of channel brings into the inbox, under its title. */
private fun SocialChannel.subtitle(): String = when (this) {
    // Like title(), this when has no else, so a new channel case also needs a subtitle here.
    SocialChannel.PHONE -> "Calls and text messages"
    SocialChannel.FACEBOOK -> "Messages of your Facebook page"
    SocialChannel.INSTAGRAM -> "Instagram direct messages"
    SocialChannel.TWITTER -> "X direct messages"
}
