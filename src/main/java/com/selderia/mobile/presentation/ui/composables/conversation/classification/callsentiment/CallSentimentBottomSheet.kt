/*
 * Shows a bottom sheet that compares the speaker's and the client's sentiment for a call, and a
 * separate error view. CallSentimentBottomSheetView reports a view event once and then hands its
 * arguments to CallSentimentBottomSheetContent. That composable resolves the display names, builds
 * a summary sentence and draws one SentimentItem row per party. While placeholderVisible is true,
 * the sentence and both rows are drawn under accompanist placeholders. ErrorMessage shows an error
 * icon above either the given text or a string resource.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.classification.callsentiment

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.placeholder
import com.selderia.mobile.R
import com.selderia.mobile.domain.model.Sentiment
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun CallSentimentBottomSheetContent(
    modifier: Modifier = Modifier,
    userName: String,
    clientName: String,
    userSentiment: Sentiment,
    clientSentiment: Sentiment,
    placeholderVisible: Boolean = false
) {
    // An empty user name becomes the speaker string alone; otherwise the speaker string is
    // appended in parentheses, so "Ana" becomes "Ana (" + speaker string + ")".
    val finalUserName =
            if (userName.isEmpty()) stringResource(R.string.sayt_speaker)
            else userName + " (" + stringResource(R.string.sayt_speaker) + ")"
    // Only an empty name falls back to the client resource string; a blank name such as "  " is
    // shown as is.
    val finalClientName = clientName.ifEmpty { stringResource(R.string.client) }

    Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The sentence joins three resource fragments and both resolved names with single spaces,
        // always in this order.
        Text(
                text =
                        stringResource(R.string.you_appear_to_show) +
                                " " +
                                finalUserName +
                                " " +
                                stringResource(R.string.while_text) +
                                " " +
                                finalClientName +
                                " " +
                                stringResource(R.string.feeling),
                modifier =
                        Modifier.placeholder(
                                visible = placeholderVisible,
                                color = MaterialTheme.colors.primary.copy(alpha = 0.05f),
                                shape = MaterialTheme.shapes.small
                        ),
                style = MaterialTheme.typography.body1
        )
        // The placeholder modifier is passed in as the row's base modifier, so SentimentItem
        // chains its width, background and padding after it.
        SentimentItem(
                modifier =
                        Modifier.placeholder(
                                visible = placeholderVisible,
                                color = MaterialTheme.colors.primary.copy(alpha = 0.05f),
                                shape = MaterialTheme.shapes.small
                        ),
                name = finalUserName,
                sentiment = userSentiment
        )

        SentimentItem(
                modifier =
                        Modifier.placeholder(
                                visible = placeholderVisible,
                                color = MaterialTheme.colors.primary.copy(alpha = 0.05f),
                                shape = MaterialTheme.shapes.small
                        ),
                name = finalClientName,
                sentiment = clientSentiment
        )
    }
}

/**
 * errorMessageId is resolved only when errorMessage is empty, so a non-empty message always wins
 * over the resource.
 */
@Composable
fun ErrorMessage(modifier: Modifier = Modifier, errorMessage: String, errorMessageId: Int) {
    Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description embeds the raw errorMessage and not the resolved text, so it
        // reads just "error " when the message is empty.
        Icon(
                imageVector = Icons.Filled.Error,
                contentDescription = "error $errorMessage",
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colors.error
        )
        val finalErrorMessage = if (errorMessage.isEmpty()) stringResource(errorMessageId) else errorMessage
        Text(
                text = finalErrorMessage,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
        )
    }
}

/**
 * The preview turns placeholderVisible on, so the sentence and rows render under placeholders
 * instead of as plain text.
 */
@Preview
@Composable
fun CallSentimentBottomSheetPreview(modifier: Modifier = Modifier) {
    CallSentimentBottomSheetContent(
            modifier = modifier,
            userName = "Username",
            clientName = "Client",
            userSentiment = Sentiment.NEUTRAL,
            clientSentiment = Sentiment.POSITIVE,
            placeholderVisible = true
    )
}

@Composable
fun CallSentimentBottomSheetView(
        modifier: Modifier = Modifier,
        userName: String,
        clientName: String,
        userSentiment: Sentiment,
        clientSentiment: Sentiment,
        placeholderVisible: Boolean = false,
        trackViewEvent: () -> Unit
) {
    // Keyed on the constant true, the effect runs trackViewEvent once when this composable enters
    // composition and not on later recompositions. It runs again only if the composable leaves
    // composition and comes back.
    LaunchedEffect(true) {
        trackViewEvent()
    }

    CallSentimentBottomSheetContent(
            modifier = modifier,
            userName = userName,
            clientName = clientName,
            userSentiment = userSentiment,
            clientSentiment = clientSentiment,
            placeholderVisible = placeholderVisible
    )
}

/**
 * Draws one row: a sentiment icon, then the party's name with the sentiment label beneath it, on a
 * tinted rounded background.
 */
@Composable
fun SentimentItem(modifier: Modifier = Modifier, name: String, sentiment: Sentiment) {
    Row(
            modifier =
                    modifier
                            .fillMaxWidth()
                            .background(
                                    MaterialTheme.colors.primary.copy(alpha = 0.05f),
                                    MaterialTheme.shapes.small
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // Only POSITIVE and NEGATIVE have their own drawables; every other Sentiment value,
        // NEUTRAL included, uses the neutral icon.
        val id = when (sentiment) {
            Sentiment.POSITIVE -> R.drawable.ic_positive
            Sentiment.NEGATIVE -> R.drawable.ic_negative
            else -> R.drawable.ic_neutral
        }
        // Color.Unspecified turns off tinting, so the drawable keeps its own colors.
        Icon(
                painter = painterResource(id = id),
                contentDescription = "sentiment icon",
                modifier = Modifier.size(36.dp),
                tint = Color.Unspecified
        )

        // weight(1f) gives the text column the width left after the 36dp icon and the 16dp gap.
        Column(modifier = Modifier.weight(1f)) {
            // The name is capped at one line so a long name cannot make the row taller.
            Text(text = name, maxLines = 1, style = MaterialTheme.typography.subtitle1)

            Text(
                    text = sentiment.label(),
                    color = AppColors.textLightGray,
                    style = MaterialTheme.typography.body2
            )
        }
    }
}
