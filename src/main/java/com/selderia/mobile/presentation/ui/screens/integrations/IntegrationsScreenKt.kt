/*
 * Renders the detail page for one integration: a top bar with a back button and, while unlinked, a
 * link action; the overview and optional requirements text; and, while linked, a remove row that
 * opens a confirmation dialog. Every piece of data and every action comes in as a parameter. The
 * only state held here is whether the remove dialog is open. Linking runs onLink straight from the
 * top bar, while removing goes through ConfirmDialog and runs onRemove from its positive action.
 * The loading flag only adds a centered spinner and never hides the content.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.dialog.ConfirmDialog
import com.selderia.mobile.presentation.ui.theme.Gray

/**
 * Screen showing the details of an integration
 *
 * @param integrationTitle The title of the integration
 * @param integrationOverview The overview of the integration
 * @param integrationRequirements The requirements of the integration, if any
 * @param isLinked Whether the integration is linked
 * @param scaffoldState The state of the scaffold
 * @param onLink The callback to handle the link action
 * @param onRemove The callback to handle the remove action
 * @param onBack The callback to handle the back action
 * @param isLoading Whether a loading indicator is shown
 */
@Composable
fun IntegrationScreen(
    integrationTitle: String,
    integrationOverview: String,
    integrationRequirements: String? = null,
    isLinked: Boolean,
    scaffoldState: ScaffoldState,
    onLink: () -> Unit,
    onRemove: () -> Unit,
    onBack: () -> Unit,
    isLoading: Boolean,
) {
    // Local UI state, remembered across recompositions of this screen. Only a click on the remove
    // row sets it to true, and that row exists only while isLinked is true.
    var showRemoveDialog by remember { mutableStateOf(false) }

    if (showRemoveDialog) {
        // The title and phrase are built by string concatenation around integrationTitle. For a
        // title "Calendar", the title reads as the remove-title string, a space, "Calendar", a
        // space and the integrations string. The phrase adds a trailing "?".
        ConfirmDialog(
            onDismiss = { showRemoveDialog = false },
            title =
                stringResource(R.string.dialog_integration_remove_title) +
                    " " + integrationTitle + " " + stringResource(R.string.integrations),
            phrase =
                stringResource(R.string.dialog_integration_unlink) +
                    " " + integrationTitle + " " + stringResource(R.string.integrations) + "?",
            positiveText =
                stringResource(R.string.dialog_integration_remove_title),
            negativeText = stringResource(R.string.cancel),
            positiveAction = { onRemove() },
            negativeAction = { showRemoveDialog = false },
        )
    }

    // systemBarsPadding keeps the scaffold, including its top bar, clear of the status and
    // navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(integrationTitle, style = MaterialTheme.typography.h2) },
                navigationIcon = {
                    IconButton(onClick = { onBack() }) {
                        // The back and add icons pass a null contentDescription, so accessibility
                        // services get no label from the icon itself.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (!isLinked) {
                        // The add action and the remove row below use opposite checks of isLinked.
                        // At most one of the two entry points shows at any time.
                        IconButton(onClick = onLink) {
                            Icon(Icons.Filled.Add, contentDescription = null)
                        }
                    }
                },
                backgroundColor = MaterialTheme.colors.onSurface,
                elevation = 3.dp,
            )
        },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                // Loading state
                if (isLoading) {
                    // The spinner is drawn before the Column in the same Box, so the content sits
                    // above it and stays visible and clickable while loading.
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                // The outer column takes the full size, with 16dp padding on each side and 22dp at
                // the top. Its children are centered horizontally.
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).padding(top = 22.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // weight(1f) lets the text column take all height not used by the remove row.
                    // This pushes the row to the bottom, or fills the screen when the row is
                    // absent.
                    Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        Text(stringResource(R.string.more_about_integration), style = MaterialTheme.typography.h2)
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(integrationOverview, style = MaterialTheme.typography.body1)
                        // The requirements heading and body appear only when
                        // integrationRequirements is non-null. An empty string still shows the
                        // heading above empty text.
                        integrationRequirements?.let { requirements ->
                            Spacer(modifier = Modifier.height(24.dp))
                            Text(
                                stringResource(R.string.integration_requirements_information),
                                style = MaterialTheme.typography.h2,
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(requirements, style = MaterialTheme.typography.body1)
                        }
                    }
                    // This block adds the remove entry only for a linked integration. A tap opens
                    // the confirmation dialog rather than calling onRemove directly.
                    if (isLinked) {
                        // Modifier order sets the tap area. The 32dp bottom padding lies outside
                        // the tinted background and the clickable region. The final 10dp padding
                        // lies inside them, so taps on that inner margin still open the dialog.
                        Row(
                            modifier = Modifier
                                .padding(bottom = 32.dp)
                                .fillMaxWidth()
                                .background(
                                    MaterialTheme.colors.secondary.copy(alpha = 0.05f),
                                    RoundedCornerShape(6.dp),
                                )
                                .clickable { showRemoveDialog = true }
                                .padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) makes the label take the row's spare width, which pushes
                            // the icon to the right edge.
                            Text(
                                text = stringResource(R.string.dialog_integration_remove_title) + " " + integrationTitle,
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colors.primaryVariant,
                                style = MaterialTheme.typography.button,
                            )
                            // The icon has the fixed description "arrow" and a Gray tint, unlike
                            // the theme-colored label beside it.
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_down_nobg),
                                contentDescription = "arrow",
                                tint = Gray
                            )
                        }
                    }
                }
            }
        },
    )
}
