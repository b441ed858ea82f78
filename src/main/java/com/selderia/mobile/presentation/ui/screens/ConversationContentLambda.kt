package com.selderia.mobile.presentation.ui.screens

import O.Composer
import S2.NavHostController
import com.selderia.mobile.presentation.ui.composables.conversation.ConversationScreen
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlin.jvm.internal.Lambda

/**
 * Composable body of the conversation screen; navigation and contact actions are built fresh on
 * each recomposition.
 */
internal class ConversationContentLambda(
    private val conversationViewModel: ConversationViewModel,
    private val navHostController: NavHostController,
    private val channelValue: String,
    private val type: String,
    private val channelPreferredName: String,
    private val id: String,
    private val unclassifiedChannelId: String,
) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips the screen when no inputs changed and recomposition may be skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The raw type string is passed for all three suggested-value flags, so they always
            // stay in step with each other.
            ConversationScreen(
                goBack = NavigateBackAction2(navHostController),
                onContact = OpenContactOrChannelAction(type, id, navHostController, channelPreferredName, channelValue, unclassifiedChannelId),
                makeCall = conversationViewModel::makeCall,
                navHostController = navHostController,
                contact = conversationViewModel.contactStateValue.value,
                channelValue = channelValue,
                channels = conversationViewModel.contactChannelsState.value,
                currentChannel = conversationViewModel.contactCurrentChannelState.value,
                interactionBottomSheetSelectionHandler = ConversationSelectionHandler(conversationViewModel),
                isSuggestedNameNull = type,
                isSuggestedNumberNull = type,
                channelPreferredName = channelPreferredName,
                isSuggestedVerifiedNumberNull = type,
                userInteractionBlockState = conversationViewModel.userBlockState.value,
                composer = composer,
                changed = 18911232,
                changed1 = 48,
                default = 0,
            )
        }
    }
}
