/*
 * Draws the linked-channels list from ChannelsViewModel state. It shows a spinner while loading,
 * then one row per channel with an icon, a capitalized type, a display value and a "Linked" badge,
 * or an empty placeholder when there are no channels. Two remembered values, showDialog and
 * forwardNumber, are shared by the row click handler and the confirm dialog. Confirming the dialog
 * passes that same state to SubmitSelectedChannelAction. Private ChannelDto extensions turn the
 * nullable type and value fields into non-null strings for the rows.
 */
package com.selderia.mobile.presentation.ui.composables.items

import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.showConfirmDialog
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import java.util.Locale
import channels.SocialChannel
import app.model.ChannelDto

/**
 * When no model is passed, viewModel() resolves ChannelsViewModel from the nearest
 * ViewModelStoreOwner, so recompositions keep the same instance.
 */
@Composable
fun Content(
    navHostController: NavHostController,
    model: ChannelsViewModel = viewModel()
) {
    // These values are hoisted here because both the dialog below and each row's click handler
    // must read and write the same instances.
    val showDialog = remember { mutableStateOf(false) }
    // This stays empty until a row click sets it. The dialog text would then hold only the two
    // spaces around it.
    val forwardNumber = remember { mutableStateOf("") }

    if (showDialog.value) {
        // This block sits above the loading check, so an open dialog stays composed even while the
        // spinner replaces the list. The title and phrase are built as resource text, a space,
        // forwardNumber, a space, then the question-mark resource. The positive action submits
        // with the current forwardNumber first and hides the dialog afterwards.
        showConfirmDialog(
            onDismiss = { showDialog.value = false },
            title = stringResource(R.string.disconnect_channel)+ " ${forwardNumber.value} "+stringResource(R.string.question_mark),
            phrase = stringResource(R.string.message_disconnect_channel) + " ${forwardNumber.value} "+stringResource(R.string.question_mark),
            positiveText = stringResource(R.string.disconnect_channel),
            negativeText = stringResource(R.string.cancel),
            positiveAction = {
                SubmitSelectedChannelAction(model, forwardNumber).invoke()
                showDialog.value = false
            },
            negativeAction = {
                showDialog.value = false
            }
        )
    }

    // Reading isLoadingState.value here ties this composable to that state, so it recomposes when
    // loading starts or ends.
    if (model.isLoadingState.value){
        Column(
            modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)
        ) {
            CircularProgressIndicator()
        }
        // The early return skips both the list and the empty placeholder while loading.
        return
    }
    if (model.channelsState.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.TopStart)
                .padding(top = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Each channel produces one clickable row followed by a divider, in list order.
            model.channelsState.forEach { channel ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        // Phone opens its settings, Facebook/Instagram their channel screen, any
                        // other type asks to disconnect (its type then names the dialog).
                        .clickable { OnChannelClickAction(channel, model, navHostController, showDialog, forwardNumber).invoke() }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This searches all SocialChannel values for a key equal to the type. It
                    // yields null when nothing matches, including an empty type.
                    val channelId = SocialChannel.values().find { it.key == channel.type }
                    // Unknown channel types fall back to the generic icon
                    val iconResId = channelId?.iconRes ?: R.drawable.ic_add_big

                    Image(
                        painter = painterResource(id = iconResId),
                        contentDescription = channel.value,
                        modifier = Modifier.size(36.dp)
                    )

                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f)
                    ) {
                        // Only the exact lowercase type "phone" is formatted. Every other type
                        // shows its raw value.
                        val value = if (channel.type == "phone") {
                            // The number is formatted by US rules, so "2125550123" becomes "(212)
                            // 555-0123". When formatNumber returns null, the raw number is shown
                            // instead.
                            PhoneNumberUtils.formatNumber(channel.number, "US") ?: channel.number
                        } else {
                            channel.value
                        }
                        // Locale.ROOT keeps the capitalization independent of the device language,
                        // so "facebook" shows as "Facebook". An empty type stays empty.
                        Text(
                            channel.type.replaceFirstChar { it.uppercase(Locale.ROOT) },
                            color = MaterialTheme.colors.secondary,
                            style = MaterialTheme.typography.h3
                        )

                        // This runs on every recomposition of each row, not only once per channel.
                        Log.d("MyChannelTab", "label value: $value")
                        Text(
                            value,
                            color = Color.Unspecified,
                            style = MaterialTheme.typography.caption
                        )
                    }

                    // Every listed row gets this badge with fixed, untranslated text, whatever the
                    // channel's type.
                    Text(
                        "Linked",
                        modifier = Modifier
                            .background(Color(0xFF00C48C), RoundedCornerShape(16.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.overline.copy(
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            lineHeight = 20.sp
                        )
                    )
                }

                // The indent is 68dp, which is 16 row padding plus a 36 icon plus a 16 text
                // padding. This makes the divider start under the text column rather than under
                // the icon.
                Divider(startIndent = 68.dp)
            }
        }
    } else {
        // This placeholder is reached only once loading has finished and channelsState holds no
        // items.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_empty_channels),
                contentDescription = "Empty",
                modifier = Modifier
            )

            Text(
                text = stringResource(R.string.empty),
                color = MaterialTheme.colors.secondary,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/** The channel's type ("phone", "facebook"...) as the channels list reads it. */
private val ChannelDto.type: String get() = channelType.orEmpty()

/** The channel's address (number, page, account) as the channels list shows it. */
private val ChannelDto.value: String get() = channelValue.orEmpty()

/** A phone channel's number (its value). */
private val ChannelDto.number: String get() = channelValue.orEmpty()
