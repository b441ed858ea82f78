/*
 * Preview composable that shows only the skeleton list placeholder.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.runtime.Composable

@Composable
fun ConversationScreenPreview(){
    SkeletonList()
}
